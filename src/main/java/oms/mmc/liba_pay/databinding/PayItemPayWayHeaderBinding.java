/*
 * Inflates or wraps the pay_item_pay_way_header layout, whose root is itself a TextView. No child
 * lookups are done, so bind only checks for null and casts.
 */
package oms.mmc.liba_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import oms.mmc.liba_pay.R;

public final class PayItemPayWayHeaderBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  private PayItemPayWayHeaderBinding(@NonNull TextView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static PayItemPayWayHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayItemPayWayHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added afterwards. attachToParent=true requires a
    // non-null parent.
    View root = inflater.inflate(R.layout.pay_item_pay_way_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayItemPayWayHeaderBinding bind(@NonNull View rootView) {
    // The root is the only view, so an explicit null check stands in for the per-ID checks; a null
    // rootView throws with message "rootView".
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }
    // Throws ClassCastException unless the layout's root is a TextView.
    return new PayItemPayWayHeaderBinding((TextView) rootView);
  }
}
