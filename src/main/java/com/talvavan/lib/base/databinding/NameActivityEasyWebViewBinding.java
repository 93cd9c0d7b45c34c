/*
 * Binds a ConstraintLayout-rooted screen that holds a TopBarView and a WebView, exposed as
 * EasyWebTopBar and EasyWebWebView. The inflate overloads create the tree and pass it to bind,
 * which resolves the two children by ID, top bar first. If either one is absent, bind throws a
 * NullPointerException that names that ID, and no binding is returned. Callers therefore either
 * get both views or an exception.
 */
package com.talvavan.lib.base.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.lib.base.R;

import oms.mmc.fastlist.view.TopBarView;

public final class NameActivityEasyWebViewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TopBarView EasyWebTopBar;

  @NonNull
  public final WebView EasyWebWebView;

  private NameActivityEasyWebViewBinding(@NonNull ConstraintLayout rootView,
      @NonNull TopBarView EasyWebTopBar, @NonNull WebView EasyWebWebView) {
    this.rootView = rootView;
    this.EasyWebTopBar = EasyWebTopBar;
    this.EasyWebWebView = EasyWebWebView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameActivityEasyWebViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameActivityEasyWebViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent gives layout params only; the root is added to it below just when the flag is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.name_activity_easy_web_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameActivityEasyWebViewBinding bind(@NonNull View rootView) {
    // Stops at the first missing child view and reports its ID.
    int id;
    missingId: {
      // Each lookup first stores its ID in id; if EasyWeb_topBar is found but EasyWeb_webView is
      // not, id is left as R.id.EasyWeb_webView when the block breaks.
      id = R.id.EasyWeb_topBar;
      TopBarView EasyWebTopBar = ViewBindings.findChildViewById(rootView, id);
      if (EasyWebTopBar == null) {
        break missingId;
      }

      id = R.id.EasyWeb_webView;
      WebView EasyWebWebView = ViewBindings.findChildViewById(rootView, id);
      if (EasyWebWebView == null) {
        break missingId;
      }

      // The root cast happens last, so a root that is not a ConstraintLayout throws
      // ClassCastException only after both children are found.
      return new NameActivityEasyWebViewBinding((ConstraintLayout) rootView, EasyWebTopBar,
          EasyWebWebView);
    }
    // Reached only through a break, so id always names a child that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
