/*
 * Binds a layout made of a single TextView, exposing it both as the root and as yindaoOrEndText.
 * bind performs no child lookup; it casts the given root and uses it for both fields.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import oms.mmc.app.eightcharacters.R;

/**
 * LAYOUT:R.layout.eightcharacters_bazi_fragment_dayun_liunian_yindao<BR></BR>
 */
public final class EightcharactersBaziFragmentDayunLiunianYindaoBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  /**
   * Refers to the same TextView as rootView, so updating either affects the one view.
   */
  @NonNull
  public final TextView yindaoOrEndText;

  private EightcharactersBaziFragmentDayunLiunianYindaoBinding(@NonNull TextView rootView,
      @NonNull TextView yindaoOrEndText) {
    this.rootView = rootView;
    this.yindaoOrEndText = yindaoOrEndText;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static EightcharactersBaziFragmentDayunLiunianYindaoBinding inflate(
      @NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EightcharactersBaziFragmentDayunLiunianYindaoBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent provides layout params only; the flag below decides attachment and needs a non-null
    // parent when true.
    View root = inflater.inflate(R.layout.eightcharacters_bazi_fragment_dayun_liunian_yindao,
        parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EightcharactersBaziFragmentDayunLiunianYindaoBinding bind(@NonNull View rootView) {
    // The only failure bind checks for is a null root; a root that is not a TextView fails at the
    // cast instead.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root view itself is the text view
    TextView yindaoOrEndText = (TextView) rootView;

    return new EightcharactersBaziFragmentDayunLiunianYindaoBinding((TextView) rootView,
        yindaoOrEndText);
  }
}
