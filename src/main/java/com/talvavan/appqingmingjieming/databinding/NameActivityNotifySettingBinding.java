/*
 * Binds the twelve views of the name_activity_notify_setting layout to typed fields under a
 * ConstraintLayout root. These are three SwitchCompat toggles, two ConstraintLayout groups, one
 * LinearLayout, five text views and a top bar. inflate builds the tree and passes it to bind,
 * which looks up every id in a fixed order and builds the binding only after all twelve are found.
 * The first missing view aborts with its resource name. The switches are exposed only as views,
 * and this class never reads or sets their checked state.
 */
package com.talvavan.appqingmingjieming.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.appqingmingjieming.R;

import oms.mmc.fastlist.view.TopBarView;

public final class NameActivityNotifySettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Keeps the capital first letter of its id NotificationSetting_message; the underscore is
   * dropped and the next letter capitalised.
   */
  @NonNull
  public final SwitchCompat NotificationSettingMessage;

  @NonNull
  public final ConstraintLayout fslpSettingGexinghuaAd;

  @NonNull
  public final ConstraintLayout fslpSettingGexinghuaTuijian;

  /**
   * Declared as a LinearLayout, unlike the two ConstraintLayout fslp groups above, so layout
   * params given to its children must be LinearLayout ones.
   */
  @NonNull
  public final LinearLayout fslpSettingLockadFengshui;

  @NonNull
  public final TextView vAdTip;

  @NonNull
  public final TextView vAdTip2;

  @NonNull
  public final TextView vAdTip3;

  @NonNull
  public final SwitchCompat vGeXingHuaAdSwitch;

  @NonNull
  public final TopBarView vNotifySetting;

  @NonNull
  public final SwitchCompat vTuiJian;

  @NonNull
  public final TextView vTuiJianTip;

  @NonNull
  public final TextView vTuiJianTip2;

  /**
   * Parameter order matches bind's lookup order, which sorts the ids with capitals first. Adding a
   * view means adding a field, a parameter here and a lookup in bind.
   */
  private NameActivityNotifySettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat NotificationSettingMessage,
      @NonNull ConstraintLayout fslpSettingGexinghuaAd,
      @NonNull ConstraintLayout fslpSettingGexinghuaTuijian,
      @NonNull LinearLayout fslpSettingLockadFengshui, @NonNull TextView vAdTip,
      @NonNull TextView vAdTip2, @NonNull TextView vAdTip3,
      @NonNull SwitchCompat vGeXingHuaAdSwitch, @NonNull TopBarView vNotifySetting,
      @NonNull SwitchCompat vTuiJian, @NonNull TextView vTuiJianTip, @NonNull TextView vTuiJianTip2) {
    this.rootView = rootView;
    this.NotificationSettingMessage = NotificationSettingMessage;
    this.fslpSettingGexinghuaAd = fslpSettingGexinghuaAd;
    this.fslpSettingGexinghuaTuijian = fslpSettingGexinghuaTuijian;
    this.fslpSettingLockadFengshui = fslpSettingLockadFengshui;
    this.vAdTip = vAdTip;
    this.vAdTip2 = vAdTip2;
    this.vAdTip3 = vAdTip3;
    this.vGeXingHuaAdSwitch = vGeXingHuaAdSwitch;
    this.vNotifySetting = vNotifySetting;
    this.vTuiJian = vTuiJian;
    this.vTuiJianTip = vTuiJianTip;
    this.vTuiJianTip2 = vTuiJianTip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates without a parent, so the layout params the root declares in XML are not resolved
   * against any container.
   */
  @NonNull
  public static NameActivityNotifySettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameActivityNotifySettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always inflated unattached, so the returned view is the layout root that bind expects.
    // attachToParent requires a non-null parent, which receives the root on the next step.
    View root = inflater.inflate(R.layout.name_activity_notify_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameActivityNotifySettingBinding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its resource name.
    int id;
    // id is overwritten before each lookup, so at a break it names exactly the missing view. For
    // example, if vTuiJian is absent, nine lookups have passed, id is R.id.vTuiJian, and
    // vTuiJianTip and vTuiJianTip2 are never searched.
    missingId: {
      id = R.id.NotificationSetting_message;
      // findChildViewById checks the descendants of rootView by id and returns null on no match,
      // which the following test turns into a break.
      SwitchCompat NotificationSettingMessage = ViewBindings.findChildViewById(rootView, id);
      if (NotificationSettingMessage == null) {
        break missingId;
      }

      id = R.id.fslp_setting_gexinghua_ad;
      ConstraintLayout fslpSettingGexinghuaAd = ViewBindings.findChildViewById(rootView, id);
      if (fslpSettingGexinghuaAd == null) {
        break missingId;
      }

      id = R.id.fslp_setting_gexinghua_tuijian;
      ConstraintLayout fslpSettingGexinghuaTuijian = ViewBindings.findChildViewById(rootView, id);
      if (fslpSettingGexinghuaTuijian == null) {
        break missingId;
      }

      id = R.id.fslp_setting_lockad_fengshui;
      LinearLayout fslpSettingLockadFengshui = ViewBindings.findChildViewById(rootView, id);
      if (fslpSettingLockadFengshui == null) {
        break missingId;
      }

      id = R.id.vAdTip;
      TextView vAdTip = ViewBindings.findChildViewById(rootView, id);
      if (vAdTip == null) {
        break missingId;
      }

      id = R.id.vAdTip2;
      TextView vAdTip2 = ViewBindings.findChildViewById(rootView, id);
      if (vAdTip2 == null) {
        break missingId;
      }

      id = R.id.vAdTip3;
      TextView vAdTip3 = ViewBindings.findChildViewById(rootView, id);
      if (vAdTip3 == null) {
        break missingId;
      }

      id = R.id.vGeXingHuaAdSwitch;
      SwitchCompat vGeXingHuaAdSwitch = ViewBindings.findChildViewById(rootView, id);
      if (vGeXingHuaAdSwitch == null) {
        break missingId;
      }

      id = R.id.vNotifySetting;
      TopBarView vNotifySetting = ViewBindings.findChildViewById(rootView, id);
      if (vNotifySetting == null) {
        break missingId;
      }

      id = R.id.vTuiJian;
      SwitchCompat vTuiJian = ViewBindings.findChildViewById(rootView, id);
      if (vTuiJian == null) {
        break missingId;
      }

      id = R.id.vTuiJianTip;
      TextView vTuiJianTip = ViewBindings.findChildViewById(rootView, id);
      if (vTuiJianTip == null) {
        break missingId;
      }

      id = R.id.vTuiJianTip2;
      TextView vTuiJianTip2 = ViewBindings.findChildViewById(rootView, id);
      if (vTuiJianTip2 == null) {
        break missingId;
      }

      // Reached only when all twelve views were found. The cast demands a ConstraintLayout root
      // and throws ClassCastException otherwise.
      return new NameActivityNotifySettingBinding((ConstraintLayout) rootView,
          NotificationSettingMessage, fslpSettingGexinghuaAd, fslpSettingGexinghuaTuijian,
          fslpSettingLockadFengshui, vAdTip, vAdTip2, vAdTip3, vGeXingHuaAdSwitch, vNotifySetting,
          vTuiJian, vTuiJianTip, vTuiJianTip2);
    }
    // The message carries the full resource name of the missing id, which tells the reader which
    // id the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
