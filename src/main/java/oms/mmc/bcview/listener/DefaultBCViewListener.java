/*
 * An empty BCViewListener; subclasses override only the callbacks they care about, and the rest do
 * nothing.
 */
package oms.mmc.bcview.listener;

import oms.mmc.repository.dto.model.BCData;

public class DefaultBCViewListener implements BCViewListener {

    @Override
    public void onShow(BCData data) {
    }

    @Override
    public void onClick(BCData data) {
    }

    @Override
    public void onDismiss(BCData data) {
    }
}
