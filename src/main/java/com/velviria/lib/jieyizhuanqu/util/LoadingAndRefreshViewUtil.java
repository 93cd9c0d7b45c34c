/*
 * Adds and removes overlay views inside a parent ViewGroup: a spinning loading image and a
 * tap-to-retry refresh view. Each start or show call returns the added view, and the caller must
 * pass that same view back to the matching stop call to remove it.
 */
package com.velviria.lib.jieyizhuanqu.Util;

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

import androidx.annotation.DrawableRes;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.velviria.lib.jieyizhuanqu.R;
import com.velviria.lib.jieyizhuanqu.model.JieYiConfigure;

import oms.mmc.util.MMCUtil;

public class LoadingAndRefreshViewUtil {
    public static View startLoadingAnim(@Nullable Context context, @NonNull ViewGroup parentView) {

        // A null context falls back to the context held by JieYiConfigure.
        if (context == null) {
            context = JieYiConfigure.getInstant().getContext();
        }
        ImageView loadingView = new ImageView(context);
        loadingView.setImageResource(R.drawable.jieyi_loading_pic);
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.jieyi_loading_anim);
        // A linear interpolator keeps the rotation speed constant so the loop has no easing at
        // each cycle boundary.
        LinearInterpolator lin = new LinearInterpolator();
        anim.setInterpolator(lin);
        loadingView.startAnimation(anim);
        // 更新界面
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                MMCUtil.dipTopx(context, 45), MMCUtil.dipTopx(context, 45));
        // 45dp square, centred in the parent.
        layoutParams.gravity = Gravity.CENTER;
        parentView.addView(loadingView, layoutParams);
        return loadingView;
    }

    /**
     * Unlike the overload above, this one has no null-context fallback, uses a 50dp square, and
     * pushes the centred image down by topMargin pixels.
     */
    public static View startLoadingAnim(Context context, ViewGroup parentView,int topMargin) {
        ImageView loadingView = new ImageView(context);
        loadingView.setImageResource(R.drawable.jieyi_loading_pic);
        Animation anim = AnimationUtils.loadAnimation(context, R.anim.jieyi_loading_anim);
        LinearInterpolator lin = new LinearInterpolator();
        anim.setInterpolator(lin);
        loadingView.startAnimation(anim);
        // 更新界面
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                MMCUtil.dipTopx(context, 50), MMCUtil.dipTopx(context, 50));
        layoutParams.gravity = Gravity.CENTER;
        layoutParams.topMargin = topMargin;
        parentView.addView(loadingView, layoutParams);
        return loadingView;
    }

    public static void stopLoadingAnim(ViewGroup parentView, View loadingView) {
        // A null view is ignored, so stopping twice or before any start is harmless.
        if (loadingView == null) {

            return;
        }
        // The animation is cleared before the view is removed from its parent.
        loadingView.clearAnimation();
        parentView.removeView(loadingView);
    }

    public static View showRefreshView(@Nullable Context context, @NonNull ViewGroup parentView,
                                       @DrawableRes int resId, View.OnClickListener onClickListener) {
        if (context == null) {
            context = JieYiConfigure.getInstant().getContext();
        }
        // Inflated without a parent, so the layout's own root parameters are replaced by the
        // centred wrap_content parameters below.
        View refreshView = LayoutInflater.from(context).inflate(R.layout.jieyi_refresh_layout, null);
        refreshView.setBackgroundColor(Color.TRANSPARENT);
        refreshView.setVisibility(View.VISIBLE);
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        parentView.addView(refreshView, layoutParams);
        // The layout must contain this click target; the listener goes on it rather than on the
        // whole refresh view.
        View refreshClick = refreshView.findViewById(R.id.bazi_jieyi_refresh_click);
        refreshClick.setOnClickListener(onClickListener);

        return refreshView;
    }

    public static void stopRefreshView(ViewGroup parentView, View refreshView) {
        parentView.removeView(refreshView);
    }
}
