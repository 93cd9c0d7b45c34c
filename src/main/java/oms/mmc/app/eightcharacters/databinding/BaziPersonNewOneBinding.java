/*
 * Binds the bazi_person_new_one layout: a LinearLayout root holding an EditText, a
 * TextLetterEditText, a Button, and a RadioGroup with two RadioButtons. inflate builds the tree
 * and passes its root to bind, which finds each child by id and hands them to the private
 * constructor. The root itself is exposed a second time as baZiAddPersonLayout. A missing id or a
 * view of the wrong class makes bind throw before any instance exists.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.view.TextLetterEditText;

/**
 * Bazi ViewBinding
 */
public final class BaziPersonNewOneBinding implements ViewBinding {
  /**
   * Same object as baZiAddPersonLayout, because bind passes the one root view for both.
   */
  @NonNull
  private final LinearLayout rootView;

  /**
   * Bazi ResId : baZiAddPersonBirthday
   */
  @NonNull
  public final EditText baZiAddPersonBirthday;

  /**
   * Bazi ResId : baZiAddPersonLayout
   */
  @NonNull
  public final LinearLayout baZiAddPersonLayout;

  /**
   * Bazi ResId : baZiAddPersonName
   */
  @NonNull
  public final TextLetterEditText baZiAddPersonName;

  /**
   * Bazi ResId : baZiAddPersonSave
   */
  @NonNull
  public final Button baZiAddPersonSave;

  /**
   * Bazi ResId : baZiAddPersonSexGroup
   */
  @NonNull
  public final RadioGroup baZiAddPersonSexGroup;

  /**
   * Bazi ResId : baZiAddPersonSexMan
   */
  @NonNull
  public final RadioButton baZiAddPersonSexMan;

  /**
   * Bazi ResId : baZiAddPersonSexWoMan
   */
  @NonNull
  public final RadioButton baZiAddPersonSexWoMan;

  /**
   * Only bind calls this, so rootView and baZiAddPersonLayout always arrive as the same
   * LinearLayout.
   */
  private BaziPersonNewOneBinding(@NonNull LinearLayout rootView,
      @NonNull EditText baZiAddPersonBirthday, @NonNull LinearLayout baZiAddPersonLayout,
      @NonNull TextLetterEditText baZiAddPersonName, @NonNull Button baZiAddPersonSave,
      @NonNull RadioGroup baZiAddPersonSexGroup, @NonNull RadioButton baZiAddPersonSexMan,
      @NonNull RadioButton baZiAddPersonSexWoMan) {
    this.rootView = rootView;
    this.baZiAddPersonBirthday = baZiAddPersonBirthday;
    this.baZiAddPersonLayout = baZiAddPersonLayout;
    this.baZiAddPersonName = baZiAddPersonName;
    this.baZiAddPersonSave = baZiAddPersonSave;
    this.baZiAddPersonSexGroup = baZiAddPersonSexGroup;
    this.baZiAddPersonSexMan = baZiAddPersonSexMan;
    this.baZiAddPersonSexWoMan = baZiAddPersonSexWoMan;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziPersonNewOneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziPersonNewOneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes layout parameters; it must be non-null when attachToParent is true,
    // because addView is then called on it.
    View root = inflater.inflate(R.layout.bazi_person_new_one, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziPersonNewOneBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing id is reported.
    int id;
    missingId: {
      id = R.id.baZiAddPersonBirthday;
      // The cast throws ClassCastException if the view found under this id is not an EditText.
      EditText baZiAddPersonBirthday = (EditText) ViewBindings.findChildViewById(rootView, id);
      if (baZiAddPersonBirthday == null) {
        break missingId;
      }

      // Taken from the root itself rather than looked up, and id is not updated here, so this
      // field can never be the one named in the error. The cast throws ClassCastException for a
      // non-LinearLayout root before the remaining lookups run.
      LinearLayout baZiAddPersonLayout = (LinearLayout) rootView;

      id = R.id.baZiAddPersonName;
      // The view under this id must be a TextLetterEditText or a subclass, or the cast throws.
      TextLetterEditText baZiAddPersonName = (TextLetterEditText) ViewBindings.findChildViewById(rootView, id);
      if (baZiAddPersonName == null) {
        break missingId;
      }

      id = R.id.baZiAddPersonSave;
      Button baZiAddPersonSave = (Button) ViewBindings.findChildViewById(rootView, id);
      if (baZiAddPersonSave == null) {
        break missingId;
      }

      id = R.id.baZiAddPersonSexGroup;
      RadioGroup baZiAddPersonSexGroup = (RadioGroup) ViewBindings.findChildViewById(rootView, id);
      if (baZiAddPersonSexGroup == null) {
        break missingId;
      }

      // Both RadioButtons are searched from the root, not from the group, so bind does not check
      // that they sit inside baZiAddPersonSexGroup.
      id = R.id.baZiAddPersonSexMan;
      RadioButton baZiAddPersonSexMan = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (baZiAddPersonSexMan == null) {
        break missingId;
      }

      id = R.id.baZiAddPersonSexWoMan;
      RadioButton baZiAddPersonSexWoMan = (RadioButton) ViewBindings.findChildViewById(rootView, id);
      if (baZiAddPersonSexWoMan == null) {
        break missingId;
      }

      // Reached only after all six lookups succeed; rootView is cast again here, giving the same
      // object as baZiAddPersonLayout.
      return new BaziPersonNewOneBinding((LinearLayout) rootView, baZiAddPersonBirthday,
          baZiAddPersonLayout, baZiAddPersonName, baZiAddPersonSave, baZiAddPersonSexGroup,
          baZiAddPersonSexMan, baZiAddPersonSexWoMan);
    }
    // id holds the last id tried, which is the missing one, so the message names it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
