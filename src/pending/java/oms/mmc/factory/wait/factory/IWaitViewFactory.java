/*
 * Creates a WaitDialogController for a given Activity.
 */
package oms.mmc.factory.wait.factory;

import android.app.Activity;

import oms.mmc.factory.wait.WaitDialogController;

public interface IWaitViewFactory {

    WaitDialogController madeWaitDialogController(Activity activity);

}
