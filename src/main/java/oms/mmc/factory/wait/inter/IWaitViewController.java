/*
 * Holds the active IWaitView, set directly or built from a class by parseIml, along with the
 * Application.
 */
package oms.mmc.factory.wait.inter;

import android.app.Application;

public interface IWaitViewController<T> {

    void setWaitIml(Class<? extends IWaitView<T>> clazz);

    void setWaitIml(IWaitView<T> waitIml);

    IWaitView<T> getWaitIml();

    IWaitView<T> parseIml(Class<? extends IWaitView<T>> clazz);

    Application getApplication();

}
