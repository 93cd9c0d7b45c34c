/*
 * Image view that shows the loading picture and spins it with the module's loading animation,
 * using a linear interpolator for steady speed. The animation starts at construction and again on
 * attach. On detach it is cancelled and dropped, so the next attach builds a fresh one.
 */
package com.velviria.lib.jieyizhuanqu.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;

import androidx.appcompat.widget.AppCompatImageView;

import com.velviria.lib.jieyizhuanqu.R;

public class JieYiLoadView extends AppCompatImageView {
    private Context context;
    private Animation animation;

    public JieYiLoadView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        this.context = context;
        startLoadingAnimation();
    }

    public JieYiLoadView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    private void startLoadingAnimation() {
        setImageResource(R.drawable.jieyi_loading_pic);
        // Built only when null, so a repeat call on attach reuses the existing animation instead
        // of creating another.
        if (animation == null) {
            animation = AnimationUtils.loadAnimation(context, R.anim.jieyi_loading_anim);
            LinearInterpolator lin = new LinearInterpolator();
            animation.setInterpolator(lin);
            setAnimation(animation);
        }

        if (animation != null && !animation.hasStarted()) {
            animation.start();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        startLoadingAnimation();
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();

        if (animation != null && animation.hasStarted()) {
            animation.cancel();
            // Cleared so that onAttachedToWindow loads and starts a new animation; only an
            // animation that has started is cancelled here.
            animation = null;
        }
    }
}
