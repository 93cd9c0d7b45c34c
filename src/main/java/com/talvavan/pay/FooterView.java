/*
 * A centred TextView whose text alone shows the footer state; it starts in state 0.
 */
package com.talvavan.pay;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.TextView;

/**
 * 列表底部的加载更多：0 点击加载更多，1 加载中，2 没有更多数据
 */
public class FooterView extends TextView {

    public FooterView(Context context) {
        this(context, null);
    }

    public FooterView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setState(0);
    }

    public void setState(int state) {
        if (state == 1) {
            setText(R.string.pay_loading);
        } else if (state == 2) {
            setText(R.string.pay_footer_no_more);
        } else {
            setText(R.string.pay_footer_load_more);
        }
    }
}
