/*
 * Binds the name tab's home layout to a NameViewModel and a MainTabNameFragment.ClickProxy.
 * Setters and LiveData observers only set bits in mDirtyFlags and request a rebind.
 * executeBindings then takes and clears those bits under the lock, reads just the view-model
 * values whose bits are set, and pushes them into texts, visibility, a banner image and click
 * listeners. Ten numbered click callbacks route back into _internalCallbackOnClick, which calls
 * the ClickProxy method held at click time. The confirm button instead calls vm.handleNormalClick
 * through OnClickListenerImpl.
 */
package oms.mmc.liba_home.databinding;

import android.app.Activity;
import android.text.SpannableString;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.MutableLiveData;

import com.talvavan.lib.base.bean.UserNameArchiveBean;
import com.talvavan.lib.base.constants.CommonEnum;
import com.talvavan.lib.base.ext.bindingadapter.ImageViewAdapter;
import com.talvavan.lib.base.ext.bindingadapter.ViewAdapter;

import oms.mmc.liba_home.BR;
import oms.mmc.liba_home.R;

/**
 * Implements the callback Listener so that each numbered click callback created in the constructor
 * reports back here with its own source id.
 */
public class HomeFragmentMainTabNameBindingImpl extends HomeFragmentMainTabNameBinding implements oms.mmc.liba_home.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // Maps the ids of views that have an id but no bound expression to their slots in the
        // bindings array, which are slots 22 to 34; each id gets its own slot so mapBindings can
        // place it.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.NameIndex_familyNameIconGuide, 32);
        sViewsWithIds.put(R.id.NameIndex_ivFamilyLeft, 31);
        sViewsWithIds.put(R.id.NameIndex_rvConfigItems, 30);
        sViewsWithIds.put(R.id.NameIndex_rvConfigItems2, 34);
        sViewsWithIds.put(R.id.NameIndexTvRecommendTitle, 29);
        sViewsWithIds.put(R.id.Name_topBar, 22);
        sViewsWithIds.put(R.id.Name_llTopLayout, 24);
        sViewsWithIds.put(R.id.NameIndex_inputUserInfoLayout, 28);
        sViewsWithIds.put(R.id.NameIndex_tvBirthdayTip, 27);
        sViewsWithIds.put(R.id.NameIndex_llFunc, 33);
        sViewsWithIds.put(R.id.vNameMainScrollView, 23);
        sViewsWithIds.put(R.id.NameIndex_tvFamilyTip, 25);
        sViewsWithIds.put(R.id.NameIndex_tvGenderTip, 26);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    /**
     * mboundView1 is the container shown only when a default archive exists, because its
     * visibility follows vmDefaultArchiveGetValueNotNull.
     */
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView1;
    /**
     * mboundView14 to mboundView20 are the seven NameFuncItemView entries; each gets one click
     * callback (ids 3 to 9), and mboundView15 is the only one whose visibility is also bound.
     */
    @NonNull
    private final oms.mmc.liba_home.view.NameFuncItemView mboundView14;
    @NonNull
    private final oms.mmc.liba_home.view.NameFuncItemView mboundView15;
    @NonNull
    private final oms.mmc.liba_home.view.NameFuncItemView mboundView16;
    @NonNull
    private final oms.mmc.liba_home.view.NameFuncItemView mboundView17;
    @NonNull
    private final oms.mmc.liba_home.view.NameFuncItemView mboundView18;
    @NonNull
    private final oms.mmc.liba_home.view.NameFuncItemView mboundView19;
    @NonNull
    private final oms.mmc.liba_home.view.NameFuncItemView mboundView20;
    /**
     * mboundView4, mboundView5 and mboundView6 show the default archive's name, gender name and
     * birthday text; all three become null when there is no archive.
     */
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final androidx.appcompat.widget.AppCompatTextView mboundView6;
    /**
     * mboundView8 and mboundView9 are shown only when there is no default archive, which is the
     * opposite of mboundView1.
     */
    @NonNull
    private final android.widget.ImageView mboundView8;
    @NonNull
    private final android.widget.LinearLayout mboundView9;
    // listeners
    @Nullable
    private OnClickListenerImpl mVmHandleNormalClickAndroidViewViewOnClickListener;

    // OnClickListener for android:onClick
    private final android.view.View.OnClickListener mCallback6;
    // OnClickListener for android:onClick
    private final android.view.View.OnClickListener mCallback2;
    // OnClickListener for android:onClick
    private final android.view.View.OnClickListener mCallback9;
    // OnClickListener for android:onClick
    private final android.view.View.OnClickListener mCallback5;
    // OnClickListener for android:onClick
    private final android.view.View.OnClickListener mCallback1;
    // OnClickListener for android:onClick
    private final android.view.View.OnClickListener mCallback8;
    // OnClickListener for android:onClick
    private final android.view.View.OnClickListener mCallback4;
    // OnClickListener for android:onClick
    private final android.view.View.OnClickListener mCallback10;
    // OnClickListener for android:onClick
    private final android.view.View.OnClickListener mCallback7;
    // OnClickListener for android:onClick
    private final android.view.View.OnClickListener mCallback3;
    // General
    private long mDirtyFlags = -1L;

    /**
     * mapBindings walks the root view and fills 35 slots (0 to 34), using sViewsWithIds for the
     * id-only views; the filled array is then handed to the private constructor.
     */
    public HomeFragmentMainTabNameBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 35, sIncludes, sViewsWithIds));
    }
    private HomeFragmentMainTabNameBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 6 is the number of LiveData observer slots, matching local field ids 0 to 5 used by
        // updateLiveDataRegistration and onFieldChange; the views after it fill the superclass
        // fields from their bindings slots.
        super(bindingComponent, root, 6
            , (android.view.View) bindings[32]
            , (oms.mmc.liba_name.view.InputUserInfoLayout) bindings[28]
            , (android.widget.ImageView) bindings[31]
            , (android.widget.LinearLayout) bindings[33]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (androidx.recyclerview.widget.RecyclerView) bindings[30]
            , (androidx.recyclerview.widget.RecyclerView) bindings[34]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[27]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[3]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[25]
            , (android.widget.TextView) bindings[26]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[29]
            , (android.widget.LinearLayout) bindings[24]
            , (com.talvavan.lib.base.view.CommonTopBarView) bindings[22]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[21]
            , (androidx.core.widget.NestedScrollView) bindings[23]
            );
        // Clearing each tag removes the layout tag that mapBindings used to locate that bound
        // view.
        this.NameIndexLlRecommend.setTag(null);
        this.NameIndexTvAddArchive.setTag(null);
        this.NameIndexTvFamilyName1.setTag(null);
        this.NameIndexTvFamilyName2.setTag(null);
        this.NameIndexTvFamilyNameRecommendTip.setTag(null);
        this.NameIndexTvFamilyRecommendTitle.setTag(null);
        this.NameIndexTvInputUserInfoConfirm.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView1 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView14 = (oms.mmc.liba_home.view.NameFuncItemView) bindings[14];
        this.mboundView14.setTag(null);
        this.mboundView15 = (oms.mmc.liba_home.view.NameFuncItemView) bindings[15];
        this.mboundView15.setTag(null);
        this.mboundView16 = (oms.mmc.liba_home.view.NameFuncItemView) bindings[16];
        this.mboundView16.setTag(null);
        this.mboundView17 = (oms.mmc.liba_home.view.NameFuncItemView) bindings[17];
        this.mboundView17.setTag(null);
        this.mboundView18 = (oms.mmc.liba_home.view.NameFuncItemView) bindings[18];
        this.mboundView18.setTag(null);
        this.mboundView19 = (oms.mmc.liba_home.view.NameFuncItemView) bindings[19];
        this.mboundView19.setTag(null);
        this.mboundView20 = (oms.mmc.liba_home.view.NameFuncItemView) bindings[20];
        this.mboundView20.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (androidx.appcompat.widget.AppCompatTextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView8 = (android.widget.ImageView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (android.widget.LinearLayout) bindings[9];
        this.mboundView9.setTag(null);
        this.vHomeTopBannerImg.setTag(null);
        // Links this binding to the root view so that the binding can later be looked up from the
        // view.
        setRootTag(root);
        // listeners
        mCallback6 = new oms.mmc.liba_home.generated.callback.OnClickListener(this, 6);
        // Each callback carries a fixed source id; a click calls _internalCallbackOnClick with
        // that id, so these ids must match the cases of that switch.
        mCallback2 = new oms.mmc.liba_home.generated.callback.OnClickListener(this, 2);
        mCallback9 = new oms.mmc.liba_home.generated.callback.OnClickListener(this, 9);
        mCallback5 = new oms.mmc.liba_home.generated.callback.OnClickListener(this, 5);
        mCallback1 = new oms.mmc.liba_home.generated.callback.OnClickListener(this, 1);
        mCallback8 = new oms.mmc.liba_home.generated.callback.OnClickListener(this, 8);
        mCallback4 = new oms.mmc.liba_home.generated.callback.OnClickListener(this, 4);
        mCallback10 = new oms.mmc.liba_home.generated.callback.OnClickListener(this, 10);
        mCallback7 = new oms.mmc.liba_home.generated.callback.OnClickListener(this, 7);
        mCallback3 = new oms.mmc.liba_home.generated.callback.OnClickListener(this, 3);
        // Called last, after every field is assigned, so the first rebind never meets an unset
        // view or callback.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x100 (flag 8) is the full-rebind bit: every block mask in executeBindings
                // includes it, so all values are read again and the one-time click wiring under
                // 0x100 runs. It replaces the old flags instead of ORing into them.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has views to update.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Returns false for any id other than BR.vm and BR.clickProxy, so the caller learns that
        // the variable does not belong to this layout.
        boolean variableSet = true;
        if (BR.vm == variableId) {
            // A variable of the wrong type fails here with a ClassCastException.
            setVm((oms.mmc.liba_home.name.NameViewModel) variable);
        }
        else if (BR.clickProxy == variableId) {
            setClickProxy((oms.mmc.liba_home.name.MainTabNameFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable oms.mmc.liba_home.name.NameViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x40 (flag 6) is part of every view-model mask, so a new view model causes all six
            // LiveData to be re-read and their observers moved to the new sources.
            mDirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setClickProxy(@Nullable oms.mmc.liba_home.name.MainTabNameFragment.ClickProxy ClickProxy) {
        this.mClickProxy = ClickProxy;
        synchronized(this) {
            // 0x80 appears in no mask in executeBindings. mClickProxy is read only when a click
            // arrives, so replacing it needs no view update.
            mDirtyFlags |= 0x80L;
        }
        notifyPropertyChanged(BR.clickProxy);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 banner URL, 1 count
        // string, 2 archive, 3 TianJiang flag, 4 GuoXue banner flag, 5 tip. A true result marks
        // the binding as needing a rebind.
        switch (localFieldId) {
            case 0 :
                return onChangeVmGuoXueBannerUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 1 :
                return onChangeVmBannerRecommendFamilyNameCountStr((androidx.lifecycle.MutableLiveData<android.text.SpannableString>) object, fieldId);
            case 2 :
                return onChangeVmDefaultArchive((androidx.lifecycle.MutableLiveData<com.talvavan.lib.base.bean.UserNameArchiveBean>) object, fieldId);
            case 3 :
                return onChangeVmIsShowTianJiang((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 4 :
                return onChangeVmIsShowGuoXueBanner((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 5 :
                return onChangeVmBannerRecommendFamilyNameTip((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmGuoXueBannerUrl(androidx.lifecycle.MutableLiveData<java.lang.String> VmGuoXueBannerUrl, int fieldId) {
        // LiveData changes arrive with BR._all, so a new value sets flag 0 (0x1). Any other field
        // id leaves the flags alone and returns false.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x2, which selects only the 0x142 blocks that read and show the recommend count text.
     */
    private boolean onChangeVmBannerRecommendFamilyNameCountStr(androidx.lifecycle.MutableLiveData<android.text.SpannableString> VmBannerRecommendFamilyNameCountStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x4, which selects the 0x144 blocks that re-read the archive and every text and
     * visibility derived from it.
     */
    private boolean onChangeVmDefaultArchive(androidx.lifecycle.MutableLiveData<com.talvavan.lib.base.bean.UserNameArchiveBean> VmDefaultArchive, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x8, which selects the 0x148 blocks that drive mboundView15's visibility.
     */
    private boolean onChangeVmIsShowTianJiang(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsShowTianJiang, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x10, which selects the 0x150 blocks that drive the top banner image's visibility.
     */
    private boolean onChangeVmIsShowGuoXueBanner(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsShowGuoXueBanner, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Sets 0x20, which selects the 0x160 blocks that set the recommend title text.
     */
    private boolean onChangeVmBannerRecommendFamilyNameTip(androidx.lifecycle.MutableLiveData<java.lang.String> VmBannerRecommendFamilyNameTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // The flags are copied and cleared under the lock, so a change that lands while binding
        // runs sets fresh bits and leads to another pass instead of being lost.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // mVm is read once into a local, so every read in this pass uses the same view model even
        // if setVm runs at the same time.
        oms.mmc.liba_home.name.NameViewModel vm = mVm;
        Activity vmMCurrentActivity = null;
        java.lang.String vmGuoXueBannerUrl0 = null;
        SpannableString vmBannerRecommendFamilyNameCountStrGetValue = null;
        OnClickListenerImpl vmHandleNormalClickAndroidViewViewOnClickListener = null;
        UserNameArchiveBean vmDefaultArchiveGetValue = null;
        boolean vmDefaultArchiveGetValueIsNull = false;
        boolean vmDefaultArchiveGetValueNotNull = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsShowTianJiangGetValue = false;
        boolean androidxDatabindingViewDataBindingSafeUnboxVmIsShowGuoXueBannerGetValue = false;
        java.lang.String vmBannerRecommendFamilyNameTip0 = null;

        // 0x17f covers flags 0 to 6 plus 0x100 but not 0x80, so a pass caused only by a clickProxy
        // change skips every view-model read.
        if ((dirtyFlags & 0x17fL) != 0) {
            // Each mask joins one LiveData bit with 0x40 (vm replaced) and 0x100 (full rebind);
            // for example 0x141 = 0x100 | 0x40 | 0x1.
            if ((dirtyFlags & 0x141L) != 0) {
                    MutableLiveData<java.lang.String> vmGuoXueBannerUrl = null;
                    if (vm != null) {
                        // read vm.mCurrentActivity
                        vmMCurrentActivity = vm.getMCurrentActivity();
                        // read vm.guoXueBannerUrl
                        vmGuoXueBannerUrl = vm.getGuoXueBannerUrl();
                    }
                    // Moves slot 0's observer to the current LiveData, or to none when vm is null.
                    // From then on, onFieldChange case 0 fires only for this source.
                    updateLiveDataRegistration(0, vmGuoXueBannerUrl);


                    if (vmGuoXueBannerUrl != null) {
                        // read vm.guoXueBannerUrl.getValue()
                        vmGuoXueBannerUrl0 = vmGuoXueBannerUrl.getValue();
                    }
            }
            if ((dirtyFlags & 0x142L) != 0) {
                    MutableLiveData<SpannableString> vmBannerRecommendFamilyNameCountStr = null;
                    if (vm != null) {
                        // read vm.bannerRecommendFamilyNameCountStr
                        vmBannerRecommendFamilyNameCountStr = vm.getBannerRecommendFamilyNameCountStr();
                    }
                    updateLiveDataRegistration(1, vmBannerRecommendFamilyNameCountStr);


                    if (vmBannerRecommendFamilyNameCountStr != null) {
                        // read vm.bannerRecommendFamilyNameCountStr.getValue()
                        vmBannerRecommendFamilyNameCountStrGetValue = vmBannerRecommendFamilyNameCountStr.getValue();
                    }
            }
            // The listener object is created once and reused; setValue points it at the current
            // vm. When vm is null this block is skipped and the local stays null.
            if ((dirtyFlags & 0x140L) != 0 && vm != null) {
                    // read vm::handleNormalClick
                    vmHandleNormalClickAndroidViewViewOnClickListener = (((mVmHandleNormalClickAndroidViewViewOnClickListener == null) ? (mVmHandleNormalClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmHandleNormalClickAndroidViewViewOnClickListener).setValue(vm));
            }
            if ((dirtyFlags & 0x144L) != 0) {
                    MutableLiveData<UserNameArchiveBean> vmDefaultArchive = null;
                    if (vm != null) {
                        // read vm.defaultArchive
                        vmDefaultArchive = vm.getDefaultArchive();
                    }
                    updateLiveDataRegistration(2, vmDefaultArchive);


                    if (vmDefaultArchive != null) {
                        // read vm.defaultArchive.getValue()
                        vmDefaultArchiveGetValue = vmDefaultArchive.getValue();
                    }
                    // Both booleans are kept because the views use them in opposite ways:
                    // mboundView1 shows when the archive is not null, and mboundView8 and
                    // mboundView9 show when it is null.
                    vmDefaultArchiveGetValueIsNull = vmDefaultArchiveGetValue == null;
                    vmDefaultArchiveGetValueNotNull = vmDefaultArchiveGetValue != null;

                    // without an archive only the empty-state flags are set, otherwise the archive fields are read below
                    if (vmDefaultArchiveGetValueIsNull) {
                            // These bits (10, 12, 14, 16, 18, 20) are tested by none of the getter
                            // blocks below, so no archive getter is called for a null archive.
                            dirtyFlags |= 0x155400L;
                    }
                    else {
                            // 0xaaa00 = 0x200 | 0x800 | 0x2000 | 0x8000 | 0x20000 | 0x80000, which
                            // are flags 9, 11, 13, 15, 17 and 19, so each archive-field read below
                            // is enabled.
                            dirtyFlags |= 0xaaa00L;
                    }
            }
            if ((dirtyFlags & 0x148L) != 0) {
                    MutableLiveData<java.lang.Boolean> vmIsShowTianJiang = null;
                    if (vm != null) {
                        // read vm.isShowTianJiang
                        vmIsShowTianJiang = vm.isShowTianJiang();
                    }
                    // safeUnbox below turns a null LiveData or a null value into false, so missing
                    // data hides mboundView15.
                    updateLiveDataRegistration(3, vmIsShowTianJiang);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isShowTianJiang.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmIsShowTianJiangGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsShowTianJiang != null ? vmIsShowTianJiang.getValue() : null);
            }
            if ((dirtyFlags & 0x150L) != 0) {
                    MutableLiveData<java.lang.Boolean> vmIsShowGuoXueBanner = null;
                    if (vm != null) {
                        // read vm.isShowGuoXueBanner
                        vmIsShowGuoXueBanner = vm.isShowGuoXueBanner();
                    }
                    // As with the TianJiang flag, a null LiveData or null value becomes false and
                    // hides the banner image.
                    updateLiveDataRegistration(4, vmIsShowGuoXueBanner);


                    // read androidx.databinding.ViewDataBinding.safeUnbox(vm.isShowGuoXueBanner.getValue())
                    androidxDatabindingViewDataBindingSafeUnboxVmIsShowGuoXueBannerGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsShowGuoXueBanner != null ? vmIsShowGuoXueBanner.getValue() : null);
            }
            if ((dirtyFlags & 0x160L) != 0) {
                    MutableLiveData<java.lang.String> vmBannerRecommendFamilyNameTip = null;
                    if (vm != null) {
                        // read vm.bannerRecommendFamilyNameTip
                        vmBannerRecommendFamilyNameTip = vm.getBannerRecommendFamilyNameTip();
                    }
                    updateLiveDataRegistration(5, vmBannerRecommendFamilyNameTip);


                    if (vmBannerRecommendFamilyNameTip != null) {
                        // read vm.bannerRecommendFamilyNameTip.getValue()
                        vmBannerRecommendFamilyNameTip0 = vmBannerRecommendFamilyNameTip.getValue();
                    }
            }
        }
        // batch finished
        java.lang.String vmDefaultArchiveGetValueGetBirthdayStr = null;
        // These flag-gated reads can run only in a pass where the archive block above found a
        // non-null archive and ORed in 0xaaa00.
        if ((dirtyFlags & 0x20000L) != 0 && vmDefaultArchiveGetValue != null) {
                // read vm.defaultArchive.getValue().getBirthdayStr()
                vmDefaultArchiveGetValueGetBirthdayStr = vmDefaultArchiveGetValue.getBirthdayStr();
        }
        java.lang.String vmDefaultArchiveGetValueGetFamilyNameFirstChar = null;
        if ((dirtyFlags & 0x8000L) != 0 && vmDefaultArchiveGetValue != null) {
                // read vm.defaultArchive.getValue().getFamilyNameFirstChar()
                vmDefaultArchiveGetValueGetFamilyNameFirstChar = vmDefaultArchiveGetValue.getFamilyNameFirstChar();
        }
        java.lang.String vmDefaultArchiveGetValueGetGenderTypeGetGenderName = null;
        // The gender name needs two null checks, one for the archive and one for its GenderType;
        // if either is missing, genderText stays null.
        if ((dirtyFlags & 0x200L) != 0) {
                CommonEnum.GenderType vmDefaultArchiveGetValueGetGenderType = null;
                if (vmDefaultArchiveGetValue != null) {
                    // read vm.defaultArchive.getValue().getGenderType()
                    vmDefaultArchiveGetValueGetGenderType = vmDefaultArchiveGetValue.getGenderType();
                }
                if (vmDefaultArchiveGetValueGetGenderType != null) {
                    // read vm.defaultArchive.getValue().getGenderType().getGenderName()
                    vmDefaultArchiveGetValueGetGenderTypeGetGenderName = vmDefaultArchiveGetValueGetGenderType.getGenderName();
                }
        }
        java.lang.String stringComponent1 = null;
        // component1() supplies the name text that ends up in mboundView4.
        if ((dirtyFlags & 0x2000L) != 0 && vmDefaultArchiveGetValue != null) {
                // read vm.defaultArchive.getValue().component1()
                stringComponent1 = vmDefaultArchiveGetValue.component1();
        }
        java.lang.String vmDefaultArchiveGetValueGetFamilyNameSecondChar = null;
        boolean vmDefaultArchiveGetValueGetFamilyNameSecondCharNotNull = false;
        // 0x80800 fetches the second character when either its value (flag 19) or its null test
        // (flag 11) is needed; the not-null result is computed only under flag 11.
        if ((dirtyFlags & 0x80800L) != 0) {
                if (vmDefaultArchiveGetValue != null) {
                    // read vm.defaultArchive.getValue().getFamilyNameSecondChar()
                    vmDefaultArchiveGetValueGetFamilyNameSecondChar = vmDefaultArchiveGetValue.getFamilyNameSecondChar();
                }
                // read vm.defaultArchive.getValue().getFamilyNameSecondChar() != null
                vmDefaultArchiveGetValueGetFamilyNameSecondCharNotNull = (dirtyFlags & 0x800L) != 0 && vmDefaultArchiveGetValueGetFamilyNameSecondChar != null;
        }
        // batch finished
        java.lang.String familyName1Text = null;
        java.lang.String familyName2Text = null;
        boolean familyName2Visible = false;
        java.lang.String nameText = null;
        java.lang.String genderText = null;
        java.lang.String birthdayText = null;
        // Each value falls back to null or false when there is no archive. For example, an archive
        // whose getFamilyNameSecondChar() returns null gives familyName2Visible false and
        // familyName2Text null.
        if ((dirtyFlags & 0x144L) != 0) {
                familyName1Text = vmDefaultArchiveGetValueIsNull ? null : vmDefaultArchiveGetValueGetFamilyNameFirstChar;
                familyName2Text = vmDefaultArchiveGetValueIsNull ? null : vmDefaultArchiveGetValueGetFamilyNameSecondChar;
                familyName2Visible = vmDefaultArchiveGetValueIsNull ? false : vmDefaultArchiveGetValueGetFamilyNameSecondCharNotNull;
                nameText = vmDefaultArchiveGetValueIsNull ? null : stringComponent1;
                genderText = vmDefaultArchiveGetValueIsNull ? null : vmDefaultArchiveGetValueGetGenderTypeGetGenderName;
                birthdayText = vmDefaultArchiveGetValueIsNull ? null : vmDefaultArchiveGetValueGetBirthdayStr;
        }
        if ((dirtyFlags & 0x100L) != 0) {
            // Wired only on a full rebind because the callbacks are final and do not depend on vm.
            // Ids map as follows: 2 recommend row, 1 add archive, 3 to 9 mboundView14 to
            // mboundView20, and 10 the top banner image.
            ViewAdapter.onClickWithDebouncing(this.NameIndexLlRecommend, mCallback2);
            ViewAdapter.onClickWithDebouncing(this.NameIndexTvAddArchive, mCallback1);
            ViewAdapter.onClickWithDebouncing(this.mboundView14, mCallback3);
            ViewAdapter.onClickWithDebouncing(this.mboundView15, mCallback4);
            ViewAdapter.onClickWithDebouncing(this.mboundView16, mCallback5);
            ViewAdapter.onClickWithDebouncing(this.mboundView17, mCallback6);
            ViewAdapter.onClickWithDebouncing(this.mboundView18, mCallback7);
            ViewAdapter.onClickWithDebouncing(this.mboundView19, mCallback8);
            ViewAdapter.onClickWithDebouncing(this.mboundView20, mCallback9);
            ViewAdapter.onClickWithDebouncing(this.vHomeTopBannerImg, mCallback10);
        }
        if ((dirtyFlags & 0x144L) != 0) {
            TextViewBindingAdapter.setText(this.NameIndexTvFamilyName1, familyName1Text);
            ViewAdapter.setVisible(this.NameIndexTvFamilyName2, familyName2Visible);
            TextViewBindingAdapter.setText(this.NameIndexTvFamilyName2, familyName2Text);
            // mboundView1 and the pair mboundView8/mboundView9 get opposite flags, so exactly one
            // of the archive view and the empty-state views is visible after each archive update.
            ViewAdapter.setVisible(this.mboundView1, vmDefaultArchiveGetValueNotNull);
            TextViewBindingAdapter.setText(this.mboundView4, nameText);
            TextViewBindingAdapter.setText(this.mboundView5, genderText);
            TextViewBindingAdapter.setText(this.mboundView6, birthdayText);
            ViewAdapter.setVisible(this.mboundView8, vmDefaultArchiveGetValueIsNull);
            ViewAdapter.setVisible(this.mboundView9, vmDefaultArchiveGetValueIsNull);
        }
        if ((dirtyFlags & 0x142L) != 0) {
            // The SpannableString goes in as a CharSequence, so its spans reach the TextView along
            // with its text.
            TextViewBindingAdapter.setText(this.NameIndexTvFamilyNameRecommendTip, vmBannerRecommendFamilyNameCountStrGetValue);
        }
        if ((dirtyFlags & 0x160L) != 0) {
            TextViewBindingAdapter.setText(this.NameIndexTvFamilyRecommendTitle, vmBannerRecommendFamilyNameTip0);
        }
        if ((dirtyFlags & 0x140L) != 0) {
            // Runs whenever the view model is replaced or fully rebound. With a null vm the
            // listener passed here is null.
            ViewAdapter.onClickWithDebouncing(this.NameIndexTvInputUserInfoConfirm, vmHandleNormalClickAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x148L) != 0) {
            ViewAdapter.setVisible(this.mboundView15, androidxDatabindingViewDataBindingSafeUnboxVmIsShowTianJiangGetValue);
        }
        if ((dirtyFlags & 0x150L) != 0) {
            // The banner image has both its visibility and its picture bound; the flag and the URL
            // come from separate LiveData with separate masks.
            ViewAdapter.setVisible(this.vHomeTopBannerImg, androidxDatabindingViewDataBindingSafeUnboxVmIsShowGuoXueBannerGetValue);
        }
        if ((dirtyFlags & 0x141L) != 0) {
            // The image load gets the URL together with vm's current Activity; both are read in
            // the same 0x141 block and are null when vm is null.
            ImageViewAdapter.setNormalUrlBitmap(this.vHomeTopBannerImg, vmGuoXueBannerUrl0, vmMCurrentActivity);
        }
    }

    // callbacks
    @Override
    public final void _internalCallbackOnClick(int sourceId, android.view.View callbackArg_0) {
        // sourceId is the id given to each callback in the constructor. mClickProxy is copied into
        // a local at click time, and a click made while no proxy is set does nothing.
        switch(sourceId) {
            case 6: {
                // clickProxy.goCharacterName()
                oms.mmc.liba_home.name.MainTabNameFragment.ClickProxy clickProxy = mClickProxy;
                if (clickProxy != null) {
                    clickProxy.goCharacterName();
                }
                break;
            }
            case 2: {
                // clickProxy.goNameList()
                oms.mmc.liba_home.name.MainTabNameFragment.ClickProxy clickProxy0 = mClickProxy;
                if (clickProxy0 != null) {
                    clickProxy0.goNameList();
                }
                break;
            }
            case 9: {
                // clickProxy.goShapeName()
                oms.mmc.liba_home.name.MainTabNameFragment.ClickProxy clickProxy1 = mClickProxy;
                if (clickProxy1 != null) {
                    clickProxy1.goShapeName();
                }
                break;
            }
            case 5: {
                // clickProxy.goStylesName()
                oms.mmc.liba_home.name.MainTabNameFragment.ClickProxy clickProxy2 = mClickProxy;
                if (clickProxy2 != null) {
                    clickProxy2.goStylesName();
                }
                break;
            }
            case 1: {
                // clickProxy.goAddName()
                oms.mmc.liba_home.name.MainTabNameFragment.ClickProxy clickProxy3 = mClickProxy;
                if (clickProxy3 != null) {
                    clickProxy3.goAddName();
                }
                break;
            }
            case 8: {
                // clickProxy.goYinLvName()
                oms.mmc.liba_home.name.MainTabNameFragment.ClickProxy clickProxy4 = mClickProxy;
                if (clickProxy4 != null) {
                    clickProxy4.goYinLvName();
                }
                break;
            }
            case 4: {
                // clickProxy.goTianJiangGoodName()
                oms.mmc.liba_home.name.MainTabNameFragment.ClickProxy clickProxy5 = mClickProxy;
                if (clickProxy5 != null) {
                    clickProxy5.goTianJiangGoodName();
                }
                break;
            }
            case 10: {
                // clickProxy.goGuoXueName()
                oms.mmc.liba_home.name.MainTabNameFragment.ClickProxy clickProxy6 = mClickProxy;
                if (clickProxy6 != null) {
                    clickProxy6.goGuoXueName();
                }
                break;
            }
            case 7: {
                // clickProxy.goWuXingName()
                oms.mmc.liba_home.name.MainTabNameFragment.ClickProxy clickProxy7 = mClickProxy;
                if (clickProxy7 != null) {
                    clickProxy7.goWuXingName();
                }
                break;
            }
            case 3: {
                // clickProxy.goShiCiName()
                oms.mmc.liba_home.name.MainTabNameFragment.ClickProxy clickProxy8 = mClickProxy;
                if (clickProxy8 != null) {
                    clickProxy8.goShiCiName();
                }
                break;
            }
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Holds the view model that the confirm button forwards clicks to; it is replaced on each
         * rebind where vm changed.
         */
        private oms.mmc.liba_home.name.NameViewModel value;
        /**
         * Returns null for a null view model, so the caller receives no listener for a missing vm.
         * Otherwise it returns this same reused instance.
         */
        public OnClickListenerImpl setValue(oms.mmc.liba_home.name.NameViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view straight to the view model's handleNormalClick.
            this.value.handleNormalClick(arg0); 
        }
    }
    /* flag mapping
        flag 0 (0x1L): vm.guoXueBannerUrl
        flag 1 (0x2L): vm.bannerRecommendFamilyNameCountStr
        flag 2 (0x4L): vm.defaultArchive
        flag 3 (0x8L): vm.isShowTianJiang
        flag 4 (0x10L): vm.isShowGuoXueBanner
        flag 5 (0x20L): vm.bannerRecommendFamilyNameTip
        flag 6 (0x40L): vm
        flag 7 (0x80L): clickProxy
        flag 8 (0x100L): null
        flag 9 (0x200L): vm.defaultArchive.getValue().getGenderType().getGenderName()
        flag 11 (0x800L): vm.defaultArchive.getValue().getFamilyNameSecondChar() != null
        flag 13 (0x2000L): vm.defaultArchive.getValue().component1()
        flag 15 (0x8000L): vm.defaultArchive.getValue().getFamilyNameFirstChar()
        flag 17 (0x20000L): vm.defaultArchive.getValue().getBirthdayStr()
        flag 19 (0x80000L): vm.defaultArchive.getValue().getFamilyNameSecondChar()
    flag mapping end*/
}
