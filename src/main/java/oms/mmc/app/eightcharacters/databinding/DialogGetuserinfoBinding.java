/*
 * Binds the user-info dialog. Its ConstraintLayout root holds a title, a subtitle, name and
 * birthday input fields, and two LinearLayouts used as choose and button areas. inflate creates
 * the layout and hands the root to bind, which resolves six children by id one after another and
 * returns a binding only when every one exists. A missing child raises an exception carrying that
 * child's resource name, so callers never receive a binding with an absent field.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;

/**
 * LAYOUT:R.layout.dialog_getuserinfo<BR></BR>
 * ID LIST:<BR></BR>
 * 1.R.id.bazi_userinfo_birthday<BR></BR>
 * 2.R.id.bazi_userinfo_btn<BR></BR>
 * 3.R.id.bazi_userinfo_choose<BR></BR>
 * 4.R.id.bazi_userinfo_name<BR></BR>
 * 5.R.id.bazi_userinfo_subtitle<BR></BR>
 * 6.R.id.bazi_userinfo_title<BR></BR>
 */
public final class DialogGetuserinfoBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout, so bind's cast fails unless the dialog layout's root is one.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final EditText baziUserinfoBirthday;

  @NonNull
  public final LinearLayout baziUserinfoBtn;

  @NonNull
  public final LinearLayout baziUserinfoChoose;

  @NonNull
  public final EditText baziUserinfoName;

  @NonNull
  public final TextView baziUserinfoSubtitle;

  @NonNull
  public final TextView baziUserinfoTitle;

  private DialogGetuserinfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull EditText baziUserinfoBirthday, @NonNull LinearLayout baziUserinfoBtn,
      @NonNull LinearLayout baziUserinfoChoose, @NonNull EditText baziUserinfoName,
      @NonNull TextView baziUserinfoSubtitle, @NonNull TextView baziUserinfoTitle) {
    this.rootView = rootView;
    this.baziUserinfoBirthday = baziUserinfoBirthday;
    this.baziUserinfoBtn = baziUserinfoBtn;
    this.baziUserinfoChoose = baziUserinfoChoose;
    this.baziUserinfoName = baziUserinfoName;
    this.baziUserinfoSubtitle = baziUserinfoSubtitle;
    this.baziUserinfoTitle = baziUserinfoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DialogGetuserinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and without parent layout params; callers add getRoot to a container
    // themselves if needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogGetuserinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs layout params here; the addView below attaches, and needs a non-null
    // parent when the flag is true.
    View root = inflater.inflate(R.layout.dialog_getuserinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogGetuserinfoBinding bind(@NonNull View rootView) {
    int id;
    // Lookups follow the ID list order, birthday first, and the first null breaks out with id
    // still set; e.g. a layout lacking only bazi_userinfo_name gets past birthday, btn and choose
    // and reports that name.
    missingId: {
      id = R.id.bazi_userinfo_birthday;
      EditText baziUserinfoBirthday = ViewBindings.findChildViewById(rootView, id);
      if (baziUserinfoBirthday == null) {
        break missingId;
      }

      id = R.id.bazi_userinfo_btn;
      LinearLayout baziUserinfoBtn = ViewBindings.findChildViewById(rootView, id);
      if (baziUserinfoBtn == null) {
        break missingId;
      }

      id = R.id.bazi_userinfo_choose;
      LinearLayout baziUserinfoChoose = ViewBindings.findChildViewById(rootView, id);
      if (baziUserinfoChoose == null) {
        break missingId;
      }

      id = R.id.bazi_userinfo_name;
      EditText baziUserinfoName = ViewBindings.findChildViewById(rootView, id);
      if (baziUserinfoName == null) {
        break missingId;
      }

      id = R.id.bazi_userinfo_subtitle;
      TextView baziUserinfoSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (baziUserinfoSubtitle == null) {
        break missingId;
      }

      id = R.id.bazi_userinfo_title;
      TextView baziUserinfoTitle = ViewBindings.findChildViewById(rootView, id);
      if (baziUserinfoTitle == null) {
        break missingId;
      }

      // All six lookups succeeded; the root is cast to ConstraintLayout and stored with them.
      return new DialogGetuserinfoBinding((ConstraintLayout) rootView, baziUserinfoBirthday,
          baziUserinfoBtn, baziUserinfoChoose, baziUserinfoName, baziUserinfoSubtitle,
          baziUserinfoTitle);
    }
    // getResourceName converts the failing id to its resource name so the message identifies the
    // absent view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
