/*
 * Inflates or wraps the pay_dialog_vip_introduce layout and exposes its LinearLayout root plus one
 * required ImageView. Every path ends in bind, which fails with the missing view's resource name
 * rather than returning a binding that holds a null field.
 */
package oms.mmc.liba_pay.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.liba_pay.R;

public final class PayDialogVipIntroduceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView VipIntroduceDialogIvClose;

  private PayDialogVipIntroduceBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView VipIntroduceDialogIvClose) {
    this.rootView = rootView;
    this.VipIntroduceDialogIvClose = VipIntroduceDialogIvClose;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PayDialogVipIntroduceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PayDialogVipIntroduceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added by hand afterwards. Passing attachToParent=true
    // with a null parent fails at addView.
    View root = inflater.inflate(R.layout.pay_dialog_vip_introduce, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PayDialogVipIntroduceBinding bind(@NonNull View rootView) {
    int id;
    // With one lookup, a break here always means VipIntroduceDialog_ivClose was not found under
    // rootView.
    missingId: {
      id = R.id.VipIntroduceDialog_ivClose;
      ImageView VipIntroduceDialogIvClose = ViewBindings.findChildViewById(rootView, id);
      if (VipIntroduceDialogIvClose == null) {
        break missingId;
      }

      // Throws ClassCastException if the layout's root is not a LinearLayout.
      return new PayDialogVipIntroduceBinding((LinearLayout) rootView, VipIntroduceDialogIvClose);
    }
    // The numeric ID is turned into its full resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
