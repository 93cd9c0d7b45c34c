/*
 * Binds the fragment_name_analysis_pay layout to twenty typed child references rooted at a
 * ConstraintLayout. inflate builds the tree and passes its root to bind, which looks up every
 * required child by id in field order. One child, NameAnalysisPay_llGeIntroduce, is not stored as
 * a view; it is wrapped by NameGeIntroduceBinding.bind, so callers reach its contents through a
 * nested binding. Only when every lookup succeeds does the private constructor receive all
 * references and store them in public final fields. The first absent child stops the search and is
 * reported by resource name in a NullPointerException.
 */
package com.velviria.name.nameanalysis.databinding;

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
import androidx.viewbinding.ViewBindings;

import com.velviria.name.nameanalysis.R;
import com.velviria.name.nameanalysis.binding.NameGeIntroduceBinding;
import com.velviria.name.nameanalysis.ui.view.NameSanCaiWuGeView;

import oms.mmc.fastlist.view.TopBarView;

/**
 * Fields are declared in alphabetical order of their ids, which is also the lookup order in bind
 * and the parameter order of the constructor.
 */
public final class FragmentNameAnalysisPayBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout NameAnalysisPayClNameInfoLayout;

    @NonNull
    public final ConstraintLayout NameAnalysisPayClPay;

    @NonNull
    public final AppCompatImageView NameAnalysisPayIvTopBanner;

    /**
     * Unlike the other fields, this holds a binding rather than a View. It comes from
     * NameGeIntroduceBinding.bind applied to the llGeIntroduce view found in bind below.
     */
    @NonNull
    public final NameGeIntroduceBinding NameAnalysisPayLlGeIntroduce;

    @NonNull
    public final LinearLayout NameAnalysisPayLlPicList;

    /**
     * The scroll container is a child found by id, not the root. Scrolling therefore goes through
     * this field, while getRoot returns the surrounding ConstraintLayout.
     */
    @NonNull
    public final NestedScrollView NameAnalysisPayNslContainer;

    @NonNull
    public final NameSanCaiWuGeView NameAnalysisPaySancaiwugeView;

    /**
     * Typed as androidx.legacy.widget.Space rather than android.widget.Space. The layout element
     * with this id must be that class, since the generic lookup result is cast on assignment.
     */
    @NonNull
    public final Space NameAnalysisPaySpace;

    @NonNull
    public final TopBarView NameAnalysisPayTopBar;

    /**
     * From here the text fields come in Tip and Value pairs for Bazi, Gender, Lunar, Name and
     * Solar, with tvPay falling between the Name and Solar pairs because of the alphabetical
     * order.
     */
    @NonNull
    public final TextView NameAnalysisPayTvBaziTip;

    @NonNull
    public final TextView NameAnalysisPayTvBaziValue;

    @NonNull
    public final TextView NameAnalysisPayTvGenderTip;

    @NonNull
    public final TextView NameAnalysisPayTvGenderValue;

    @NonNull
    public final TextView NameAnalysisPayTvLunarTip;

    @NonNull
    public final TextView NameAnalysisPayTvLunarValue;

    @NonNull
    public final TextView NameAnalysisPayTvNameTip;

    @NonNull
    public final TextView NameAnalysisPayTvNameValue;

    @NonNull
    public final TextView NameAnalysisPayTvPay;

    @NonNull
    public final TextView NameAnalysisPayTvSolarTip;

    @NonNull
    public final TextView NameAnalysisPayTvSolarValue;

    /**
     * Private, so instances come only from bind, which has already checked every argument. The
     * field list, this signature and the call in bind follow one order and must change together
     * when a view is added or removed.
     */
    private FragmentNameAnalysisPayBinding(@NonNull ConstraintLayout rootView, @NonNull ConstraintLayout NameAnalysisPayClNameInfoLayout, @NonNull ConstraintLayout NameAnalysisPayClPay, @NonNull AppCompatImageView NameAnalysisPayIvTopBanner, @NonNull NameGeIntroduceBinding NameAnalysisPayLlGeIntroduce, @NonNull LinearLayout NameAnalysisPayLlPicList, @NonNull NestedScrollView NameAnalysisPayNslContainer, @NonNull NameSanCaiWuGeView NameAnalysisPaySancaiwugeView, @NonNull Space NameAnalysisPaySpace, @NonNull TopBarView NameAnalysisPayTopBar, @NonNull TextView NameAnalysisPayTvBaziTip, @NonNull TextView NameAnalysisPayTvBaziValue, @NonNull TextView NameAnalysisPayTvGenderTip, @NonNull TextView NameAnalysisPayTvGenderValue, @NonNull TextView NameAnalysisPayTvLunarTip, @NonNull TextView NameAnalysisPayTvLunarValue, @NonNull TextView NameAnalysisPayTvNameTip, @NonNull TextView NameAnalysisPayTvNameValue, @NonNull TextView NameAnalysisPayTvPay, @NonNull TextView NameAnalysisPayTvSolarTip, @NonNull TextView NameAnalysisPayTvSolarValue) {
        this.rootView = rootView;
        this.NameAnalysisPayClNameInfoLayout = NameAnalysisPayClNameInfoLayout;
        this.NameAnalysisPayClPay = NameAnalysisPayClPay;
        this.NameAnalysisPayIvTopBanner = NameAnalysisPayIvTopBanner;
        this.NameAnalysisPayLlGeIntroduce = NameAnalysisPayLlGeIntroduce;
        this.NameAnalysisPayLlPicList = NameAnalysisPayLlPicList;
        this.NameAnalysisPayNslContainer = NameAnalysisPayNslContainer;
        this.NameAnalysisPaySancaiwugeView = NameAnalysisPaySancaiwugeView;
        this.NameAnalysisPaySpace = NameAnalysisPaySpace;
        this.NameAnalysisPayTopBar = NameAnalysisPayTopBar;
        this.NameAnalysisPayTvBaziTip = NameAnalysisPayTvBaziTip;
        this.NameAnalysisPayTvBaziValue = NameAnalysisPayTvBaziValue;
        this.NameAnalysisPayTvGenderTip = NameAnalysisPayTvGenderTip;
        this.NameAnalysisPayTvGenderValue = NameAnalysisPayTvGenderValue;
        this.NameAnalysisPayTvLunarTip = NameAnalysisPayTvLunarTip;
        this.NameAnalysisPayTvLunarValue = NameAnalysisPayTvLunarValue;
        this.NameAnalysisPayTvNameTip = NameAnalysisPayTvNameTip;
        this.NameAnalysisPayTvNameValue = NameAnalysisPayTvNameValue;
        this.NameAnalysisPayTvPay = NameAnalysisPayTvPay;
        this.NameAnalysisPayTvSolarTip = NameAnalysisPayTvSolarTip;
        this.NameAnalysisPayTvSolarValue = NameAnalysisPayTvSolarValue;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNameAnalysisPayBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached with no parent, so no layout params from a container are applied to
        // the root.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNameAnalysisPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Using parent with attachToRoot false lets the inflater build layout params for the root
        // from parent, while attaching is done separately. attachToParent true with a null parent
        // therefore throws at addView.
        View root = inflater.inflate(R.layout.fragment_name_analysis_pay, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNameAnalysisPayBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups go in the same order as the fields. If clPay is present but ivTopBanner is
        // missing, the block is left while id equals R.id.NameAnalysisPay_ivTopBanner, and no
        // later view is searched.
        missingId: {
            id = R.id.NameAnalysisPay_clNameInfoLayout;
            ConstraintLayout NameAnalysisPayClNameInfoLayout = ViewBindings.findChildViewById(rootView, id);
            if (NameAnalysisPayClNameInfoLayout == null) {
                break missingId;
            }

            id = R.id.NameAnalysisPay_clPay;
            ConstraintLayout NameAnalysisPayClPay = ViewBindings.findChildViewById(rootView, id);
            if (NameAnalysisPayClPay == null) {
                break missingId;
            }

            id = R.id.NameAnalysisPay_ivTopBanner;
            AppCompatImageView NameAnalysisPayIvTopBanner = ViewBindings.findChildViewById(rootView, id);
            if (NameAnalysisPayIvTopBanner == null) {
                break missingId;
            }

            id = R.id.NameAnalysisPay_llGeIntroduce;
            // Fetched as a plain View because it is not stored directly. The null check must come
            // before wrapping, so NameGeIntroduceBinding.bind never receives null.
            View viewllGeIntroduce = ViewBindings.findChildViewById(rootView, id);
            if (viewllGeIntroduce == null) {
                break missingId;
            }
            // Runs before the remaining lookups, so whatever the nested bind does with its
            // children happens even if a later view of this layout turns out to be missing.
            NameGeIntroduceBinding NameAnalysisPayLlGeIntroduce = NameGeIntroduceBinding.bind(viewllGeIntroduce);

            id = R.id.NameAnalysisPay_llPicList;
            LinearLayout NameAnalysisPayLlPicList = ViewBindings.findChildViewById(rootView, id);
            if (NameAnalysisPayLlPicList == null) {
                break missingId;
            }

            id = R.id.NameAnalysisPay_nslContainer;
            NestedScrollView NameAnalysisPayNslContainer = ViewBindings.findChildViewById(rootView, id);
            if (NameAnalysisPayNslContainer == null) {
                break missingId;
            }

            // NameSanCaiWuGeView is a custom view from this module's ui.view package; the layout
            // element with this id must be that class for the assignment to succeed.
            id = R.id.NameAnalysisPay_sancaiwugeView;
            NameSanCaiWuGeView NameAnalysisPaySancaiwugeView = ViewBindings.findChildViewById(rootView, id);
            if (NameAnalysisPaySancaiwugeView == null) {
                break missingId;
            }

            id = R.id.NameAnalysisPay_space;
            Space NameAnalysisPaySpace = ViewBindings.findChildViewById(rootView, id);
            if (NameAnalysisPaySpace == null) {
                break missingId;
            }

            id = R.id.NameAnalysisPay_topBar;
            TopBarView NameAnalysisPayTopBar = ViewBindings.findChildViewById(rootView, id);
            if (NameAnalysisPayTopBar == null) {
                break missingId;
            }

            id = R.id.NameAnalysisPay_tvBaziTip;
            TextView NameAnalysisPayTvBaziTip = ViewBindings.findChildViewById(rootView, id);
            if (NameAnalysisPayTvBaziTip == null) {
                break missingId;
            }

            id = R.id.NameAnalysisPay_tvBaziValue;
            TextView NameAnalysisPayTvBaziValue = ViewBindings.findChildViewById(rootView, id);
            if (NameAnalysisPayTvBaziValue == null) {
                break missingId;
            }

            id = R.id.NameAnalysisPay_tvGenderTip;
            TextView NameAnalysisPayTvGenderTip = ViewBindings.findChildViewById(rootView, id);
            if (NameAnalysisPayTvGenderTip == null) {
                break missingId;
            }

            id = R.id.NameAnalysisPay_tvGenderValue;
            TextView NameAnalysisPayTvGenderValue = ViewBindings.findChildViewById(rootView, id);
            if (NameAnalysisPayTvGenderValue == null) {
                break missingId;
            }

            id = R.id.NameAnalysisPay_tvLunarTip;
            TextView NameAnalysisPayTvLunarTip = ViewBindings.findChildViewById(rootView, id);
            if (NameAnalysisPayTvLunarTip == null) {
                break missingId;
            }

            id = R.id.NameAnalysisPay_tvLunarValue;
            TextView NameAnalysisPayTvLunarValue = ViewBindings.findChildViewById(rootView, id);
            if (NameAnalysisPayTvLunarValue == null) {
                break missingId;
            }

            id = R.id.NameAnalysisPay_tvNameTip;
            TextView NameAnalysisPayTvNameTip = ViewBindings.findChildViewById(rootView, id);
            if (NameAnalysisPayTvNameTip == null) {
                break missingId;
            }

            id = R.id.NameAnalysisPay_tvNameValue;
            TextView NameAnalysisPayTvNameValue = ViewBindings.findChildViewById(rootView, id);
            if (NameAnalysisPayTvNameValue == null) {
                break missingId;
            }

            id = R.id.NameAnalysisPay_tvPay;
            TextView NameAnalysisPayTvPay = ViewBindings.findChildViewById(rootView, id);
            if (NameAnalysisPayTvPay == null) {
                break missingId;
            }

            id = R.id.NameAnalysisPay_tvSolarTip;
            TextView NameAnalysisPayTvSolarTip = ViewBindings.findChildViewById(rootView, id);
            if (NameAnalysisPayTvSolarTip == null) {
                break missingId;
            }

            id = R.id.NameAnalysisPay_tvSolarValue;
            TextView NameAnalysisPayTvSolarValue = ViewBindings.findChildViewById(rootView, id);
            if (NameAnalysisPayTvSolarValue == null) {
                break missingId;
            }

            // Reached only when all twenty child lookups succeeded. The root cast requires the
            // layout's top element to be a ConstraintLayout, otherwise ClassCastException is
            // thrown.
            return new FragmentNameAnalysisPayBinding((ConstraintLayout) rootView, NameAnalysisPayClNameInfoLayout,
                    NameAnalysisPayClPay, NameAnalysisPayIvTopBanner, NameAnalysisPayLlGeIntroduce, NameAnalysisPayLlPicList,
                    NameAnalysisPayNslContainer, NameAnalysisPaySancaiwugeView, NameAnalysisPaySpace,
                    NameAnalysisPayTopBar, NameAnalysisPayTvBaziTip, NameAnalysisPayTvBaziValue,
                    NameAnalysisPayTvGenderTip, NameAnalysisPayTvGenderValue, NameAnalysisPayTvLunarTip,
                    NameAnalysisPayTvLunarValue, NameAnalysisPayTvNameTip, NameAnalysisPayTvNameValue,
                    NameAnalysisPayTvPay, NameAnalysisPayTvSolarTip, NameAnalysisPayTvSolarValue);
        }
        // The label and this String share the name missingId without clashing, since Java keeps
        // labels in their own namespace. Converting the id to its resource name makes the message
        // point to the layout entry that needs attention.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
