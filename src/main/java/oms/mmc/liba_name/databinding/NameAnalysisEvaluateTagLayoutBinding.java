/*
 * Declares the typed handle onto the name_analysis_evaluate_tag_layout layout, exposing a title
 * view and four tag text views, with mItem holding the GraphBean that the concrete subclass
 * displays. The inflate and bind overloads without a component pass
 * DataBindingUtil.getDefaultComponent() to the deprecated versions, which give this layout's id to
 * ViewDataBinding to build the subclass. The unlock-item binding uses a related content-block
 * binding type; this one is driven through setItem in the same way.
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

import com.talvavan.lib.base.bean.GraphBean;

public abstract class NameAnalysisEvaluateTagLayoutBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatTextView NameAnalysisEvaluateTag1;

  @NonNull
  public final AppCompatTextView NameAnalysisEvaluateTag2;

  @NonNull
  public final AppCompatTextView NameAnalysisEvaluateTag3;

  @NonNull
  public final AppCompatTextView NameAnalysisEvaluateTag4;

  @NonNull
  public final AppCompatTextView NameEvaluateTagTitle;

  @Bindable
  protected GraphBean mItem;

  /**
   * The subclass passes 0 for _localFieldCount because this layout observes no fields or nested
   * bindings.
   */
  protected NameAnalysisEvaluateTagLayoutBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatTextView NameAnalysisEvaluateTag1,
      AppCompatTextView NameAnalysisEvaluateTag2, AppCompatTextView NameAnalysisEvaluateTag3,
      AppCompatTextView NameAnalysisEvaluateTag4, AppCompatTextView NameEvaluateTagTitle) {
    super(_bindingComponent, _root, _localFieldCount);
    this.NameAnalysisEvaluateTag1 = NameAnalysisEvaluateTag1;
    this.NameAnalysisEvaluateTag2 = NameAnalysisEvaluateTag2;
    this.NameAnalysisEvaluateTag3 = NameAnalysisEvaluateTag3;
    this.NameAnalysisEvaluateTag4 = NameAnalysisEvaluateTag4;
    this.NameEvaluateTagTitle = NameEvaluateTagTitle;
  }

  /**
   * Implementations store the bean and request a rebind; passing null clears the title and the
   * remark view and gives every tag a false visibility flag.
   */
  public abstract void setItem(@Nullable GraphBean item);

  @Nullable
  public GraphBean getItem() {
    return mItem;
  }

  @NonNull
  public static NameAnalysisEvaluateTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameAnalysisEvaluateTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // The explicit type argument fixes inflateInternal's generic result; root serves as the layout
    // parent and receives the view only when attachToRoot is true.
    return (NameAnalysisEvaluateTagLayoutBinding)ViewDataBinding.<NameAnalysisEvaluateTagLayoutBinding>inflateInternal(inflater, oms.mmc.liba_name.R.layout.name_analysis_evaluate_tag_layout, root, attachToRoot, component);
  }

  @NonNull
  public static NameAnalysisEvaluateTagLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameAnalysisEvaluateTagLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with false returns an unattached view with no parent layout parameters; the
    // caller places it.
    return (NameAnalysisEvaluateTagLayoutBinding)ViewDataBinding.<NameAnalysisEvaluateTagLayoutBinding>inflateInternal(inflater, oms.mmc.liba_name.R.layout.name_analysis_evaluate_tag_layout, null, false, component);
  }

  public static NameAnalysisEvaluateTagLayoutBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NameAnalysisEvaluateTagLayoutBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The view must have been inflated from this layout, since the base bind selects the binding
    // class by this layout id.
    return (NameAnalysisEvaluateTagLayoutBinding)bind(component, view, oms.mmc.liba_name.R.layout.name_analysis_evaluate_tag_layout);
  }
}
