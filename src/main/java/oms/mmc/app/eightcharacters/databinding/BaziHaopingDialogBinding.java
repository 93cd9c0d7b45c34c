/*
 * Binds the bazi_haoping_dialog layout, a FrameLayout with one Button and one TextView, to typed
 * fields. inflate passes the inflated root to bind. bind checks for both children by id and throws
 * a NullPointerException naming the first one missing, before any instance exists.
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

public final class BaziHaopingDialogBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final Button baZiPersonAnalyzeXingGeFenXiHaoPing;

  @NonNull
  public final TextView baziHaopingNumTv;

  private BaziHaopingDialogBinding(@NonNull FrameLayout rootView,
      @NonNull Button baZiPersonAnalyzeXingGeFenXiHaoPing, @NonNull TextView baziHaopingNumTv) {
    this.rootView = rootView;
    this.baZiPersonAnalyzeXingGeFenXiHaoPing = baZiPersonAnalyzeXingGeFenXiHaoPing;
    this.baziHaopingNumTv = baziHaopingNumTv;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziHaopingDialogBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziHaopingDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that bind receives the inflated root, not the parent; the parent
    // still provides layout params.
    View root = inflater.inflate(R.layout.bazi_haoping_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziHaopingDialogBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // The Button is looked up first, then bazi_haoping_num_tv. If both are missing, the message
    // names the Button's id, since id is not reassigned after the break.
    missingId: {
      id = R.id.baZiPersonAnalyzeXingGeFenXiHaoPing;
      Button baZiPersonAnalyzeXingGeFenXiHaoPing = ViewBindings.findChildViewById(rootView, id);
      if (baZiPersonAnalyzeXingGeFenXiHaoPing == null) {
        break missingId;
      }

      id = R.id.bazi_haoping_num_tv;
      TextView baziHaopingNumTv = ViewBindings.findChildViewById(rootView, id);
      if (baziHaopingNumTv == null) {
        break missingId;
      }

      // Needs a FrameLayout root; any other root type fails with ClassCastException even when both
      // children were found.
      return new BaziHaopingDialogBinding((FrameLayout) rootView,
          baZiPersonAnalyzeXingGeFenXiHaoPing, baziHaopingNumTv);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
