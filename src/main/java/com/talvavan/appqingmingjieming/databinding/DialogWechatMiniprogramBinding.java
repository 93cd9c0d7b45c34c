/*
 * Gives typed access to a dialog layout rooted in a ConstraintLayout that holds two image views,
 * one under a close id and one under an image id. inflate builds the tree unattached, adds it to
 * the parent only on request, and passes the root to bind. bind checks the close view first and
 * then the image view.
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

public final class DialogWechatMiniprogramBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Looked up under R.id.MiniProgram_ivClose; the field name drops the underscore of the resource
   * id.
   */
  @NonNull
  public final AppCompatImageView MiniProgramIvClose;

  @NonNull
  public final AppCompatImageView MiniProgramIvImg;

  private DialogWechatMiniprogramBinding(@NonNull ConstraintLayout rootView,
      @NonNull AppCompatImageView MiniProgramIvClose,
      @NonNull AppCompatImageView MiniProgramIvImg) {
    this.rootView = rootView;
    this.MiniProgramIvClose = MiniProgramIvClose;
    this.MiniProgramIvImg = MiniProgramIvImg;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogWechatMiniprogramBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogWechatMiniprogramBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Here parent, when given, only supplies layout parameters. When attachToParent is true,
    // parent must not be null, because addView is called on it.
    View root = inflater.inflate(R.layout.dialog_wechat_miniprogram, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogWechatMiniprogramBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    missingId: {
      id = R.id.MiniProgram_ivClose;
      AppCompatImageView MiniProgramIvClose = ViewBindings.findChildViewById(rootView, id);
      if (MiniProgramIvClose == null) {
        break missingId;
      }

      id = R.id.MiniProgram_ivImg;
      AppCompatImageView MiniProgramIvImg = ViewBindings.findChildViewById(rootView, id);
      if (MiniProgramIvImg == null) {
        break missingId;
      }

      return new DialogWechatMiniprogramBinding((ConstraintLayout) rootView, MiniProgramIvClose,
          MiniProgramIvImg);
    }
    // Reached by a break with id left at the failed lookup, so a layout missing both images
    // reports MiniProgram_ivClose.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
