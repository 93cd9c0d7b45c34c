/*
 * Binds the views of the pay_view_vip_func_introduce layout to fields. The inflate methods build
 * the layout and hand its root to bind, which looks up six TextViews by ID in a fixed order and
 * wraps them, with the root, in one holder whose fields never change. Binding stops at the first
 * ID it cannot find and throws a NullPointerException naming that resource, so every field of a
 * returned instance is non-null. getRoot returns the root that bind casts to ConstraintLayout.
 */
package oms.mmc.liba_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.liba_pay.R;

public final class PayViewVipFuncIntroduceBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView VipFuncViewTvDeepAnalysis;

    @NonNull
    public final TextView VipFuncViewTvNameAnalysis;

    @NonNull
    public final TextView VipFuncViewTvNickName;

    @NonNull
    public final TextView VipFuncViewTvPopular;

    @NonNull
    public final TextView VipFuncViewTvRepeat;

    @NonNull
    public final TextView VipFuncViewTvSuperSelect;

    /**
     * Private, so every instance comes from bind, which has already checked that each view exists.
     */
    private PayViewVipFuncIntroduceBinding(@NonNull ConstraintLayout rootView,
                                           @NonNull TextView VipFuncViewTvDeepAnalysis, @NonNull TextView VipFuncViewTvNameAnalysis,
                                           @NonNull TextView VipFuncViewTvNickName, @NonNull TextView VipFuncViewTvPopular,
                                           @NonNull TextView VipFuncViewTvRepeat, @NonNull TextView VipFuncViewTvSuperSelect) {
        this.rootView = rootView;
        this.VipFuncViewTvDeepAnalysis = VipFuncViewTvDeepAnalysis;
        this.VipFuncViewTvNameAnalysis = VipFuncViewTvNameAnalysis;
        this.VipFuncViewTvNickName = VipFuncViewTvNickName;
        this.VipFuncViewTvPopular = VipFuncViewTvPopular;
        this.VipFuncViewTvRepeat = VipFuncViewTvRepeat;
        this.VipFuncViewTvSuperSelect = VipFuncViewTvSuperSelect;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PayViewVipFuncIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout params are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PayViewVipFuncIntroduceBinding inflate(@NonNull LayoutInflater inflater,
                                                         @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates without attaching and adds the root afterwards, so bind always gets the layout
        // root itself; attaching inside inflate would return the parent instead.
        View root = inflater.inflate(R.layout.pay_view_vip_func_introduce, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PayViewVipFuncIntroduceBinding bind(@NonNull View rootView) {
        // Declared outside the labelled block so that, after a break, it still holds the ID whose
        // lookup failed.
        int id;
        // Each failed lookup breaks out of this block, and the return inside it is reached only
        // when all six views were found.
        missingId:
        {
            id = R.id.VipFuncView_tvDeepAnalysis;
            TextView VipFuncViewTvDeepAnalysis = ViewBindings.findChildViewById(rootView, id);
            if (VipFuncViewTvDeepAnalysis == null) {
                break missingId;
            }

            id = R.id.VipFuncView_tvNameAnalysis;
            TextView VipFuncViewTvNameAnalysis = ViewBindings.findChildViewById(rootView, id);
            if (VipFuncViewTvNameAnalysis == null) {
                break missingId;
            }

            id = R.id.VipFuncView_tvNickName;
            TextView VipFuncViewTvNickName = ViewBindings.findChildViewById(rootView, id);
            if (VipFuncViewTvNickName == null) {
                break missingId;
            }

            id = R.id.VipFuncView_tvPopular;
            TextView VipFuncViewTvPopular = ViewBindings.findChildViewById(rootView, id);
            if (VipFuncViewTvPopular == null) {
                break missingId;
            }

            id = R.id.VipFuncView_tvRepeat;
            TextView VipFuncViewTvRepeat = ViewBindings.findChildViewById(rootView, id);
            if (VipFuncViewTvRepeat == null) {
                break missingId;
            }

            id = R.id.VipFuncView_tvSuperSelect;
            TextView VipFuncViewTvSuperSelect = ViewBindings.findChildViewById(rootView, id);
            if (VipFuncViewTvSuperSelect == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout, otherwise a
            // ClassCastException is thrown here.
            return new PayViewVipFuncIntroduceBinding((ConstraintLayout) rootView,
                    VipFuncViewTvDeepAnalysis, VipFuncViewTvNameAnalysis, VipFuncViewTvNickName,
                    VipFuncViewTvPopular, VipFuncViewTvRepeat, VipFuncViewTvSuperSelect);
        }
        // getResourceName turns the numeric ID into its package:type/name form, so a missing
        // tvRepeat view gives a message ending in id/VipFuncView_tvRepeat.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
