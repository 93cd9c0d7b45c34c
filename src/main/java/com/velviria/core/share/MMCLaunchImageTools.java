/*
 * Keeps one process-wide instance that lazily supplies a MessageHandlerImpl and declares the
 * callback contracts for launch-page dialogs, dialog events, tool notifications and downloads.
 * Callers reach everything through getInstance(), and notifyActivityFinish fans a single result
 * out to every OnLaunchToolsCallback held in toolsCallbacks.
 */
package com.velviria.core.share;

import com.velviria.core.action.messagehandle.IMessageHandlerBiz;
import com.velviria.core.action.messagehandle.MessageHandlerImpl;
import com.velviria.core.share.d.ShareBaseData;

import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * 发起首页弹窗效果 设置
 *
 */
public class MMCLaunchImageTools{
    /**
     * Volatile so that a thread seeing a non-null reference in the unlocked check also sees a
     * fully constructed object.
     */
    private static volatile MMCLaunchImageTools sInstance;
    /**
     * A zero-length array used only as the monitor for creating the instance.
     */
    private static final int[] LOCK=new int[0];
    private IMessageHandlerBiz messageHandler;
    private  MMCLaunchImageTools(){
    }

    public static MMCLaunchImageTools getInstance(){
        if(sInstance==null){
            synchronized (LOCK){
                // This second null check, made inside the lock, stops two threads that both passed
                // the first check from each creating an instance.
                if(sInstance==null){
                    sInstance=new MMCLaunchImageTools();
                }
            }
        }
        return sInstance;
    }

    public IMessageHandlerBiz getMessageHandler() {
        // Created on the first request, and the same object is returned on later calls.
        if(messageHandler==null){
            messageHandler=new MessageHandlerImpl();
        }
        return messageHandler;
    }

    /**
     * 发起首页是否有弹窗
     */
    public interface OnLaunchCallback{
        void show(int id);
        void click(int id);
        void dimiss(int id);
    }
    private OnLaunchCallback launchCallback;

    public OnLaunchCallback getLaunchCallback() {
        return launchCallback;
    }

    /**
     * 弹窗事件监听
     */
    public interface OnDialogCallback{
        void onDialogShow(int dialogId,ShareBaseData shareBaseData);
        void onDialogClick(int dialogId,ShareBaseData shareBaseData);
        void onDialogDismiss(int dialogId,ShareBaseData shareBaseData);
    }

    private Map<String,OnLaunchToolsCallback> toolsCallbacks=new HashMap<>();
    public interface OnLaunchToolsCallback{
        void onLaunchDialogFinish(boolean isTrue);
        void onLaunchActivityFinish(boolean isTrue);
    }
    public void notifyActivityFinish(boolean isTrue){
        // The loop walks the map's live entry view, so a callback must not add to or remove from
        // toolsCallbacks during it, or HashMap throws ConcurrentModificationException.
        Set<Map.Entry<String, OnLaunchToolsCallback>> entries = toolsCallbacks.entrySet();
        for (Map.Entry<String, OnLaunchToolsCallback> entry : entries) {
            if(entry!=null){
                entry.getValue().onLaunchActivityFinish(isTrue);
            }
        }
    }

    public interface OnDownloadLinstener{
        void showGuide();
        void downloadFailOrNull();
    }
}
