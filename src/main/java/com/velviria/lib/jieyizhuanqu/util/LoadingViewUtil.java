/*
 * Adds and removes centered overlay views inside a parent: a refresh view with a clickable retry
 * target, and a spinning 45dp loading image. Callers keep the returned view and pass it back to
 * removeLoadingView or detachView to take it out. A null context falls back to JieYiManager's
 * context.
 */
package com.velviria.lib.jieyizhuanqu.util;

import android.content.Context;
import android.graphics.Color;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.LinearInterpolator;
import android.widget.FrameLayout;
import android.widget.ImageView;

import com.velviria.lib.jieyizhuanqu.R;
import com.velviria.lib.jieyizhuanqu.common.JieYiManager;

import oms.mmc.util.MMCUtil;

public class LoadingViewUtil {

    /**
     * 刷新view
     *
     * @param context 如果 {@code context} 为 {@code null}，则使用 {@link JieYiManager} 中的 {@link Context}
     */
    public static View addRefreshView(Context context, ViewGroup parentView, int layoutId, View.OnClickListener listener) {
        // Inflated with a null root, so the layout root's own layout params are dropped and
        // replaced by the centered wrap-content params below.
        View refreshView = LayoutInflater
                .from(context == null ? JieYiManager.getInstance().getContext() : context)
                .inflate(R.layout.jieyi_refresh_layout, null);
        refreshView.setBackgroundColor(Color.TRANSPARENT);
        refreshView.setVisibility(View.VISIBLE);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        params.gravity = Gravity.CENTER;
        // The gravity in FrameLayout.LayoutParams takes effect when parentView is a FrameLayout.
        parentView.addView(refreshView, params);
        View viewh = refreshView.findViewById(R.id.bazi_jieyi_refresh_click);
        // The inflated layout must contain bazi_jieyi_refresh_click; otherwise viewh is null and
        // this call throws.
        viewh.setOnClickListener(listener);
        return refreshView;
    }

    /**
     * 添加loadingview
     *
     * @param context 如果 {@code context} 为 {@code null}，则使用 {@link JieYiManager} 中的 {@link Context}
     */
    public static View addLoadingView(Context context, ViewGroup parentView) {
        context = context == null ? JieYiManager.getInstance().getContext() : context;
        ImageView loadingView = new ImageView(context);
        loadingView.setImageResource(R.drawable.jieyi_loading_pic);
        Animation rotateAnimation = AnimationUtils.loadAnimation(context, R.anim.jieyi_loading_anim);
        LinearInterpolator lir = new LinearInterpolator();
        // Set in code so the rotation runs at a constant speed, whatever interpolator the
        // animation resource names.
        rotateAnimation.setInterpolator(lir);
        loadingView.startAnimation(rotateAnimation);
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(MMCUtil.dpToPx(context, 45.0F), MMCUtil.dpToPx(context, 45.0F));
        params.gravity = Gravity.CENTER;
        parentView.addView(loadingView, params);
        return loadingView;
    }

    /**
     * 移除loadingview
     */
    public static void removeLoadingView(ViewGroup parentView, View loadingView) {
        if (loadingView == null) {
            return;
        }
        // Stops the rotation before removal. A null loadingView is ignored.
        loadingView.clearAnimation();
        parentView.removeView(loadingView);
    }

    /**
     * 移除view
     */
    public static void detachView(ViewGroup parentView, View loadingView) {
        // Unlike removeLoadingView, this neither checks for null nor clears an animation.
        parentView.removeView(loadingView);
    }
}
