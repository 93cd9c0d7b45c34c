/*
 * Gives BaseDialog a bottom-sheet behaviour: the window is pinned to the bottom at screen width,
 * and the content root slides up on show and down on dismiss over 180 ms with a decelerating
 * curve. The animating flag is set when the exit animation starts and cleared when it ends, so
 * repeated dismiss calls during the slide-out do nothing. The real dismissal is posted from the
 * animation's end. The layout root must be a ViewGroup because both animation listeners cast
 * contentView to one.
 */
package com.velviria.core.share.c;

import android.content.Context;
import android.util.Log;
import android.view.Gravity;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.DecelerateInterpolator;
import android.view.animation.TranslateAnimation;

import com.velviria.core.share.R;
import com.velviria.core.share.utils.DensityUtils;

public abstract class BottomSheetDialog extends BaseDialog {
    private static final String TAG = BottomSheetDialog.class.getSimpleName();

    /**
     * True only while the exit animation runs; the enter animation never sets it.
     */
    protected boolean animating = false;

    public BottomSheetDialog(Context context) {
        this(context, R.style.base_bottom_sheet_dialog);
    }

    public BottomSheetDialog(Context context, int themeResId) {
        super(context, themeResId);
    }

    @Override
    protected void hideWithAnimation() {
        if (animating) {
            return;
        }
        if (contentView == null) {
            return;
        }

        // Moves from its own position down by 1.0 times its own height, so a 400 px tall sheet
        // ends 400 px lower, just past the bottom of a bottom-gravity window.
        Animation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                1.0f
        );

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(180);
        // Keeps the view at its slid-out position until the posted dismissal removes the window,
        // instead of snapping back.
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                animating = true;
                ((ViewGroup) contentView).setPersistentDrawingCache(ViewGroup.PERSISTENT_NO_CACHE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                animating = false;
                ((ViewGroup) contentView).setPersistentDrawingCache(ViewGroup.PERSISTENT_ALL_CACHES);
                // Dismissal is posted rather than run inside the callback, so the window is torn
                // down after the animation framework returns; any exception it throws is caught in
                // the task.
                contentView.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            BottomSheetDialog.super.dismissDirectly();
                        } catch (Exception e) {
                            String message = "BrowserActionDialog ::: dismiss error\n" + Log
                                    .getStackTraceString(e);
                        }
                    }
                });
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        contentView.startAnimation(animationSet);
    }

    @Override
    protected void showWithAnimation() {
        if (contentView == null) {
            return;
        }

        // Starts one own height below (1.0) and ends at rest (0.0), the reverse of the exit slide.
        Animation translateAnimation = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f,
                Animation.RELATIVE_TO_SELF,
                1.0f,
                Animation.RELATIVE_TO_SELF,
                0.0f
        );

        AnimationSet animationSet = new AnimationSet(true);
        animationSet.addAnimation(translateAnimation);
        animationSet.setInterpolator(new DecelerateInterpolator());
        animationSet.setDuration(180);
        animationSet.setFillAfter(true);
        animationSet.setAnimationListener(new Animation.AnimationListener() {
            @Override
            public void onAnimationStart(Animation animation) {
                ((ViewGroup) contentView).setPersistentDrawingCache(ViewGroup.PERSISTENT_NO_CACHE);
            }

            @Override
            public void onAnimationEnd(Animation animation) {
                ((ViewGroup) contentView).setPersistentDrawingCache(ViewGroup.PERSISTENT_ALL_CACHES);
            }

            @Override
            public void onAnimationRepeat(Animation animation) {
            }
        });
        contentView.startAnimation(animationSet);
    }

    @Override
    public void configWindow() {
        Window window = getWindow();
        // Clearing the decor view padding lets the content reach the window edges.
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams layoutParams = window.getAttributes();
        layoutParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
        layoutParams.width = (int) DensityUtils.getScreenWidth(getContext());
        window.setAttributes(layoutParams);
        // A touch outside cancels the dialog, which goes through the overridden dismiss and so
        // plays the exit slide.
        setCanceledOnTouchOutside(true);
    }
}
