/*
 * Receives the lifecycle events of a wait dialog of type T, from creation through destruction.
 */
package oms.mmc.factory.wait.listener;

import android.app.Activity;

public interface WaitViewListener<T> {
    /**
     * Called with the newly created dialog, the Activity it belongs to and the message it was
     * created with.
     */
    void onCreateDialog(T t, Activity activity, CharSequence message);

    void onShowWaitDialog();

    void onHideWaitDialog();

    /**
     * 调用时，表示 {@link oms.mmc.factory.wait.inter.IWaitView}被销毁
     * 用户可以根据情况是否处理
     */
    void onDestroyDialog();
}
