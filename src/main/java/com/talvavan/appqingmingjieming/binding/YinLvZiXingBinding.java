/*
 * Declares three RecyclerView and nine FontTextView references and the NameYinLvViewModel field
 * for bindings of the name_fragment_yinlv_zixing layout, with static helpers that inflate that
 * layout. A subclass passes the views in the constructor's parameter order and sets mViewModel
 * when the variable is assigned.
 */
package com.talvavan.appqingmingjieming.binding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.ui.viewmodel.NameYinLvViewModel;
import com.talvavan.lib.base.widget.FontTextView;

public abstract class YinLvZiXingBinding extends ViewDataBinding {

    public final RecyclerView rvShenMu;

    public final RecyclerView rvYinLvZiXing;

    public final RecyclerView rvYunMu;

    public final FontTextView tvTextEighth;

    public final FontTextView tvTextFifth;

    public final FontTextView tvTextFirst;

    public final FontTextView tvTextFourth;

    public final FontTextView tvTextNinth;

    public final FontTextView tvTextSecond;

    public final FontTextView tvTextSeventh;

    public final FontTextView tvTextSixth;

    public final FontTextView tvTextThird;

    /**
     * Written by the subclass's setViewModel and read once per executeBindings pass; while it is
     * null, the bound texts are set to null.
     */
    protected NameYinLvViewModel mViewModel;

    /**
     * The three RecyclerView parameters come first, then the text views first to ninth; a subclass
     * that passes same-typed views in another order still compiles but swaps them.
     */
    protected YinLvZiXingBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                 RecyclerView rvShenMu, RecyclerView rvYinLvZiXing, RecyclerView rvYunMu,
                                 FontTextView tvTextFirst, FontTextView tvTextSecond, FontTextView tvTextThird,
                                 FontTextView tvTextFourth, FontTextView tvTextFifth, FontTextView tvTextSixth,
                                 FontTextView tvTextSeventh, FontTextView tvTextEighth, FontTextView tvTextNinth) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rvShenMu = rvShenMu;
        this.rvYinLvZiXing = rvYinLvZiXing;
        this.rvYunMu = rvYunMu;
        this.tvTextFirst = tvTextFirst;
        this.tvTextSecond = tvTextSecond;
        this.tvTextThird = tvTextThird;
        this.tvTextFourth = tvTextFourth;
        this.tvTextFifth = tvTextFifth;
        this.tvTextSixth = tvTextSixth;
        this.tvTextSeventh = tvTextSeventh;
        this.tvTextEighth = tvTextEighth;
        this.tvTextNinth = tvTextNinth;
    }

    /**
     * Delegates using DataBindingUtil's default component.
     */
    public static YinLvZiXingBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @Deprecated
    public static YinLvZiXingBinding inflate(LayoutInflater inflater, Object component) {
        // Inflates unattached with a null parent, so the caller places the root view; the cast
        // narrows the general ViewDataBinding returned by inflateInternal.
        return (YinLvZiXingBinding)inflateInternal(inflater, R.layout.name_fragment_yinlv_zixing, null, false, component);
    }
}
