/*
 * Turns the name_privacy_tip_dialog layout into an object holding four TextViews and its
 * ConstraintLayout root. inflate produces the tree, and bind checks each of the four ids in turn
 * before calling the private constructor. The first id that has no view makes bind throw a
 * NullPointerException carrying that id's resource name.
 */
package com.talvavan.appqingmingjieming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.appqingmingjieming.R;

public final class NamePrivacyTipDialogBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * The first of four TextViews; all four are set once in the constructor and are never null,
   * because bind checks each before constructing.
   */
  @NonNull
  public final TextView vPrivacyContent;

  @NonNull
  public final TextView vPrivacyExitTv;

  @NonNull
  public final TextView vPrivacyLetMeLookLookTv;

  @NonNull
  public final TextView vWelcomeUseAppTitle;

  private NamePrivacyTipDialogBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView vPrivacyContent, @NonNull TextView vPrivacyExitTv,
      @NonNull TextView vPrivacyLetMeLookLookTv, @NonNull TextView vWelcomeUseAppTitle) {
    this.rootView = rootView;
    this.vPrivacyContent = vPrivacyContent;
    this.vPrivacyExitTv = vPrivacyExitTv;
    this.vPrivacyLetMeLookLookTv = vPrivacyLetMeLookLookTv;
    this.vWelcomeUseAppTitle = vWelcomeUseAppTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NamePrivacyTipDialogBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no layout params from a ViewGroup and stays unattached; the
    // caller adds it later.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NamePrivacyTipDialogBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only guides layout params here; attaching happens in the next step, which throws
    // if attachToParent is true and parent is null.
    View root = inflater.inflate(R.layout.name_privacy_tip_dialog, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NamePrivacyTipDialogBinding bind(@NonNull View rootView) {
    // Stops at the first missing view; its id is reported below.
    int id;
    // If vPrivacy_Exit_Tv alone is missing, the first lookup succeeds, the second breaks out, and
    // the NullPointerException names vPrivacy_Exit_Tv.
    missingId: {
      id = R.id.vPrivacy_content;
      TextView vPrivacyContent = ViewBindings.findChildViewById(rootView, id);
      if (vPrivacyContent == null) {
        break missingId;
      }

      id = R.id.vPrivacy_Exit_Tv;
      TextView vPrivacyExitTv = ViewBindings.findChildViewById(rootView, id);
      if (vPrivacyExitTv == null) {
        break missingId;
      }

      id = R.id.vPrivacy_LetMeLookLook_Tv;
      TextView vPrivacyLetMeLookLookTv = ViewBindings.findChildViewById(rootView, id);
      if (vPrivacyLetMeLookLookTv == null) {
        break missingId;
      }

      id = R.id.vWelcomeUseAppTitle;
      TextView vWelcomeUseAppTitle = ViewBindings.findChildViewById(rootView, id);
      if (vWelcomeUseAppTitle == null) {
        break missingId;
      }

      // Needs the layout root to be a ConstraintLayout, or this cast throws ClassCastException.
      return new NamePrivacyTipDialogBinding((ConstraintLayout) rootView, vPrivacyContent,
          vPrivacyExitTv, vPrivacyLetMeLookLookTv, vWelcomeUseAppTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
