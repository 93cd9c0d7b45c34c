/*
 * Binds the name_fragment_zixing layout to typed fields. Either inflate overload builds the view
 * tree, then bind looks up four required children by id under a NestedScrollView root and keeps
 * them in final fields. If any child is absent, bind stops at the first one and throws, naming
 * that id, so a caller never receives a partly filled binding.
 */
package com.talvavan.appqingmingjieming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.lib.base.widget.FontTextView;

public final class NameFragmentZixingBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final RecyclerView rcyNameZixing;

  @NonNull
  public final FontTextView tvTipValue;

  @NonNull
  public final FontTextView tvTipsTeacher;

  @NonNull
  public final FontTextView vYinLvZiXingTitle;

  private NameFragmentZixingBinding(@NonNull NestedScrollView rootView,
      @NonNull RecyclerView rcyNameZixing, @NonNull FontTextView tvTipValue,
      @NonNull FontTextView tvTipsTeacher, @NonNull FontTextView vYinLvZiXingTitle) {
    this.rootView = rootView;
    this.rcyNameZixing = rcyNameZixing;
    this.tvTipValue = tvTipValue;
    this.tvTipsTeacher = tvTipsTeacher;
    this.vYinLvZiXingTitle = vYinLvZiXingTitle;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static NameFragmentZixingBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root gets no layout params from a container and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameFragmentZixingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root's layout params are built for it. Attaching is done
    // separately below, so attachToParent being true requires a non-null parent.
    View root = inflater.inflate(R.layout.name_fragment_zixing, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameFragmentZixingBinding bind(@NonNull View rootView) {
    // id always holds the id last tried, so after a break out of the labelled block it names
    // exactly the view that was not found.
    int id;
    missingId: {
      id = R.id.rcy_name_zixing;
      RecyclerView rcyNameZixing = ViewBindings.findChildViewById(rootView, id);
      if (rcyNameZixing == null) {
        break missingId;
      }

      id = R.id.tv_tip_value;
      FontTextView tvTipValue = ViewBindings.findChildViewById(rootView, id);
      if (tvTipValue == null) {
        break missingId;
      }

      id = R.id.tv_tips_teacher;
      FontTextView tvTipsTeacher = ViewBindings.findChildViewById(rootView, id);
      if (tvTipsTeacher == null) {
        break missingId;
      }

      id = R.id.vYinLvZiXingTitle;
      FontTextView vYinLvZiXingTitle = ViewBindings.findChildViewById(rootView, id);
      if (vYinLvZiXingTitle == null) {
        break missingId;
      }

      // Casting the root assumes the layout's top element is a NestedScrollView; any other root
      // type fails here with a ClassCastException.
      return new NameFragmentZixingBinding((NestedScrollView) rootView, rcyNameZixing, tvTipValue,
          tvTipsTeacher, vYinLvZiXingTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry form, so the exception
    // message shows a readable name such as the tv_tip_value entry.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
