/*
 * Binds the home_activity_message_setting layout to typed fields: a top bar, two SwitchCompat
 * toggles, five RelativeLayout rows, one ConstraintLayout, one LinearLayout and two TextView tips.
 * inflate creates the tree and hands its root to bind. bind resolves all twelve children in
 * declaration order and constructs the binding only when each is present; otherwise it throws,
 * naming the first missing id. The root itself must be a ConstraintLayout.
 */
package oms.mmc.liba_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.lib.base.view.CommonTopBarView;

import oms.mmc.liba_home.R;

public final class HomeActivityMessageSettingBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Field names follow the layout ids with underscores dropped and the next letter uppercased,
   * e.g. NotificationSetting_message becomes NotificationSettingMessage and
   * fslp_setting_gexinghua_tuijian becomes fslpSettingGexinghuaTuijian. Ids already in camel case
   * keep their form.
   */
  @NonNull
  public final SwitchCompat NotificationSettingMessage;

  @NonNull
  public final RelativeLayout SettingLlCollectInfo;

  @NonNull
  public final RelativeLayout SettingLlOtherSdkInfo;

  @NonNull
  public final RelativeLayout SettingLlPermissionInfo;

  @NonNull
  public final RelativeLayout SettingLlPrivacyPolicy;

  @NonNull
  public final RelativeLayout SettingLlUserAgreement;

  @NonNull
  public final ConstraintLayout fslpSettingGexinghuaTuijian;

  @NonNull
  public final LinearLayout fslpSettingLockadFengshui;

  @NonNull
  public final CommonTopBarView vTopBarView;

  @NonNull
  public final SwitchCompat vTuiJian;

  @NonNull
  public final TextView vTuiJianTip;

  @NonNull
  public final TextView vTuiJianTip2;

  /**
   * Private: bind is the only caller, and it passes views it has already null-checked.
   */
  private HomeActivityMessageSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull SwitchCompat NotificationSettingMessage,
      @NonNull RelativeLayout SettingLlCollectInfo,
      @NonNull RelativeLayout SettingLlOtherSdkInfo,
      @NonNull RelativeLayout SettingLlPermissionInfo,
      @NonNull RelativeLayout SettingLlPrivacyPolicy,
      @NonNull RelativeLayout SettingLlUserAgreement,
      @NonNull ConstraintLayout fslpSettingGexinghuaTuijian,
      @NonNull LinearLayout fslpSettingLockadFengshui, @NonNull CommonTopBarView vTopBarView,
      @NonNull SwitchCompat vTuiJian, @NonNull TextView vTuiJianTip,
      @NonNull TextView vTuiJianTip2) {
    this.rootView = rootView;
    this.NotificationSettingMessage = NotificationSettingMessage;
    this.SettingLlCollectInfo = SettingLlCollectInfo;
    this.SettingLlOtherSdkInfo = SettingLlOtherSdkInfo;
    this.SettingLlPermissionInfo = SettingLlPermissionInfo;
    this.SettingLlPrivacyPolicy = SettingLlPrivacyPolicy;
    this.SettingLlUserAgreement = SettingLlUserAgreement;
    this.fslpSettingGexinghuaTuijian = fslpSettingGexinghuaTuijian;
    this.fslpSettingLockadFengshui = fslpSettingLockadFengshui;
    this.vTopBarView = vTopBarView;
    this.vTuiJian = vTuiJian;
    this.vTuiJianTip = vTuiJianTip;
    this.vTuiJianTip2 = vTuiJianTip2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static HomeActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // The single-argument form inflates with no parent, so no parent's layout params are applied
    // to the root.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static HomeActivityMessageSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching is done afterwards with addView so that the
    // value passed to bind is the layout's root, not the parent. A true attachToParent with a null
    // parent throws NullPointerException.
    View root = inflater.inflate(R.layout.home_activity_message_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static HomeActivityMessageSettingBinding bind(@NonNull View rootView) {
    // Tracks the id under lookup. A break leaves it at the failing id, which the code after the
    // block turns into a resource name.
    int id;
    missingId: {
      // Lookups run in field order, so when several views are absent only the first in this
      // sequence is reported.
      id = R.id.NotificationSetting_message;
      SwitchCompat NotificationSettingMessage = ViewBindings.findChildViewById(rootView, id);
      if (NotificationSettingMessage == null) {
        break missingId;
      }

      id = R.id.SettingLlCollectInfo;
      RelativeLayout SettingLlCollectInfo = ViewBindings.findChildViewById(rootView, id);
      if (SettingLlCollectInfo == null) {
        break missingId;
      }

      id = R.id.SettingLlOtherSdkInfo;
      RelativeLayout SettingLlOtherSdkInfo = ViewBindings.findChildViewById(rootView, id);
      if (SettingLlOtherSdkInfo == null) {
        break missingId;
      }

      id = R.id.SettingLlPermissionInfo;
      RelativeLayout SettingLlPermissionInfo = ViewBindings.findChildViewById(rootView, id);
      if (SettingLlPermissionInfo == null) {
        break missingId;
      }

      id = R.id.SettingLlPrivacyPolicy;
      RelativeLayout SettingLlPrivacyPolicy = ViewBindings.findChildViewById(rootView, id);
      if (SettingLlPrivacyPolicy == null) {
        break missingId;
      }

      id = R.id.SettingLlUserAgreement;
      RelativeLayout SettingLlUserAgreement = ViewBindings.findChildViewById(rootView, id);
      if (SettingLlUserAgreement == null) {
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

      id = R.id.vTopBarView;
      // findChildViewById is generic, so this assignment carries an unchecked cast. A view of
      // another class under this id fails here with ClassCastException rather than returning null.
      CommonTopBarView vTopBarView = ViewBindings.findChildViewById(rootView, id);
      if (vTopBarView == null) {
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

      // The cast of rootView throws ClassCastException if the inflated root is not a
      // ConstraintLayout.
      return new HomeActivityMessageSettingBinding((ConstraintLayout) rootView,
          NotificationSettingMessage, SettingLlCollectInfo, SettingLlOtherSdkInfo,
          SettingLlPermissionInfo, SettingLlPrivacyPolicy, SettingLlUserAgreement,
          fslpSettingGexinghuaTuijian, fslpSettingLockadFengshui, vTopBarView, vTuiJian, vTuiJianTip,
          vTuiJianTip2);
    }
    // getResourceName yields the full package:type/entry form, which is appended to the exception
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
