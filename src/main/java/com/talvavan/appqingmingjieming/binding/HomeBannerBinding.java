/*
 * Keeps a typed reference to one RecyclerView found in an inflated layout; the constructor hands
 * the binding bookkeeping to ViewDataBinding and stores the view unchanged.
 */
package com.talvavan.appqingmingjieming.binding;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class HomeBannerBinding extends ViewDataBinding {

    public final RecyclerView rvHomeBanner;

    protected HomeBannerBinding(Object _bindingComponent, View _root, int _localFieldCount, RecyclerView rvHomeBanner) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvHomeBanner = rvHomeBanner;
    }
}
