/*
 * Holds typed references to the views of the fragment_name_analysis_pay layout, whose root is a
 * ConstraintLayout. inflate passes to inflateAndAttach, which inflates the layout, adds it to a
 * parent if asked, and then calls bind. bind looks up twenty child IDs in a fixed order and throws
 * NullPointerException naming the first missing one. One of those IDs is an included layout, which
 * is wrapped in its own NameGeIntroduceBinding instead of being stored as a plain view. A binding
 * is returned only when every lookup has succeeded, and its final public fields are read directly
 * by callers.
 */
package com.velviria.name.nameanalysis.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.legacy.widget.Space;
import androidx.viewbinding.ViewBinding;

import com.velviria.name.nameanalysis.R;
import com.velviria.name.nameanalysis.ui.view.NameSanCaiWuGeView;

import oms.mmc.fastlist.view.TopBarView;

/**
 * A view binding for <code>fragment_name_analysis_pay.xml</code> layout file.
 */
public final class NameAnalysisPayBinding implements ViewBinding {
    /**
     * The backing layout.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Each public view field is the view whose ID is the field name prefixed with
     * NameAnalysisPay_, found and checked non-null in bind.
     */
    @NonNull
    public final ConstraintLayout clNameInfoLayout;

    @NonNull
    public final ConstraintLayout clPay;

    @NonNull
    public final AppCompatImageView ivTopBanner;

    /**
     * Not a view but a nested binding; the included layout's views are reached through its fields.
     */
    @NonNull
    public final NameGeIntroduceBinding llGeIntroduce;

    @NonNull
    public final LinearLayout llPicList;

    @NonNull
    public final NestedScrollView nslContainer;

    @NonNull
    public final NameSanCaiWuGeView sancaiwugeView;

    /**
     * The androidx.legacy Space class, so the view in the layout under this ID must be that class
     * or a subclass.
     */
    @NonNull
    public final Space space;

    @NonNull
    public final TopBarView topBar;

    /**
     * The Tip and Value TextViews come in pairs with matching IDs (Bazi, Gender, Lunar, Name,
     * Solar), and each view is looked up and checked on its own.
     */
    @NonNull
    public final TextView tvBaziTip;

    @NonNull
    public final TextView tvBaziValue;

    @NonNull
    public final TextView tvGenderTip;

    @NonNull
    public final TextView tvGenderValue;

    @NonNull
    public final TextView tvLunarTip;

    @NonNull
    public final TextView tvLunarValue;

    @NonNull
    public final TextView tvNameTip;

    @NonNull
    public final TextView tvNameValue;

    @NonNull
    public final TextView tvPay;

    @NonNull
    public final TextView tvSolarTip;

    @NonNull
    public final TextView tvSolarValue;

    /**
     * Private, so instances come only from bind. Eleven of the arguments are TextViews, so
     * swapping two of them in the call from bind still compiles and would silently attach views to
     * the wrong fields.
     */
    private NameAnalysisPayBinding(@NonNull ConstraintLayout rootView,
                                   @NonNull ConstraintLayout clNameInfoLayout,
                                   @NonNull ConstraintLayout clPay,
                                   @NonNull AppCompatImageView ivTopBanner,
                                   @NonNull NameGeIntroduceBinding llGeIntroduce,
                                   @NonNull LinearLayout llPicList,
                                   @NonNull NestedScrollView nslContainer,
                                   @NonNull NameSanCaiWuGeView sancaiwugeView,
                                   @NonNull Space space,
                                   @NonNull TopBarView topBar,
                                   @NonNull TextView tvBaziTip,
                                   @NonNull TextView tvBaziValue,
                                   @NonNull TextView tvGenderTip,
                                   @NonNull TextView tvGenderValue,
                                   @NonNull TextView tvLunarTip,
                                   @NonNull TextView tvLunarValue,
                                   @NonNull TextView tvNameTip,
                                   @NonNull TextView tvNameValue,
                                   @NonNull TextView tvPay,
                                   @NonNull TextView tvSolarTip,
                                   @NonNull TextView tvSolarValue) {
        this.root = rootView;
        this.clNameInfoLayout = clNameInfoLayout;
        this.clPay = clPay;
        this.ivTopBanner = ivTopBanner;
        this.llGeIntroduce = llGeIntroduce;
        this.llPicList = llPicList;
        this.nslContainer = nslContainer;
        this.sancaiwugeView = sancaiwugeView;
        this.space = space;
        this.topBar = topBar;
        this.tvBaziTip = tvBaziTip;
        this.tvBaziValue = tvBaziValue;
        this.tvGenderTip = tvGenderTip;
        this.tvGenderValue = tvGenderValue;
        this.tvLunarTip = tvLunarTip;
        this.tvLunarValue = tvLunarValue;
        this.tvNameTip = tvNameTip;
        this.tvNameValue = tvNameValue;
        this.tvPay = tvPay;
        this.tvSolarTip = tvSolarTip;
        this.tvSolarValue = tvSolarValue;
    }

    /**
     * Returns the root view of the backing layout.
     */
    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return root;
    }

    /**
     * Inflates the backing layout without attaching it to a parent.
     */
    @NonNull
    public static NameAnalysisPayBinding inflate(@NonNull LayoutInflater rootLayoutInflater) {
        // A null parent means the root view's layout_ attributes have no parent to resolve
        // against.
        return inflateAndAttach(rootLayoutInflater, null, false);
    }

    /**
     * Inflates the backing layout and adds it to {@code attachToParent} when {@code attachToParent0} is true.
     */
    @NonNull
    public static NameAnalysisPayBinding inflateAndAttach(@NonNull LayoutInflater rootLayoutInflater,
                                                          @Nullable ViewGroup attachToParent,
                                                          boolean attachToParent0) {
        // Passing the parent with attachToRoot false lets the root's layout params be resolved
        // against that parent without adding the view; the addView below does the attaching.
        View rootView = rootLayoutInflater.inflate(R.layout.fragment_name_analysis_pay, attachToParent, false);

        // Add as a child inside the view which has been passed.
        if (attachToParent0) {
            // Callers must pass a non-null parent whenever the flag is true.
            attachToParent.addView(rootView);
        }

        // bind runs after addView, so a missing ID throws while the view is already attached to
        // the parent.
        return bind(rootView);
    }

    /**
     * Binds the views of the backing layout found under {@code rootView}.
     * Throws {@link NullPointerException} if a required view is missing.
     */
    @NonNull
    public static NameAnalysisPayBinding bind(@NonNull View rootView) {
        // Set only on a failed lookup, to build the exception message.
        String missingId;

        int id;

        // findViewById searches rootView and its descendants; assigning to the declared type casts
        // the result, so a view of another class under this ID throws ClassCastException.
        id = R.id.NameAnalysisPay_clNameInfoLayout;
        ConstraintLayout clNameInfoLayout = rootView.findViewById(id);
        if (clNameInfoLayout == null) {
            // getResourceName returns the full package:type/entry name, so the message names the
            // exact missing ID.
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.NameAnalysisPay_clPay;
        ConstraintLayout clPay = rootView.findViewById(id);
        if (clPay == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.NameAnalysisPay_ivTopBanner;
        AppCompatImageView ivTopBanner = rootView.findViewById(id);
        if (ivTopBanner == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.NameAnalysisPay_llGeIntroduce;
        // Looked up as a plain View, because the type of the included layout's root is left to
        // NameGeIntroduceBinding.
        View llGeIntroduce = rootView.findViewById(id);
        if (llGeIntroduce == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }
        // Wrapping happens only after the non-null check above, so the nested bind never receives
        // a null root.
        NameGeIntroduceBinding binding_llGeIntroduce = NameGeIntroduceBinding.bind(llGeIntroduce);

        // The remaining lookups follow the constructor's argument order, which makes it easier to
        // check the final call against the constructor.
        id = R.id.NameAnalysisPay_llPicList;
        LinearLayout llPicList = rootView.findViewById(id);
        if (llPicList == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.NameAnalysisPay_nslContainer;
        NestedScrollView nslContainer = rootView.findViewById(id);
        if (nslContainer == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.NameAnalysisPay_sancaiwugeView;
        NameSanCaiWuGeView sancaiwugeView = rootView.findViewById(id);
        if (sancaiwugeView == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // A Space is checked like any other view, so removing it from the layout makes bind throw.
        id = R.id.NameAnalysisPay_space;
        Space space = rootView.findViewById(id);
        if (space == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.NameAnalysisPay_topBar;
        TopBarView topBar = rootView.findViewById(id);
        if (topBar == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The Tip and Value lookups run in alphabetical ID order; each one must be present, or
        // bind stops with that ID in the message.
        id = R.id.NameAnalysisPay_tvBaziTip;
        TextView tvBaziTip = rootView.findViewById(id);
        if (tvBaziTip == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.NameAnalysisPay_tvBaziValue;
        TextView tvBaziValue = rootView.findViewById(id);
        if (tvBaziValue == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.NameAnalysisPay_tvGenderTip;
        TextView tvGenderTip = rootView.findViewById(id);
        if (tvGenderTip == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.NameAnalysisPay_tvGenderValue;
        TextView tvGenderValue = rootView.findViewById(id);
        if (tvGenderValue == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.NameAnalysisPay_tvLunarTip;
        TextView tvLunarTip = rootView.findViewById(id);
        if (tvLunarTip == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.NameAnalysisPay_tvLunarValue;
        TextView tvLunarValue = rootView.findViewById(id);
        if (tvLunarValue == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.NameAnalysisPay_tvNameTip;
        TextView tvNameTip = rootView.findViewById(id);
        if (tvNameTip == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.NameAnalysisPay_tvNameValue;
        TextView tvNameValue = rootView.findViewById(id);
        if (tvNameValue == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // tvPay sits between the Name and Solar pairs in both this lookup order and the
        // constructor's argument order.
        id = R.id.NameAnalysisPay_tvPay;
        TextView tvPay = rootView.findViewById(id);
        if (tvPay == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.NameAnalysisPay_tvSolarTip;
        TextView tvSolarTip = rootView.findViewById(id);
        if (tvSolarTip == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.NameAnalysisPay_tvSolarValue;
        TextView tvSolarValue = rootView.findViewById(id);
        if (tvSolarValue == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the layout root to be a ConstraintLayout. The arguments must follow
        // the constructor's order exactly, because most of them share the TextView type.
        return new NameAnalysisPayBinding((ConstraintLayout) rootView, clNameInfoLayout, clPay, ivTopBanner,
                binding_llGeIntroduce, llPicList, nslContainer, sancaiwugeView, space, topBar, tvBaziTip,
                tvBaziValue, tvGenderTip, tvGenderValue, tvLunarTip, tvLunarValue, tvNameTip, tvNameValue,
                tvPay, tvSolarTip, tvSolarValue);
    }
}
