/*
 * Callbacks that receive the BCData when a view is shown, clicked or dismissed.
 */
package oms.mmc.bcview.listener;

import oms.mmc.repository.dto.model.BCData;

public interface BCViewListener {

    void onShow(BCData data);

    void onClick(BCData data);

    void onDismiss(BCData data);
}
