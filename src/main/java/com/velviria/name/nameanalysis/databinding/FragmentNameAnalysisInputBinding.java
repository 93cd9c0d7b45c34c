/*
 * Binds the fragment_name_analysis_input layout, whose root is a NestedScrollView, to seven typed
 * child references. inflate builds the tree and forwards the root to bind. bind finds each
 * required child by id in a fixed order and calls the private constructor only when all seven
 * exist; the constructor stores them in public final fields. The fields include widgets from other
 * packages, such as TopBarView, FontButton and InputUserInfoLayout, so those classes must be on
 * the build path for this binding to compile. A missing child ends in a NullPointerException
 * naming that child's resource.
 */
package com.velviria.name.nameanalysis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.appqingmingjieming.view.InputUserInfoLayout;
import com.talvavan.lib.base.widget.FontButton;
import com.talvavan.lib.base.widget.FontTextView;
import com.velviria.name.nameanalysis.R;

import oms.mmc.fastlist.view.TopBarView;

public final class FragmentNameAnalysisInputBinding implements ViewBinding {
    /**
     * Kept private and exposed through getRoot, whose return type is narrowed to NestedScrollView
     * so callers get scrolling methods without a cast.
     */
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ConstraintLayout NameAnalysisInputClAnimation;

    @NonNull
    public final AppCompatImageView NameAnalysisInputIvTopBg;

    @NonNull
    public final TopBarView NameAnalysisInputTopBar;

    @NonNull
    public final FontTextView NameAnalysisInputTvGoMyList;

    @NonNull
    public final FontButton NameAnalysisInputTvSave;

    @NonNull
    public final InputUserInfoLayout NameAnalysisInputUserInfoLayout;

    @NonNull
    public final WebView NameAnalysisInputWebView;

    private FragmentNameAnalysisInputBinding(@NonNull NestedScrollView rootView, @NonNull ConstraintLayout NameAnalysisInputClAnimation, @NonNull AppCompatImageView NameAnalysisInputIvTopBg, @NonNull TopBarView NameAnalysisInputTopBar, @NonNull FontTextView NameAnalysisInputTvGoMyList, @NonNull FontButton NameAnalysisInputTvSave, @NonNull InputUserInfoLayout NameAnalysisInputUserInfoLayout, @NonNull WebView NameAnalysisInputWebView) {
        this.rootView = rootView;
        this.NameAnalysisInputClAnimation = NameAnalysisInputClAnimation;
        this.NameAnalysisInputIvTopBg = NameAnalysisInputIvTopBg;
        this.NameAnalysisInputTopBar = NameAnalysisInputTopBar;
        this.NameAnalysisInputTvGoMyList = NameAnalysisInputTvGoMyList;
        this.NameAnalysisInputTvSave = NameAnalysisInputTvSave;
        this.NameAnalysisInputUserInfoLayout = NameAnalysisInputUserInfoLayout;
        this.NameAnalysisInputWebView = NameAnalysisInputWebView;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNameAnalysisInputBinding inflate(@NonNull LayoutInflater inflater) {
        // Convenience form for callers with no container: the root is inflated detached and
        // without layout params derived from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNameAnalysisInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is fixed at false here. When attaching is requested it happens on the next
        // line, which then requires a non-null parent.
        View root = inflater.inflate(R.layout.fragment_name_analysis_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNameAnalysisInputBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Each lookup is null-checked before the next id is tried, so the reported id is always
        // the first absent view in this order. For example, a layout lacking both tvSave and
        // webView reports only NameAnalysisInput_tvSave, because webView is never searched.
        missingId: {
            id = R.id.NameAnalysisInput_clAnimation;
            ConstraintLayout NameAnalysisInputClAnimation = ViewBindings.findChildViewById(rootView, id);
            if (NameAnalysisInputClAnimation == null) {
                break missingId;
            }

            id = R.id.NameAnalysisInput_ivTopBg;
            AppCompatImageView NameAnalysisInputIvTopBg = ViewBindings.findChildViewById(rootView, id);
            if (NameAnalysisInputIvTopBg == null) {
                break missingId;
            }

            id = R.id.NameAnalysisInput_topBar;
            TopBarView NameAnalysisInputTopBar = ViewBindings.findChildViewById(rootView, id);
            if (NameAnalysisInputTopBar == null) {
                break missingId;
            }

            id = R.id.NameAnalysisInput_tvGoMyList;
            FontTextView NameAnalysisInputTvGoMyList = ViewBindings.findChildViewById(rootView, id);
            if (NameAnalysisInputTvGoMyList == null) {
                break missingId;
            }

            id = R.id.NameAnalysisInput_tvSave;
            FontButton NameAnalysisInputTvSave = ViewBindings.findChildViewById(rootView, id);
            if (NameAnalysisInputTvSave == null) {
                break missingId;
            }

            id = R.id.NameAnalysisInput_userInfoLayout;
            InputUserInfoLayout NameAnalysisInputUserInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (NameAnalysisInputUserInfoLayout == null) {
                break missingId;
            }

            // The lookup result is cast to the field type on assignment, so the element with this
            // id must be a WebView or an exception is thrown here rather than at the null check.
            id = R.id.NameAnalysisInput_webView;
            WebView NameAnalysisInputWebView = ViewBindings.findChildViewById(rootView, id);
            if (NameAnalysisInputWebView == null) {
                break missingId;
            }

            // The cast assumes the layout's root element is a NestedScrollView; calling bind on
            // any other view type throws ClassCastException here even when all children were
            // found.
            return new FragmentNameAnalysisInputBinding((NestedScrollView) rootView, NameAnalysisInputClAnimation,
                    NameAnalysisInputIvTopBg, NameAnalysisInputTopBar, NameAnalysisInputTvGoMyList, NameAnalysisInputTvSave,
                    NameAnalysisInputUserInfoLayout, NameAnalysisInputWebView);
        }
        // id still holds the value set just before the failing lookup, so the message names
        // exactly the missing view.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
