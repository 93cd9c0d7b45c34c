/*
 * Single entry point for push setup: it keeps a list of registration back-ends, starting with a
 * Umeng one, and register calls each in list order with the same context and argument. Callers can
 * add back-ends, toggle a Getui one on or off, or replace the whole list with setRegister. It also
 * holds a custom message handler, mirrored into PushCustomerEvent, and a static analytics event ID
 * that the message handlers read before reporting. The token getters query each vendor SDK and
 * turn a missing ID into an empty string.
 */
package com.velviria.push.core;

import android.content.Context;
import android.text.TextUtils;

import com.heytap.msp.push.HeytapPushManager;
import com.velviria.core.action.messagehandle.IMessageHandlerBiz;
import com.velviria.core.action.messagehandle.MessageHandlerImpl;
import com.velviria.core.action.messagehandle.PushCustomerEvent;
import com.velviria.push.core.bizs.register.GetuiRegister;
import com.velviria.push.core.bizs.register.IRegister;
import com.velviria.push.core.bizs.register.UmengRegister;
import com.velviria.push.core.bizs.register.phonesystempush.IPhoneSystemPush;
import com.umeng.message.PushAgent;
import com.vivo.push.PushClient;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * MMCPush
 */
public class MMCPushAgent {

    private IMessageHandlerBiz mMsgHandlerBiz = new MessageHandlerImpl();
    /**
     * mIRegister is the primary back-end; the constructor puts it first in mRegisters, and only
     * setRegister changes it.
     */
    private IRegister mIRegister = new UmengRegister();
    private List<IRegister> mRegisters = new ArrayList<>();

    /**
     * Public and static so the push handlers read it directly; an empty value makes them skip the
     * analytics event.
     */
    public static String ANALYTICS_POINT = "";// 统计事件ID，默认为空

    private MMCPushAgent() {
        mRegisters.add(mIRegister);
    }

    private static volatile MMCPushAgent INSTANCE;

    /**
     * 单例
     */
    public static MMCPushAgent getInstance() {
        // Double-checked locking: the volatile INSTANCE makes a fully built agent visible to other
        // threads, and the second check inside the lock stops two threads that both saw null from
        // creating two agents.
        if (INSTANCE == null) {
            synchronized (S_LOCK) {
                if (INSTANCE == null) {
                    INSTANCE = new MMCPushAgent();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Static fields are initialised in declaration order during class init, so this lock exists
     * before getInstance can run.
     */
    private static final int[] S_LOCK = new int[0];

    /**
     * 开启或关闭个推,不影响其他推送注册类
     *
     * @param isEnable true 开启，false 关闭
     */
    public void enableGetui(boolean isEnable) {
        // Each true call appends a new GetuiRegister, so calling it twice leaves two in the list
        // and register runs both.
        if (isEnable) {
            GetuiRegister getuiRegister = new GetuiRegister();
            mRegisters.add(getuiRegister);
        } else {
            // Removal goes through the iterator so the list can shrink while it is walked; every
            // GetuiRegister is dropped and other back-ends stay.
            Iterator<IRegister> iterator = mRegisters.iterator();
            while (iterator.hasNext()) {
                if (iterator.next() instanceof GetuiRegister) {
                    iterator.remove();
                }
            }
        }
    }

    /**
     * 添加推送注册类
     *
     * @param register IRegister
     */
    public void addRegister(IRegister register) {
        if (register != null) {
            mRegisters.add(register);
        }
    }

    /**
     * 设置推送注册类，替换已有的全部注册类。
     *
     * @param iRegister {@link IRegister}
     */
    public void setRegister(IRegister iRegister) {
        // A null argument is ignored and the current list is kept.
        if (iRegister != null) {
            this.mIRegister = iRegister;
            mRegisters.clear();
            mRegisters.add(this.mIRegister);
        }
    }

    /**
     * This is the primary back-end only; entries added by addRegister or enableGetui are not
     * reflected here.
     */
    public IRegister getIRegister() {
        return mIRegister;
    }

    /**
     * 自定义消息处理。
     *
     * @param msgHandlerBiz {@link IMessageHandlerBiz}
     */
    public void setCustomerMsgHandler(IMessageHandlerBiz msgHandlerBiz) {
        if (msgHandlerBiz != null) {
            mMsgHandlerBiz = msgHandlerBiz;
            // The static copy lets code with no reference to this agent reach the same handler.
            PushCustomerEvent.messageHandlerBiz = mMsgHandlerBiz;
        }
    }

    public IMessageHandlerBiz getCustomerMagHandler() {
        return mMsgHandlerBiz;
    }

    /**
     * 注册推送
     *
     * @param context Context
     * @param msg     传给各注册类的参数
     */
    public void register(Context context, String msg) {
        // Back-ends run in list order, so the primary one goes first unless it has been removed.
        for (IRegister iRegister : mRegisters) {
            iRegister.register(context, msg);
        }
    }

    /**
     * 设置推送或消息统计的事件ID
     *
     * @param point 事件ID
     */
    public void setPushAnalytics(String point) {
        ANALYTICS_POINT = point;
    }

    /**
     * 注册手机系统推送
     *
     * @param context          Context
     * @param iPhoneSystemPush {@link IPhoneSystemPush}
     */
    public void registerPhoneSystemPush(Context context, IPhoneSystemPush iPhoneSystemPush) {
        // Delegates straight to the given system push; the agent keeps no reference to it.
        iPhoneSystemPush.register(context);
    }

    /**
     * 获取UmengToken
     *
     * @param context Context
     * @return Umeng_Token
     */
    public String getUmengToken(Context context) {
        String deviceToken;
        PushAgent mPushAgent = PushAgent.getInstance(context);
        deviceToken = mPushAgent.getRegistrationId();

        // Callers get an empty string, never null, when the SDK has no ID yet.
        return TextUtils.isEmpty(deviceToken) ? "" : deviceToken;
    }

    /**
     * 获取Oppo推送Token
     *
     * @param context Context
     * @return Oppo_Register_Id
     */
    public String getOppoToken(Context context) {
        String registerID = HeytapPushManager.getRegisterID();

        return TextUtils.isEmpty(registerID) ? "" : registerID;
    }

    /**
     * 获取Vivo推送Token
     *
     * @param context Context
     * @return  Vivo_Register_Id
     */
    public String getVivoToken(Context context){
        String regId = PushClient.getInstance(context).getRegId();

        return TextUtils.isEmpty(regId) ? "" : regId;
    }
}
