/*
 * Reusable prompt whose message and two button labels are chosen by a DialogType. showTip or
 * showTipWithText picks the type, and applyTipType maps it to string resources and writes them
 * into the views. Button clicks go to an optional OnDialogListener, and every click, including the
 * close icon, dismisses the dialog.
 */
package oms.mmc.app.eightcharacters.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import app.lifecycle.tracker.ClickTracker;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.listener.OnDialogListener;

public class BaZiTipDialog extends BaseDialog implements View.OnClickListener {

    private TextView contentText;
    private TextView sureText;
    private TextView cancelText;
    private ImageView closeImage;
    /**
     * Optional; when it is null, clicks still dismiss the dialog but notify no one.
     */
    private OnDialogListener listener;

    public BaZiTipDialog(Context context) {
        super(context);
        setContentView(R.layout.bazi_dialog_tipinfo);
        contentText = findViewById(R.id.bazi_content_dialogtip);
        closeImage = findViewById(R.id.bazi_close_dialogtip);
        sureText = findViewById(R.id.bazi_sure_dialogtip);
        cancelText = findViewById(R.id.bazi_cancel_dialogtip);

        sureText.setOnClickListener(this);
        cancelText.setOnClickListener(this);
        closeImage.setOnClickListener(this);

        // By default the close icon is hidden and the dialog cannot be cancelled by the back key
        // or an outside touch. Callers can change both afterwards through the public setters.
        setCloseVisibility(View.INVISIBLE);
        setDismissible(false);
    }

    public TextView getSureText() {
        return sureText;
    }


    /**
     * -1 means keep the current label; applyTipType passes it for LOGINPAST.
     */
    public void setCancelText(int resId) {
        if (this.cancelText != null && resId != -1) {
            this.cancelText.setText(resId);
        }
    }

    public void setDismissible(boolean isDismiss) {
        setCancelable(isDismiss);
        setCanceledOnTouchOutside(isDismiss);
    }

    /**
     * A null or empty string leaves the previous text in place.
     */
    public void setContentText(String content) {
        if (contentText != null && !TextUtils.isEmpty(content)) {
            contentText.setText(content);
        }
    }

    /**
     * A null type falls back to UPLOADTIP. The extra text is empty here, so a PAYTIP shown this
     * way uses the network-error message.
     */
    public void showTip(DialogType type) {
        if (type == null) {
            type = DialogType.UPLOADTIP;
        }
        applyTipType(type, "");
    }

    /**
     * s is read only for PAYTIP, where a non-empty value is formatted into the unlock-failure
     * message.
     */
    public void showTipWithText(DialogType type, String s) {
        if (type == null) {
            type = DialogType.UPLOADTIP;
        }
        applyTipType(type, s);
    }

    public void setCloseVisibility(int visibility) {
        if (this.closeImage != null) {
            this.closeImage.setVisibility(visibility);
        }
    }

    public void setDialogListener(OnDialogListener listener) {
        this.listener = listener;
    }

    /**
     * The cancel button is made visible first, because LOGINPAST hides it and the same dialog may
     * be shown again with another type. The close icon is forced to INVISIBLE only for some types,
     * so for LOGINTIP and CREATE_ACCOUNT_FAIL it keeps whatever visibility was last set.
     */
    private void applyTipType(DialogType type, String s) {
        String content;
        int sureRes;
        int cancelRes;
        cancelText.setVisibility(View.VISIBLE);
        switch (type) {
            case LOGINTIP:
                content = getContext().getString(R.string.bazi_login_content_tip);
                sureRes = R.string.bazi_login_tip;
                cancelRes = R.string.bazi_person_user_info_delete_tip5;
                break;
            case LOGINPAST:
                content = getContext().getString(R.string.bazi_login_info_past);
                sureRes = R.string.bazi_ok;
                cancelRes = -1;

                setCloseVisibility(View.INVISIBLE);
                // Hidden for this type only; applyTipType makes it visible again for other types.
                cancelText.setVisibility(View.GONE);
                break;
            case LOGINPAST_CANCEL:
                content = getContext().getString(R.string.bazi_login_info_past);
                sureRes = R.string.bazi_ok;
                cancelRes = R.string.bazi_person_user_info_delete_tip5;

                setCloseVisibility(View.INVISIBLE);
                break;
            case PAYTIP:
                if (TextUtils.isEmpty(s)) {
                    content = getContext().getString(R.string.bazi_unlock_net_error);
                } else {
                    // String.format fills the resource's placeholder with s, for example "E01", so
                    // the resource must hold a matching specifier.
                    content = String.format(getContext().getString(R.string.bazi_unlock_fail), s);
                }
                sureRes = R.string.bazi_relate_service;
                cancelRes = R.string.bazi_retry;

                setCloseVisibility(View.INVISIBLE);
                break;
            case BINDTIP:
                content = getContext().getString(R.string.bazi_bind_contact_fail);
                sureRes = R.string.bazi_retry;
                cancelRes = R.string.bazi_person_user_info_delete_tip5;

                setCloseVisibility(View.INVISIBLE);
                break;
            case CREATE_ACCOUNT_FAIL:
                content = getContext().getString(R.string.bazi_create_contact_fail);
                sureRes = R.string.bazi_retry;
                cancelRes = R.string.bazi_person_user_info_delete_tip5;
                break;
            case UPLOADTIP:
            default:
                content = getContext().getString(R.string.bazi_oldinfo_upload_fail);
                sureRes = R.string.bazi_retry;
                cancelRes = R.string.bazi_person_user_info_delete_tip5;

                setCloseVisibility(View.INVISIBLE);
                break;
        }
        setContentText(content);
        setSureTextRes(sureRes);
        setCancelText(cancelRes);
    }

    /**
     * -1 keeps the current label, the same rule as setCancelText.
     */
    public void setSureTextRes(int sureTextRes) {
        if (sureText != null && sureTextRes != -1) {
            sureText.setText(sureTextRes);
        }
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        // The close icon matches neither id, so it only dismisses and does not notify the
        // listener.
        int i = v.getId();
        if (i == R.id.bazi_sure_dialogtip) {
            if (listener != null) {
                listener.onSureListener();
            }

        } else if (i == R.id.bazi_cancel_dialogtip) {
            if (listener != null) {
                listener.onCancelListener();
            }
        }
        // The listener runs before this call, while the dialog is still showing.
        dismiss();
    }

    /**
     * Each constant carries a fixed code from 1 to 7, returned by getValue. applyTipType switches
     * on the constant itself, not on the code.
     */
    public enum DialogType {

        UPLOADTIP(1),

        PAYTIP(2),

        BINDTIP(3),

        LOGINTIP(4),

        CREATE_ACCOUNT_FAIL(5),

        LOGINPAST(6),

        LOGINPAST_CANCEL(7);

        private int type;

        private DialogType(int i) {
            this.type = i;
        }

        public int getValue() {
            return this.type;
        }
    }
}
