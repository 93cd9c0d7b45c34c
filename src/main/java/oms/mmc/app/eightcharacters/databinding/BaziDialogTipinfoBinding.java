/*
 * Binds bazi_dialog_tipinfo: a LinearLayout root with three TextViews under the cancel, content
 * and sure IDs and an ImageView under the close ID. inflate builds the tree and hands it to bind,
 * which finds the four children in a fixed order. bind either returns a binding holding all of
 * them or throws with the first missing ID. The private constructor only stores references, so no
 * view is changed while binding.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;

public final class BaziDialogTipinfoBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView baziCancelDialogtip;

  @NonNull
  public final ImageView baziCloseDialogtip;

  @NonNull
  public final TextView baziContentDialogtip;

  @NonNull
  public final TextView baziSureDialogtip;

  private BaziDialogTipinfoBinding(@NonNull LinearLayout rootView,
      @NonNull TextView baziCancelDialogtip, @NonNull ImageView baziCloseDialogtip,
      @NonNull TextView baziContentDialogtip, @NonNull TextView baziSureDialogtip) {
    this.rootView = rootView;
    this.baziCancelDialogtip = baziCancelDialogtip;
    this.baziCloseDialogtip = baziCloseDialogtip;
    this.baziContentDialogtip = baziContentDialogtip;
    this.baziSureDialogtip = baziSureDialogtip;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziDialogTipinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and leaves the root unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziDialogTipinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout root itself, which bind needs.
    // Attaching, if asked, is done by hand and requires parent to be non-null.
    View root = inflater.inflate(R.layout.bazi_dialog_tipinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziDialogTipinfoBinding bind(@NonNull View rootView) {
    // Each required child must exist; the first missing one breaks out with its ID.
    int id;
    missingId: {
      // Lookup order is cancel, close, content, sure. If close and sure are both absent, the
      // message names only bazi_close_dialogtip.
      id = R.id.bazi_cancel_dialogtip;
      TextView baziCancelDialogtip = ViewBindings.findChildViewById(rootView, id);
      if (baziCancelDialogtip == null) {
        break missingId;
      }

      id = R.id.bazi_close_dialogtip;
      ImageView baziCloseDialogtip = ViewBindings.findChildViewById(rootView, id);
      if (baziCloseDialogtip == null) {
        break missingId;
      }

      id = R.id.bazi_content_dialogtip;
      TextView baziContentDialogtip = ViewBindings.findChildViewById(rootView, id);
      if (baziContentDialogtip == null) {
        break missingId;
      }

      id = R.id.bazi_sure_dialogtip;
      TextView baziSureDialogtip = ViewBindings.findChildViewById(rootView, id);
      if (baziSureDialogtip == null) {
        break missingId;
      }

      // Reached only when all four lookups succeed; the root must be a LinearLayout or the cast
      // throws ClassCastException.
      return new BaziDialogTipinfoBinding((LinearLayout) rootView, baziCancelDialogtip,
          baziCloseDialogtip, baziContentDialogtip, baziSureDialogtip);
    }
    // id holds the failing ID because each step assigns it before searching.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
