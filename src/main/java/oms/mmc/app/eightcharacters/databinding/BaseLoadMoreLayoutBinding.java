/*
 * Binds base_load_more_layout, a RelativeLayout root holding three LinearLayout groups for the
 * error, finish and loading IDs, a ProgressBar and three TextViews. bind looks up the seven
 * children in a fixed order, stopping at the first one that is absent. It then passes them with
 * the root to the private constructor, so each public field is non-null once an instance exists.
 * baseAdapterLl is not looked up by ID: it is the root itself, so it and getRoot() are the same
 * object.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;

public final class BaseLoadMoreLayoutBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  /**
   * Same object as rootView, set from the root in bind rather than by an ID lookup.
   */
  @NonNull
  public final RelativeLayout baseAdapterLl;

  @NonNull
  public final LinearLayout baseAdapterLlError;

  @NonNull
  public final LinearLayout baseAdapterLlFinish;

  @NonNull
  public final LinearLayout baseAdapterLlLoading;

  @NonNull
  public final ProgressBar baseAdapterPb;

  @NonNull
  public final TextView baseAdapterTvError;

  @NonNull
  public final TextView baseAdapterTvFinish;

  @NonNull
  public final TextView baseAdapterTvLoading;

  private BaseLoadMoreLayoutBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout baseAdapterLl, @NonNull LinearLayout baseAdapterLlError,
      @NonNull LinearLayout baseAdapterLlFinish, @NonNull LinearLayout baseAdapterLlLoading,
      @NonNull ProgressBar baseAdapterPb, @NonNull TextView baseAdapterTvError,
      @NonNull TextView baseAdapterTvFinish, @NonNull TextView baseAdapterTvLoading) {
    this.rootView = rootView;
    this.baseAdapterLl = baseAdapterLl;
    this.baseAdapterLlError = baseAdapterLlError;
    this.baseAdapterLlFinish = baseAdapterLlFinish;
    this.baseAdapterLlLoading = baseAdapterLlLoading;
    this.baseAdapterPb = baseAdapterPb;
    this.baseAdapterTvError = baseAdapterTvError;
    this.baseAdapterTvFinish = baseAdapterTvFinish;
    this.baseAdapterTvLoading = baseAdapterTvLoading;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaseLoadMoreLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaseLoadMoreLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against parent with attachToRoot false keeps the return value as the layout's own
    // root, which bind needs. Attaching happens afterwards only when asked, and then parent must
    // not be null.
    View root = inflater.inflate(R.layout.base_load_more_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaseLoadMoreLayoutBinding bind(@NonNull View rootView) {
    // Each required child must exist; the first missing one breaks out with its ID.
    int id;
    missingId: {
      // Taken from the root before any lookup, so this step cannot break out. A root that is not a
      // RelativeLayout throws ClassCastException here instead of the missing-view error.
      RelativeLayout baseAdapterLl = (RelativeLayout) rootView;

      // The IDs are checked in this order. If, say, both the loading group and the ProgressBar are
      // missing, only base_adapter_ll_loading is reported, because the block exits at the first
      // null.
      id = R.id.base_adapter_ll_error;
      LinearLayout baseAdapterLlError = ViewBindings.findChildViewById(rootView, id);
      if (baseAdapterLlError == null) {
        break missingId;
      }

      id = R.id.base_adapter_ll_finish;
      LinearLayout baseAdapterLlFinish = ViewBindings.findChildViewById(rootView, id);
      if (baseAdapterLlFinish == null) {
        break missingId;
      }

      id = R.id.base_adapter_ll_loading;
      LinearLayout baseAdapterLlLoading = ViewBindings.findChildViewById(rootView, id);
      if (baseAdapterLlLoading == null) {
        break missingId;
      }

      id = R.id.base_adapter_pb;
      ProgressBar baseAdapterPb = ViewBindings.findChildViewById(rootView, id);
      if (baseAdapterPb == null) {
        break missingId;
      }

      id = R.id.base_adapter_tv_error;
      TextView baseAdapterTvError = ViewBindings.findChildViewById(rootView, id);
      if (baseAdapterTvError == null) {
        break missingId;
      }

      id = R.id.base_adapter_tv_finish;
      TextView baseAdapterTvFinish = ViewBindings.findChildViewById(rootView, id);
      if (baseAdapterTvFinish == null) {
        break missingId;
      }

      id = R.id.base_adapter_tv_loading;
      TextView baseAdapterTvLoading = ViewBindings.findChildViewById(rootView, id);
      if (baseAdapterTvLoading == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as baseAdapterLl.
      return new BaseLoadMoreLayoutBinding((RelativeLayout) rootView, baseAdapterLl,
          baseAdapterLlError, baseAdapterLlFinish, baseAdapterLlLoading, baseAdapterPb,
          baseAdapterTvError, baseAdapterTvFinish, baseAdapterTvLoading);
    }
    // id holds the last ID tried, which is the missing one, because each step assigns id before
    // its lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
