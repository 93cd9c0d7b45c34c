/*
 * Wraps the name_layout_item_bazipaipan layout, whose root is itself the only bound view. inflate
 * creates the AppCompatTextView detached and adds it to the parent only when asked, then bind
 * casts it and stores the same object in both rootView and tvBazipanContent.
 */
package oms.mmc.liba_name.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewbinding.ViewBinding;

import oms.mmc.liba_name.R;

public final class NameLayoutItemBazipaipanBinding implements ViewBinding {
  @NonNull
  private final AppCompatTextView rootView;

  @NonNull
  public final AppCompatTextView tvBazipanContent;

  private NameLayoutItemBazipaipanBinding(@NonNull AppCompatTextView rootView,
      @NonNull AppCompatTextView tvBazipanContent) {
    this.rootView = rootView;
    this.tvBazipanContent = tvBazipanContent;
  }

  @Override
  @NonNull
  public AppCompatTextView getRoot() {
    return rootView;
  }

  @NonNull
  public static NameLayoutItemBazipaipanBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameLayoutItemBazipaipanBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates detached so the text view itself is returned; a null parent with attachToParent
    // true throws at addView.
    View root = inflater.inflate(R.layout.name_layout_item_bazipaipan, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameLayoutItemBazipaipanBinding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException naming rootView before any cast is
    // attempted.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // Throws ClassCastException if the view is not an AppCompatTextView.
    AppCompatTextView rootView1 = (AppCompatTextView) rootView;
    // The content view and the root are one object, so getRoot() and tvBazipanContent refer to the
    // same view.
    AppCompatTextView tvBazipanContent = rootView1;

    return new NameLayoutItemBazipaipanBinding(rootView1, tvBazipanContent);
  }
}
