/*
 * Binds the view_name_analysis_module_analysis layout by adding its views straight into a
 * caller-supplied container, then finding three children inside that container. Unlike the other
 * bindings, the root here is the parent passed to inflate, so getRoot returns the caller's own
 * view group and there is no detached inflate form.
 */
package com.velviria.name.nameanalysis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.name.nameanalysis.R;

public final class ViewNameAnalysisModuleAnalysisBinding implements ViewBinding {
    /**
     * Typed as a plain View because the root is whatever container the caller supplied.
     */
    @NonNull
    private final View rootView;

    @NonNull
    public final LinearLayout ModuleAnalysisLlDetail;

    @NonNull
    public final TextView ModuleAnalysisTvModuleIntroduce;

    @NonNull
    public final TextView ModuleAnalysisTvTitle;

    private ViewNameAnalysisModuleAnalysisBinding(@NonNull View rootView, @NonNull LinearLayout moduleAnalysis_llDetail, @NonNull TextView ModuleAnalysisTvModuleIntroduce, @NonNull TextView moduleAnalysis_tvTitle) {
        this.rootView = rootView;
        this.ModuleAnalysisLlDetail = moduleAnalysis_llDetail;
        this.ModuleAnalysisTvModuleIntroduce = ModuleAnalysisTvModuleIntroduce;
        this.ModuleAnalysisTvTitle = moduleAnalysis_tvTitle;
    }

    @Override
    @NonNull
    public View getRoot() {
        return rootView;
    }

    @NonNull
    public static ViewNameAnalysisModuleAnalysisBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup parent) {
        // The @NonNull annotation is not enforced at runtime, so this explicit check throws a
        // NullPointerException labelled parent before any inflation.
        if (parent == null) {
            throw new NullPointerException("parent");
        }
        // This two-argument inflate attaches the inflated views to parent. bind then searches
        // parent itself, so the children are looked up among everything parent holds, not only the
        // newly added views.
        inflater.inflate(R.layout.view_name_analysis_module_analysis, parent);
        return bind(parent);
    }

    @NonNull
    public static ViewNameAnalysisModuleAnalysisBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Follows the field order, llDetail, then tvModuleIntroduce, then tvTitle, and stops at
        // the first one that is absent.
        missingId: {
            id = R.id.ModuleAnalysis_llDetail;
            LinearLayout ModuleAnalysisLlDetail = ViewBindings.findChildViewById(rootView, id);
            if (ModuleAnalysisLlDetail == null) {
                break missingId;
            }

            id = R.id.ModuleAnalysis_tvModuleIntroduce;
            TextView ModuleAnalysisTvModuleIntroduce = ViewBindings.findChildViewById(rootView, id);
            if (ModuleAnalysisTvModuleIntroduce == null) {
                break missingId;
            }

            id = R.id.ModuleAnalysis_tvTitle;
            TextView ModuleAnalysisTvTitle = ViewBindings.findChildViewById(rootView, id);
            if (ModuleAnalysisTvTitle == null) {
                break missingId;
            }

            return new ViewNameAnalysisModuleAnalysisBinding(rootView, ModuleAnalysisLlDetail, ModuleAnalysisTvModuleIntroduce,
                    ModuleAnalysisTvTitle);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
