/*
 * Receives the result of the bind that showBindDialog starts. Either outcome deletes the example
 * contact, notifies a user update and dismisses the waiting dialog. On error it also shows a bind
 * tip dialog. That dialog's confirm button reruns showBindDialog, and its cancel button syncs
 * contacts into local storage.
 */
package oms.mmc.app.eightcharacters.api;

import oms.mmc.app.eightcharacters.dialog.BaZiTipDialog;
import oms.mmc.app.eightcharacters.dialog.WaitingDialog;
import oms.mmc.app.eightcharacters.net.base.ContactResultListener;
import oms.mmc.app.eightcharacters.tools.UserTools;

class SyncDialogListener implements ContactResultListener.SyncUserResultListener {
    final ContactManager manager;
    final WaitingDialog dialog;

    SyncDialogListener(ContactManager contactManager, WaitingDialog waitingDialog) {
        this.manager = contactManager;
        this.dialog = waitingDialog;
    }

    @Override
    public void onError() {
        // 当前用户重置
        UserTools.deleteExampleContact();
        UserTools.notifyUserUpdated();
        this.dialog.dismiss();
        final BaZiTipDialog bindDialog = new BaZiTipDialog(dialog.getContext());
        bindDialog.showTipWithText(BaZiTipDialog.DialogType.BINDTIP, "");
        bindDialog.setDialogListener(new SyncDialogButtonListener(this));
        bindDialog.show();
    }

    @Override
    public void onSyncResultListener() {
        // 重置样例用户
        UserTools.deleteExampleContact();
        UserTools.notifyUserUpdated();
        this.dialog.dismiss();
    }
}
