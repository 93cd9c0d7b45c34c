/*
 * Declares the data-bound archive record item: six public TextViews, a bindable
 * UserNameArchiveBean, and static inflate and bind entry points that all use
 * R.layout.name_item_archive_record. The subclass supplies setArchive and the binding pass; this
 * class only holds the views and exposes getArchive. The overloads without a component pass
 * DataBindingUtil.getDefaultComponent() on to their deprecated component-taking twins.
 */
package oms.mmc.liba_name.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvavan.lib.base.bean.UserNameArchiveBean;

import oms.mmc.liba_name.R;

public abstract class NameItemArchiveRecordBinding extends ViewDataBinding {
  @NonNull
  public final TextView ArchiveItemTvDefaultFlag;

  @NonNull
  public final TextView ArchiveItemTvFamilyName1;

  @NonNull
  public final TextView ArchiveItemTvFamilyName2;

  @NonNull
  public final TextView ArchiveItemTvFreeGo;

  @NonNull
  public final TextView ArchiveItemTvGender;

  @NonNull
  public final TextView ArchiveItemTvIsPay;

  /**
   * Written by the subclass's setArchive and read back by getArchive and the binding pass;
   * BR.archive is its property id.
   */
  @Bindable
  protected UserNameArchiveBean mArchive;

  /**
   * _localFieldCount is the number of observable fields the subclass tracks; the subclass shown
   * passes 0.
   */
  protected NameItemArchiveRecordBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView ArchiveItemTvDefaultFlag, TextView ArchiveItemTvFamilyName1,
      TextView ArchiveItemTvFamilyName2, TextView ArchiveItemTvFreeGo, TextView ArchiveItemTvGender,
      TextView ArchiveItemTvIsPay) {
    super(_bindingComponent, _root, _localFieldCount);
    this.ArchiveItemTvDefaultFlag = ArchiveItemTvDefaultFlag;
    this.ArchiveItemTvFamilyName1 = ArchiveItemTvFamilyName1;
    this.ArchiveItemTvFamilyName2 = ArchiveItemTvFamilyName2;
    this.ArchiveItemTvFreeGo = ArchiveItemTvFreeGo;
    this.ArchiveItemTvGender = ArchiveItemTvGender;
    this.ArchiveItemTvIsPay = ArchiveItemTvIsPay;
  }

  /**
   * The subclass stores the bean, marks it dirty and schedules a rebind; null is accepted.
   */
  public abstract void setArchive(@Nullable UserNameArchiveBean archive);

  @Nullable
  public UserNameArchiveBean getArchive() {
    return mArchive;
  }

  @NonNull
  public static NameItemArchiveRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameItemArchiveRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters and the item is returned
    // unattached.
    return ViewDataBinding.<NameItemArchiveRecordBinding>inflateInternal(inflater, R.layout.name_item_archive_record, root, attachToRoot, component);
  }

  @NonNull
  public static NameItemArchiveRecordBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameItemArchiveRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // A null root with false means the item view is neither attached nor given parent layout
    // parameters.
    return ViewDataBinding.<NameItemArchiveRecordBinding>inflateInternal(inflater, R.layout.name_item_archive_record, null, false, component);
  }

  public static NameItemArchiveRecordBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static NameItemArchiveRecordBinding bind(@NonNull View view, @Nullable Object component) {
    // The layout id selects the binding class for this layout; the result is cast to this type.
    return (NameItemArchiveRecordBinding)bind(component, view, R.layout.name_item_archive_record);
  }
}
