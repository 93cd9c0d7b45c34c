/*
 * A Dialog subclass that adds no behaviour of its own. Its three constructors pass a context,
 * optionally with a theme resource or a cancelable flag and cancel listener, straight to Dialog.
 */
package oms.mmc.plug.widget.ui.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;

public class AlcTipInstallDialog extends Dialog {

    public AlcTipInstallDialog(Context context) {
        super(context);
    }

    public AlcTipInstallDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    protected AlcTipInstallDialog(Context context, boolean cancelable, DialogInterface.OnCancelListener cancelListener) {
        super(context, cancelable, cancelListener);
    }

}
