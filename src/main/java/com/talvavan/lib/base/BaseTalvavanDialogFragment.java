/*
 * Base dialog fragment that inflates getLayoutId into its root view and, once the view exists,
 * calls initView and then loadData in that order. When isUseDefaultBg returns false, the dialog
 * window drops its title and gets a transparent background before inflation. findViewById searches
 * the inflated root, so subclasses can use it from initView.
 */
package com.talvavan.lib.base;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

/**
 * Dialog fragment built from getLayoutId: initView finds the views, then loadData fills them.
 * Without the default background the window is transparent and shows only the layout.
 */
public abstract class BaseTalvavanDialogFragment extends DialogFragment {

    private View rootView;

    protected abstract int getLayoutId();

    protected abstract void initView();

    protected abstract void loadData();

    protected boolean isUseDefaultBg() {
        return true;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // requestFeature has to run before the window's content is set, which is why this happens
        // in onCreateView, before the layout is inflated.
        if (!isUseDefaultBg() && getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                window.requestFeature(Window.FEATURE_NO_TITLE);
                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            }
        }
        rootView = inflater.inflate(getLayoutId(), container, false);
        return rootView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initView();
        loadData();
    }

    /**
     * Returns null until onCreateView has stored the root view.
     */
    public View findViewById(int id) {
        return rootView == null ? null : rootView.findViewById(id);
    }
}
