/*
 * ProgressDialog that also satisfies IEditableDialog, so the dialog text can be set from a
 * CharSequence or a string resource.
 */
package oms.mmc.factory.wait.progress;

import android.app.ProgressDialog;
import android.content.Context;

import oms.mmc.factory.wait.inter.IEditableDialog;

public class EditableProgressDialog extends ProgressDialog implements IEditableDialog {
    public EditableProgressDialog(Context context) {
        super(context);
    }

    @Override
    public void setMessage(int resId) {
        // Resolves the resource to a String and passes it to the CharSequence overload.
        super.setMessage(getContext().getResources().getString(resId));
    }
}
