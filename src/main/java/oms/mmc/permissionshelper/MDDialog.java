/*
 * A dialog that the back key and outside touches cannot close, inflated from
 * permission_dialog_layout. Its OK and cancel buttons record the click with ClickTracker, then
 * forward to the MDClickLIstener if one is set. The window width is the display width minus 30
 * pixels. The constructor's context must be an Activity, because it is cast to get the display.
 */
package oms.mmc.permissionshelper;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.TextView;

import app.lifecycle.tracker.ClickTracker;

public class MDDialog extends Dialog {

    /**
     * Button callbacks; the click handlers here never dismiss the dialog, so any closing has to
     * happen in these methods.
     */
    public interface MDClickLIstener {
        void okClick();

        void cancelClick();
    }

    View view;
    MDClickLIstener clickListener;
    public MDDialog(Context context) {
        super(context);
        initView(context);
    }

    private void initView(Context context) {
        view = View.inflate(context, R.layout.permission_dialog_layout, null);
        view.findViewById(R.id.btn_ok).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                if (clickListener != null) {
                    clickListener.okClick();
                }
            }
        });

        view.findViewById(R.id.btn_cancel).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                if (clickListener != null) {
                    clickListener.cancelClick();
                }
            }
        });

        setContentView(view);
        Display d = ((Activity)context).getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = d.getWidth() - 30;
        getWindow().setAttributes(p);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    public void setClickListener(MDClickLIstener clickListener){
        this.clickListener = clickListener;
    }

    /**
     * view is inflated in the constructor, so the text can be set before the dialog is shown.
     */
    public void setContent(CharSequence content) {
        TextView text = view.findViewById(R.id.content);
        text.setText(content);
    }

}
