/*
 * Implements every WaitViewListener<Dialog> callback as an empty method, so a subclass overrides
 * only the show, hide, create or destroy hooks it needs.
 */
package oms.mmc.factory.wait.adapter;

import android.app.Activity;
import android.app.Dialog;

import oms.mmc.factory.wait.listener.WaitViewListener;

/**
 * 适配器实现
 */
public class SimpleWaitDialogAdapter implements WaitViewListener<Dialog> {

    @Override
    public void onShowWaitDialog() {

    }

    @Override
    public void onHideWaitDialog() {

    }

    @Override
    public void onDestroyDialog() {

    }

    @Override
    public void onCreateDialog(Dialog wiatDialog, Activity activity, CharSequence tips) {

    }


}
