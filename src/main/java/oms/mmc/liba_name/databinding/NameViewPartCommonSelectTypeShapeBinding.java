/*
 * Wraps an inflated name_view_part_common_select_type_shape layout whose root is a LinearLayout,
 * holding direct references to its four EditText and four TextView children so callers skip
 * repeated lookups. Both inflate overloads build the view tree without attaching it, optionally
 * add it to the parent, and then hand the root to bind. bind looks up each child by id in a fixed
 * order and builds an instance only when all eight are present. Fields are final and set once in
 * the private constructor, so a binding can only come from inflate or bind.
 */
package oms.mmc.liba_name.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.liba_name.R;

public final class NameViewPartCommonSelectTypeShapeBinding implements ViewBinding {
  /**
   * The inflated root returned by getRoot; it is typed LinearLayout because bind casts the root
   * view to that type.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * The four EditText fields come in Min/Max pairs numbered 1 and 2; the binding only exposes them
   * and adds no listeners or validation of its own.
   */
  @NonNull
  public final EditText CommonSelectTypeYinLvTvBiHua1Max;

  @NonNull
  public final EditText CommonSelectTypeYinLvTvBiHua1Min;

  @NonNull
  public final EditText CommonSelectTypeYinLvTvBiHua2Max;

  @NonNull
  public final EditText CommonSelectTypeYinLvTvBiHua2Min;

  /**
   * TextView children, also resolved by id in bind; none of them can be null once a binding
   * exists.
   */
  @NonNull
  public final TextView CommonSelectTypeYinLvTvPianPang1;

  @NonNull
  public final TextView CommonSelectTypeYinLvTvPianPang2;

  @NonNull
  public final TextView CommonSelectTypeYinLvTvZiXing1;

  @NonNull
  public final TextView CommonSelectTypeYinLvTvZiXing2;

  /**
   * Private, so instances come only from bind, after every argument has passed its null check.
   */
  private NameViewPartCommonSelectTypeShapeBinding(@NonNull LinearLayout rootView,
      @NonNull EditText CommonSelectTypeYinLvTvBiHua1Max,
      @NonNull EditText CommonSelectTypeYinLvTvBiHua1Min,
      @NonNull EditText CommonSelectTypeYinLvTvBiHua2Max,
      @NonNull EditText CommonSelectTypeYinLvTvBiHua2Min,
      @NonNull TextView CommonSelectTypeYinLvTvPianPang1,
      @NonNull TextView CommonSelectTypeYinLvTvPianPang2,
      @NonNull TextView CommonSelectTypeYinLvTvZiXing1,
      @NonNull TextView CommonSelectTypeYinLvTvZiXing2) {
    this.rootView = rootView;
    this.CommonSelectTypeYinLvTvBiHua1Max = CommonSelectTypeYinLvTvBiHua1Max;
    this.CommonSelectTypeYinLvTvBiHua1Min = CommonSelectTypeYinLvTvBiHua1Min;
    this.CommonSelectTypeYinLvTvBiHua2Max = CommonSelectTypeYinLvTvBiHua2Max;
    this.CommonSelectTypeYinLvTvBiHua2Min = CommonSelectTypeYinLvTvBiHua2Min;
    this.CommonSelectTypeYinLvTvPianPang1 = CommonSelectTypeYinLvTvPianPang1;
    this.CommonSelectTypeYinLvTvPianPang2 = CommonSelectTypeYinLvTvPianPang2;
    this.CommonSelectTypeYinLvTvZiXing1 = CommonSelectTypeYinLvTvZiXing1;
    this.CommonSelectTypeYinLvTvZiXing2 = CommonSelectTypeYinLvTvZiXing2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is left
   * detached.
   */
  @NonNull
  public static NameViewPartCommonSelectTypeShapeBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent must be non-null when attachToParent is true, because addView is then called on it and
   * a null parent throws NullPointerException.
   */
  @NonNull
  public static NameViewPartCommonSelectTypeShapeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself rather than parent,
    // which bind needs; parent still supplies layout params.
    View root = inflater.inflate(R.layout.name_view_part_common_select_type_shape, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // addView has already run, so if bind throws here the root stays added to parent.
    return bind(root);
  }

  /**
   * The root must be a LinearLayout, or the cast in the return throws ClassCastException even when
   * all eight children are found.
   */
  @NonNull
  public static NameViewPartCommonSelectTypeShapeBinding bind(@NonNull View rootView) {
    // Any missing child breaks out so its resource name can be reported.
    int id;
    missingId: {
      // id is reassigned before each lookup so that, on a break, it holds the id that failed; e.g.
      // if tvBiHua1Max is found but CommonSelectTypeYinLv_tvBiHua1Min is not, the block exits
      // there, that id is reported, and the six later views are never searched.
      id = R.id.CommonSelectTypeYinLv_tvBiHua1Max;
      EditText CommonSelectTypeYinLvTvBiHua1Max = ViewBindings.findChildViewById(rootView, id);
      if (CommonSelectTypeYinLvTvBiHua1Max == null) {
        break missingId;
      }

      id = R.id.CommonSelectTypeYinLv_tvBiHua1Min;
      EditText CommonSelectTypeYinLvTvBiHua1Min = ViewBindings.findChildViewById(rootView, id);
      if (CommonSelectTypeYinLvTvBiHua1Min == null) {
        break missingId;
      }

      id = R.id.CommonSelectTypeYinLv_tvBiHua2Max;
      EditText CommonSelectTypeYinLvTvBiHua2Max = ViewBindings.findChildViewById(rootView, id);
      if (CommonSelectTypeYinLvTvBiHua2Max == null) {
        break missingId;
      }

      id = R.id.CommonSelectTypeYinLv_tvBiHua2Min;
      EditText CommonSelectTypeYinLvTvBiHua2Min = ViewBindings.findChildViewById(rootView, id);
      if (CommonSelectTypeYinLvTvBiHua2Min == null) {
        break missingId;
      }

      id = R.id.CommonSelectTypeYinLv_tvPianPang1;
      TextView CommonSelectTypeYinLvTvPianPang1 = ViewBindings.findChildViewById(rootView, id);
      if (CommonSelectTypeYinLvTvPianPang1 == null) {
        break missingId;
      }

      id = R.id.CommonSelectTypeYinLv_tvPianPang2;
      TextView CommonSelectTypeYinLvTvPianPang2 = ViewBindings.findChildViewById(rootView, id);
      if (CommonSelectTypeYinLvTvPianPang2 == null) {
        break missingId;
      }

      id = R.id.CommonSelectTypeYinLv_tvZiXing1;
      TextView CommonSelectTypeYinLvTvZiXing1 = ViewBindings.findChildViewById(rootView, id);
      if (CommonSelectTypeYinLvTvZiXing1 == null) {
        break missingId;
      }

      id = R.id.CommonSelectTypeYinLv_tvZiXing2;
      TextView CommonSelectTypeYinLvTvZiXing2 = ViewBindings.findChildViewById(rootView, id);
      if (CommonSelectTypeYinLvTvZiXing2 == null) {
        break missingId;
      }

      // Reached only when all eight lookups returned a view.
      return new NameViewPartCommonSelectTypeShapeBinding((LinearLayout) rootView,
          CommonSelectTypeYinLvTvBiHua1Max, CommonSelectTypeYinLvTvBiHua1Min,
          CommonSelectTypeYinLvTvBiHua2Max, CommonSelectTypeYinLvTvBiHua2Min,
          CommonSelectTypeYinLvTvPianPang1, CommonSelectTypeYinLvTvPianPang2,
          CommonSelectTypeYinLvTvZiXing1, CommonSelectTypeYinLvTvZiXing2);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the layout id rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
