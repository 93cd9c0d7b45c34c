/*
 * Confirmation dialog for deleting a person. The caller sets the name to show and a listener, and
 * the OK button forwards the choice to that listener before closing. The dialog fills the screen,
 * and neither the back key nor an outside touch closes it, so only its two buttons end it.
 */
package oms.mmc.app.eightcharacters.dialog;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import app.lifecycle.tracker.ClickTracker;

import oms.mmc.app.eightcharacters.R;

public class BaZiDeletePersonDialog extends BaseDialog {

    private TextView nameText;
    private BaZiDeletePersonListener deleteListener;

    public BaZiDeletePersonDialog(Context context) {
        super(context);
        setContentView(R.layout.bazi_dialog_delete_person);
        adjustWindowLayout();

        setCanceledOnTouchOutside(false);
        setCancelable(false);
        nameText = findViewById(R.id.baZiUserInfoDelName);
        TextView delButton = findViewById(R.id.baZiUserInfoDelButtonOK);
        delButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                // With no listener set, OK does nothing and the dialog stays open; only Cancel
                // closes it then.
                if (deleteListener != null) {
                    deleteListener.onClickDelete();
                    BaZiDeletePersonDialog.this.dismiss();
                }
            }
        });

        // 取消
        findViewById(R.id.baZiUserInfoDelButtonCancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                BaZiDeletePersonDialog.this.dismiss();
            }
        });

    }


    public void setDeleteListener(BaZiDeletePersonListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * nameText is found in the constructor, so this can be called any time after construction.
     */
    public void setName(String name) {
        nameText.setText(name);
    }


    public interface BaZiDeletePersonListener {
        void onClickDelete();
    }
}
