/*
 * Wraps a person-update list row so callers get typed references to its checkbox, four image views
 * and two text views instead of repeating id lookups. The inflate overloads create the layout and
 * pass the new root to bind. bind looks up every child by id in a fixed order and builds an
 * instance only when all seven are found. A missing child makes bind throw rather than return a
 * partial binding, and the final fields keep the binding tied to the one view tree it was bound
 * from.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;

/**
 * LAYOUT:R.layout.bazi_person_update_item<BR></BR>
 * ID LIST:<BR></BR>
 * 1.R.id.baZiPersonUpdateCheckBox<BR></BR>
 * 2.R.id.baZiPersonUpdateExample<BR></BR>
 * 3.R.id.baZiPersonUpdateHeader<BR></BR>
 * 4.R.id.baZiPersonUpdateUserBirthday<BR></BR>
 * 5.R.id.baZiPersonUpdateUserName<BR></BR>
 * 6.R.id.baZiPersonUpdateUserSex<BR></BR>
 * 7.R.id.bazi_has_pay_iv<BR></BR>
 */
public final class BaziPersonUpdateItemBinding implements ViewBinding {
  /**
   * Top-level LinearLayout of the row, returned by getRoot; bind casts the given root to this
   * type, so the layout's root must be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final CheckBox baZiPersonUpdateCheckBox;

  @NonNull
  public final ImageView baZiPersonUpdateExample;

  @NonNull
  public final ImageView baZiPersonUpdateHeader;

  @NonNull
  public final TextView baZiPersonUpdateUserBirthday;

  @NonNull
  public final TextView baZiPersonUpdateUserName;

  @NonNull
  public final ImageView baZiPersonUpdateUserSex;

  @NonNull
  public final ImageView baziHasPayIv;

  private BaziPersonUpdateItemBinding(@NonNull LinearLayout rootView,
      @NonNull CheckBox baZiPersonUpdateCheckBox, @NonNull ImageView baZiPersonUpdateExample,
      @NonNull ImageView baZiPersonUpdateHeader, @NonNull TextView baZiPersonUpdateUserBirthday,
      @NonNull TextView baZiPersonUpdateUserName, @NonNull ImageView baZiPersonUpdateUserSex,
      @NonNull ImageView baziHasPayIv) {
    this.rootView = rootView;
    this.baZiPersonUpdateCheckBox = baZiPersonUpdateCheckBox;
    this.baZiPersonUpdateExample = baZiPersonUpdateExample;
    this.baZiPersonUpdateHeader = baZiPersonUpdateHeader;
    this.baZiPersonUpdateUserBirthday = baZiPersonUpdateUserBirthday;
    this.baZiPersonUpdateUserName = baZiPersonUpdateUserName;
    this.baZiPersonUpdateUserSex = baZiPersonUpdateUserSex;
    this.baziHasPayIv = baziHasPayIv;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziPersonUpdateItemBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root gets no parent-derived layout params and is not
    // attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziPersonUpdateItemBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater build layout params from the parent
    // while leaving attachment to the check below.
    View root = inflater.inflate(R.layout.bazi_person_update_item, parent, false);
    // A true flag with a null parent fails at the addView call, so callers that ask for attachment
    // must supply a parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziPersonUpdateItemBinding bind(@NonNull View rootView) {
    // Holds the id being looked up; when a lookup fails, the break leaves it set to that id, which
    // the code after the block turns into the error message.
    int id;
    // Checks run in this order and stop at the first missing view, so only that one is reported;
    // e.g. if the checkbox is found but the example image is not, id ends as
    // R.id.baZiPersonUpdateExample.
    missingId: {
      id = R.id.baZiPersonUpdateCheckBox;
      CheckBox baZiPersonUpdateCheckBox = ViewBindings.findChildViewById(rootView, id);
      if (baZiPersonUpdateCheckBox == null) {
        break missingId;
      }

      id = R.id.baZiPersonUpdateExample;
      ImageView baZiPersonUpdateExample = ViewBindings.findChildViewById(rootView, id);
      if (baZiPersonUpdateExample == null) {
        break missingId;
      }

      id = R.id.baZiPersonUpdateHeader;
      ImageView baZiPersonUpdateHeader = ViewBindings.findChildViewById(rootView, id);
      if (baZiPersonUpdateHeader == null) {
        break missingId;
      }

      id = R.id.baZiPersonUpdateUserBirthday;
      TextView baZiPersonUpdateUserBirthday = ViewBindings.findChildViewById(rootView, id);
      if (baZiPersonUpdateUserBirthday == null) {
        break missingId;
      }

      id = R.id.baZiPersonUpdateUserName;
      TextView baZiPersonUpdateUserName = ViewBindings.findChildViewById(rootView, id);
      if (baZiPersonUpdateUserName == null) {
        break missingId;
      }

      id = R.id.baZiPersonUpdateUserSex;
      ImageView baZiPersonUpdateUserSex = ViewBindings.findChildViewById(rootView, id);
      if (baZiPersonUpdateUserSex == null) {
        break missingId;
      }

      id = R.id.bazi_has_pay_iv;
      ImageView baziHasPayIv = ViewBindings.findChildViewById(rootView, id);
      if (baziHasPayIv == null) {
        break missingId;
      }

      return new BaziPersonUpdateItemBinding((LinearLayout) rootView, baZiPersonUpdateCheckBox,
          baZiPersonUpdateExample, baZiPersonUpdateHeader, baZiPersonUpdateUserBirthday,
          baZiPersonUpdateUserName, baZiPersonUpdateUserSex, baziHasPayIv);
    }
    // Reached only through a break; getResourceName turns the numeric id into its full resource
    // name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
