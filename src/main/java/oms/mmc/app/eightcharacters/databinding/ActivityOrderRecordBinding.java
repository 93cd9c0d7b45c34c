/*
 * Binds the activity_order_record layout, whose LinearLayout root must contain a TabLayout and a
 * CustomViewPager under the baZiPersonAnalyze IDs. inflate creates the view tree and hands it to
 * bind, which resolves each child in a fixed order and only then calls the private constructor, so
 * the public final fields are set once and are never null. A layout missing either child fails in
 * bind with that child's resource name, so no null field is left for later code.
 */
package oms.mmc.app.eightcharacters.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.tabs.TabLayout;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.slidingmenu.CustomViewPager;

public final class ActivityOrderRecordBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TabLayout baZiPersonAnalyzeTabLayout;

  @NonNull
  public final CustomViewPager baZiPersonAnalyzeViewPager;

  private ActivityOrderRecordBinding(@NonNull LinearLayout rootView,
      @NonNull TabLayout baZiPersonAnalyzeTabLayout,
      @NonNull CustomViewPager baZiPersonAnalyzeViewPager) {
    this.rootView = rootView;
    this.baZiPersonAnalyzeTabLayout = baZiPersonAnalyzeTabLayout;
    this.baZiPersonAnalyzeViewPager = baZiPersonAnalyzeViewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOrderRecordBinding inflate(@NonNull LayoutInflater inflater) {
    // The one-argument form inflates with no parent, so the root gets no layout params from a
    // container and is not attached anywhere. The caller places getRoot() itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOrderRecordBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only for layout params. Attaching is done separately below so that bind
    // always receives the inflated root rather than the parent.
    View root = inflater.inflate(R.layout.activity_order_record, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOrderRecordBinding bind(@NonNull View rootView) {
    // Each required child must exist; the first missing one breaks out with its ID.
    int id;
    missingId: {
      id = R.id.baZiPersonAnalyzeTabLayout;
      TabLayout baZiPersonAnalyzeTabLayout = ViewBindings.findChildViewById(rootView, id);
      if (baZiPersonAnalyzeTabLayout == null) {
        break missingId;
      }

      id = R.id.baZiPersonAnalyzeViewPager;
      // The result is typed by the local it is assigned to, so a view with this ID that is not a
      // CustomViewPager fails with ClassCastException.
      CustomViewPager baZiPersonAnalyzeViewPager = ViewBindings.findChildViewById(rootView, id);
      if (baZiPersonAnalyzeViewPager == null) {
        break missingId;
      }

      return new ActivityOrderRecordBinding((LinearLayout) rootView, baZiPersonAnalyzeTabLayout,
          baZiPersonAnalyzeViewPager);
    }
    // getResourceName turns the numeric ID left in id into its package:type/name form for the
    // message. The failure is thrown as a NullPointerException, not returned as null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
