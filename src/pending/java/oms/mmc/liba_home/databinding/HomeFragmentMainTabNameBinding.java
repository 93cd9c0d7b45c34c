/*
 * Declares the binding type for the name tab layout. It holds final references to that layout's
 * twenty-one views and stores the bound NameViewModel and click proxy. Its inflate and bind
 * factories return instances cast to this type. Both setters are abstract, so a subclass decides
 * how a new value reaches the views, while the getters only return the stored fields.
 */
package oms.mmc.liba_home.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import com.talvavan.lib.base.view.CommonTopBarView;

import oms.mmc.liba_home.R;
import oms.mmc.liba_home.name.NameViewModel;

/**
 * Abstract type: a subclass implements setVm and setClickProxy, and the concrete instance comes
 * from the layout lookup done in inflateInternal and bind.
 */
public abstract class HomeFragmentMainTabNameBinding extends ViewDataBinding {

    // views
    @NonNull
    public final View NameIndexFamilyNameIconGuide;
    /**
     * Each view field is final and set once in the constructor from the views the subclass
     * collected from the inflated layout.
     */
    @NonNull
    public final oms.mmc.liba_name.view.InputUserInfoLayout NameIndexInputUserInfoLayout;
    @NonNull
    public final android.widget.ImageView NameIndexIvFamilyLeft;
    @NonNull
    public final android.widget.LinearLayout NameIndexLlFunc;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout NameIndexLlRecommend;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView NameIndexRvConfigItems;
    @NonNull
    public final androidx.recyclerview.widget.RecyclerView NameIndexRvConfigItems2;
    @NonNull
    public final android.widget.TextView NameIndexTvAddArchive;
    @NonNull
    public final android.widget.TextView NameIndexTvBirthdayTip;
    @NonNull
    public final android.widget.TextView NameIndexTvFamilyName1;
    @NonNull
    public final android.widget.TextView NameIndexTvFamilyName2;
    @NonNull
    public final android.widget.TextView NameIndexTvFamilyNameRecommendTip;
    @NonNull
    public final android.widget.TextView NameIndexTvFamilyRecommendTitle;
    @NonNull
    public final android.widget.TextView NameIndexTvFamilyTip;
    @NonNull
    public final android.widget.TextView NameIndexTvGenderTip;
    @NonNull
    public final android.widget.TextView NameIndexTvInputUserInfoConfirm;
    @NonNull
    public final android.widget.TextView NameIndexTvRecommendTitle;
    @NonNull
    public final android.widget.LinearLayout NameLlTopLayout;
    @NonNull
    public final CommonTopBarView NameTopBar;
    @NonNull
    public final androidx.appcompat.widget.AppCompatImageView vHomeTopBannerImg;
    @NonNull
    public final androidx.core.widget.NestedScrollView vNameMainScrollView;
    // variables
    @Bindable
    protected NameViewModel mVm;
    @Bindable
    protected oms.mmc.liba_home.name.MainTabNameFragment.ClickProxy mClickProxy;

    /**
     * _localFieldCount goes straight to ViewDataBinding and sets how many observable fields the
     * subclass may register. The views arrive in this parameter order and are stored as given.
     */
    protected HomeFragmentMainTabNameBinding(Object _bindingComponent, View _root, int _localFieldCount
        , View NameIndexFamilyNameIconGuide, oms.mmc.liba_name.view.InputUserInfoLayout NameIndexInputUserInfoLayout, android.widget.ImageView NameIndexIvFamilyLeft, android.widget.LinearLayout NameIndexLlFunc, androidx.constraintlayout.widget.ConstraintLayout NameIndexLlRecommend, androidx.recyclerview.widget.RecyclerView NameIndexRvConfigItems, androidx.recyclerview.widget.RecyclerView NameIndexRvConfigItems2, android.widget.TextView NameIndexTvAddArchive, android.widget.TextView NameIndexTvBirthdayTip, android.widget.TextView NameIndexTvFamilyName1, android.widget.TextView NameIndexTvFamilyName2, android.widget.TextView NameIndexTvFamilyNameRecommendTip, android.widget.TextView NameIndexTvFamilyRecommendTitle, android.widget.TextView NameIndexTvFamilyTip, android.widget.TextView NameIndexTvGenderTip, android.widget.TextView NameIndexTvInputUserInfoConfirm, android.widget.TextView NameIndexTvRecommendTitle, android.widget.LinearLayout NameLlTopLayout, CommonTopBarView NameTopBar, androidx.appcompat.widget.AppCompatImageView vHomeTopBannerImg, androidx.core.widget.NestedScrollView vNameMainScrollView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.NameIndexFamilyNameIconGuide = NameIndexFamilyNameIconGuide;
        this.NameIndexInputUserInfoLayout = NameIndexInputUserInfoLayout;
        this.NameIndexIvFamilyLeft = NameIndexIvFamilyLeft;
        this.NameIndexLlFunc = NameIndexLlFunc;
        this.NameIndexLlRecommend = NameIndexLlRecommend;
        this.NameIndexRvConfigItems = NameIndexRvConfigItems;
        this.NameIndexRvConfigItems2 = NameIndexRvConfigItems2;
        this.NameIndexTvAddArchive = NameIndexTvAddArchive;
        this.NameIndexTvBirthdayTip = NameIndexTvBirthdayTip;
        this.NameIndexTvFamilyName1 = NameIndexTvFamilyName1;
        this.NameIndexTvFamilyName2 = NameIndexTvFamilyName2;
        this.NameIndexTvFamilyNameRecommendTip = NameIndexTvFamilyNameRecommendTip;
        this.NameIndexTvFamilyRecommendTitle = NameIndexTvFamilyRecommendTitle;
        this.NameIndexTvFamilyTip = NameIndexTvFamilyTip;
        this.NameIndexTvGenderTip = NameIndexTvGenderTip;
        this.NameIndexTvInputUserInfoConfirm = NameIndexTvInputUserInfoConfirm;
        this.NameIndexTvRecommendTitle = NameIndexTvRecommendTitle;
        this.NameLlTopLayout = NameLlTopLayout;
        this.NameTopBar = NameTopBar;
        this.vHomeTopBannerImg = vHomeTopBannerImg;
        this.vNameMainScrollView = vNameMainScrollView;
    }
    /**
     * The subclass decides what a new view model refreshes; getVm only returns the last stored
     * value, which may be null.
     */
    public abstract void setVm(@Nullable NameViewModel Vm);
    @Nullable
    public NameViewModel getVm() {
        return mVm;
    }
    public abstract void setClickProxy(@Nullable oms.mmc.liba_home.name.MainTabNameFragment.ClickProxy ClickProxy);
    @Nullable
    public oms.mmc.liba_home.name.MainTabNameFragment.ClickProxy getClickProxy() {
        return mClickProxy;
    }

    /**
     * The overloads that are not deprecated fill in the default binding component from
     * DataBindingUtil and then delegate.
     */
    @NonNull
    public static HomeFragmentMainTabNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeFragmentMainTabNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // inflateInternal inflates home_fragment_main_tab_name, attaching it to root only when
        // attachToRoot is true, and returns the binding built for the new views.
        return ViewDataBinding.<HomeFragmentMainTabNameBinding>inflateInternal(inflater, R.layout.home_fragment_main_tab_name, root, attachToRoot, component);
    }
    @NonNull
    public static HomeFragmentMainTabNameBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static HomeFragmentMainTabNameBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // No parent and no attach here, so the returned root view gets no layout parameters from a
        // container.
        return ViewDataBinding.<HomeFragmentMainTabNameBinding>inflateInternal(inflater, R.layout.home_fragment_main_tab_name, null, false, component);
    }
    /**
     * For a view already inflated from this layout; the default component is supplied as in
     * inflate.
     */
    public static HomeFragmentMainTabNameBinding bind(@NonNull View view) {
        return bind(view, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static HomeFragmentMainTabNameBinding bind(@NonNull View view, @Nullable Object component) {
        // The layout id picks which binding class is built for the view, and the cast narrows the
        // result to this type.
        return (HomeFragmentMainTabNameBinding)bind(component, view, R.layout.home_fragment_main_tab_name);
    }
}
