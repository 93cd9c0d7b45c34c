/*
 * Declares the binding type for the lock item layout. It keeps final references to the bottom view
 * and nine text views, the bindable ChongMingAnalysisBean, and static factories that inflate or
 * bind the name_analysis_chongming_analyze_lock_item layout through DataBindingUtil and cast the
 * result to this type. Writing the item is left to subclasses through setItem, while getItem only
 * returns the stored field.
 */
package oms.mmc.liba_name.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvavan.lib.base.bean.ChongMingAnalysisBean;

import oms.mmc.liba_name.R;

public abstract class NameAnalysisChongmingAnalyzeLockItemBinding extends ViewDataBinding {

    /**
     * The subclass writes this in setItem, getItem reads it, and it may be null.
     */
    @Bindable
    protected ChongMingAnalysisBean mItem;

    public final View NameBottom;

    public final AppCompatTextView NameChongmingAnalyzeBg;

    public final AppCompatTextView NameChongmingAnalyzeCheck;

    public final AppCompatTextView NameChongmingAnalyzeLabel1;

    public final AppCompatTextView NameChongmingAnalyzeLabel2;

    public final AppCompatTextView NameChongmingAnalyzeLabel3;

    public final AppCompatTextView NameChongmingAnalyzeLabel4;

    public final AppCompatTextView NameChongmingAnalyzeLabel5;

    public final AppCompatTextView NameChongmingAnalyzeLabel6;

    public final AppCompatTextView NameChongmingAnalyzeTitle;

    /**
     * The argument order after _localFieldCount must match the positional casts in the subclass
     * constructor, because each view is taken from a fixed slot of the mapped bindings array.
     */
    protected NameAnalysisChongmingAnalyzeLockItemBinding(Object _bindingComponent,
    View _root,
    int _localFieldCount,
    View NameBottom,
    AppCompatTextView NameChongmingAnalyzeBg,
    AppCompatTextView NameChongmingAnalyzeCheck,
    AppCompatTextView NameChongmingAnalyzeLabel1,
    AppCompatTextView NameChongmingAnalyzeLabel2,
    AppCompatTextView NameChongmingAnalyzeLabel3,
    AppCompatTextView NameChongmingAnalyzeLabel4,
    AppCompatTextView NameChongmingAnalyzeLabel5,
    AppCompatTextView NameChongmingAnalyzeLabel6,
    AppCompatTextView NameChongmingAnalyzeTitle
    ) {
    super(_bindingComponent, _root, _localFieldCount);
        this.NameBottom = NameBottom;
        this.NameChongmingAnalyzeBg = NameChongmingAnalyzeBg;
        this.NameChongmingAnalyzeCheck = NameChongmingAnalyzeCheck;
        this.NameChongmingAnalyzeLabel1 = NameChongmingAnalyzeLabel1;
        this.NameChongmingAnalyzeLabel2 = NameChongmingAnalyzeLabel2;
        this.NameChongmingAnalyzeLabel3 = NameChongmingAnalyzeLabel3;
        this.NameChongmingAnalyzeLabel4 = NameChongmingAnalyzeLabel4;
        this.NameChongmingAnalyzeLabel5 = NameChongmingAnalyzeLabel5;
        this.NameChongmingAnalyzeLabel6 = NameChongmingAnalyzeLabel6;
        this.NameChongmingAnalyzeTitle = NameChongmingAnalyzeTitle;
    }

    /**
     * Implementations store the bean and schedule a rebind. Null is permitted and clears the bound
     * texts.
     */
    public abstract void setItem(@Nullable ChongMingAnalysisBean item);

    public ChongMingAnalysisBean getItem() {
        return mItem;
    }

    @NonNull
    public static NameAnalysisChongmingAnalyzeLockItemBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot) {
        // The default DataBindingComponent from DataBindingUtil is used. When attachToRoot is
        // true, the inflated view is added to root.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NameAnalysisChongmingAnalyzeLockItemBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable ViewGroup root, boolean attachToRoot,
    @Nullable Object bindingComponent) {
        return (NameAnalysisChongmingAnalyzeLockItemBinding)inflateInternal(inflater, R.layout.name_analysis_chongming_analyze_lock_item, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static NameAnalysisChongmingAnalyzeLockItemBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NameAnalysisChongmingAnalyzeLockItemBinding inflate(@NonNull LayoutInflater inflater,
    @Nullable Object bindingComponent) {
        // This inflates with no parent and no attachment, so the caller must add the returned root
        // view to a hierarchy itself.
        return (NameAnalysisChongmingAnalyzeLockItemBinding)inflateInternal(inflater, R.layout.name_analysis_chongming_analyze_lock_item, null, false, bindingComponent);
    }
    @NonNull
    public static NameAnalysisChongmingAnalyzeLockItemBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static NameAnalysisChongmingAnalyzeLockItemBinding bind(@NonNull View view,
    @Nullable Object bindingComponent) {
        // The view passed in must be the root of this layout, because the lookup is made against
        // R.layout.name_analysis_chongming_analyze_lock_item and the result is cast to this type.
        return (NameAnalysisChongmingAnalyzeLockItemBinding)bind(bindingComponent, view, R.layout.name_analysis_chongming_analyze_lock_item);
    }
}
