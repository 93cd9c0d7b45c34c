/*
 * Gives typed access to the single title text view of name_view_analysis_title. inflate puts the
 * layout's views straight into the given parent and then binds the parent itself, so getRoot
 * returns that parent. bind looks up the one required child by id and throws a
 * NullPointerException naming the id if that child is absent.
 */
package oms.mmc.liba_name.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import oms.mmc.liba_name.R;

public final class NameViewAnalysisTitleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView NameAnalysisTitleTvTitle;

  private NameViewAnalysisTitleBinding(@NonNull View rootView,
      @NonNull TextView NameAnalysisTitleTvTitle) {
    this.rootView = rootView;
    this.NameAnalysisTitleTvTitle = NameAnalysisTitleTvTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static NameViewAnalysisTitleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the inflated views are attached to it and it then serves as
    // the root.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    inflater.inflate(R.layout.name_view_analysis_title, parent);
    return bind(parent);
  }

  @NonNull
  public static NameViewAnalysisTitleBinding bind(@NonNull View rootView) {
    int id;
    // On success the binding is returned from inside this labeled block. A missing view breaks out
    // of the block to build the error.
    missingId: {
      id = R.id.NameAnalysisTitle_tvTitle;
      TextView NameAnalysisTitleTvTitle = ViewBindings.findChildViewById(rootView, id);
      if (NameAnalysisTitleTvTitle == null) {
        break missingId;
      }

      return new NameViewAnalysisTitleBinding((View) rootView, NameAnalysisTitleTvTitle);
    }
    // The resource's full name goes into the message, so a layout lacking the id fails here with a
    // readable error.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
