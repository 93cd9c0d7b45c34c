/*
 * Gives typed access to a tip dialog rooted in a ConstraintLayout with a top title, two tip lines
 * and a confirm text. The inflate overloads build the tree unattached, attach it to a parent only
 * on request, and give its root to bind. bind finds the four texts in a fixed order and either
 * returns the binding or throws, naming the first id it could not find.
 */
package com.talvavan.appqingmingjieming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.lib.base.widget.FontTextView;

public final class DialogXiyongshenTipBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FontTextView vSureTv;

  @NonNull
  public final FontTextView vTipTtitle1;

  @NonNull
  public final FontTextView vTipTtitle2;

  @NonNull
  public final FontTextView vTopTitle;

  private DialogXiyongshenTipBinding(@NonNull ConstraintLayout rootView,
      @NonNull FontTextView vSureTv, @NonNull FontTextView vTipTtitle1,
      @NonNull FontTextView vTipTtitle2, @NonNull FontTextView vTopTitle) {
    this.rootView = rootView;
    this.vSureTv = vSureTv;
    this.vTipTtitle1 = vTipTtitle1;
    this.vTipTtitle2 = vTipTtitle2;
    this.vTopTitle = vTopTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogXiyongshenTipBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as passing no parent and no attach, so the root gets no layout parameters from a
    // parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogXiyongshenTipBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dialog_xiyongshen_tip, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogXiyongshenTipBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      // Order matters only for reporting: vSureTv is tried first, so it is the one named whenever
      // it and any later view are both absent.
      id = R.id.vSureTv;
      FontTextView vSureTv = ViewBindings.findChildViewById(rootView, id);
      if (vSureTv == null) {
        break missingId;
      }

      id = R.id.vTipTtitle1;
      FontTextView vTipTtitle1 = ViewBindings.findChildViewById(rootView, id);
      if (vTipTtitle1 == null) {
        break missingId;
      }

      id = R.id.vTipTtitle2;
      FontTextView vTipTtitle2 = ViewBindings.findChildViewById(rootView, id);
      if (vTipTtitle2 == null) {
        break missingId;
      }

      id = R.id.vTopTitle;
      FontTextView vTopTitle = ViewBindings.findChildViewById(rootView, id);
      if (vTopTitle == null) {
        break missingId;
      }

      // The cast happens after all four lookups pass; a root of any other type fails here with
      // ClassCastException.
      return new DialogXiyongshenTipBinding((ConstraintLayout) rootView, vSureTv, vTipTtitle1,
          vTipTtitle2, vTopTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
