/*
 * Inflates or wraps the pay_main_activity_scqm layout and exposes its LinearLayout root, a
 * FrameLayout and a CommonTopBarView. All paths go through bind, which looks up pay_container and
 * then pay_top_bar and throws with the resource name of the first one missing.
 */
package oms.mmc.liba_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.lib.base.view.CommonTopBarView;

import oms.mmc.liba_pay.R;

public final class PayMainActivityScqmBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout payContainer;

  @NonNull
  public final CommonTopBarView payTopBar;

  private PayMainActivityScqmBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout payContainer, @NonNull CommonTopBarView payTopBar) {
    this.rootView = rootView;
    this.payContainer = payContainer;
    this.payTopBar = payTopBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayMainActivityScqmBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayMainActivityScqmBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Not attached during inflation. The addView below attaches it, so a null parent with
    // attachToParent=true fails there.
    View root = inflater.inflate(R.layout.pay_main_activity_scqm, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayMainActivityScqmBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup so that a break leaves the missing view's ID in it.
    missingId: {
      id = R.id.pay_container;
      FrameLayout payContainer = ViewBindings.findChildViewById(rootView, id);
      if (payContainer == null) {
        break missingId;
      }

      id = R.id.pay_top_bar;
      // The generic result is cast to CommonTopBarView on assignment. A view with this ID but of
      // another class throws ClassCastException here rather than returning null.
      CommonTopBarView payTopBar = ViewBindings.findChildViewById(rootView, id);
      if (payTopBar == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new PayMainActivityScqmBinding((LinearLayout) rootView, payContainer, payTopBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
