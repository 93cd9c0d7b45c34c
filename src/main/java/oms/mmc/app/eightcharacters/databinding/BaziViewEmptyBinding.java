/*
 * Binds the empty-state view, a RelativeLayout holding a refresh text and a tip text, so a list
 * screen can show it and react to refresh without looking up ids. inflate creates the layout and
 * calls bind, which requires both texts and otherwise throws with the missing id's name.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;

/**
 * LAYOUT:R.layout.bazi_view_empty<BR></BR>
 * ID LIST:<BR></BR>
 * 1.R.id.base_list_empty_refresh<BR></BR>
 * 2.R.id.base_list_empty_tip<BR></BR>
 */
public final class BaziViewEmptyBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final TextView baseListEmptyRefresh;

  @NonNull
  public final TextView baseListEmptyTip;

  private BaziViewEmptyBinding(@NonNull RelativeLayout rootView,
      @NonNull TextView baseListEmptyRefresh, @NonNull TextView baseListEmptyTip) {
    this.rootView = rootView;
    this.baseListEmptyRefresh = baseListEmptyRefresh;
    this.baseListEmptyTip = baseListEmptyTip;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziViewEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziViewEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while not attaching gives the root parent-based layout params; the addView
    // below then needs a non-null parent.
    View root = inflater.inflate(R.layout.bazi_view_empty, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziViewEmptyBinding bind(@NonNull View rootView) {
    int id;
    // Refresh is looked up before tip, so when both are absent the error names
    // base_list_empty_refresh.
    missingId: {
      id = R.id.base_list_empty_refresh;
      TextView baseListEmptyRefresh = ViewBindings.findChildViewById(rootView, id);
      if (baseListEmptyRefresh == null) {
        break missingId;
      }

      id = R.id.base_list_empty_tip;
      TextView baseListEmptyTip = ViewBindings.findChildViewById(rootView, id);
      if (baseListEmptyTip == null) {
        break missingId;
      }

      // The root must be a RelativeLayout for this cast to succeed.
      return new BaziViewEmptyBinding((RelativeLayout) rootView, baseListEmptyRefresh,
          baseListEmptyTip);
    }
    // Only reached after a failed lookup; id still holds that view's id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
