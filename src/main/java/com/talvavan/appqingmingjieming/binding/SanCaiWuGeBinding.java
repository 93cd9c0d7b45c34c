/*
 * Declares the view references and the NameSanCaiViewModel field used by bindings of the
 * name_fragment_sancai_wuge layout, plus static helpers that inflate that layout from a
 * LayoutInflater. A subclass supplies the views through the constructor in its fixed parameter
 * order and fills mViewModel when the variable is set. The inflate helpers build the view tree
 * without a parent, leaving placement to the caller.
 */
package com.talvavan.appqingmingjieming.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.ui.viewmodel.NameSanCaiViewModel;
import com.talvavan.lib.base.widget.FontTextView;

public abstract class SanCaiWuGeBinding extends ViewDataBinding {

    public final FontTextView tvTitleFirst;

    public final LinearLayout layoutPeiZhi;

    public final FontTextView tvTitleEighth;

    public final FontTextView tvTitleEleventh;

    public final FontTextView tvTitleFifteenth;

    public final FontTextView tvTitleFifth;

    public final FontTextView tvTitleFourteenth;

    public final FontTextView tvTitleFourth;

    public final FontTextView tvTitleNinth;

    public final FontTextView tvTitleSecond;

    public final FontTextView tvTitleSeventh;

    public final FontTextView tvTitleSixteenth;

    public final FontTextView tvTitleSixth;

    public final FontTextView tvTitleTenth;

    public final FontTextView tvTitleThird;

    public final FontTextView tvTitleThirteenth;

    public final FontTextView tvTitleTwelfth;

    /**
     * Assigned in the subclass's setViewModel and read into a local at the start of each
     * executeBindings pass; while it is null, every bound text is set to null.
     */
    protected NameSanCaiViewModel mViewModel;

    /**
     * Parameter order is not field order: layoutPeiZhi sits between the tenth and eleventh title
     * views. The subclass passes its array entries in exactly this sequence, so reordering
     * FontTextView parameters here still compiles but silently swaps views.
     */
    protected SanCaiWuGeBinding(Object _bindingComponent, View _root, int _localFieldCount, FontTextView tvTitleFirst,
                                FontTextView tvTitleSecond, FontTextView tvTitleThird, FontTextView tvTitleFourth,
                                FontTextView tvTitleFifth, FontTextView tvTitleSixth, FontTextView tvTitleSeventh,
                                FontTextView tvTitleEighth, FontTextView tvTitleNinth, FontTextView tvTitleTenth,
                                LinearLayout layoutPeiZhi, FontTextView tvTitleEleventh, FontTextView tvTitleTwelfth,
                                FontTextView tvTitleThirteenth, FontTextView tvTitleFourteenth,
                                FontTextView tvTitleFifteenth, FontTextView tvTitleSixteenth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.tvTitleFirst = tvTitleFirst;
        this.tvTitleSecond = tvTitleSecond;
        this.tvTitleThird = tvTitleThird;
        this.tvTitleFourth = tvTitleFourth;
        this.tvTitleFifth = tvTitleFifth;
        this.tvTitleSixth = tvTitleSixth;
        this.tvTitleSeventh = tvTitleSeventh;
        this.tvTitleEighth = tvTitleEighth;
        this.tvTitleNinth = tvTitleNinth;
        this.tvTitleTenth = tvTitleTenth;
        this.layoutPeiZhi = layoutPeiZhi;
        this.tvTitleEleventh = tvTitleEleventh;
        this.tvTitleTwelfth = tvTitleTwelfth;
        this.tvTitleThirteenth = tvTitleThirteenth;
        this.tvTitleFourteenth = tvTitleFourteenth;
        this.tvTitleFifteenth = tvTitleFifteenth;
        this.tvTitleSixteenth = tvTitleSixteenth;
    }

    /**
     * Delegates to the two-argument overload, passing DataBindingUtil's default component.
     */
    public static SanCaiWuGeBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static SanCaiWuGeBinding inflate(LayoutInflater inflater, Object component) {
        return (SanCaiWuGeBinding)inflateInternal(inflater, R.layout.name_fragment_sancai_wuge, null, false, component);
    }
}
