/*
 * Declares one callback per push action code; each one takes the Context and the raw action
 * content string from the push. A dispatcher picks the method that matches the code, and
 * implementations decide what each action does.
 */
package com.velviria.core.action.messagehandle;

import android.content.Context;

/**
 * 消息处理biz接口,每种动作类型对应一个方法(见 ActionDealWith.dealAction)
 */
public interface IMessageHandlerBiz {

    /* 101 启动app */
    void launchApp(Context context);

    /* 102 打开内部的URL */
    void openInnerUrl(Context context, String actionContent);

    /* 103 打开URL */
    void openUrl(Context context, String actionContent);

    /* 104 打开宝库 */
    void openBaoku(Context context, String actionContent);

    /* 105 打开市场 */
    void openMarket(Context context, String actionContent);

    /* 106 下载app */
    void openDownLoadApp(Context context, String actionContent);

    /**
     * The same code 106 action, with an isNotification flag whose meaning is up to the
     * implementation.
     */
    void openDownLoadApp(Context context, String actionContent, boolean isNotification);

    /* 107 弹提示窗口 */
    void openTipDialog(Context context, String actionContent);

    /* 108 自定义的事件 */
    void openCustomerEvent(Context context, String actionContent);

    /* 110 跳转到内部的某个moudle */
    void openInnerMoudle(Context context, String actionContent);

    /* 1000 有补救机制的解锁界面 */
    void onRemedyScreenLock(Context context, String actionContent);

    /* 112 有解锁界面的内部请求 */
    void openInnerMoudleWithScreenLock(Context context, String actionContent);

    /* 111 有解锁界面的URl */
    void openUrlWithScreenLock(Context context, String actionContent);
}
