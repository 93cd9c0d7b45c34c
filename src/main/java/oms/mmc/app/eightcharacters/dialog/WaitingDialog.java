/*
 * Full-screen loading dialog with a message and an image that animates while the dialog is
 * attached to a window. The animation is loaded once, started on attach and cancelled on detach,
 * so each showing starts it again.
 */
package oms.mmc.app.eightcharacters.dialog;

import android.content.Context;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.StringRes;

import oms.mmc.app.eightcharacters.R;

public class WaitingDialog extends BaseDialog {
    private ImageView loadingImage;
    private TextView messageText;
    private Animation loadingAnimation;

    public WaitingDialog(Context context) {
        super(context);
        setContentView(R.layout.bazi_dialog_watting);
        adjustWindowLayout();

        messageText = findViewById(R.id.text_1);
        loadingImage = findViewById(R.id.watting_pic);
        initAnimation(context);
        // Not cancellable by default; callers dismiss it themselves unless they call
        // setDismissable(true).
        setDismissable(false);
    }

    private void initAnimation(Context context) {
        loadingAnimation = AnimationUtils.loadAnimation(context, R.anim.loading_anim);
        LinearInterpolator linearInterpolator = new LinearInterpolator();
        // A linear interpolator keeps the animation's rate constant, with no easing in or out.
        loadingAnimation.setInterpolator(linearInterpolator);
    }

    public void setDismissable(boolean dismiss) {
        setCanceledOnTouchOutside(dismiss);
        setCancelable(dismiss);
    }

    public void setMessage(@StringRes int id) {
        messageText.setText(id);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (loadingImage != null) {
            loadingImage.startAnimation(loadingAnimation);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // hasStarted stops cancel from being called on an animation that never ran.
        if (loadingAnimation != null && loadingAnimation.hasStarted()) {
            loadingAnimation.cancel();
        }
    }
}
