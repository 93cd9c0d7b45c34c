/*
 * One-step dialog showing the alc_wdt_steps layout, which its single button closes.
 */
package oms.mmc.plug.widget.ui.dialog;

import android.content.Context;
import android.view.View;

import oms.mmc.plug.widget.modul.R;

public class AlcStepsDialog extends AlcBasetDialog {
    private Context mContext;

    public AlcStepsDialog(Context context) {
        super(context);
        this.mContext = context;
        setContentView(R.layout.alc_wdt_steps);
        // Touches outside the window are ignored, so this dialog can be closed only with the
        // button or the back key.
        setCanceledOnTouchOutside(false);
        findViewById(R.id.alc_steps_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                AlcStepsDialog.this.dismiss();
            }
        });
    }
}
