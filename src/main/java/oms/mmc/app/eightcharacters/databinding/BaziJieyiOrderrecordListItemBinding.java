/*
 * Binds the bazi_jieyi_orderrecord_list_item layout to typed fields: a LinearLayout root holding
 * an inner LinearLayout, an ImageView and five TextViews. Callers get an instance from inflate,
 * which inflates the layout and hands its root to bind, or from bind on an existing view. bind
 * checks the seven ids in turn and throws a NullPointerException naming the first one absent. Only
 * after all seven are found does it call the private constructor, so every public field of a
 * returned binding is non-null.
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

public final class BaziJieyiOrderrecordListItemBinding implements ViewBinding {
  /**
   * getRoot returns this view: the one bind was given, cast to LinearLayout.
   * baziJieyiRecordListItem is a separate child found by id, not this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout baziJieyiRecordListItem;

  @NonNull
  public final ImageView gotoRecordPic;

  @NonNull
  public final TextView questionOrderid;

  @NonNull
  public final TextView questionOrdertime;

  @NonNull
  public final TextView questionPersonOne;

  @NonNull
  public final TextView questionPersonTwo;

  @NonNull
  public final TextView questionTitle;

  /**
   * Private, so instances come only from bind after each of the seven views has passed its null
   * check.
   */
  private BaziJieyiOrderrecordListItemBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout baziJieyiRecordListItem, @NonNull ImageView gotoRecordPic,
      @NonNull TextView questionOrderid, @NonNull TextView questionOrdertime,
      @NonNull TextView questionPersonOne, @NonNull TextView questionPersonTwo,
      @NonNull TextView questionTitle) {
    this.rootView = rootView;
    this.baziJieyiRecordListItem = baziJieyiRecordListItem;
    this.gotoRecordPic = gotoRecordPic;
    this.questionOrderid = questionOrderid;
    this.questionOrdertime = questionOrdertime;
    this.questionPersonOne = questionPersonOne;
    this.questionPersonTwo = questionPersonTwo;
    this.questionTitle = questionTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziJieyiOrderrecordListItemBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root comes back unattached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziJieyiOrderrecordListItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, supplies layout params only. Attaching is done by addView, so bind
    // receives the item's own root.
    View root = inflater.inflate(R.layout.bazi_jieyi_orderrecord_list_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziJieyiOrderrecordListItemBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; the first missing one is reported.
    int id;
    // Each break leaves id at the view that was not found. For example, a layout lacking
    // question_ordertime breaks on the fourth lookup with id equal to R.id.question_ordertime, and
    // the three lookups after it are skipped.
    missingId: {
      id = R.id.bazi_jieyi_record_list_item;
      LinearLayout baziJieyiRecordListItem = ViewBindings.findChildViewById(rootView, id);
      if (baziJieyiRecordListItem == null) {
        break missingId;
      }

      id = R.id.goto_record_pic;
      ImageView gotoRecordPic = ViewBindings.findChildViewById(rootView, id);
      if (gotoRecordPic == null) {
        break missingId;
      }

      id = R.id.question_orderid;
      TextView questionOrderid = ViewBindings.findChildViewById(rootView, id);
      if (questionOrderid == null) {
        break missingId;
      }

      id = R.id.question_ordertime;
      TextView questionOrdertime = ViewBindings.findChildViewById(rootView, id);
      if (questionOrdertime == null) {
        break missingId;
      }

      id = R.id.question_person_one;
      TextView questionPersonOne = ViewBindings.findChildViewById(rootView, id);
      if (questionPersonOne == null) {
        break missingId;
      }

      id = R.id.question_person_two;
      TextView questionPersonTwo = ViewBindings.findChildViewById(rootView, id);
      if (questionPersonTwo == null) {
        break missingId;
      }

      id = R.id.question_title;
      TextView questionTitle = ViewBindings.findChildViewById(rootView, id);
      if (questionTitle == null) {
        break missingId;
      }

      return new BaziJieyiOrderrecordListItemBinding((LinearLayout) rootView,
          baziJieyiRecordListItem, gotoRecordPic, questionOrderid, questionOrdertime,
          questionPersonOne, questionPersonTwo, questionTitle);
    }
    // Runs only after a break; the numeric id is resolved to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
