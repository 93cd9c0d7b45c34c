/*
 * Callbacks for a dialog's confirm and cancel actions, neither taking arguments.
 */
package oms.mmc.app.eightcharacters.listener;

public interface OnDialogListener {
    public abstract void onSureListener();
    public abstract void onCancelListener();
}
