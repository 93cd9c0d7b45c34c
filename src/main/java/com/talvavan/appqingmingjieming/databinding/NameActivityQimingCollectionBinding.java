/*
 * Maps the name_activity_qiming_collection layout onto typed fields: a TextView, a ListView, a
 * BCDragView, a TopBarView and the ConstraintLayout root. The inflate overloads inflate the layout
 * and call bind. bind looks up four ids in order and throws a NullPointerException naming the
 * first one it cannot find.
 */
package com.talvavan.appqingmingjieming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.appqingmingjieming.R;

import oms.mmc.bcview.drag.BCDragView;
import oms.mmc.fastlist.view.TopBarView;

public final class NameActivityQimingCollectionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView emptyTv;

  @NonNull
  public final ConstraintLayout llyContent;

  @NonNull
  public final ListView lsvHistory;

  @NonNull
  public final BCDragView vCollectBCDragView;

  @NonNull
  public final TopBarView vTopBarView;

  private NameActivityQimingCollectionBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView emptyTv, @NonNull ConstraintLayout llyContent,
      @NonNull ListView lsvHistory, @NonNull BCDragView vCollectBCDragView,
      @NonNull TopBarView vTopBarView) {
    this.rootView = rootView;
    this.emptyTv = emptyTv;
    this.llyContent = llyContent;
    this.lsvHistory = lsvHistory;
    this.vCollectBCDragView = vCollectBCDragView;
    this.vTopBarView = vTopBarView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameActivityQimingCollectionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameActivityQimingCollectionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root, not the parent; attaching is done
    // separately below.
    View root = inflater.inflate(R.layout.name_activity_qiming_collection, parent, false);
    if (attachToParent) {
      // Needs a non-null parent when attachToParent is true.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameActivityQimingCollectionBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.empty_tv;
      TextView emptyTv = ViewBindings.findChildViewById(rootView, id);
      if (emptyTv == null) {
        break missingId;
      }

      // llyContent is the root itself, not a looked-up child. It cannot be missing, and it refers
      // to the same object that getRoot returns.
      ConstraintLayout llyContent = (ConstraintLayout) rootView;

      id = R.id.lsv_history;
      ListView lsvHistory = ViewBindings.findChildViewById(rootView, id);
      if (lsvHistory == null) {
        break missingId;
      }

      id = R.id.vCollectBCDragView;
      BCDragView vCollectBCDragView = ViewBindings.findChildViewById(rootView, id);
      if (vCollectBCDragView == null) {
        break missingId;
      }

      id = R.id.vTopBarView;
      TopBarView vTopBarView = ViewBindings.findChildViewById(rootView, id);
      if (vTopBarView == null) {
        break missingId;
      }

      // The root is cast twice, once for rootView and once above for llyContent. Both casts throw
      // ClassCastException if the root is not a ConstraintLayout.
      return new NameActivityQimingCollectionBinding((ConstraintLayout) rootView, emptyTv,
          llyContent, lsvHistory, vCollectBCDragView, vTopBarView);
    }
    // Converts the failed id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
