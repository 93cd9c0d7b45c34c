/*
 * Builds a two-button prompt dialog for the given Activity. The confirm button closes the dialog
 * and hands the Activity to the login-click handler registered with LoginMsgHandler. Cancel only
 * closes it. The dialog is created but not shown, so the caller must call show() on the returned
 * instance.
 */
package com.velviria.talvavan.login.ui;

import android.app.Activity;
import android.content.DialogInterface;

import androidx.appcompat.app.AlertDialog;

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.core.ILoginMsgClick;
import com.velviria.talvavan.login.core.LoginMsgHandler;

public class LoginTipDialog {

    /**
     * 提示的弹框
     */
    public AlertDialog tipDialog(Activity context) {
        AlertDialog.Builder builder = new AlertDialog.Builder(context);
        builder.setTitle(R.string.talvavan_login_login_tip_title);
        builder.setMessage(R.string.talvavan_login_login_tip_content);
        builder.setPositiveButton(R.string.talvavan_login_login_tip_lnow, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                // The handler may not have been registered; in that case the confirm button only
                // closes the dialog.
                ILoginMsgClick msgClick = LoginMsgHandler.getMsgHandler().getMsgClick();
                if (msgClick != null) {
                    msgClick.goLogin(context);
                }
            }
        });
        builder.setNegativeButton(oms.mmc.R.string.oms_mmc_cancel, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
              dialog.dismiss();
            }
        });
        return builder.create();
    }
}
