/*
 * Binds the two required child views of the bazi_fufei_minggong layout, a TextView and a Button,
 * to final fields under a FrameLayout root. Both inflate overloads finish in bind. bind resolves
 * the two ids in order and either constructs the binding or throws, naming the first id without a
 * view.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;

public final class BaziFufeiMinggongBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView baZiPayDialogViewCountMingGong;

  @NonNull
  public final Button baZiPersonAnalyzeProfessionMingGongSubmit;

  private BaziFufeiMinggongBinding(@NonNull FrameLayout rootView,
      @NonNull TextView baZiPayDialogViewCountMingGong,
      @NonNull Button baZiPersonAnalyzeProfessionMingGongSubmit) {
    this.rootView = rootView;
    this.baZiPayDialogViewCountMingGong = baZiPayDialogViewCountMingGong;
    this.baZiPersonAnalyzeProfessionMingGongSubmit = baZiPersonAnalyzeProfessionMingGongSubmit;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    // This returns the FrameLayout root rather than a plain View, since bind cast the root to
    // FrameLayout before storing it.
    return rootView;
  }

  @NonNull
  public static BaziFufeiMinggongBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziFufeiMinggongBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent contributes LayoutParams only. The root joins parent below when attachToParent is
    // true, which requires parent to be non-null.
    View root = inflater.inflate(R.layout.bazi_fufei_minggong, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziFufeiMinggongBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; id then holds the id to report.
    int id;
    missingId: {
      // If both ids are absent, this check breaks first and the exception names only
      // baZiPayDialogViewCountMingGong.
      id = R.id.baZiPayDialogViewCountMingGong;
      TextView baZiPayDialogViewCountMingGong = ViewBindings.findChildViewById(rootView, id);
      if (baZiPayDialogViewCountMingGong == null) {
        break missingId;
      }

      id = R.id.baZiPersonAnalyzeProfessionMingGongSubmit;
      Button baZiPersonAnalyzeProfessionMingGongSubmit = ViewBindings.findChildViewById(rootView, id);
      if (baZiPersonAnalyzeProfessionMingGongSubmit == null) {
        break missingId;
      }

      // The root must be a FrameLayout. This cast runs last, after both child lookups have
      // succeeded.
      return new BaziFufeiMinggongBinding((FrameLayout) rootView, baZiPayDialogViewCountMingGong,
          baZiPersonAnalyzeProfessionMingGongSubmit);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
