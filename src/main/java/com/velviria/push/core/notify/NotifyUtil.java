/*
 * Builds and posts the notification for one Umeng message. The constructor caches the title, text,
 * action and picture URL from the message extras. notifyBigPic fills a shared builder and attaches
 * a PendingIntent that starts NotifyManagerIntentService with the action fields. Only when a
 * picture URL is present, it downloads the image on a new thread, adds a big-picture style if the
 * image loaded, and builds the notification. It then switches to the main thread to send the
 * arrival broadcast and post under the fixed ID 250. With no URL, nothing is posted.
 */
package com.velviria.push.core.notify;

import static com.velviria.push.core.constants.PushConstants.MMC_UPUSH_MSG_COMING;
import static com.velviria.push.core.constants.PushConstants.PUSH_ACTION;
import static com.velviria.push.core.constants.PushConstants.PUSH_ACTION_CONTENT;
import static com.velviria.push.core.constants.PushConstants.PUSH_BIG_PIC_URL;
import static com.velviria.push.core.constants.PushConstants.PUSH_CONTENT_TEXT;
import static com.velviria.push.core.constants.PushConstants.PUSH_TITLE_TEXT;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.app.NotificationCompat;

import com.velviria.core.action.messagehandle.ActionDealWith;
import com.velviria.push.core.MMCPushAgent;
import com.umeng.message.entity.UMessage;

import java.util.Map;

import oms.mmc.util.L;

/**
 * 友盟推送的一些属性
 */

public class NotifyUtil {

    /**
     * 通知ID
     */
    public static final int NOTIFY_ID = 250;

    /**
     * Shared across threads: notifyBigPic configures it on the caller's thread, then the download
     * thread sets the style and builds it.
     */
    private NotificationCompat.Builder mBuilder;
    private NotificationManager mManager;
    private Context mContext;
    private UMessage mUMessage;
    private Handler mHandler;

    private Bitmap mLargeIcon;
    private int mSmallIconId;

    //友盟的消息体
    private String mAction;
    private String mActionContent;
    private String mTitletext;
    private String mContentext;
    private String mBigPicUrl;

    public NotifyUtil(Context context, UMessage uMessage, Bitmap mLargeIcon, int mSmallIconId) {
        this.mContext = context;
        this.mUMessage = uMessage;
        mBuilder = new NotificationCompat.Builder(mContext);
        mManager = (NotificationManager) mContext.getSystemService(Context.NOTIFICATION_SERVICE);
        mHandler = new Handler(Looper.getMainLooper());
        this.mLargeIcon = mLargeIcon;
        this.mSmallIconId = mSmallIconId;
        // Missing keys leave the matching cached field null.
        Map<String, String> extra = mUMessage.extra;
        mAction = extra.get(PUSH_ACTION);
        mActionContent = extra.get(PUSH_ACTION_CONTENT);
        mTitletext = extra.get(PUSH_TITLE_TEXT);
        mContentext = extra.get(PUSH_CONTENT_TEXT);
        mBigPicUrl = extra.get(PUSH_BIG_PIC_URL);
    }

    /**
     * Replaces the message read by setCompatBuilder and sendBroadCast. The fields cached by the
     * constructor keep the old extras.
     */
    public void setUMessage(UMessage msg) {
        this.mUMessage = msg;
    }


    private void setCompatBuilder() {
        mBuilder.setContentTitle(mTitletext);//需要设置标题才能显示
        mBuilder.setContentText(mContentext);//下拉内容才显示内容
        mBuilder.setTicker(mTitletext);//压缩信息会在上方显示
        mBuilder.setLargeIcon(mLargeIcon);
        mBuilder.setSmallIcon(mSmallIconId);
        //点击后自动取消
        mBuilder.setAutoCancel(true);
        //用户的重要性设置
        mBuilder.setPriority(Notification.PRIORITY_MAX);

        //设置不同的xuanxiang
        int sound = 0;
        // Flags are OR-ed together. For example, sound plus vibrate gives DEFAULT_SOUND |
        // DEFAULT_VIBRATE. With no flag set the mask stays 0 and no defaults apply.
        if (mUMessage.play_sound) {
            sound |= Notification.DEFAULT_SOUND;
        }
        if (mUMessage.play_vibrate) {
            sound |= Notification.DEFAULT_VIBRATE;
        }
        if (mUMessage.play_lights) {
            sound |= Notification.DEFAULT_LIGHTS;
        }
        //通知的默认选项 只是显示在状态栏上的提示 加上声音震动等
        mBuilder.setDefaults(sound);

    }

    /**
     * 使用原生通知的方式
     */
    public void notifyBigPic() {
        setCompatBuilder();
        final ActionDealWith actionDealWith = new ActionDealWith();
        actionDealWith.setiMessageHandlerBiz(MMCPushAgent.getInstance().getCustomerMagHandler());
        actionDealWith.setNotification(true);

        //发送通知跳转的服务
        Intent intent = new Intent(mContext, NotifyManagerIntentService.class);
        intent.putExtra(PUSH_ACTION, mAction);
        intent.putExtra(PUSH_ACTION_CONTENT, mActionContent);
        // Request code NOTIFY_ID with FLAG_UPDATE_CURRENT reuses one pending intent and replaces
        // its extras, so tapping an older notification carries the newest action.
        PendingIntent pendingIntent = PendingIntent.getService(mContext, NOTIFY_ID, intent, PendingIntent.FLAG_UPDATE_CURRENT);

        mBuilder.setContentIntent(pendingIntent);

        L.i("message", mUMessage.getRaw().toString());

        // A null, empty or whitespace-only URL ends the method here. Such messages get a
        // configured builder and intent but no posted notification.
        if (TextUtils.isEmpty(mBigPicUrl) || TextUtils.isEmpty(mBigPicUrl.trim())) {
            return;
        }
        //创建下载图片线程
        Thread backgroundRunnable = new Thread(new Runnable() {
            @Override
            public void run() {
                Bitmap bitmap = actionDealWith.downBigPic(mContext, mBigPicUrl.trim());
                // If the download returns null, the notification is still posted, only without the
                // big-picture style.
                if (bitmap != null) {
                    NotificationCompat.BigPictureStyle bigPicture = new NotificationCompat.BigPictureStyle();
                    bigPicture.bigPicture(bitmap);//只是大图不是大文字的
                    //设置大图标
                    bigPicture.bigLargeIcon(mLargeIcon);
                    //通知不折叠的时候显示的文字
                    bigPicture.setBigContentTitle(mTitletext);
                    //设置通知折叠的时候的显示的文字
                    bigPicture.setSummaryText(mContentext);

                    mBuilder.setStyle(bigPicture);
                }
                // The notification is built on the worker thread, and only the finished
                // Notification crosses to the main thread.
                final Notification notification = mBuilder.build();
                //切换到主线程
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        //发送广播
                        sendBroadCast();
                        mManager.notify(NOTIFY_ID, notification);
                    }
                });
            }
        });

        backgroundRunnable.start();
    }

    /**
     * 发送广播
     */
    private void sendBroadCast() {
        Intent intent = new Intent();
        intent.setAction(MMC_UPUSH_MSG_COMING);
        // The action fields are read again from the current mUMessage, while title and text come
        // from the constructor's cache, so after setUMessage the two can differ.
        Map<String, String> extra = mUMessage.extra;
        String action = extra.get(PUSH_ACTION);
        String actionContent = extra.get(PUSH_ACTION_CONTENT);
        intent.putExtra(PUSH_ACTION, action);
        intent.putExtra(PUSH_ACTION_CONTENT, actionContent);
        intent.putExtra(PUSH_TITLE_TEXT, mTitletext);
        intent.putExtra(PUSH_CONTENT_TEXT, mContentext);

        mContext.sendBroadcast(intent);
    }
}
