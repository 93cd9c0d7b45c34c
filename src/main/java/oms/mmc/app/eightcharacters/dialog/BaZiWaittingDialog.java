/*
 * Shows a waiting dialog that cannot be cancelled by the user: a message text plus an image
 * running the loading animation. The animation is loaded once at construction with a linear
 * interpolator for a constant rate, started when the dialog attaches to a window and cancelled
 * when it detaches.
 */
package oms.mmc.app.eightcharacters.dialog;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import oms.mmc.app.eightcharacters.R;

public class BaZiWaittingDialog extends BaseDialog {

    private TextView textView;
    private ImageView mWaitIv;
    private Animation circle_anim;

    public BaZiWaittingDialog(Context context) {
        super(context);
        setContentView(R.layout.bazi_dialog_watting);
        adjustWindowLayout();
        textView = (TextView) findViewById(R.id.text_1);
        mWaitIv = (ImageView) findViewById(R.id.watting_pic);
        initAnimation(context);
        // Passing false blocks both the back key and outside taps, so callers must dismiss the
        // dialog themselves.
        setCancelAndOutSide(false);
    }

    public void setTextView(String s) {
        // Null or empty text is ignored, so the previously shown message stays.
        if (TextUtils.isEmpty(s)) return;
        textView.setText(s);
    }

    public View getView() {
        return textView;
    }

    public void setTextView(int id) {
        textView.setText(id);
    }

    private void initAnimation(Context context) {
        circle_anim = AnimationUtils.loadAnimation(context, R.anim.loading_anim);
        LinearInterpolator interpolator = new LinearInterpolator();
        circle_anim.setInterpolator(interpolator);
    }

    @Override
    public void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (mWaitIv!=null){
            mWaitIv.startAnimation(circle_anim);
        }
    }

    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Cancels only an animation that has started; a detach without a prior start leaves it
        // untouched.
        if (circle_anim!=null){
            if (circle_anim.hasStarted()){
                circle_anim.cancel();
            }
        }
    }
    /**
     * 设置是否可以按外部取消
     *
     * @param cancelAndOutSide 是否可以按外部取消
     */
    public void setCancelAndOutSide(boolean cancelAndOutSide) {
        setCanceledOnTouchOutside(cancelAndOutSide);
        setCancelable(cancelAndOutSide);
    }
}
