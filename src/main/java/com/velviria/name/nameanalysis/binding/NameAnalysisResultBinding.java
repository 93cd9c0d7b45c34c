/*
 * Holds typed references to the views of the fragment_name_analysis_result layout, whose root is a
 * ConstraintLayout. inflate passes to inflateAndAttach, which inflates the layout, adds it to a
 * parent if asked, and calls bind. bind looks up twelve required child IDs in a fixed order and
 * throws NullPointerException naming the first one missing, so a returned binding has every field
 * set. Several field names differ from their IDs, so renaming has to be done on the layout side
 * and in bind together.
 */
package com.velviria.name.nameanalysis.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.velviria.name.nameanalysis.R;
import com.velviria.name.nameanalysis.ui.view.NameDisplayView;
import com.velviria.name.nameanalysis.ui.view.NameSanCaiWuGeView;

import oms.mmc.fastlist.view.TopBarView;

/**
 * A view binding for <code>fragment_name_analysis_result.xml</code> layout file.
 */
public final class NameAnalysisResultBinding implements ViewBinding {
    /**
     * The backing layout.
     */
    @NonNull
    private final ConstraintLayout root;

    /**
     * Found under AnalysisResult_sancaiwugeView; unlike the other IDs, it has no
     * NameAnalysisResult_ prefix.
     */
    @NonNull
    public final NameSanCaiWuGeView sancaiwugeView;

    /**
     * Bound from the ID NameAnalysisResult_clAnalysisContainer.
     */
    @NonNull
    public final ConstraintLayout analysisContainer;

    @NonNull
    public final ConstraintLayout nameLayout;

    @NonNull
    public final ConstraintLayout sanCaiWuGeLayout;

    /**
     * Bound from NameAnalysisResult_clZiAnalysis, and declared as a LinearLayout despite the cl in
     * the ID, so the layout must use that class.
     */
    @NonNull
    public final LinearLayout ziAnalysisLayout;

    /**
     * Bound from NameAnalysisResult_llModuleAnalysisContainer.
     */
    @NonNull
    public final LinearLayout moduleAnalysisContainer;

    @NonNull
    public final NameDisplayView nameView;

    @NonNull
    public final TopBarView topBar;

    /**
     * Bound from NameAnalysisResult_tvJiXiongTip; the next field comes from tvJiXiongValue.
     */
    @NonNull
    public final TextView jiXiongTip;

    @NonNull
    public final TextView jiXiongValue;

    /**
     * Bound from NameAnalysisResult_tvXiYongShenPingDing, which has no Tip in its ID.
     */
    @NonNull
    public final TextView xiYongShenPingDingTip;

    /**
     * Bound from NameAnalysisResult_tvZiYinPingDing, which likewise has no Tip in its ID.
     */
    @NonNull
    public final TextView ziYinPingDingTip;

    /**
     * Private, so instances come only from bind. The four TextView arguments at the end share one
     * type, so their order must match the call in bind, or views land in the wrong fields with no
     * compile error.
     */
    private NameAnalysisResultBinding(@NonNull ConstraintLayout rootView,
                                      @NonNull NameSanCaiWuGeView sancaiwugeView,
                                      @NonNull ConstraintLayout analysisContainer,
                                      @NonNull ConstraintLayout nameLayout,
                                      @NonNull ConstraintLayout sanCaiWuGeLayout,
                                      @NonNull LinearLayout ziAnalysisLayout,
                                      @NonNull LinearLayout moduleAnalysisContainer,
                                      @NonNull NameDisplayView nameView,
                                      @NonNull TopBarView topBar,
                                      @NonNull TextView jiXiongTip,
                                      @NonNull TextView jiXiongValue,
                                      @NonNull TextView xiYongShenPingDingTip,
                                      @NonNull TextView ziYinPingDingTip) {
        this.root = rootView;
        this.sancaiwugeView = sancaiwugeView;
        this.analysisContainer = analysisContainer;
        this.nameLayout = nameLayout;
        this.sanCaiWuGeLayout = sanCaiWuGeLayout;
        this.ziAnalysisLayout = ziAnalysisLayout;
        this.moduleAnalysisContainer = moduleAnalysisContainer;
        this.nameView = nameView;
        this.topBar = topBar;
        this.jiXiongTip = jiXiongTip;
        this.jiXiongValue = jiXiongValue;
        this.xiYongShenPingDingTip = xiYongShenPingDingTip;
        this.ziYinPingDingTip = ziYinPingDingTip;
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
    public static NameAnalysisResultBinding inflate(@NonNull LayoutInflater rootLayoutInflater) {
        // A null parent means the root view's layout_ attributes have no parent to resolve
        // against.
        return inflateAndAttach(rootLayoutInflater, null, false);
    }

    /**
     * Inflates the backing layout and adds it to {@code attachToParent} when {@code attachToParent0} is true.
     */
    @NonNull
    public static NameAnalysisResultBinding inflateAndAttach(@NonNull LayoutInflater rootLayoutInflater,
                                                             @Nullable ViewGroup attachToParent,
                                                             boolean attachToParent0) {
        // Passing the parent with attachToRoot false lets the root's layout params be resolved
        // against that parent without adding the view; the addView below does the attaching.
        View rootView = rootLayoutInflater.inflate(R.layout.fragment_name_analysis_result, attachToParent, false);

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
    public static NameAnalysisResultBinding bind(@NonNull View rootView) {
        // Set only on a failed lookup, to build the exception message.
        String missingId;

        int id;

        // The ID prefix here differs from the rest of the layout, so a search for
        // NameAnalysisResult_ IDs will not find this view. findViewById also casts to
        // NameSanCaiWuGeView, so a view of another class under this ID throws ClassCastException.
        id = R.id.AnalysisResult_sancaiwugeView;
        NameSanCaiWuGeView sancaiwugeView = rootView.findViewById(id);
        if (sancaiwugeView == null) {
            // getResourceName returns the full package:type/entry name, so the message names the
            // exact missing ID.
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The local and field names drop the cl prefix that the ID keeps.
        id = R.id.NameAnalysisResult_clAnalysisContainer;
        ConstraintLayout analysisContainer = rootView.findViewById(id);
        if (analysisContainer == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.NameAnalysisResult_clNameLayout;
        ConstraintLayout nameLayout = rootView.findViewById(id);
        if (nameLayout == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.NameAnalysisResult_clSanCaiWuGe;
        ConstraintLayout sanCaiWuGeLayout = rootView.findViewById(id);
        if (sanCaiWuGeLayout == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The lookup casts to LinearLayout, so a ConstraintLayout under this ID would throw
        // ClassCastException.
        id = R.id.NameAnalysisResult_clZiAnalysis;
        LinearLayout ziAnalysisLayout = rootView.findViewById(id);
        if (ziAnalysisLayout == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.NameAnalysisResult_llModuleAnalysisContainer;
        LinearLayout moduleAnalysisContainer = rootView.findViewById(id);
        if (moduleAnalysisContainer == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.NameAnalysisResult_nameView;
        NameDisplayView nameView = rootView.findViewById(id);
        if (nameView == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.NameAnalysisResult_topBar;
        TopBarView topBar = rootView.findViewById(id);
        if (topBar == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.NameAnalysisResult_tvJiXiongTip;
        TextView jiXiongTip = rootView.findViewById(id);
        if (jiXiongTip == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.NameAnalysisResult_tvJiXiongValue;
        TextView jiXiongValue = rootView.findViewById(id);
        if (jiXiongValue == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The field name adds Tip, which the ID does not have.
        id = R.id.NameAnalysisResult_tvXiYongShenPingDing;
        TextView xiYongShenPingDingTip = rootView.findViewById(id);
        if (xiYongShenPingDingTip == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        id = R.id.NameAnalysisResult_tvZiYinPingDing;
        TextView ziYinPingDingTip = rootView.findViewById(id);
        if (ziYinPingDingTip == null) {
            missingId = rootView.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(missingId));
        }

        // The cast requires the layout root to be a ConstraintLayout, and the arguments follow the
        // constructor's order with the root first.
        return new NameAnalysisResultBinding((ConstraintLayout) rootView, sancaiwugeView, analysisContainer,
                nameLayout, sanCaiWuGeLayout, ziAnalysisLayout, moduleAnalysisContainer, nameView, topBar,
                jiXiongTip, jiXiongValue, xiYongShenPingDingTip, ziYinPingDingTip);
    }
}
