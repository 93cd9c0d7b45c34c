/*
 * Holds typed references to seven child views of the popular-type layout: three ConstraintLayout
 * containers, three ImageViews and a top bar. Either inflate overload expands the layout without
 * attaching it, optionally adds it to a parent, and then delegates to bind. bind resolves each
 * view by ID in a fixed sequence: the containers first, then the icons, then the top bar. It
 * returns the holder only if every lookup succeeds; otherwise it throws with the name of the first
 * missing ID. The root view is cast to ConstraintLayout.
 */
package oms.mmc.liba_name.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.lib.base.view.CommonTopBarView;

import oms.mmc.liba_name.R;

public final class NameActivityPopularTypeBinding implements ViewBinding {
  /**
   * Root of the inflated layout, reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The three containers below are separate views; each is required, so a layout lacking any one
   * of them makes bind throw.
   */
  @NonNull
  public final ConstraintLayout PopularTypeClCharacter;

  @NonNull
  public final ConstraintLayout PopularTypeClNames;

  @NonNull
  public final ConstraintLayout PopularTypeClPinYin;

  /**
   * The three ImageView fields are likewise required and are looked up after all containers.
   */
  @NonNull
  public final ImageView PopularTypeIvCharacterIcon;

  @NonNull
  public final ImageView PopularTypeIvNameIcon;

  @NonNull
  public final ImageView PopularTypeIvPinYinIcon;

  @NonNull
  public final CommonTopBarView PopularTypeTopBar;

  private NameActivityPopularTypeBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout PopularTypeClCharacter,
      @NonNull ConstraintLayout PopularTypeClNames, @NonNull ConstraintLayout PopularTypeClPinYin,
      @NonNull ImageView PopularTypeIvCharacterIcon, @NonNull ImageView PopularTypeIvNameIcon,
      @NonNull ImageView PopularTypeIvPinYinIcon, @NonNull CommonTopBarView PopularTypeTopBar) {
    this.rootView = rootView;
    this.PopularTypeClCharacter = PopularTypeClCharacter;
    this.PopularTypeClNames = PopularTypeClNames;
    this.PopularTypeClPinYin = PopularTypeClPinYin;
    this.PopularTypeIvCharacterIcon = PopularTypeIvCharacterIcon;
    this.PopularTypeIvNameIcon = PopularTypeIvNameIcon;
    this.PopularTypeIvPinYinIcon = PopularTypeIvPinYinIcon;
    this.PopularTypeTopBar = PopularTypeTopBar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameActivityPopularTypeBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent and false, so the root is detached and must be added by the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameActivityPopularTypeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches directly, because inflate with attach true would return the parent
    // rather than the layout root that bind requires.
    View root = inflater.inflate(R.layout.name_activity_popular_type, parent, false);
    if (attachToParent) {
      // Adding after inflation has the same effect as attaching, while keeping root as the
      // returned value; parent must be non-null on this path.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameActivityPopularTypeBinding bind(@NonNull View rootView) {
    // Updated before each lookup so the failure path below always knows which ID was being
    // resolved.
    int id;
    // Breaking out of this labeled block skips the constructor and reaches the throw. With seven
    // lookups, a layout missing both PopularType_ivNameIcon and PopularType_topBar reports only
    // ivNameIcon.
    missingId: {
      id = R.id.PopularType_clCharacter;
      ConstraintLayout PopularTypeClCharacter = ViewBindings.findChildViewById(rootView, id);
      if (PopularTypeClCharacter == null) {
        break missingId;
      }

      id = R.id.PopularType_clNames;
      ConstraintLayout PopularTypeClNames = ViewBindings.findChildViewById(rootView, id);
      if (PopularTypeClNames == null) {
        break missingId;
      }

      id = R.id.PopularType_clPinYin;
      ConstraintLayout PopularTypeClPinYin = ViewBindings.findChildViewById(rootView, id);
      if (PopularTypeClPinYin == null) {
        break missingId;
      }

      id = R.id.PopularType_ivCharacterIcon;
      ImageView PopularTypeIvCharacterIcon = ViewBindings.findChildViewById(rootView, id);
      if (PopularTypeIvCharacterIcon == null) {
        break missingId;
      }

      id = R.id.PopularType_ivNameIcon;
      ImageView PopularTypeIvNameIcon = ViewBindings.findChildViewById(rootView, id);
      if (PopularTypeIvNameIcon == null) {
        break missingId;
      }

      id = R.id.PopularType_ivPinYinIcon;
      ImageView PopularTypeIvPinYinIcon = ViewBindings.findChildViewById(rootView, id);
      if (PopularTypeIvPinYinIcon == null) {
        break missingId;
      }

      id = R.id.PopularType_topBar;
      CommonTopBarView PopularTypeTopBar = ViewBindings.findChildViewById(rootView, id);
      if (PopularTypeTopBar == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null, satisfying the @NonNull fields; a
      // root that is not a ConstraintLayout fails this cast with ClassCastException instead.
      return new NameActivityPopularTypeBinding((ConstraintLayout) rootView,
          PopularTypeClCharacter, PopularTypeClNames, PopularTypeClPinYin,
          PopularTypeIvCharacterIcon, PopularTypeIvNameIcon, PopularTypeIvPinYinIcon,
          PopularTypeTopBar);
    }
    // getResourceName yields the readable package:type/name for id, used in the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
