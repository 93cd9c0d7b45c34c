/*
 * Holds typed references to the views of the bazi_fufei_qingganfenxi layout, whose root is a
 * ConstraintLayout. Callers either call inflate, which inflates the layout and hands the root to
 * bind, or call bind on a view tree that already exists. bind looks up seven required children by
 * id. If one is missing, it throws a NullPointerException naming the first one it cannot find.
 * Otherwise it passes all seven to the private constructor, so every field of a returned object is
 * set once and never changes.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;

public final class BaziFufeiQingganfenxiBinding implements ViewBinding {
  /**
   * getRoot returns this view. bind fills it by casting the view it was given, so a root of
   * another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView baZiPayDialogViewCountQingGan;

  @NonNull
  public final ImageView baZiPersonAnalyzeQingGanFenXiFuFeiButton;

  @NonNull
  public final TextView baziCaiyunContentTip1;

  @NonNull
  public final ConstraintLayout baziHunlianQingganfenxiLayout;

  @NonNull
  public final ImageView baziHunlianTip1;

  @NonNull
  public final TextView baziHunlianTv1;

  @NonNull
  public final TextView baziHunlianTv2;

  /**
   * Private, so bind is the only way to build an instance, and each reference has already been
   * checked for null.
   */
  private BaziFufeiQingganfenxiBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView baZiPayDialogViewCountQingGan,
      @NonNull ImageView baZiPersonAnalyzeQingGanFenXiFuFeiButton,
      @NonNull TextView baziCaiyunContentTip1,
      @NonNull ConstraintLayout baziHunlianQingganfenxiLayout,
      @NonNull ImageView baziHunlianTip1, @NonNull TextView baziHunlianTv1,
      @NonNull TextView baziHunlianTv2) {
    this.rootView = rootView;
    this.baZiPayDialogViewCountQingGan = baZiPayDialogViewCountQingGan;
    this.baZiPersonAnalyzeQingGanFenXiFuFeiButton = baZiPersonAnalyzeQingGanFenXiFuFeiButton;
    this.baziCaiyunContentTip1 = baziCaiyunContentTip1;
    this.baziHunlianQingganfenxiLayout = baziHunlianQingganfenxiLayout;
    this.baziHunlianTip1 = baziHunlianTip1;
    this.baziHunlianTv1 = baziHunlianTv1;
    this.baziHunlianTv2 = baziHunlianTv2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziFufeiQingganfenxiBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is left
    // unattached; the caller must add getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziFufeiQingganfenxiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching, so the parent only supplies layout params here.
    // The view is added by addView below, and bind works on the inflated root rather than on the
    // parent.
    View root = inflater.inflate(R.layout.bazi_fufei_qingganfenxi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziFufeiQingganfenxiBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Each failed lookup jumps past the constructor call, and id still holds the value last
    // assigned, which is the missing view's id. For example, if bazi_hunlian_tip1 is missing, the
    // fifth lookup breaks out with id equal to R.id.bazi_hunlian_tip1, and the last two lookups
    // are never tried.
    missingId: {
      id = R.id.baZiPayDialogViewCountQingGan;
      TextView baZiPayDialogViewCountQingGan = ViewBindings.findChildViewById(rootView, id);
      if (baZiPayDialogViewCountQingGan == null) {
        break missingId;
      }

      id = R.id.baZiPersonAnalyzeQingGanFenXiFuFeiButton;
      ImageView baZiPersonAnalyzeQingGanFenXiFuFeiButton = ViewBindings.findChildViewById(rootView, id);
      if (baZiPersonAnalyzeQingGanFenXiFuFeiButton == null) {
        break missingId;
      }

      id = R.id.bazi_caiyun_content_tip1;
      TextView baziCaiyunContentTip1 = ViewBindings.findChildViewById(rootView, id);
      if (baziCaiyunContentTip1 == null) {
        break missingId;
      }

      id = R.id.bazi_hunlian_qingganfenxi_layout;
      ConstraintLayout baziHunlianQingganfenxiLayout = ViewBindings.findChildViewById(rootView, id);
      if (baziHunlianQingganfenxiLayout == null) {
        break missingId;
      }

      id = R.id.bazi_hunlian_tip1;
      ImageView baziHunlianTip1 = ViewBindings.findChildViewById(rootView, id);
      if (baziHunlianTip1 == null) {
        break missingId;
      }

      id = R.id.bazi_hunlian_tv1;
      TextView baziHunlianTv1 = ViewBindings.findChildViewById(rootView, id);
      if (baziHunlianTv1 == null) {
        break missingId;
      }

      id = R.id.bazi_hunlian_tv2;
      TextView baziHunlianTv2 = ViewBindings.findChildViewById(rootView, id);
      if (baziHunlianTv2 == null) {
        break missingId;
      }

      return new BaziFufeiQingganfenxiBinding((ConstraintLayout) rootView,
          baZiPayDialogViewCountQingGan, baZiPersonAnalyzeQingGanFenXiFuFeiButton,
          baziCaiyunContentTip1, baziHunlianQingganfenxiLayout, baziHunlianTip1, baziHunlianTv1,
          baziHunlianTv2);
    }
    // getResourceName turns the numeric id into its full resource name for the message; it throws
    // Resources.NotFoundException if these resources do not know the id.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
