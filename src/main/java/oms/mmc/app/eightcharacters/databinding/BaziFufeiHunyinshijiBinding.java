/*
 * Holds the two required child views of the bazi_fufei_hunyinshiji layout, a TextView and a
 * Button, under a LinearLayout root. Inflation goes through inflate, which delegates to bind. bind
 * resolves both ids and constructs the binding, or throws naming the id that had no view.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;

public final class BaziFufeiHunyinshijiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView baZiPayDialogViewCountHunYin;

  /**
   * The field is typed Button, so bind requires the layout to declare a Button or a subclass for
   * this id.
   */
  @NonNull
  public final Button baZiPersonAnalyzeHunYinShiJiFuFeiButton;

  private BaziFufeiHunyinshijiBinding(@NonNull LinearLayout rootView,
      @NonNull TextView baZiPayDialogViewCountHunYin,
      @NonNull Button baZiPersonAnalyzeHunYinShiJiFuFeiButton) {
    this.rootView = rootView;
    this.baZiPayDialogViewCountHunYin = baZiPayDialogViewCountHunYin;
    this.baZiPersonAnalyzeHunYinShiJiFuFeiButton = baZiPersonAnalyzeHunYinShiJiFuFeiButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziFufeiHunyinshijiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziFufeiHunyinshijiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent only provides LayoutParams. With the single-argument inflate it is null, so no
    // LayoutParams are derived from a container.
    View root = inflater.inflate(R.layout.bazi_fufei_hunyinshiji, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziFufeiHunyinshijiBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the id to report.
    int id;
    missingId: {
      // The count view is checked first. If it and the button are both absent, only the count
      // view's id is reported.
      id = R.id.baZiPayDialogViewCountHunYin;
      TextView baZiPayDialogViewCountHunYin = ViewBindings.findChildViewById(rootView, id);
      if (baZiPayDialogViewCountHunYin == null) {
        break missingId;
      }

      id = R.id.baZiPersonAnalyzeHunYinShiJiFuFeiButton;
      Button baZiPersonAnalyzeHunYinShiJiFuFeiButton = ViewBindings.findChildViewById(rootView, id);
      if (baZiPersonAnalyzeHunYinShiJiFuFeiButton == null) {
        break missingId;
      }

      // The root must be a LinearLayout; any other class fails this cast with ClassCastException.
      return new BaziFufeiHunyinshijiBinding((LinearLayout) rootView, baZiPayDialogViewCountHunYin,
          baZiPersonAnalyzeHunYinShiJiFuFeiButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
