/*
 * Binds bazi_all_order: a LinearLayout root with the TextView bazi_taocan_title_tv, the Button
 * btn_bazi_pay, four RadioButtons and a MultiLineRadioGroup. inflate produces the view tree, and
 * bind resolves each of the seven children in turn, giving up at the first missing one with its
 * resource name. Only when all seven are found does the private constructor store them in public
 * final fields. Callers reach the widgets through those fields and the root through getRoot().
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.view.MultiLineRadioGroup;

public final class BaziAllOrderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView baziTaocanTitleTv;

  @NonNull
  public final Button btnBaziPay;

  @NonNull
  public final RadioButton radioFourSelect;

  @NonNull
  public final RadioButton radioLndy;

  @NonNull
  public final RadioButton radioMgss;

  @NonNull
  public final RadioButton radioQuanpan;

  /**
   * bind assigns the looked-up view to this MultiLineRadioGroup type, so a view under rdp_select
   * of another class fails with ClassCastException.
   */
  @NonNull
  public final MultiLineRadioGroup rdpSelect;

  private BaziAllOrderBinding(@NonNull LinearLayout rootView, @NonNull TextView baziTaocanTitleTv,
      @NonNull Button btnBaziPay, @NonNull RadioButton radioFourSelect,
      @NonNull RadioButton radioLndy, @NonNull RadioButton radioMgss,
      @NonNull RadioButton radioQuanpan, @NonNull MultiLineRadioGroup rdpSelect) {
    this.rootView = rootView;
    this.baziTaocanTitleTv = baziTaocanTitleTv;
    this.btnBaziPay = btnBaziPay;
    this.radioFourSelect = radioFourSelect;
    this.radioLndy = radioLndy;
    this.radioMgss = radioMgss;
    this.radioQuanpan = radioQuanpan;
    this.rdpSelect = rdpSelect;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BaziAllOrderBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is given, so the root is inflated without container layout params and is left
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BaziAllOrderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root. With attachToParent true,
    // the later addView needs a non-null parent.
    View root = inflater.inflate(R.layout.bazi_all_order, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BaziAllOrderBinding bind(@NonNull View rootView) {
    // Each required child must exist; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.bazi_taocan_title_tv;
      TextView baziTaocanTitleTv = ViewBindings.findChildViewById(rootView, id);
      if (baziTaocanTitleTv == null) {
        break missingId;
      }

      id = R.id.btn_bazi_pay;
      Button btnBaziPay = ViewBindings.findChildViewById(rootView, id);
      if (btnBaziPay == null) {
        break missingId;
      }

      // Each step sets id before its lookup, so after a break id names the failing view. With
      // radio_fourSelect absent, the message carries its resource name and the three later radio
      // lookups never run.
      id = R.id.radio_fourSelect;
      RadioButton radioFourSelect = ViewBindings.findChildViewById(rootView, id);
      if (radioFourSelect == null) {
        break missingId;
      }

      id = R.id.radio_lndy;
      RadioButton radioLndy = ViewBindings.findChildViewById(rootView, id);
      if (radioLndy == null) {
        break missingId;
      }

      id = R.id.radio_mgss;
      RadioButton radioMgss = ViewBindings.findChildViewById(rootView, id);
      if (radioMgss == null) {
        break missingId;
      }

      id = R.id.radio_quanpan;
      RadioButton radioQuanpan = ViewBindings.findChildViewById(rootView, id);
      if (radioQuanpan == null) {
        break missingId;
      }

      id = R.id.rdp_select;
      MultiLineRadioGroup rdpSelect = ViewBindings.findChildViewById(rootView, id);
      if (rdpSelect == null) {
        break missingId;
      }

      // Reached only when all seven lookups returned non-null. The LinearLayout cast throws
      // ClassCastException for a root of another type.
      return new BaziAllOrderBinding((LinearLayout) rootView, baziTaocanTitleTv, btnBaziPay,
          radioFourSelect, radioLndy, radioMgss, radioQuanpan, rdpSelect);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
