package com.talvavan.pay;

import android.content.Context;

/**
 * 支付页面交给应用处理的事件，由PayManager2.init设置
 */
public interface IPayEventHandle {
    /**
     * 点击了联系客服
     */
    void onHandleFeedBack(Context context);

    /**
     * 点击了VIP
     */
    void onHandleVipClick(Context context);
}
