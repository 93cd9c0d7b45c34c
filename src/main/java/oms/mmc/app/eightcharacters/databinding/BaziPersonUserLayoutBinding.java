/*
 * Binds the person user-info layout, giving typed access to its header, example image, name, sex,
 * birthday and profession views and an order-related LinearLayout. inflate builds the view tree
 * and passes its root to bind. bind looks up seven children by id in turn and builds the binding
 * only when all are present; a missing one ends in an exception naming that id. The info-layout
 * field is not looked up: bind reuses the root itself, so that field and getRoot return the same
 * object.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;

/**
 * LAYOUT:R.layout.bazi_person_user_layout<BR></BR>
 * ID LIST:<BR></BR>
 * 1.R.id.baZiUserExample<BR></BR>
 * 2.R.id.baZiUserInfoBirthday<BR></BR>
 * 3.R.id.baZiUserInfoHeader<BR></BR>
 * 4.R.id.baZiUserInfoName<BR></BR>
 * 5.R.id.baZiUserInfoProfession<BR></BR>
 * 6.R.id.baZiUserInfoSex<BR></BR>
 * 7.R.id.bazi_look_order_lt<BR></BR>
 */
public final class BaziPersonUserLayoutBinding implements ViewBinding {
  /**
   * Same object as baZiUserInfoLayout; bind's cast requires the layout root to be a LinearLayout.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView baZiUserExample;

  @NonNull
  public final TextView baZiUserInfoBirthday;

  @NonNull
  public final ImageView baZiUserInfoHeader;

  /**
   * Aliases the root view rather than a separate child, so changes made through it affect the
   * whole layout.
   */
  @NonNull
  public final LinearLayout baZiUserInfoLayout;

  @NonNull
  public final TextView baZiUserInfoName;

  @NonNull
  public final Button baZiUserInfoProfession;

  @NonNull
  public final TextView baZiUserInfoSex;

  @NonNull
  public final LinearLayout baziLookOrderLt;

  private BaziPersonUserLayoutBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView baZiUserExample, @NonNull TextView baZiUserInfoBirthday,
      @NonNull ImageView baZiUserInfoHeader, @NonNull LinearLayout baZiUserInfoLayout,
      @NonNull TextView baZiUserInfoName, @NonNull Button baZiUserInfoProfession,
      @NonNull TextView baZiUserInfoSex, @NonNull LinearLayout baziLookOrderLt) {
    this.rootView = rootView;
    this.baZiUserExample = baZiUserExample;
    this.baZiUserInfoBirthday = baZiUserInfoBirthday;
    this.baZiUserInfoHeader = baZiUserInfoHeader;
    this.baZiUserInfoLayout = baZiUserInfoLayout;
    this.baZiUserInfoName = baZiUserInfoName;
    this.baZiUserInfoProfession = baZiUserInfoProfession;
    this.baZiUserInfoSex = baZiUserInfoSex;
    this.baziLookOrderLt = baziLookOrderLt;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziPersonUserLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent, the root is neither attached nor given layout params from a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziPersonUserLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params; attaching is done separately below and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.bazi_person_user_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziPersonUserLayoutBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out with id holding the missing view's id; when all are present,
    // the block returns and the code after it is skipped.
    missingId: {
      id = R.id.baZiUserExample;
      ImageView baZiUserExample = ViewBindings.findChildViewById(rootView, id);
      if (baZiUserExample == null) {
        break missingId;
      }

      id = R.id.baZiUserInfoBirthday;
      TextView baZiUserInfoBirthday = ViewBindings.findChildViewById(rootView, id);
      if (baZiUserInfoBirthday == null) {
        break missingId;
      }

      id = R.id.baZiUserInfoHeader;
      ImageView baZiUserInfoHeader = ViewBindings.findChildViewById(rootView, id);
      if (baZiUserInfoHeader == null) {
        break missingId;
      }

      // The root view itself is the info layout
      LinearLayout baZiUserInfoLayout = (LinearLayout) rootView;

      // The info layout needs no lookup, so the sequence resumes with the name view; lookup order
      // decides which id is reported when several are missing.
      id = R.id.baZiUserInfoName;
      TextView baZiUserInfoName = ViewBindings.findChildViewById(rootView, id);
      if (baZiUserInfoName == null) {
        break missingId;
      }

      id = R.id.baZiUserInfoProfession;
      Button baZiUserInfoProfession = ViewBindings.findChildViewById(rootView, id);
      if (baZiUserInfoProfession == null) {
        break missingId;
      }

      id = R.id.baZiUserInfoSex;
      TextView baZiUserInfoSex = ViewBindings.findChildViewById(rootView, id);
      if (baZiUserInfoSex == null) {
        break missingId;
      }

      id = R.id.bazi_look_order_lt;
      LinearLayout baziLookOrderLt = ViewBindings.findChildViewById(rootView, id);
      if (baziLookOrderLt == null) {
        break missingId;
      }

      return new BaziPersonUserLayoutBinding((LinearLayout) rootView, baZiUserExample,
          baZiUserInfoBirthday, baZiUserInfoHeader, baZiUserInfoLayout, baZiUserInfoName,
          baZiUserInfoProfession, baZiUserInfoSex, baziLookOrderLt);
    }
    // getResourceName maps the id back to its resource name so the exception says which view the
    // layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
