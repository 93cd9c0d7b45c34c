/*
 * View binding for the loading dialog layout: a LinearLayout root with a single tip text view.
 * bind looks the text view up by id and throws a NullPointerException naming the id if it is
 * absent.
 */
package com.talvavan.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.lib.base.R;

public final class BaseDialogLoadingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView LoadingTvTip;

  private BaseDialogLoadingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView LoadingTvTip) {
    this.rootView = rootView;
    this.LoadingTvTip = LoadingTvTip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseDialogLoadingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseDialogLoadingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates unattached, then adds the root to parent only when asked; parent must be non-null
    // in that case.
    View root = inflater.inflate(R.layout.base_dialog_loading, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseDialogLoadingBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    // This is done to optimize the compiled bytecode for size and performance.
    int id;
    missingId: {
      // With only one child, a failure can only report this id.
      id = R.id.Loading_tvTip;
      TextView LoadingTvTip = ViewBindings.findChildViewById(rootView, id);
      if (LoadingTvTip == null) {
        break missingId;
      }

      // Casting the root to LinearLayout requires the layout's root element to be that type.
      return new BaseDialogLoadingBinding((LinearLayout) rootView, LoadingTvTip);
    }
    // Reached only through the break above; turns the id into a readable resource name for the
    // error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
