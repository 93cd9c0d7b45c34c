/*
 * Handles the buttons of the bind tip dialog: cancel syncs server contacts into local storage, and
 * confirm reruns showBindDialog with the parent's manager and waiting dialog.
 */
package oms.mmc.app.eightcharacters.api;

import oms.mmc.app.eightcharacters.listener.OnDialogListener;

class SyncDialogButtonListener implements OnDialogListener {
    final SyncDialogListener parent;

    SyncDialogButtonListener(SyncDialogListener parentListener) {
        this.parent = parentListener;
    }

    @Override
    public void onCancelListener() {
        ContactManager.getInstance().syncContacts(true, null);
    }

    @Override
    public void onSureListener() {
        this.parent.manager.showBindDialog(this.parent.dialog);
    }
}
