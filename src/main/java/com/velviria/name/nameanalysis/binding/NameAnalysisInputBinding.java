/*
 * Holds typed references to the views of the fragment_name_analysis_input layout, whose root is a
 * NestedScrollView. inflate passes to inflateAndAttach, which inflates the layout, adds it to a
 * parent if asked, and hands the root to bind. bind looks up seven required child IDs in a fixed
 * order and throws NullPointerException naming the first one it cannot find. A binding is
 * therefore returned only when every field holds a view, and callers read those final public
 * fields directly.
 */
package com.velviria.name.nameanalysis.binding;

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

import com.talvavan.appqingmingjieming.view.InputUserInfoLayout;
import com.talvavan.lib.base.widget.FontButton;
import com.talvavan.lib.base.widget.FontTextView;
import com.velviria.name.nameanalysis.R;

import oms.mmc.fastlist.view.TopBarView;

/**
 * A view binding for <code>fragment_name_analysis_input.xml</code> layout file.
 */
public final class NameAnalysisInputBinding implements ViewBinding {
    /**
     * The backing layout.
     */
    @NonNull
    private final NestedScrollView root;

    /**
     * Each public field is the view whose ID is the field name prefixed with NameAnalysisInput_,
     * found and checked non-null in bind.
     */
    @NonNull
    public final ConstraintLayout clAnimation;

    @NonNull
    public final AppCompatImageView ivTopBg;

    @NonNull
    public final TopBarView topBar;

    @NonNull
    public final FontTextView tvGoMyList;

    @NonNull
    public final FontButton tvSave;

    @NonNull
    public final InputUserInfoLayout userInfoLayout;

    @NonNull
    public final WebView webView;

    /**
     * Private, so instances come only from bind, after every lookup has succeeded.
     */
    private NameAnalysisInputBinding(@NonNull NestedScrollView rootView,
                                     @NonNull ConstraintLayout clAnimation,
                                     @NonNull AppCompatImageView ivTopBg,
                                     @NonNull TopBarView topBar,
                                     @NonNull FontTextView tvGoMyList,
                                     @NonNull FontButton tvSave,
                                     @NonNull InputUserInfoLayout userInfoLayout,
                                     @NonNull WebView webView) {
        this.root = rootView;
        this.clAnimation = clAnimation;
        this.ivTopBg = ivTopBg;
        this.topBar = topBar;
        this.tvGoMyList = tvGoMyList;
        this.tvSave = tvSave;
        this.userInfoLayout = userInfoLayout;
        this.webView = webView;
    }

    /**
     * Returns the root view of the backing layout.
     */
    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return root;
    }

    /**
     * Inflates the backing layout without attaching it to a parent.
     */
    @NonNull
    public static NameAnalysisInputBinding inflate(@NonNull LayoutInflater rootLayoutInflater) {
        // A null parent means the root view's layout_ attributes have no parent to resolve
        // against.
        return inflateAndAttach(rootLayoutInflater, null, false);
    }

    /**
     * Inflates the backing layout and adds it to {@code attachToParent} when {@code attachToParent0} is true.
     */
    @NonNull
    public static NameAnalysisInputBinding inflateAndAttach(@NonNull LayoutInflater rootLayoutInflater,
                                                            @Nullable ViewGroup attachToParent,
                                                            boolean attachToParent0) {
        // Passing the parent with attachToRoot false lets the root's layout params be resolved
        // against that parent without adding the view, so the explicit addView below is the only
        // place it gets attached.
        View rootView = rootLayoutInflater.inflate(R.layout.fragment_name_analysis_input, attachToParent, false);

        // Add as a child inside the view which has been passed.
        if (attachToParent0) {
            // Callers must pass a non-null parent whenever the flag is true.
            attachToParent.addView(rootView);
        }

        // bind runs after addView, so a missing ID throws while the inflated view is already
        // attached to the parent.
        return bind(rootView);
    }

    /**
     * Binds the views of the backing layout found under {@code rootView}.
     * Throws {@link NullPointerException} if a required view is missing.
     */
    @NonNull
    public static NameAnalysisInputBinding bind(@NonNull View rootView) {
        // Filled in only on a failed lookup, for the exception message.
        String missingId;

        int id;

        // findViewById searches rootView and its descendants, and assigning to the declared type
        // casts the result, so a view of another class under this ID throws ClassCastException.
        id = R.id.NameAnalysisInput_clAnimation;
        ConstraintLayout clAnimation = rootView.findViewById(id);
        if (clAnimation == null) {
            // getResourceName returns the full package:type/entry name, so the message names the
            // exact missing ID.
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.NameAnalysisInput_ivTopBg;
        AppCompatImageView ivTopBg = rootView.findViewById(id);
        if (ivTopBg == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.NameAnalysisInput_topBar;
        TopBarView topBar = rootView.findViewById(id);
        if (topBar == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.NameAnalysisInput_tvGoMyList;
        FontTextView tvGoMyList = rootView.findViewById(id);
        if (tvGoMyList == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.NameAnalysisInput_tvSave;
        FontButton tvSave = rootView.findViewById(id);
        if (tvSave == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.NameAnalysisInput_userInfoLayout;
        InputUserInfoLayout userInfoLayout = rootView.findViewById(id);
        if (userInfoLayout == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.NameAnalysisInput_webView;
        WebView webView = rootView.findViewById(id);
        if (webView == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the layout root to be a NestedScrollView; a different root type throws
        // ClassCastException here.
        return new NameAnalysisInputBinding((NestedScrollView) rootView, clAnimation, ivTopBg, topBar, tvGoMyList, tvSave,
                userInfoLayout, webView);
    }
}
