/*
 * Turns the dialog_name_analysis_error layout into a holder of typed references to its views. Both
 * inflate overloads build the view tree from that layout and pass its root to bind. bind looks up
 * the four required children by id, casts the root to ConstraintLayout and hands everything to the
 * private constructor. Callers then reach the views through public final fields, and a missing
 * child makes bind throw rather than return a partly filled binding.
 */
package com.velviria.name.nameanalysis.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.velviria.name.nameanalysis.R;

public final class DialogNameAnalysisErrorBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView NameAnalysisErrorIvBanner;

    @NonNull
    public final ImageView NameAnalysisErrorIvClose;

    @NonNull
    public final TextView NameAnalysisErrorTvGoJieXi;

    @NonNull
    public final TextView NameAnalysisErrorTvTips;

    private DialogNameAnalysisErrorBinding(@NonNull ConstraintLayout rootView, @NonNull ImageView NameAnalysisErrorIvBanner, @NonNull ImageView NameAnalysisErrorIvClose, @NonNull TextView NameAnalysisErrorTvGoJieXi, @NonNull TextView NameAnalysisErrorTvTips) {
        this.rootView = rootView;
        this.NameAnalysisErrorIvBanner = NameAnalysisErrorIvBanner;
        this.NameAnalysisErrorIvClose = NameAnalysisErrorIvClose;
        this.NameAnalysisErrorTvGoJieXi = NameAnalysisErrorTvGoJieXi;
        this.NameAnalysisErrorTvTips = NameAnalysisErrorTvTips;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogNameAnalysisErrorBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent, so the root gets no layout params from a container and stays
        // detached until the caller adds it somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogNameAnalysisErrorBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing parent with attachToRoot false lets the inflater build the root's layout params
        // from parent, while attaching is done below; attachToParent true with a null parent fails
        // at addView.
        View root = inflater.inflate(R.layout.dialog_name_analysis_error, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogNameAnalysisErrorBinding bind(@NonNull View rootView) {
        // Leaves the block with the id of the first missing view.
        int id;
        // Lookups run in field order and stop at the first null. If the banner is found but
        // ivClose is not, id is left as R.id.NameAnalysisError_ivClose and only that view is named
        // in the error.
        missingId: {
            id = R.id.NameAnalysisError_ivBanner;
            ImageView NameAnalysisErrorIvBanner = ViewBindings.findChildViewById(rootView, id);
            if (NameAnalysisErrorIvBanner == null) {
                break missingId;
            }

            id = R.id.NameAnalysisError_ivClose;
            ImageView NameAnalysisErrorIvClose = ViewBindings.findChildViewById(rootView, id);
            if (NameAnalysisErrorIvClose == null) {
                break missingId;
            }

            id = R.id.NameAnalysisError_tvGoJieXi;
            TextView NameAnalysisErrorTvGoJieXi = ViewBindings.findChildViewById(rootView, id);
            if (NameAnalysisErrorTvGoJieXi == null) {
                break missingId;
            }

            id = R.id.NameAnalysisError_tvTips;
            TextView NameAnalysisErrorTvTips = ViewBindings.findChildViewById(rootView, id);
            if (NameAnalysisErrorTvTips == null) {
                break missingId;
            }

            // Reached only after all four lookups succeed; the cast needs the layout root to be a
            // ConstraintLayout, otherwise a ClassCastException is thrown.
            return new DialogNameAnalysisErrorBinding((ConstraintLayout) rootView, NameAnalysisErrorIvBanner,
                    NameAnalysisErrorIvClose, NameAnalysisErrorTvGoJieXi, NameAnalysisErrorTvTips);
        }
        // This local shares its name with the block label, which Java allows because labels and
        // variables are kept apart; getResourceName turns the int id into a readable name for the
        // message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
