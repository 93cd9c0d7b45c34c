/*
 * Binds the name_activity_other_settings layout, a LinearLayout root holding two RadioButtons, a
 * RadioGroup, seven TextViews and a nested LinearLayout, to typed public fields. Both inflate
 * overloads inflate the layout and funnel into bind. bind resolves eleven ids one after another
 * and constructs the binding only if none is missing. The first missing id ends the search, and
 * its resource name is reported in a NullPointerException. Fields are final and assigned once in
 * the private constructor, so a binding never points at a different view tree after it is made.
 */
package com.talvavan.appqingmingjieming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.appqingmingjieming.R;

public final class NameActivityOtherSettingsBinding implements ViewBinding {
  /**
   * The inflated or passed-in root; getRoot returns it unchanged and every other field is a
   * descendant found by id.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton baziSettingSuanfaRbNew;

  @NonNull
  public final RadioButton baziSettingSuanfaRbOld;

  /**
   * Looked up by its own id independently of the two RadioButton fields; bind does not check that
   * those buttons sit inside this group.
   */
  @NonNull
  public final RadioGroup baziSettingSuanfaRgTypes;

  @NonNull
  public final TextView baziSettingSuanfaVersion;

  @NonNull
  public final TextView tvHelper;

  @NonNull
  public final TextView tvPolicy;

  @NonNull
  public final TextView tvPolicy2;

  @NonNull
  public final TextView tvPolicyOtherSdk;

  @NonNull
  public final TextView tvPolicyPermission;

  @NonNull
  public final TextView tvPolicySelf;

  /**
   * Stored only as a LinearLayout reference, found by id like the text fields rather than taken
   * from the root.
   */
  @NonNull
  public final LinearLayout vSuanSwitchLayout;

  private NameActivityOtherSettingsBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton baziSettingSuanfaRbNew, @NonNull RadioButton baziSettingSuanfaRbOld,
      @NonNull RadioGroup baziSettingSuanfaRgTypes, @NonNull TextView baziSettingSuanfaVersion,
      @NonNull TextView tvHelper, @NonNull TextView tvPolicy, @NonNull TextView tvPolicy2,
      @NonNull TextView tvPolicyOtherSdk, @NonNull TextView tvPolicyPermission,
      @NonNull TextView tvPolicySelf, @NonNull LinearLayout vSuanSwitchLayout) {
    this.rootView = rootView;
    this.baziSettingSuanfaRbNew = baziSettingSuanfaRbNew;
    this.baziSettingSuanfaRbOld = baziSettingSuanfaRbOld;
    this.baziSettingSuanfaRgTypes = baziSettingSuanfaRgTypes;
    this.baziSettingSuanfaVersion = baziSettingSuanfaVersion;
    this.tvHelper = tvHelper;
    this.tvPolicy = tvPolicy;
    this.tvPolicy2 = tvPolicy2;
    this.tvPolicyOtherSdk = tvPolicyOtherSdk;
    this.tvPolicyPermission = tvPolicyPermission;
    this.tvPolicySelf = tvPolicySelf;
    this.vSuanSwitchLayout = vSuanSwitchLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameActivityOtherSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameActivityOtherSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so inflate returns the layout root itself; passing parent only
    // gives that root matching layout params. Attaching, if asked for, happens on the next lines.
    View root = inflater.inflate(R.layout.name_activity_other_settings, parent, false);
    if (attachToParent) {
      // parent must be non-null whenever attachToParent is true, or this throws a
      // NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameActivityOtherSettingsBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id first, so after a break the statements below the block still know which
    // view was missing.
    missingId: {
      // Lookups run in field order, and the exception names only the first gap: if tv_policy and
      // tv_policy2 were both absent, the message would name tv_policy and never reach tv_policy2.
      id = R.id.bazi_setting_suanfaRbNew;
      RadioButton baziSettingSuanfaRbNew = ViewBindings.findChildViewById(rootView, id);
      if (baziSettingSuanfaRbNew == null) {
        break missingId;
      }

      id = R.id.bazi_setting_suanfaRbOld;
      RadioButton baziSettingSuanfaRbOld = ViewBindings.findChildViewById(rootView, id);
      if (baziSettingSuanfaRbOld == null) {
        break missingId;
      }

      id = R.id.bazi_setting_suanfaRgTypes;
      RadioGroup baziSettingSuanfaRgTypes = ViewBindings.findChildViewById(rootView, id);
      if (baziSettingSuanfaRgTypes == null) {
        break missingId;
      }

      id = R.id.bazi_setting_suanfaVersion;
      TextView baziSettingSuanfaVersion = ViewBindings.findChildViewById(rootView, id);
      if (baziSettingSuanfaVersion == null) {
        break missingId;
      }

      id = R.id.tv_helper;
      TextView tvHelper = ViewBindings.findChildViewById(rootView, id);
      if (tvHelper == null) {
        break missingId;
      }

      id = R.id.tv_policy;
      TextView tvPolicy = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy == null) {
        break missingId;
      }

      id = R.id.tv_policy2;
      TextView tvPolicy2 = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicy2 == null) {
        break missingId;
      }

      id = R.id.tv_policyOtherSdk;
      TextView tvPolicyOtherSdk = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyOtherSdk == null) {
        break missingId;
      }

      id = R.id.tv_policyPermission;
      TextView tvPolicyPermission = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicyPermission == null) {
        break missingId;
      }

      id = R.id.tv_policySelf;
      TextView tvPolicySelf = ViewBindings.findChildViewById(rootView, id);
      if (tvPolicySelf == null) {
        break missingId;
      }

      id = R.id.vSuanSwitchLayout;
      LinearLayout vSuanSwitchLayout = ViewBindings.findChildViewById(rootView, id);
      if (vSuanSwitchLayout == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null; the root cast throws
      // ClassCastException if the layout's top view is not a LinearLayout.
      return new NameActivityOtherSettingsBinding((LinearLayout) rootView, baziSettingSuanfaRbNew,
          baziSettingSuanfaRbOld, baziSettingSuanfaRgTypes, baziSettingSuanfaVersion, tvHelper,
          tvPolicy, tvPolicy2, tvPolicyOtherSdk, tvPolicyPermission, tvPolicySelf,
          vSuanSwitchLayout);
    }
    // getResourceName converts the int id into its readable resource name for the error text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
