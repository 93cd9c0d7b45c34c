/*
 * Binds the share view, a LinearLayout with next-page and previous-page buttons, so callers can
 * wire paging without id lookups. inflate creates the layout and delegates to bind, which needs
 * both buttons and throws naming the first one it cannot find.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;

/**
 * LAYOUT:R.layout.bazi_share_view<BR></BR>
 * ID LIST:<BR></BR>
 * 1.R.id.bazi_next_page<BR></BR>
 * 2.R.id.bazi_previous_page<BR></BR>
 */
public final class BaziShareViewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button baziNextPage;

  @NonNull
  public final Button baziPreviousPage;

  private BaziShareViewBinding(@NonNull LinearLayout rootView, @NonNull Button baziNextPage,
      @NonNull Button baziPreviousPage) {
    this.rootView = rootView;
    this.baziNextPage = baziNextPage;
    this.baziPreviousPage = baziPreviousPage;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziShareViewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziShareViewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; attaching happens below and needs a non-null parent when
    // the flag is true.
    View root = inflater.inflate(R.layout.bazi_share_view, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziShareViewBinding bind(@NonNull View rootView) {
    int id;
    // The next-page button is checked first, so if both buttons are missing the message names
    // R.id.bazi_next_page.
    missingId: {
      id = R.id.bazi_next_page;
      Button baziNextPage = ViewBindings.findChildViewById(rootView, id);
      if (baziNextPage == null) {
        break missingId;
      }

      id = R.id.bazi_previous_page;
      Button baziPreviousPage = ViewBindings.findChildViewById(rootView, id);
      if (baziPreviousPage == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a LinearLayout; any other root type throws
      // ClassCastException.
      return new BaziShareViewBinding((LinearLayout) rootView, baziNextPage, baziPreviousPage);
    }
    // Reached only after a break, with id left at the button that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
