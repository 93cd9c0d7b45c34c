/*
 * A vertical stack of spinner, icon and message that stands in for content. switchState is the
 * entry point: it toggles the content view against this view, then shows the spinner or a message
 * for the loading, error and empty states. setEmptyInfo picks the empty message and icon
 * beforehand, and useAnotherLayout lays the same children out in a row.
 */
package com.talvavan.pay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * 加载状态：1加载中，2加载失败（点击重试），3没有数据，4加载完成（显示内容，隐藏自己）
 */
public class LoadStateView extends LinearLayout {

    public static final int STATE_LOADING = 1;
    public static final int STATE_ERROR = 2;
    public static final int STATE_EMPTY = 3;
    public static final int STATE_SUCCESS = 4;

    private final ProgressBar progressBar;
    private final ImageView iconView;
    private final TextView textView;
    /**
     * The empty message used until setEmptyInfo replaces it.
     */
    private int emptyText = R.string.pay_load_empty;
    /**
     * Zero means the empty state shows no icon.
     */
    private int emptyIcon;

    public LoadStateView(Context context) {
        this(context, null);
    }

    public LoadStateView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        progressBar = new ProgressBar(context);
        iconView = new ImageView(context);
        textView = new TextView(context);
        textView.setGravity(Gravity.CENTER);
        addView(progressBar);
        addView(iconView);
        addView(textView);
    }

    public void showLoading() {
        setVisibility(VISIBLE);
        // Clears any retry listener left from an error state, so a tap while loading does nothing.
        setOnClickListener(null);
        progressBar.setVisibility(VISIBLE);
        iconView.setVisibility(GONE);
        textView.setText(R.string.pay_loading);
    }

    /**
     * 改为横向排列的紧凑样式
     */
    public void useAnotherLayout() {
        // Only the orientation changes; the spinner, icon and text keep their order.
        setOrientation(HORIZONTAL);
    }

    public void setEmptyInfo(int textRes, int iconRes) {
        emptyText = textRes;
        emptyIcon = iconRes;
    }

    private void showMessage(int textRes, int iconRes, OnClickListener listener) {
        setVisibility(VISIBLE);
        progressBar.setVisibility(GONE);
        if (iconRes != 0) {
            iconView.setImageResource(iconRes);
            iconView.setVisibility(VISIBLE);
        } else {
            iconView.setVisibility(GONE);
        }
        textView.setText(textRes);
        // The error state passes the retry listener here, and the empty state passes null, so only
        // an error is tappable.
        setOnClickListener(listener);
    }

    /**
     * 切换内容和状态视图：加载完成时显示content，其余状态显示stateView；加载失败时点击stateView重试
     */
    public static void switchState(View content, LoadStateView stateView, int state, OnClickListener retry) {
        if (state == STATE_SUCCESS) {
            content.setVisibility(VISIBLE);
            stateView.setVisibility(GONE);
            return;
        }
        // For a state value outside 1 to 4, the content is hidden and the state view is left as it
        // was.
        content.setVisibility(GONE);
        if (state == STATE_LOADING) {
            stateView.showLoading();
        } else if (state == STATE_ERROR) {
            stateView.showMessage(R.string.pay_load_error, 0, retry);
        } else if (state == STATE_EMPTY) {
            stateView.showMessage(stateView.emptyText, stateView.emptyIcon, null);
        }
    }
}
