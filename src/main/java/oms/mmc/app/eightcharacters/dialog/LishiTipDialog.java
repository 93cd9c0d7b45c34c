/*
 * Full-screen informational dialog built from a fixed layout whose only control is a close image.
 * Tapping it records the click and dismisses the dialog. The back key and outside touches keep the
 * Dialog defaults.
 */
package oms.mmc.app.eightcharacters.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import app.lifecycle.tracker.ClickTracker;

import oms.mmc.app.eightcharacters.R;

public class LishiTipDialog extends BaseDialog {

    public LishiTipDialog(Context context) {
        super(context);
        setContentView(R.layout.bazi_dialog_lishi_tip);
        adjustWindowLayout();

        ((ImageView) findViewById(R.id.baZiShiLiDialogCloseButton)).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                LishiTipDialog.this.dismiss();
            }
        });
    }
}
