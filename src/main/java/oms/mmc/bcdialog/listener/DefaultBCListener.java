/*
 * A BCListener whose three callbacks do nothing, so a subclass can override only the events it
 * needs.
 */
package oms.mmc.bcdialog.listener;

import oms.mmc.repository.dto.model.BCData;

public class DefaultBCListener implements BCListener {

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
