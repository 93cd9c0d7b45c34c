/*
 * Shows an update prompt that is set up only through the nested Builder, which writes straight
 * into the private fields of one dialog instance. onCreate inflates the layout, shows either the
 * text layout (backgroundType 0) or the image layout sized from width and height in dp, and sets
 * the window to 80% of the screen width. show() calls super.show() first, so that onCreate has
 * created the views, then binds texts, colours and click listeners. When the builder's cancelable
 * is false, the close buttons are hidden and pressing back ends the process.
 */
package oms.mmc.version.update;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

public class UpdateDialog extends Dialog {
    /**
     * Must be an Activity: onCreate casts it to reach the WindowManager.
     */
    private Context context;

    private RelativeLayout lUpdateType;
    private TextView tvTitle;
    private TextView tvMessage;
    private TextView tvUpdate;
    private ImageView ivClose;
    private RelativeLayout lUpdateType2;
    private ImageView ivUpdateBg;
    private FrameLayout lUpdateSvga;
    private ImageView ivClose2;

    /**
     * 0 selects the title, message and button layout; any other value selects the background-image
     * layout.
     */
    private int backgroundType = 0;
    private String backgroundUrl = "";
    /**
     * Both sizes are in dp and apply only to the image layout, converted by dpToPx in onCreate.
     */
    private int width = 305;
    private int height = 411;

    private String mTitle;
    private String mMessage;
    private String mUpdate;

    /**
     * 0 means unset, so the layout's own colour or drawable stays; a colour of exactly 0 can't be
     * applied.
     */
    private int dialogTextColor = 0;
    private int closeBtnBackground = 0;
    private int updateBtnBackground = 0;

    private View.OnClickListener onUpdateClickListener;
    private View.OnClickListener onCloseClickListener;

    /**
     * Decides whether the close buttons show and whether back ends the process; it is separate
     * from Dialog.setCancelable.
     */
    private boolean cancelable;

    private BackgroundLoadListener onBgLoadListener;

    public static class Builder {
        /**
         * Created with the builder; each setter changes it directly, and create() returns this
         * same instance.
         */
        private UpdateDialog mDialog;

        public Builder(Context context) {
            mDialog = new UpdateDialog(context);
        }

        public Builder setTitle(String title) {
            mDialog.mTitle = title;
            return this;
        }

        public Builder setMessage(String message) {
            mDialog.mMessage = message;
            return this;
        }

        public Builder setUpdateText(String update) {
            mDialog.mUpdate = update;
            return this;
        }

        public Builder setUpdateBtnBackground(int bg) {
            mDialog.updateBtnBackground = bg;
            return this;
        }

        public Builder setCloseBtnBackground(int close) {
            mDialog.closeBtnBackground = close;
            return this;
        }

        public Builder setDialogTextColor(int color) {
            mDialog.dialogTextColor = color;
            return this;
        }

        public Builder setOnUpdateClick(View.OnClickListener onUpdateClickListener) {
            mDialog.onUpdateClickListener = onUpdateClickListener;
            return this;
        }

        public Builder setOnCloseClick(View.OnClickListener onCloseClickListener) {
            mDialog.onCloseClickListener = onCloseClickListener;
            return this;
        }

        public Builder setCancelable(boolean cancelable) {
            mDialog.cancelable = cancelable;
            return this;
        }

        public Builder setBackgroundType(int backgroundType) {
            mDialog.backgroundType = backgroundType;
            return this;
        }

        public Builder setBackgroundUrl(String backgroundUrl) {
            mDialog.backgroundUrl = backgroundUrl;
            return this;
        }

        public Builder setBackgroundWidth(int width) {
            mDialog.width = width;
            return this;
        }

        public Builder setBackgroundHeight(int height) {
            mDialog.height = height;
            return this;
        }

        public Builder setBackgroundLoadListener(BackgroundLoadListener onBgLoadListener) {
            mDialog.onBgLoadListener = onBgLoadListener;
            return this;
        }

        public UpdateDialog create() {
            // With Dialog's own cancelable flag false, neither back nor an outside touch dismisses
            // the dialog through Dialog's default handling.
            mDialog.setCancelable(false);
            return mDialog;
        }
    }

    private UpdateDialog(Context context) {
        super(context, R.style.UpdateDialog);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Must come before the lookups, which find views inside this layout.
        setContentView(R.layout.dialog_update);
        lUpdateType = findViewById(R.id.l_update_type);
        tvTitle = findViewById(R.id.tv_update_title);
        tvMessage = findViewById(R.id.tv_update_message);
        tvUpdate = findViewById(R.id.tv_update_update);
        ivClose = findViewById(R.id.iv_update_close);
        lUpdateType2 = findViewById(R.id.l_update_type2);
        ivUpdateBg = findViewById(R.id.iv_update_bg);
        lUpdateSvga = findViewById(R.id.l_update_svga);
        ivClose2 = findViewById(R.id.iv_update_close2);
        if (backgroundType == 0) {
            lUpdateType.setVisibility(View.VISIBLE);
            lUpdateType2.setVisibility(View.GONE);
        } else {
            lUpdateType.setVisibility(View.GONE);
            lUpdateType2.setVisibility(View.VISIBLE);
            // Sizing happens only when the view has layout params, e.g. 305 dp at density 2.0
            // becomes 610 px.
            ViewGroup.LayoutParams layoutParams = lUpdateType2.getLayoutParams();
            if (layoutParams != null) {
                layoutParams.width = dpToPx(width);
                layoutParams.height = dpToPx(height);
                lUpdateType2.setLayoutParams(layoutParams);
            }
        }
        Window win = this.getWindow();
        WindowManager windowManager = ((Activity) context).getWindowManager();
        WindowManager.LayoutParams params = win.getAttributes();
        win.setGravity(Gravity.CENTER);
        // e.g. a 1080 px wide display gives a 864 px wide dialog.
        params.width = (int) (windowManager.getDefaultDisplay().getWidth() * 0.8);
        win.setAttributes(params);
    }

    @Override
    public void show() {
        super.show();
        // Binding runs after super.show because the views exist only once onCreate has run; each
        // later show binds again.
        show(this);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // super.onBackPressed doesn't dismiss here because create() disabled cancelling, so this
        // exit is the only effect of back.
        if (!cancelable) System.exit(0);
    }

    /**
     * mDialog is always this, so its fields are the same as the unqualified ones used alongside.
     */
    private void show(UpdateDialog mDialog) {
        if (backgroundType == 0) {
            if (!TextUtils.isEmpty(mDialog.mTitle))
                mDialog.tvTitle.setText(mDialog.mTitle);
            if (!TextUtils.isEmpty(mDialog.mMessage))
                mDialog.tvMessage.setText(mDialog.mMessage.replace(" \\n", "\n"));
            mDialog.tvUpdate.setOnClickListener(mDialog.onUpdateClickListener);
            if (!TextUtils.isEmpty(mDialog.mUpdate))
                mDialog.tvUpdate.setText(mDialog.mUpdate);
            mDialog.ivClose.setOnClickListener(mDialog.onCloseClickListener);
            if (!cancelable) mDialog.ivClose.setVisibility(View.GONE);
            if (dialogTextColor != 0) {
                mDialog.tvUpdate.setTextColor(dialogTextColor);
                // Recolours only the button text and title; the message keeps its layout colour.
                mDialog.tvTitle.setTextColor(dialogTextColor);
            }
            if (closeBtnBackground != 0) mDialog.ivClose.setImageResource(closeBtnBackground);
            if (updateBtnBackground != 0) tvUpdate.setBackgroundResource(updateBtnBackground);
        } else {
            // Filling the background is left to the listener; with no listener or a non-Activity
            // context the layout's default stays.
            if (context instanceof Activity && onBgLoadListener != null)
                mDialog.onBgLoadListener.onBackgroundLoad(
                        (Activity) context,
                        backgroundUrl,
                        mDialog.ivUpdateBg,
                        mDialog.lUpdateSvga
                );
            mDialog.ivClose2.setOnClickListener(mDialog.onCloseClickListener);
            // Both the background image and the frame act as the update button.
            mDialog.ivUpdateBg.setOnClickListener(mDialog.onUpdateClickListener);
            mDialog.lUpdateSvga.setOnClickListener(mDialog.onUpdateClickListener);
            if (closeBtnBackground != 0)
                mDialog.ivClose2.setImageResource(closeBtnBackground);
            if (!cancelable) mDialog.ivClose2.setVisibility(View.GONE);
        }
    }

    private int dpToPx(float dp) {
        float density = getContext().getResources().getDisplayMetrics().density;
        // Rounds to the nearest pixel, e.g. 305 dp at density 2.75 gives 838.75 + 0.5 = 839.25, so
        // 839 px.
        return (int) (dp * density + 0.5f);
    }

    /**
     * Called from show() each time with the image layout active; the implementer fills the
     * ImageView or the FrameLayout for bgUrl.
     */
    public interface BackgroundLoadListener {
        void onBackgroundLoad(Activity context, String bgUrl, ImageView lUpdate, FrameLayout svgaUpdate);
    }
}
