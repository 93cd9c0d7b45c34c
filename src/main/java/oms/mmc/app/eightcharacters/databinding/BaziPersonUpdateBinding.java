/*
 * Binds the bazi_person_update layout: a FrameLayout root with a RecyclerView, a TextView, an
 * ImageView, a PtrClassicFrameLayout and a CanDragLayout, the last two from other packages.
 * inflate produces the tree, and bind finds each child by id in a fixed order and builds the
 * instance through the private constructor. A missing id or a child of the wrong class stops bind
 * with an exception, so no instance ever holds a null field.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;
import com.talvavan.appqingmingjieming.view.CanDragLayout;
import oms.mmc.widget.refresh.PtrClassicFrameLayout;

/**
 * Bazi ViewBinding
 */
public final class BaziPersonUpdateBinding implements ViewBinding {
  /**
   * The FrameLayout bind received, returned as is by getRoot.
   */
  @NonNull
  private final FrameLayout rootView;

  /**
   * Bazi ResId : baZiUserInfoUpdateRecyclerView
   */
  @NonNull
  public final RecyclerView baZiUserInfoUpdateRecyclerView;

  /**
   * Bazi ResId : bazi_change
   */
  @NonNull
  public final TextView baziChange;

  /**
   * Bazi ResId : bazi_refresh_user
   */
  @NonNull
  public final PtrClassicFrameLayout baziRefreshUser;

  /**
   * Bazi ResId : can_drag_content
   */
  @NonNull
  public final ImageView canDragContent;

  /**
   * Bazi ResId : dragLayout
   */
  @NonNull
  public final CanDragLayout dragLayout;

  /**
   * Stores references only; every check has already happened in bind.
   */
  private BaziPersonUpdateBinding(@NonNull FrameLayout rootView,
      @NonNull RecyclerView baZiUserInfoUpdateRecyclerView, @NonNull TextView baziChange,
      @NonNull PtrClassicFrameLayout baziRefreshUser, @NonNull ImageView canDragContent,
      @NonNull CanDragLayout dragLayout) {
    this.rootView = rootView;
    this.baZiUserInfoUpdateRecyclerView = baZiUserInfoUpdateRecyclerView;
    this.baziChange = baziChange;
    this.baziRefreshUser = baziRefreshUser;
    this.canDragContent = canDragContent;
    this.dragLayout = dragLayout;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziPersonUpdateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziPersonUpdateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; attaching is done below and requires a non-null
    // parent.
    View root = inflater.inflate(R.layout.bazi_person_update, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziPersonUpdateBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      // First in the lookup order, so this id is the one reported if it and others are missing.
      id = R.id.baZiUserInfoUpdateRecyclerView;
      RecyclerView baZiUserInfoUpdateRecyclerView = (RecyclerView) ViewBindings.findChildViewById(rootView, id);
      if (baZiUserInfoUpdateRecyclerView == null) {
        break missingId;
      }

      id = R.id.bazi_change;
      TextView baziChange = (TextView) ViewBindings.findChildViewById(rootView, id);
      if (baziChange == null) {
        break missingId;
      }

      id = R.id.bazi_refresh_user;
      // The view under this id must be a PtrClassicFrameLayout or a subclass, or the cast throws
      // ClassCastException.
      PtrClassicFrameLayout baziRefreshUser = (PtrClassicFrameLayout) ViewBindings.findChildViewById(rootView, id);
      if (baziRefreshUser == null) {
        break missingId;
      }

      id = R.id.can_drag_content;
      // Searched from the root like the CanDragLayout below, so bind does not check whether this
      // ImageView sits inside that layout.
      ImageView canDragContent = (ImageView) ViewBindings.findChildViewById(rootView, id);
      if (canDragContent == null) {
        break missingId;
      }

      id = R.id.dragLayout;
      CanDragLayout dragLayout = (CanDragLayout) ViewBindings.findChildViewById(rootView, id);
      if (dragLayout == null) {
        break missingId;
      }

      // Reached only after all five lookups succeed; the cast throws ClassCastException if the
      // root is not a FrameLayout.
      return new BaziPersonUpdateBinding((FrameLayout) rootView, baZiUserInfoUpdateRecyclerView,
          baziChange, baziRefreshUser, canDragContent, dragLayout);
    }
    // Resolves the id from the step that failed into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
