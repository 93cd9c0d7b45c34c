/*
 * Defines a wait view that is initialised once with the Application and then shown for an Activity
 * with a message, resource ID or defaults. It also reports visibility and host, and notifies
 * WaitViewListeners of dialog events.
 */
package oms.mmc.factory.wait.inter;

import android.app.Activity;
import android.app.Application;

import oms.mmc.factory.wait.listener.WaitViewListener;

public interface IWaitView<T> {

    void init(Application application);

    void showWaitDialog(Activity activity, int resId ,boolean cancelable);

    void showWaitDialog(Activity activity, CharSequence message ,boolean cancelable);

    void showWaitDialog(Activity activity);

    boolean isShowing();

    void hideWaitDialog();

    void destroyDialog();

    boolean isHost(Activity activity);

    void addListener(WaitViewListener<T> listener);

    void removeListener(WaitViewListener<T> listener);

    void removeAllListener();
}
