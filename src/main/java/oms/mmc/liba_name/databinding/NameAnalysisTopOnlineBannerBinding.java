/*
 * Declares the typed view holder for the name_analysis_top_online_banner layout: one image view
 * field plus a TeacherTopBannerBean item whose setter is left to a subclass. All inflate and bind
 * overloads end in ViewDataBinding.inflateInternal or bind with this layout id. Overloads without
 * a component argument use DataBindingUtil's default component.
 */
package oms.mmc.liba_name.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvavan.lib.base.bean.TeacherTopBannerBean;

import oms.mmc.liba_name.R;

public abstract class NameAnalysisTopOnlineBannerBinding extends ViewDataBinding {
  @NonNull
  public final AppCompatImageView vNameAnalysisTopBanner;

  @Bindable
  protected TeacherTopBannerBean mItem;

  /**
   * Receives the image view already looked up by the subclass; the base call sets up field
   * tracking first.
   */
  protected NameAnalysisTopOnlineBannerBinding(Object _bindingComponent, View _root,
      int _localFieldCount, AppCompatImageView vNameAnalysisTopBanner) {
    super(_bindingComponent, _root, _localFieldCount);
    this.vNameAnalysisTopBanner = vNameAnalysisTopBanner;
  }

  /**
   * An implementation must store the item and schedule a rebind; null is accepted.
   */
  public abstract void setItem(@Nullable TeacherTopBannerBean item);

  @Nullable
  public TeacherTopBannerBean getItem() {
    return mItem;
  }

  @NonNull
  public static NameAnalysisTopOnlineBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameAnalysisTopOnlineBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot true the view is added to root; otherwise root only supplies layout
    // params.
    return ViewDataBinding.<NameAnalysisTopOnlineBannerBinding>inflateInternal(inflater, R.layout.name_analysis_top_online_banner, root, attachToRoot, component);
  }

  @NonNull
  public static NameAnalysisTopOnlineBannerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameAnalysisTopOnlineBannerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null parent with attachToRoot false leaves the caller to add the returned view.
    return ViewDataBinding.<NameAnalysisTopOnlineBannerBinding>inflateInternal(inflater, R.layout.name_analysis_top_online_banner, null, false, component);
  }

  public static NameAnalysisTopOnlineBannerBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NameAnalysisTopOnlineBannerBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only when the view was inflated from this layout.
    return (NameAnalysisTopOnlineBannerBinding)bind(component, view, R.layout.name_analysis_top_online_banner);
  }
}
