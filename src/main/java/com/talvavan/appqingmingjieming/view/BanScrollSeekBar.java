/*
 * Seek bar that ignores touch, so the user cannot move the thumb, while progress set in code still
 * shows.
 */
package com.talvavan.appqingmingjieming.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatSeekBar;

/**
 * 只用来显示进度的 SeekBar：不响应拖动。
 */
public class BanScrollSeekBar extends AppCompatSeekBar {

    public BanScrollSeekBar(Context context) {
        super(context);
    }

    public BanScrollSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false leaves the events unconsumed, so they pass back to the parent.
        return false;
    }
}
