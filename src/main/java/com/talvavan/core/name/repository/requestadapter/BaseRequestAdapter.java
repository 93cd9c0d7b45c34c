/*
 * Shared base for screen-bound API requests: it owns the loading, tips and retry dialogs, ties
 * request lifetime to the host Activity or Fragment, and turns errors into user-facing dialogs.
 * Subclasses call showLoading before a request, route failures to handleError and call hideLoading
 * afterwards. handleError shows a tips dialog for a ConverterException and a retry dialog for
 * anything else; the retry dialog's action calls the subclass's retry. As a LifecycleObserver it
 * dismisses every dialog and calls cancel on ON_DESTROY, so pending requests stop together with
 * the screen.
 */
package com.talvavan.core.name.repository.requestadapter;

import android.app.Activity;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleObserver;
import androidx.lifecycle.OnLifecycleEvent;

import cn.nekocode.rxlifecycle.LifecyclePublisher;
import cn.nekocode.rxlifecycle.RxLifecycle;

import com.talvavan.core.name.repository.network.ConverterException;
import com.talvavan.core.name.repository.ui.LoadingDialog;
import com.talvavan.core.name.repository.ui.NetworkTipsDialog;
import com.talvavan.core.name.repository.ui.TipsConfirmDialog;
import com.talvavan.lib.base.BaseFragment;

import oms.mmc.util.MMCUtil;

public abstract class BaseRequestAdapter implements LifecycleObserver {
    public Activity activity;
    public LoadingDialog loadingDialog;
    public TipsConfirmDialog tipsDialog;
    private BaseFragment host;

    public BaseRequestAdapter(Activity activity) {
        this.activity = activity;
        // Only a FragmentActivity exposes a Lifecycle, so a plain Activity gets no automatic
        // ON_DESTROY cleanup.
        if (activity instanceof FragmentActivity) {
            FragmentActivity act = ((FragmentActivity) activity);
            act.getLifecycle().addObserver(this);
        }
    }

    public BaseRequestAdapter(BaseFragment fragment) {
        this.host = fragment;
        host.getLifecycle().addObserver(this);
        // getActivity can be null if the fragment is not yet attached; showTips and showRetry
        // check for a null activity before building dialogs.
        activity = this.host.getActivity();
    }

    private void showTips(String tips) {
        if (activity == null || MMCUtil.isActivityFinished(activity))
            return;
        // The dialog is created once and reused, so later calls only replace its text; its confirm
        // button finishes the activity.
        if (tipsDialog == null) {
            tipsDialog = new TipsConfirmDialog(activity, new TipsConfirmDialog.OnPingJialListener() {
                @Override
                public void onClickCommit() {
                    activity.finish();
                }

                @Override
                public void onClickCancel() {
                }
            });
        }
        tipsDialog.setTips(tips);
        if (!tipsDialog.isShowing()) {
            tipsDialog.show();
        }

    }

    NetworkTipsDialog retryDialog;

    private void showRetry() {
        if (activity != null && !MMCUtil.isActivityFinished(activity)) {
            // The previous dialog is dismissed before a new one is built, so only one retry dialog
            // is on screen at a time.
            if (retryDialog != null) {
                retryDialog.dismiss();
            }
            retryDialog = new NetworkTipsDialog(activity, new Runnable() {
                @Override
                public void run() {
                    retry();
                }
            });
            retryDialog.show();
        }
    }

    /**
     * 隐藏加载中对话框
     */
    public void hideLoading() {
        if (activity != null && !MMCUtil.isActivityFinished(activity)) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }

        }
    }

    /**
     * 获取宿主 Fragment 的生命周期对象
     *
     * @return 生命周期对象，没有宿主 Fragment 时为 null
     */
    public LifecyclePublisher getLifecycleProvider() {
        if (host != null) {
            return host.getLifecycleDelegate();
        } else {
            return null;
        }
    }

    /**
     * 创建 RxLifecycle 绑定，优先绑定宿主 Fragment，否则绑定 Activity
     *
     * @return RxLifecycle 绑定对象
     */
    public RxLifecycle createLifecycleTransformer() {
        // Fragment-hosted adapters bind to the fragment's lifecycle publisher, and activity-hosted
        // ones bind to the activity.
        if (getLifecycleProvider() != null) {
            return RxLifecycle.bind(getLifecycleProvider());
        } else {
            return RxLifecycle.bind(activity);
        }
    }

    /**
     * 请求异常处理
     *
     * @param e 异常信息
     */
    public void handleError(Throwable e) {
        if (e instanceof ConverterException) {
            ConverterException noticeException = (ConverterException) e;
            int errorCode = noticeException.getCode();
            String msg = noticeException.getErrorMsgByCode(errorCode);
            showTips(msg);
        } else {
            showRetry();
        }
        // Every error clears the whole OkGo cache, not just one key, so no cached response
        // survives a failed request.
        com.lzy.okgo.db.CacheManager.getInstance().clear();
    }

    abstract void retry();

    abstract void cancel();


    /**
     * 显示加载中对话框
     */
    public LoadingDialog showLoading() {
        if (MMCUtil.isActivityFinished(activity))
            return null;
        // Reused across calls; the waiting text is set only when the dialog is first created.
        if (loadingDialog == null) {
            loadingDialog = new LoadingDialog(activity);
            loadingDialog.setTips("正在请求，请稍候...");
        }
        loadingDialog.setCancelable(true);
        if (loadingDialog != null && !loadingDialog.isShowing()) {
            loadingDialog.show();
        }
        return loadingDialog;
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    public void onDestroy() {
        if (retryDialog != null) {
            retryDialog.dismiss();
            retryDialog = null;
        }
        if (loadingDialog != null) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
        if (tipsDialog != null) {
            tipsDialog.dismiss();
            tipsDialog = null;
        }
        // cancel runs after the dialogs are dismissed, so subclasses can drop their in-flight
        // requests by tag.
        cancel();
    }
}
