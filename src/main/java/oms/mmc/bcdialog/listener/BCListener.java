/*
 * Callbacks that receive the BCData when it is shown, clicked or dismissed.
 */
package oms.mmc.bcdialog.listener;

import oms.mmc.repository.dto.model.BCData;

public interface BCListener {

    void onShow(BCData data);

    void onClick(BCData data);

    void onDismiss(BCData data);
}
