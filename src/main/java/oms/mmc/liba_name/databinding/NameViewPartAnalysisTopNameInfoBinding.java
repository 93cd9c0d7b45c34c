/*
 * Declares the typed handle for the name_view_part_analysis_top_name_info layout. It exposes
 * nineteen views: ten TextView, three AppCompatTextView, three ProgressBar, one CheckBox, one
 * AppCompatImageView and one NameAnalysisTopNameView. It also holds a bindable
 * NameAnalysisViewModel whose setter is left to a subclass. Every inflate overload ends in
 * ViewDataBinding.inflateInternal with this layout id, and every bind overload ends in
 * ViewDataBinding.bind. Overloads without a component use DataBindingUtil.getDefaultComponent().
 * After getting an instance, callers set the view model through setVm and can also reach any
 * listed view directly through its public field.
 */
package oms.mmc.liba_name.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import com.talvavan.lib.base.bean.NameAnalysisTopNameView;

import oms.mmc.liba_name.R;
import oms.mmc.liba_name.function.analysis.viewmodel.NameAnalysisViewModel;

public abstract class NameViewPartAnalysisTopNameInfoBinding extends ViewDataBinding {
  @NonNull
  public final TextView AnalysisTopAdTv;

  /**
   * This is the only CheckBox in the layout; callers read and change its checked state through
   * this field.
   */
  @NonNull
  public final CheckBox AnalysisTopCbCollect;

  /**
   * The three ProgressBar fields share their name stems (JieGou, WuXing, YinLv) with the Score and
   * Tip text views declared below.
   */
  @NonNull
  public final ProgressBar AnalysisTopPbJieGou;

  @NonNull
  public final ProgressBar AnalysisTopPbWuXing;

  @NonNull
  public final ProgressBar AnalysisTopPbYinLv;

  /**
   * Typed as the custom NameAnalysisTopNameView, so the view at this position in the layout must
   * be of that class.
   */
  @NonNull
  public final NameAnalysisTopNameView AnalysisTopTopNameView;

  @NonNull
  public final TextView AnalysisTopTvBirthdayView;

  @NonNull
  public final TextView AnalysisTopTvJieGouScore;

  @NonNull
  public final TextView AnalysisTopTvJieGouTip;

  @NonNull
  public final TextView AnalysisTopTvWuXingScore;

  @NonNull
  public final TextView AnalysisTopTvWuXingTip;

  @NonNull
  public final TextView AnalysisTopTvYinLvScore;

  @NonNull
  public final TextView AnalysisTopTvYinLvTip;

  @NonNull
  public final AppCompatImageView AnalysisTopViewPiPei;

  /**
   * The three ZongHeScore fields are AppCompatTextView rather than plain TextView, unlike the
   * per-stem score views.
   */
  @NonNull
  public final AppCompatTextView AnalysisTopZongHeScore;

  @NonNull
  public final AppCompatTextView AnalysisTopZongHeScoreMatch;

  @NonNull
  public final AppCompatTextView AnalysisTopZongHeScoreText;

  @NonNull
  public final TextView vTianJiangNameScoreTipTv;

  @NonNull
  public final TextView vTianJiangNameScoreTv;

  /**
   * Holds the view model last given to setVm; getVm returns it, and it is null until setVm is
   * called.
   */
  @Bindable
  protected NameAnalysisViewModel mVm;

  /**
   * The nineteen view arguments are stored one-to-one in the fields, so their order must match
   * this parameter list. _localFieldCount is passed to ViewDataBinding for the subclass's observed
   * fields.
   */
  protected NameViewPartAnalysisTopNameInfoBinding(Object _bindingComponent, View _root,
      int _localFieldCount, TextView AnalysisTopAdTv, CheckBox AnalysisTopCbCollect,
      ProgressBar AnalysisTopPbJieGou, ProgressBar AnalysisTopPbWuXing,
      ProgressBar AnalysisTopPbYinLv, NameAnalysisTopNameView AnalysisTopTopNameView,
      TextView AnalysisTopTvBirthdayView, TextView AnalysisTopTvJieGouScore,
      TextView AnalysisTopTvJieGouTip, TextView AnalysisTopTvWuXingScore,
      TextView AnalysisTopTvWuXingTip, TextView AnalysisTopTvYinLvScore,
      TextView AnalysisTopTvYinLvTip, AppCompatImageView AnalysisTopViewPiPei,
      AppCompatTextView AnalysisTopZongHeScore, AppCompatTextView AnalysisTopZongHeScoreMatch,
      AppCompatTextView AnalysisTopZongHeScoreText, TextView vTianJiangNameScoreTipTv,
      TextView vTianJiangNameScoreTv) {
    super(_bindingComponent, _root, _localFieldCount);
    this.AnalysisTopAdTv = AnalysisTopAdTv;
    this.AnalysisTopCbCollect = AnalysisTopCbCollect;
    this.AnalysisTopPbJieGou = AnalysisTopPbJieGou;
    this.AnalysisTopPbWuXing = AnalysisTopPbWuXing;
    this.AnalysisTopPbYinLv = AnalysisTopPbYinLv;
    this.AnalysisTopTopNameView = AnalysisTopTopNameView;
    this.AnalysisTopTvBirthdayView = AnalysisTopTvBirthdayView;
    this.AnalysisTopTvJieGouScore = AnalysisTopTvJieGouScore;
    this.AnalysisTopTvJieGouTip = AnalysisTopTvJieGouTip;
    this.AnalysisTopTvWuXingScore = AnalysisTopTvWuXingScore;
    this.AnalysisTopTvWuXingTip = AnalysisTopTvWuXingTip;
    this.AnalysisTopTvYinLvScore = AnalysisTopTvYinLvScore;
    this.AnalysisTopTvYinLvTip = AnalysisTopTvYinLvTip;
    this.AnalysisTopViewPiPei = AnalysisTopViewPiPei;
    this.AnalysisTopZongHeScore = AnalysisTopZongHeScore;
    this.AnalysisTopZongHeScoreMatch = AnalysisTopZongHeScoreMatch;
    this.AnalysisTopZongHeScoreText = AnalysisTopZongHeScoreText;
    this.vTianJiangNameScoreTipTv = vTianJiangNameScoreTipTv;
    this.vTianJiangNameScoreTv = vTianJiangNameScoreTv;
  }

  /**
   * Abstract so that the concrete subclass can store the view model and schedule a rebind. Null is
   * accepted.
   */
  public abstract void setVm(@Nullable NameAnalysisViewModel vm);

  @Nullable
  public NameAnalysisViewModel getVm() {
    return mVm;
  }

  @NonNull
  public static NameViewPartAnalysisTopNameInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NameViewPartAnalysisTopNameInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // Passes the explicit component unchanged to inflateInternal together with this layout id.
    return ViewDataBinding.<NameViewPartAnalysisTopNameInfoBinding>inflateInternal(inflater, R.layout.name_view_part_analysis_top_name_info, root, attachToRoot, component);
  }

  @NonNull
  public static NameViewPartAnalysisTopNameInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NameViewPartAnalysisTopNameInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and attachToRoot false, so the result starts detached.
    return ViewDataBinding.<NameViewPartAnalysisTopNameInfoBinding>inflateInternal(inflater, R.layout.name_view_part_analysis_top_name_info, null, false, component);
  }

  @NonNull
  public static NameViewPartAnalysisTopNameInfoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  @NonNull
  public static NameViewPartAnalysisTopNameInfoBinding bind(@NonNull View view,
      @Nullable Object component) {
    // The cast holds only for a view inflated from name_view_part_analysis_top_name_info.
    return (NameViewPartAnalysisTopNameInfoBinding)bind(component, view, R.layout.name_view_part_analysis_top_name_info);
  }
}
