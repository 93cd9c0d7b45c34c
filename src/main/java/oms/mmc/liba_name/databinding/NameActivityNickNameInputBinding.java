/*
 * Holds typed references to the three child views of the nick-name input layout, so callers can
 * use them without looking each one up by ID. Either inflate overload expands the layout and
 * passes its root to bind. bind finds each required child in a fixed order and builds the holder,
 * or throws if a child is absent. The root must be a ConstraintLayout, because bind casts it to
 * one.
 */
package oms.mmc.liba_name.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.lib.base.view.CommonTopBarView;

import oms.mmc.liba_name.R;
import oms.mmc.liba_name.view.InputUserInfoLayout;

public final class NameActivityNickNameInputBinding implements ViewBinding {
  /**
   * The layout's root, exposed only through getRoot, which is the view an activity or parent
   * should add.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final InputUserInfoLayout NickNameInputInputLayout;

  @NonNull
  public final CommonTopBarView NickNameInputTopBar;

  @NonNull
  public final TextView NickNameInputTvConfirm;

  private NameActivityNickNameInputBinding(@NonNull ConstraintLayout rootView,
      @NonNull InputUserInfoLayout NickNameInputInputLayout,
      @NonNull CommonTopBarView NickNameInputTopBar, @NonNull TextView NickNameInputTvConfirm) {
    this.rootView = rootView;
    this.NickNameInputInputLayout = NickNameInputInputLayout;
    this.NickNameInputTopBar = NickNameInputTopBar;
    this.NickNameInputTvConfirm = NickNameInputTvConfirm;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameActivityNickNameInputBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent and no attaching, the root is returned on its own and the caller decides
    // where it goes.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameActivityNickNameInputBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached, and the root is added by hand only when asked.
    // This way bind always receives the layout's own root rather than the parent. A null parent
    // combined with attachToParent true fails at addView.
    View root = inflater.inflate(R.layout.name_activity_nick_name_input, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameActivityNickNameInputBinding bind(@NonNull View rootView) {
    // Declared outside the labeled block so that after a break it still holds the ID whose lookup
    // failed.
    int id;
    // Each failed lookup breaks to the throw below, so only the first missing view is reported;
    // for example, a missing top bar leaves id at R.id.NickNameInput_topBar.
    missingId: {
      id = R.id.NickNameInput_inputLayout;
      InputUserInfoLayout NickNameInputInputLayout = ViewBindings.findChildViewById(rootView, id);
      if (NickNameInputInputLayout == null) {
        break missingId;
      }

      id = R.id.NickNameInput_topBar;
      CommonTopBarView NickNameInputTopBar = ViewBindings.findChildViewById(rootView, id);
      if (NickNameInputTopBar == null) {
        break missingId;
      }

      id = R.id.NickNameInput_tvConfirm;
      TextView NickNameInputTvConfirm = ViewBindings.findChildViewById(rootView, id);
      if (NickNameInputTvConfirm == null) {
        break missingId;
      }

      return new NameActivityNickNameInputBinding((ConstraintLayout) rootView,
          NickNameInputInputLayout, NickNameInputTopBar, NickNameInputTvConfirm);
    }
    // getResourceName turns the int ID into its readable package:type/name form for the error
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
