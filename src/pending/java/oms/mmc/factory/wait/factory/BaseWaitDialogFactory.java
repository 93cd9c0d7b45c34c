/*
 * Creates a new WaitDialogController for the given activity on each call, with
 * ProgressWaitDialogIml as the dialog implementation class.
 */
package oms.mmc.factory.wait.factory;

import android.app.Activity;

import oms.mmc.factory.wait.WaitDialogController;
import oms.mmc.factory.wait.iml.ProgressWaitDialogIml;

/**
 * 基本实现
 */
public class BaseWaitDialogFactory implements IWaitViewFactory {

    @Override
    public WaitDialogController madeWaitDialogController(Activity activity) {
        return new WaitDialogController(activity, ProgressWaitDialogIml.class);
    }
}
