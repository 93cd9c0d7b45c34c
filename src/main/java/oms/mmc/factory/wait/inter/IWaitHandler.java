/*
 * Defines the callbacks that create, show, hide and destroy a wait dialog of type T.
 */
package oms.mmc.factory.wait.inter;

import android.app.Activity;

public interface IWaitHandler<T> {

    T onCreateDialog(Activity context,CharSequence message);

    void onShowWaitDialog();

    void onHideWaitDialog();

    void onDestroyDialog();
}
