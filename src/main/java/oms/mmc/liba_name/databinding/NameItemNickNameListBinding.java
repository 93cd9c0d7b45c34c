/*
 * Holds typed references to the two text views of the name_item_nick_name_list layout, one
 * bindable ApiNickNameBean.DataBean, and static factories that inflate the layout or attach to a
 * view already inflated from it. Every factory reaches a data binding library call keyed by that
 * layout resource. A subclass supplies the views through the protected constructor and implements
 * setNickNameInfo, which stores the bean that getNickNameInfo returns.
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

import oms.mmc.liba_name.R;
import oms.mmc.liba_name.bean.ApiNickNameBean;

public abstract class NameItemNickNameListBinding extends ViewDataBinding {
  @NonNull
  public final TextView NickNameItemTvName;

  @NonNull
  public final TextView NickNameItemTvYuYi;

  /**
   * Last bean passed to setNickNameInfo; null until the setter first runs.
   */
  @Bindable
  protected ApiNickNameBean.DataBean mNickNameInfo;

  protected NameItemNickNameListBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView NickNameItemTvName, TextView NickNameItemTvYuYi) {
    super(_bindingComponent, _root, _localFieldCount);
    this.NickNameItemTvName = NickNameItemTvName;
    this.NickNameItemTvYuYi = NickNameItemTvYuYi;
  }

  /**
   * Accepts null, which empties both texts on the next pass.
   */
  public abstract void setNickNameInfo(@Nullable ApiNickNameBean.DataBean nickNameInfo);

  @Nullable
  public ApiNickNameBean.DataBean getNickNameInfo() {
    return mNickNameInfo;
  }

  @NonNull
  public static NameItemNickNameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so callers need not supply one.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameItemNickNameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // With attachToRoot false, root only supplies layout parameters.
    return ViewDataBinding.<NameItemNickNameListBinding>inflateInternal(inflater, R.layout.name_item_nick_name_list, root, attachToRoot, component);
  }

  @NonNull
  public static NameItemNickNameListBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameItemNickNameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent, so layout parameters come only from the container the view is later added to.
    return ViewDataBinding.<NameItemNickNameListBinding>inflateInternal(inflater, R.layout.name_item_nick_name_list, null, false, component);
  }

  @NonNull
  public static NameItemNickNameListBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static NameItemNickNameListBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for views inflated from this layout.
    return (NameItemNickNameListBinding)bind(component, view, R.layout.name_item_nick_name_list);
  }
}
