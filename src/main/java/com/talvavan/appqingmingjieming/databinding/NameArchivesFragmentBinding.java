/*
 * Binds the name_archives_fragment layout to a TopBarView, a RecyclerView, a SmartRefreshLayout, a
 * ConstraintLayout child and the ConstraintLayout root. The inflate overloads inflate the layout
 * and pass its root to bind. bind resolves four ids in order and throws a NullPointerException
 * with the resource name of the first missing one.
 */
package com.talvavan.appqingmingjieming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.appqingmingjieming.R;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import oms.mmc.fastlist.view.TopBarView;

public final class NameArchivesFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TopBarView iTop;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ConstraintLayout namearchives;

  @NonNull
  public final SmartRefreshLayout refreshLayout;

  @NonNull
  public final ConstraintLayout tvAddArchives;

  private NameArchivesFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopBarView iTop, @NonNull RecyclerView list, @NonNull ConstraintLayout namearchives,
      @NonNull SmartRefreshLayout refreshLayout, @NonNull ConstraintLayout tvAddArchives) {
    this.rootView = rootView;
    this.iTop = iTop;
    this.list = list;
    this.namearchives = namearchives;
    this.refreshLayout = refreshLayout;
    this.tvAddArchives = tvAddArchives;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameArchivesFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameArchivesFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the layout root, not the parent, is returned and bound; attaching
    // happens by hand below.
    View root = inflater.inflate(R.layout.name_archives_fragment, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameArchivesFragmentBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.i_top;
      TopBarView iTop = ViewBindings.findChildViewById(rootView, id);
      if (iTop == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // namearchives is the root view cast, not a lookup, so it is always present and is the same
      // object getRoot returns.
      ConstraintLayout namearchives = (ConstraintLayout) rootView;

      id = R.id.refreshLayout;
      SmartRefreshLayout refreshLayout = ViewBindings.findChildViewById(rootView, id);
      if (refreshLayout == null) {
        break missingId;
      }

      // tvAddArchives is declared as a ConstraintLayout, so the view with this id must be one.
      id = R.id.tv_add_archives;
      ConstraintLayout tvAddArchives = ViewBindings.findChildViewById(rootView, id);
      if (tvAddArchives == null) {
        break missingId;
      }

      // Both uses of the root cast throw ClassCastException if the root is not a ConstraintLayout.
      return new NameArchivesFragmentBinding((ConstraintLayout) rootView, iTop, list, namearchives,
          refreshLayout, tvAddArchives);
    }
    // Names the missing id in the exception message via its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
