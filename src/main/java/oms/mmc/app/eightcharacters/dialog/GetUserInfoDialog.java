/*
 * Plain dialog styled with MyDialog that only sets dialog_getuserinfo as its content.
 */
package oms.mmc.app.eightcharacters.dialog;

import android.app.Dialog;
import android.content.Context;

import oms.mmc.app.eightcharacters.R;

public class GetUserInfoDialog extends Dialog {
    public GetUserInfoDialog(Context context) {
        super(context, R.style.MyDialog);
        setContentView(R.layout.dialog_getuserinfo);
    }
}
