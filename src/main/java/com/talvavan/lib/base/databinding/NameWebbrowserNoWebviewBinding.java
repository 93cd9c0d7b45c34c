/*
 * Binds a LinearLayout-rooted layout holding a TopBarView, a FrameLayout and a ProgressBar,
 * exposed as toolbar, webContainer and webProgressbar. The inflate overloads create the tree and
 * hand it to bind, which resolves the three children by ID in the order toolbar, web_container,
 * web_progressbar. The binding is built only when all three are found; otherwise bind throws a
 * NullPointerException naming the first missing ID.
 */
package com.talvavan.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.lib.base.R;

import oms.mmc.fastlist.view.TopBarView;

public final class NameWebbrowserNoWebviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TopBarView toolbar;

  @NonNull
  public final FrameLayout webContainer;

  @NonNull
  public final ProgressBar webProgressbar;

  private NameWebbrowserNoWebviewBinding(@NonNull LinearLayout rootView,
      @NonNull TopBarView toolbar, @NonNull FrameLayout webContainer,
      @NonNull ProgressBar webProgressbar) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.webContainer = webContainer;
    this.webProgressbar = webProgressbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameWebbrowserNoWebviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameWebbrowserNoWebviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attach false the parent only supplies layout params; joining it happens below under the
    // flag, which then needs a non-null parent.
    View root = inflater.inflate(R.layout.name_webbrowser_no_webview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameWebbrowserNoWebviewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Lookups stop at the first null: with toolbar found and web_container missing, id stays
      // R.id.web_container and web_progressbar is never searched for.
      id = R.id.toolbar;
      TopBarView toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.web_container;
      FrameLayout webContainer = ViewBindings.findChildViewById(rootView, id);
      if (webContainer == null) {
        break missingId;
      }

      id = R.id.web_progressbar;
      ProgressBar webProgressbar = ViewBindings.findChildViewById(rootView, id);
      if (webProgressbar == null) {
        break missingId;
      }

      // The LinearLayout cast runs last, so a root of another type throws ClassCastException only
      // after all three children are found.
      return new NameWebbrowserNoWebviewBinding((LinearLayout) rootView, toolbar, webContainer,
          webProgressbar);
    }
    // id is resolved to its resource name so the exception names the missing view rather than a
    // bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
