/*
 * Binds the fragment_name_analysis_result layout to twelve typed child references under a
 * ConstraintLayout root. inflate creates the tree and forwards its root to bind. bind looks up
 * each required child by id in field order and, once all are found, passes them with the cast root
 * to the private constructor. The fields hold custom views such as NameSanCaiWuGeView,
 * NameDisplayView and TopBarView next to plain layouts and text views. A missing child makes bind
 * throw a NullPointerException naming that child's resource.
 */
package com.velviria.name.nameanalysis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.name.nameanalysis.R;
import com.velviria.name.nameanalysis.ui.view.NameDisplayView;
import com.velviria.name.nameanalysis.ui.view.NameSanCaiWuGeView;

import oms.mmc.fastlist.view.TopBarView;

public final class FragmentNameAnalysisResultBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Its id, AnalysisResult_sancaiwugeView, lacks the NameAnalysisResult prefix the other ids
     * share, which is why this field sorts first and is looked up first.
     */
    @NonNull
    public final NameSanCaiWuGeView AnalysisResultSancaiwugeView;

    @NonNull
    public final ConstraintLayout NameAnalysisResultClAnalysisContainer;

    @NonNull
    public final ConstraintLayout NameAnalysisResultClNameLayout;

    @NonNull
    public final ConstraintLayout NameAnalysisResultClSanCaiWuGe;

    /**
     * Declared as a LinearLayout although its id uses the cl prefix of the ConstraintLayout
     * fields. It must be handled with LinearLayout APIs, and the layout element must be of that
     * type.
     */
    @NonNull
    public final LinearLayout NameAnalysisResultClZiAnalysis;

    @NonNull
    public final LinearLayout NameAnalysisResultLlModuleAnalysisContainer;

    @NonNull
    public final NameDisplayView NameAnalysisResultNameView;

    @NonNull
    public final TopBarView NameAnalysisResultTopBar;

    @NonNull
    public final TextView NameAnalysisResultTvJiXiongTip;

    @NonNull
    public final TextView NameAnalysisResultTvJiXiongValue;

    @NonNull
    public final TextView NameAnalysisResultTvXiYongShenPingDing;

    @NonNull
    public final TextView NameAnalysisResultTvZiYinPingDing;

    /**
     * Private, so every instance comes from bind with all twelve children already found. The
     * parameter order matches the fields and the call in bind, and all three must change together
     * when a view is added or removed.
     */
    private FragmentNameAnalysisResultBinding(@NonNull ConstraintLayout rootView, @NonNull NameSanCaiWuGeView AnalysisResultSancaiwugeView, @NonNull ConstraintLayout NameAnalysisResultClAnalysisContainer, @NonNull ConstraintLayout NameAnalysisResultClNameLayout, @NonNull ConstraintLayout NameAnalysisResultClSanCaiWuGe, @NonNull LinearLayout NameAnalysisResultClZiAnalysis, @NonNull LinearLayout NameAnalysisResultLlModuleAnalysisContainer, @NonNull NameDisplayView NameAnalysisResultNameView, @NonNull TopBarView NameAnalysisResultTopBar, @NonNull TextView NameAnalysisResultTvJiXiongTip, @NonNull TextView NameAnalysisResultTvJiXiongValue, @NonNull TextView NameAnalysisResultTvXiYongShenPingDing, @NonNull TextView NameAnalysisResultTvZiYinPingDing) {
        this.rootView = rootView;
        this.AnalysisResultSancaiwugeView = AnalysisResultSancaiwugeView;
        this.NameAnalysisResultClAnalysisContainer = NameAnalysisResultClAnalysisContainer;
        this.NameAnalysisResultClNameLayout = NameAnalysisResultClNameLayout;
        this.NameAnalysisResultClSanCaiWuGe = NameAnalysisResultClSanCaiWuGe;
        this.NameAnalysisResultClZiAnalysis = NameAnalysisResultClZiAnalysis;
        this.NameAnalysisResultLlModuleAnalysisContainer = NameAnalysisResultLlModuleAnalysisContainer;
        this.NameAnalysisResultNameView = NameAnalysisResultNameView;
        this.NameAnalysisResultTopBar = NameAnalysisResultTopBar;
        this.NameAnalysisResultTvJiXiongTip = NameAnalysisResultTvJiXiongTip;
        this.NameAnalysisResultTvJiXiongValue = NameAnalysisResultTvJiXiongValue;
        this.NameAnalysisResultTvXiYongShenPingDing = NameAnalysisResultTvXiYongShenPingDing;
        this.NameAnalysisResultTvZiYinPingDing = NameAnalysisResultTvZiYinPingDing;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FragmentNameAnalysisResultBinding inflate(@NonNull LayoutInflater inflater) {
        // Parentless convenience form: the root is inflated without container layout params and
        // left unattached.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FragmentNameAnalysisResultBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToRoot is always false here, so parent only supplies layout params. Attaching
        // happens below and needs a non-null parent when attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_name_analysis_result, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FragmentNameAnalysisResultBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Ends at the first null lookup with id still pointing at it. If nameView and topBar were
        // both absent, only NameAnalysisResult_nameView would be reported, because topBar is never
        // searched.
        missingId: {
            id = R.id.AnalysisResult_sancaiwugeView;
            NameSanCaiWuGeView AnalysisResultSancaiwugeView = ViewBindings.findChildViewById(rootView, id);
            if (AnalysisResultSancaiwugeView == null) {
                break missingId;
            }

            id = R.id.NameAnalysisResult_clAnalysisContainer;
            ConstraintLayout NameAnalysisResultClAnalysisContainer = ViewBindings.findChildViewById(rootView, id);
            if (NameAnalysisResultClAnalysisContainer == null) {
                break missingId;
            }

            id = R.id.NameAnalysisResult_clNameLayout;
            ConstraintLayout NameAnalysisResultClNameLayout = ViewBindings.findChildViewById(rootView, id);
            if (NameAnalysisResultClNameLayout == null) {
                break missingId;
            }

            id = R.id.NameAnalysisResult_clSanCaiWuGe;
            ConstraintLayout NameAnalysisResultClSanCaiWuGe = ViewBindings.findChildViewById(rootView, id);
            if (NameAnalysisResultClSanCaiWuGe == null) {
                break missingId;
            }

            id = R.id.NameAnalysisResult_clZiAnalysis;
            LinearLayout NameAnalysisResultClZiAnalysis = ViewBindings.findChildViewById(rootView, id);
            if (NameAnalysisResultClZiAnalysis == null) {
                break missingId;
            }

            id = R.id.NameAnalysisResult_llModuleAnalysisContainer;
            LinearLayout NameAnalysisResultLlModuleAnalysisContainer = ViewBindings.findChildViewById(rootView, id);
            if (NameAnalysisResultLlModuleAnalysisContainer == null) {
                break missingId;
            }

            // NameDisplayView is a custom type from ui.view. Because the lookup result is cast on
            // assignment, the layout element with this id must be that class.
            id = R.id.NameAnalysisResult_nameView;
            NameDisplayView NameAnalysisResultNameView = ViewBindings.findChildViewById(rootView, id);
            if (NameAnalysisResultNameView == null) {
                break missingId;
            }

            id = R.id.NameAnalysisResult_topBar;
            TopBarView NameAnalysisResultTopBar = ViewBindings.findChildViewById(rootView, id);
            if (NameAnalysisResultTopBar == null) {
                break missingId;
            }

            id = R.id.NameAnalysisResult_tvJiXiongTip;
            TextView NameAnalysisResultTvJiXiongTip = ViewBindings.findChildViewById(rootView, id);
            if (NameAnalysisResultTvJiXiongTip == null) {
                break missingId;
            }

            id = R.id.NameAnalysisResult_tvJiXiongValue;
            TextView NameAnalysisResultTvJiXiongValue = ViewBindings.findChildViewById(rootView, id);
            if (NameAnalysisResultTvJiXiongValue == null) {
                break missingId;
            }

            id = R.id.NameAnalysisResult_tvXiYongShenPingDing;
            TextView NameAnalysisResultTvXiYongShenPingDing = ViewBindings.findChildViewById(rootView, id);
            if (NameAnalysisResultTvXiYongShenPingDing == null) {
                break missingId;
            }

            id = R.id.NameAnalysisResult_tvZiYinPingDing;
            TextView NameAnalysisResultTvZiYinPingDing = ViewBindings.findChildViewById(rootView, id);
            if (NameAnalysisResultTvZiYinPingDing == null) {
                break missingId;
            }

            // Reached only after all twelve lookups succeed; casting the root requires the
            // layout's top element to be a ConstraintLayout.
            return new FragmentNameAnalysisResultBinding((ConstraintLayout) rootView, AnalysisResultSancaiwugeView,
                    NameAnalysisResultClAnalysisContainer, NameAnalysisResultClNameLayout, NameAnalysisResultClSanCaiWuGe,
                    NameAnalysisResultClZiAnalysis, NameAnalysisResultLlModuleAnalysisContainer, NameAnalysisResultNameView,
                    NameAnalysisResultTopBar, NameAnalysisResultTvJiXiongTip, NameAnalysisResultTvJiXiongValue,
                    NameAnalysisResultTvXiYongShenPingDing, NameAnalysisResultTvZiYinPingDing);
        }
        // getResourceName converts the numeric id left by the failed lookup into its resource
        // name, so the message names the exact view to restore.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
