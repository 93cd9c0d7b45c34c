/*
 * Wait handler that creates an EditableProgressDialog for an Activity.
 */
package oms.mmc.factory.wait.handler;

import android.app.Activity;

import oms.mmc.factory.wait.BaseWaitHandler;
import oms.mmc.factory.wait.progress.EditableProgressDialog;

public class ProgressWaitHandler extends BaseWaitHandler<EditableProgressDialog> {
    @Override
    public EditableProgressDialog onCreateDialog(Activity activity, CharSequence message) {
        EditableProgressDialog progressDialog = new EditableProgressDialog(activity);
        // A null message leaves the dialog without text instead of setting it.
        if (message != null) {
            progressDialog.setMessage(message);
        }
        return progressDialog;
    }
}
