/*
 * Default factory that builds WaitDialogControllers backed by ProgressWaitHandler.
 */
package oms.mmc.factory.wait.factory;

import android.app.Activity;

import oms.mmc.factory.wait.WaitDialogController;
import oms.mmc.factory.wait.handler.ProgressWaitHandler;

public class DefaultWaitViewFactory implements IWaitViewFactory {
    @Override
    public WaitDialogController madeWaitDialogController(Activity activity) {
        // Passes the handler class rather than an instance.
        return new WaitDialogController(activity,ProgressWaitHandler.class);
    }


}
