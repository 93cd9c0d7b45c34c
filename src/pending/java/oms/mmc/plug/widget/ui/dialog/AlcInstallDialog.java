/*
 * Install prompt showing the alc_wdt_install_shuli layout. Its button dismisses the dialog and
 * hands the activity to WidgetConfig.installOrPingFenShuli. The back and home keys finish the
 * activity instead of cancelling the dialog. Any dismissal also finishes the activity.
 */
package oms.mmc.plug.widget.ui.dialog;

import android.app.Activity;
import android.content.DialogInterface;
import android.view.KeyEvent;
import android.view.View;

import oms.mmc.plug.widget.WidgetConfig;
import oms.mmc.plug.widget.modul.R;

public class AlcInstallDialog extends AlcBasetDialog {
    private Activity mActivity;

    public AlcInstallDialog(Activity activity) {
        super(activity);
        this.mActivity = activity;
        setContentView(R.layout.alc_wdt_install_shuli);
        setCanceledOnTouchOutside(false);
        setOnKeyListener(new DialogInterface.OnKeyListener() {
            
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                // && binds tighter than ||, so back matches only on events with repeat count 0
                // (both key-down and key-up of a single press), while home matches on any event.
                if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0
                    || keyCode == KeyEvent.KEYCODE_HOME) {
                    mActivity.finish();
                    // Returning true consumes the key, so the default back-key cancel does not
                    // run; closing happens through finish() instead.
                    return true;
                }
                return false;
            }
        });
        
        findViewById(R.id.alc_install_shuli_btn)
            .setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Dismissing first runs the listener below, which finishes the activity; the
                    // activity object is still passed on as a context because finish() does not
                    // end it immediately.
                    AlcInstallDialog.this.dismiss();
                    WidgetConfig.getIntance(mActivity).installOrPingFenShuli(mActivity);
                }
            });
        setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialog) {
                mActivity.finish();
            }
        });
    }
}
