/*
 * Binds one row of the collected-name list by id lookup. inflate builds the row from
 * R.layout.name_item_collect_name_list without attaching it, optionally adds it to the parent, and
 * then bind finds four required children under it. bind throws a NullPointerException naming the
 * first id it cannot find, so a returned binding always has non-null fields.
 */
package oms.mmc.liba_name.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.talvavan.lib.base.bean.NameAnalysisTopNameView;

import oms.mmc.liba_name.R;

public final class NameItemCollectNameListBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView CollectItemIvGo;

  @NonNull
  public final View CollectItemLine;

  @NonNull
  public final NameAnalysisTopNameView CollectItemNameView;

  @NonNull
  public final TextView CollectItemTvUnlock;

  private NameItemCollectNameListBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView CollectItemIvGo, @NonNull View CollectItemLine,
      @NonNull NameAnalysisTopNameView CollectItemNameView, @NonNull TextView CollectItemTvUnlock) {
    this.rootView = rootView;
    this.CollectItemIvGo = CollectItemIvGo;
    this.CollectItemLine = CollectItemLine;
    this.CollectItemNameView = CollectItemNameView;
    this.CollectItemTvUnlock = CollectItemTvUnlock;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NameItemCollectNameListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the row gets no parent layout parameters and stays unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NameItemCollectNameListBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attach set to false returns the row itself rather than the parent, so bind
    // receives the row as its root; when attaching is requested, the row is added afterwards.
    View root = inflater.inflate(R.layout.name_item_collect_name_list, parent, false);
    // attachToParent true needs a non-null parent, since addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NameItemCollectNameListBinding bind(@NonNull View rootView) {
    // Look up each required child; the first missing id is reported below.
    int id;
    // Any missing child breaks out with id naming it; success returns inside the block, so the
    // lines after it only build the error.
    missingId: {
      id = R.id.CollectItem_ivGo;
      ImageView CollectItemIvGo = ViewBindings.findChildViewById(rootView, id);
      if (CollectItemIvGo == null) {
        break missingId;
      }

      id = R.id.CollectItem_line;
      View CollectItemLine = ViewBindings.findChildViewById(rootView, id);
      if (CollectItemLine == null) {
        break missingId;
      }

      id = R.id.CollectItem_nameView;
      NameAnalysisTopNameView CollectItemNameView = ViewBindings.findChildViewById(rootView, id);
      if (CollectItemNameView == null) {
        break missingId;
      }

      id = R.id.CollectItem_tvUnlock;
      TextView CollectItemTvUnlock = ViewBindings.findChildViewById(rootView, id);
      if (CollectItemTvUnlock == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout; any other view type fails this cast with a
      // ClassCastException.
      return new NameItemCollectNameListBinding((ConstraintLayout) rootView, CollectItemIvGo,
          CollectItemLine, CollectItemNameView, CollectItemTvUnlock);
    }
    // Turns the failing id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
