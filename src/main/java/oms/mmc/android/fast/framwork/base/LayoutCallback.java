/*
 * Layout contract for a screen: hooks named for before and after layout, building the root view
 * from an inflater and container, and view lookup through an IViewFinder.
 */
package oms.mmc.android.fast.framwork.base;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import oms.mmc.android.fast.framwork.util.IViewFinder;

/**
 * Activity 显示
 */
public interface LayoutCallback {

    void onLayoutBefore();

    View onLayoutView(LayoutInflater inflater, ViewGroup container);

    void onLayoutAfter();

    void onFindView(IViewFinder finder);

}
