/*
 * Binds the bazi_launcher layout, a RelativeLayout root holding one required RelativeLayout child,
 * to a typed field. inflate inflates the layout and hands its root to bind. bind throws a
 * NullPointerException naming the child id if that child is absent.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;

public final class BaziLauncherBinding implements ViewBinding {
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RelativeLayout alimamaLayoutIv;

  private BaziLauncherBinding(@NonNull RelativeLayout rootView,
      @NonNull RelativeLayout alimamaLayoutIv) {
    this.rootView = rootView;
    this.alimamaLayoutIv = alimamaLayoutIv;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziLauncherBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziLauncherBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.bazi_launcher, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziLauncherBinding bind(@NonNull View rootView) {
    // With only one child to find, the failure is reported right here rather than after a labeled
    // block.
    int id = R.id.alimama_layout_iv;
    RelativeLayout alimamaLayoutIv = ViewBindings.findChildViewById(rootView, id);
    if (alimamaLayoutIv == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // The cast requires the root to be a RelativeLayout; any other root type throws
    // ClassCastException.
    return new BaziLauncherBinding((RelativeLayout) rootView, alimamaLayoutIv);
  }
}
