/*
 * Shows a tip dialog from the bazi_dialog_lishi_tip layout, with its window adjusted by the base
 * dialog; tapping the close image is the only way this code dismisses it.
 */
package oms.mmc.app.eightcharacters.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import oms.mmc.app.eightcharacters.R;

public class BaZiShiLiDialog extends BaseDialog{
    public BaZiShiLiDialog(Context context) {
        super(context);

        setContentView(R.layout.bazi_dialog_lishi_tip);
        adjustWindowLayout();

        ImageView mCloseButton=(ImageView)findViewById(R.id.baZiShiLiDialogCloseButton);
        mCloseButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
    }
}
