/*
 * Binds the introduction dialog layout: a LinearLayout root with a content text and close and more
 * buttons. inflate builds the tree and delegates to bind. bind resolves the three children by id
 * in sequence and returns a binding only when all exist, otherwise throwing with the missing id's
 * name. The fields are final, so a binding stays tied to the tree it was built from.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;

/**
 * LAYOUT:R.layout.eightcharacters_bazi_introduction_dialog_layout<BR></BR>
 * ID LIST:<BR></BR>
 * 1.R.id.close_button_bazi_introduction<BR></BR>
 * 2.R.id.content_textView_bazi_introduction<BR></BR>
 * 3.R.id.more_button_bazi_introduction<BR></BR>
 */
public final class EightcharactersBaziIntroductionDialogLayoutBinding implements ViewBinding {
  /**
   * Returned by getRoot; bind's cast means the layout root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button closeButtonBaziIntroduction;

  @NonNull
  public final TextView contentTextViewBaziIntroduction;

  @NonNull
  public final Button moreButtonBaziIntroduction;

  private EightcharactersBaziIntroductionDialogLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull Button closeButtonBaziIntroduction,
      @NonNull TextView contentTextViewBaziIntroduction,
      @NonNull Button moreButtonBaziIntroduction) {
    this.rootView = rootView;
    this.closeButtonBaziIntroduction = closeButtonBaziIntroduction;
    this.contentTextViewBaziIntroduction = contentTextViewBaziIntroduction;
    this.moreButtonBaziIntroduction = moreButtonBaziIntroduction;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EightcharactersBaziIntroductionDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater) {
    // No parent is given, so the root is not attached and gets no container-derived layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EightcharactersBaziIntroductionDialogLayoutBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater uses parent only for layout params; attachment is the
    // separate step below and requires parent to be non-null when requested.
    View root = inflater.inflate(R.layout.eightcharacters_bazi_introduction_dialog_layout, parent,
        false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EightcharactersBaziIntroductionDialogLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Close is checked before content and more, so a layout missing both content and more reports
    // content_textView_bazi_introduction, the first miss.
    missingId: {
      id = R.id.close_button_bazi_introduction;
      Button closeButtonBaziIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (closeButtonBaziIntroduction == null) {
        break missingId;
      }

      id = R.id.content_textView_bazi_introduction;
      TextView contentTextViewBaziIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (contentTextViewBaziIntroduction == null) {
        break missingId;
      }

      id = R.id.more_button_bazi_introduction;
      Button moreButtonBaziIntroduction = ViewBindings.findChildViewById(rootView, id);
      if (moreButtonBaziIntroduction == null) {
        break missingId;
      }

      return new EightcharactersBaziIntroductionDialogLayoutBinding((LinearLayout) rootView,
          closeButtonBaziIntroduction, contentTextViewBaziIntroduction, moreButtonBaziIntroduction);
    }
    // Only reached via break; id holds the view that was not found.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
