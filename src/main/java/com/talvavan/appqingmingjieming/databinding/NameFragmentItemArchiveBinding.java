/*
 * Holds typed references to the views of the layout name_fragment_item_archive: an image, a text
 * view, four buttons and a nested binding for an included section. inflate builds the layout and
 * passes its root to bind. bind looks up each view in a fixed order, binds the included section
 * through NameClUserMsgBinding.bind, and then builds the instance through the private constructor.
 * Any absent view makes bind throw rather than return a partial binding.
 */
package com.talvavan.appqingmingjieming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.lib.base.widget.FontButton;
import com.talvavan.lib.base.widget.FontTextView;

public final class NameFragmentItemArchiveBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This field holds a binding rather than a View, so the included section's own child views are
   * reached through its fields.
   */
  @NonNull
  public final NameClUserMsgBinding iClUserMsg;

  @NonNull
  public final AppCompatImageView ivArrow;

  @NonNull
  public final FontButton tvDaji;

  @NonNull
  public final FontButton tvTianjiang;

  @NonNull
  public final FontButton tvTuijian;

  @NonNull
  public final FontTextView tvUpdateMsg;

  @NonNull
  public final FontButton tvXiaoji;

  private NameFragmentItemArchiveBinding(@NonNull ConstraintLayout rootView,
      @NonNull NameClUserMsgBinding iClUserMsg, @NonNull AppCompatImageView ivArrow,
      @NonNull FontButton tvDaji, @NonNull FontButton tvTianjiang, @NonNull FontButton tvTuijian,
      @NonNull FontTextView tvUpdateMsg, @NonNull FontButton tvXiaoji) {
    this.rootView = rootView;
    this.iClUserMsg = iClUserMsg;
    this.ivArrow = ivArrow;
    this.tvDaji = tvDaji;
    this.tvTianjiang = tvTianjiang;
    this.tvTuijian = tvTuijian;
    this.tvUpdateMsg = tvUpdateMsg;
    this.tvXiaoji = tvXiaoji;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameFragmentItemArchiveBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameFragmentItemArchiveBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated unattached, so the layout root rather than parent is returned and
    // handed to bind. parent still supplies layout params and must be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.name_fragment_item_archive, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameFragmentItemArchiveBinding bind(@NonNull View rootView) {
    // Any missing view breaks out to the exception below, which reports its ID.
    int id;
    // id records the last ID tried, so a break reports the first absent view in this order. For
    // example, if tv_daji is missing, id equals R.id.tv_daji at the break and tv_tianjiang onward
    // are not looked up.
    missingId: {
      id = R.id.i_cl_user_msg;
      View iClUserMsg = ViewBindings.findChildViewById(rootView, id);
      if (iClUserMsg == null) {
        break missingId;
      }
      // The included view is bound before the remaining lookups. Any exception thrown by this
      // nested bind propagates out unchanged rather than through this method's missing-ID message.
      NameClUserMsgBinding binding_iClUserMsg = NameClUserMsgBinding.bind(iClUserMsg);

      id = R.id.iv_arrow;
      AppCompatImageView ivArrow = ViewBindings.findChildViewById(rootView, id);
      if (ivArrow == null) {
        break missingId;
      }

      id = R.id.tv_daji;
      FontButton tvDaji = ViewBindings.findChildViewById(rootView, id);
      if (tvDaji == null) {
        break missingId;
      }

      id = R.id.tv_tianjiang;
      FontButton tvTianjiang = ViewBindings.findChildViewById(rootView, id);
      if (tvTianjiang == null) {
        break missingId;
      }

      id = R.id.tv_tuijian;
      FontButton tvTuijian = ViewBindings.findChildViewById(rootView, id);
      if (tvTuijian == null) {
        break missingId;
      }

      id = R.id.tv_update_msg;
      FontTextView tvUpdateMsg = ViewBindings.findChildViewById(rootView, id);
      if (tvUpdateMsg == null) {
        break missingId;
      }

      id = R.id.tv_xiaoji;
      FontButton tvXiaoji = ViewBindings.findChildViewById(rootView, id);
      if (tvXiaoji == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new NameFragmentItemArchiveBinding((ConstraintLayout) rootView, binding_iClUserMsg,
          ivArrow, tvDaji, tvTianjiang, tvTuijian, tvUpdateMsg, tvXiaoji);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
