/*
 * Binds the "mine" tab layout to a MineViewModel and a click proxy. The constructor collects
 * fourteen views, gives eight of them numbered click callbacks and forces a first full bind. The
 * view model exposes four LiveData values (old-order flag, nickname, login state, avatar URL),
 * observed in local slots 0 to 3. Each change sets one bit in mDirtyFlags and requests a rebind;
 * executeBindings then takes and clears the bits under the instance lock and updates only the
 * views those bits touch. Item clicks go through _internalCallbackOnClick to whatever click proxy
 * is set at that moment, while the user-info area calls the view model directly.
 */
package oms.mmc.liba_home.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import oms.mmc.liba_home.BR;
import oms.mmc.liba_home.R;

/**
 * Implements the numbered click listener interface, so one method, _internalCallbackOnClick,
 * serves all eight item callbacks by their id.
 */
public class HomeFragmentMainTabMineBindingImpl extends HomeFragmentMainTabMineBinding implements oms.mmc.liba_home.generated.callback.OnClickListener.Listener {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        // Places the top bar, found by its view id, in slot 13 of the bindings array; the public
        // constructor sizes that array at 14 so it holds slots 0 to 13.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.Mine_topBar, 13);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final oms.mmc.liba_home.view.MineItemView mboundView10;
    @NonNull
    private final oms.mmc.liba_home.view.MineItemView mboundView11;
    @NonNull
    private final oms.mmc.liba_home.view.MineItemView mboundView12;
    @NonNull
    private final android.widget.TextView mboundView4;
    @NonNull
    private final android.widget.TextView mboundView5;
    @NonNull
    private final android.widget.TextView mboundView6;
    @NonNull
    private final oms.mmc.liba_home.view.MineItemView mboundView7;
    @NonNull
    private final oms.mmc.liba_home.view.MineItemView mboundView8;
    @NonNull
    private final oms.mmc.liba_home.view.MineItemView mboundView9;
    // listeners
    private OnClickListenerImpl mVmHandleClickUserInfoAndroidViewViewOnClickListener;
    /**
     * Each callback keeps the id it was built with in the constructor, and a click maps that id to
     * a proxy method: 1 showVipDialog, 2 goOpenVip, 3 goCollect, 4 goNameArchiveRecord, 5
     * goOrderRecord, 6 goOldOrder, 7 goHelper, 8 goSetting.
     */
    private final android.view.View.OnClickListener mCallback17;
    private final android.view.View.OnClickListener mCallback15;
    private final android.view.View.OnClickListener mCallback13;
    private final android.view.View.OnClickListener mCallback11;
    private final android.view.View.OnClickListener mCallback16;
    private final android.view.View.OnClickListener mCallback14;
    private final android.view.View.OnClickListener mCallback12;
    private final android.view.View.OnClickListener mCallback18;

    // dirty flags
    private long mDirtyFlags = -1L;

    public HomeFragmentMainTabMineBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private HomeFragmentMainTabMineBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 4 is the number of locally observed fields, matching slots 0 to 3 in onFieldChange
        // and updateLiveDataRegistration; slots 1, 2, 13 and 3 become the user-info layout,
        // avatar, top bar and user name.
        super(bindingComponent, root, 4
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.ImageView) bindings[2]
            , (com.talvavan.lib.base.view.CommonTopBarView) bindings[13]
            , (android.widget.TextView) bindings[3]
            );
        // Clearing each tag removes the marker used to find the view during mapBindings, so the
        // tag is free again for other code.
        this.MineClUserInfo.setTag(null);
        this.MineIvAvatar.setTag(null);
        this.MineTvUserName.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.mboundView10 = (oms.mmc.liba_home.view.MineItemView) bindings[10];
        this.mboundView10.setTag(null);
        this.mboundView11 = (oms.mmc.liba_home.view.MineItemView) bindings[11];
        this.mboundView11.setTag(null);
        this.mboundView12 = (oms.mmc.liba_home.view.MineItemView) bindings[12];
        this.mboundView12.setTag(null);
        this.mboundView4 = (android.widget.TextView) bindings[4];
        this.mboundView4.setTag(null);
        this.mboundView5 = (android.widget.TextView) bindings[5];
        this.mboundView5.setTag(null);
        this.mboundView6 = (android.widget.TextView) bindings[6];
        this.mboundView6.setTag(null);
        this.mboundView7 = (oms.mmc.liba_home.view.MineItemView) bindings[7];
        this.mboundView7.setTag(null);
        this.mboundView8 = (oms.mmc.liba_home.view.MineItemView) bindings[8];
        this.mboundView8.setTag(null);
        this.mboundView9 = (oms.mmc.liba_home.view.MineItemView) bindings[9];
        this.mboundView9.setTag(null);
        // Links the root view to this binding so a later lookup from that view returns this
        // instance.
        setRootTag(root);
        // listeners
        mCallback17 = new oms.mmc.liba_home.generated.callback.OnClickListener(this, 7);
        mCallback15 = new oms.mmc.liba_home.generated.callback.OnClickListener(this, 5);
        mCallback13 = new oms.mmc.liba_home.generated.callback.OnClickListener(this, 3);
        mCallback11 = new oms.mmc.liba_home.generated.callback.OnClickListener(this, 1);
        mCallback16 = new oms.mmc.liba_home.generated.callback.OnClickListener(this, 6);
        mCallback14 = new oms.mmc.liba_home.generated.callback.OnClickListener(this, 4);
        mCallback12 = new oms.mmc.liba_home.generated.callback.OnClickListener(this, 2);
        mCallback18 = new oms.mmc.liba_home.generated.callback.OnClickListener(this, 8);
        // Must come after every view and callback field is assigned, because the full bind it
        // schedules reads all of them.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x40 is the full-bind bit and every mask in executeBindings includes it, so this
                // one value refreshes all views and reattaches every listener. The other bits are
                // 0x1 old-order flag, 0x2 nickname, 0x4 login, 0x8 avatar, 0x10 vm and 0x20 click.
                mDirtyFlags = 0x40L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, including the constructor's 0x40 before the first bind runs, means the
            // views still lag behind the data.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Returns false for any other variable id, so a caller can tell that the variable does not
        // belong to this layout.
        if (BR.vm == variableId) {
            setVm((oms.mmc.liba_home.mine.MineViewModel) variable);
        }
        else if (BR.click == variableId) {
            setClick((oms.mmc.liba_home.mine.MainTabMineFragment.ClickProxy) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setVm(@Nullable oms.mmc.liba_home.mine.MineViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            // 0x10 is part of every data mask, so a new view model re-reads all four LiveData
            // values and re-registers their observers.
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }
    @Override
    public void setClick(@Nullable oms.mmc.liba_home.mine.MainTabMineFragment.ClickProxy Click) {
        this.mClick = Click;
        synchronized(this) {
            // 0x20 is in no mask in executeBindings, so a new proxy changes no view; clicks read
            // mClick at the moment they fire.
            mDirtyFlags |= 0x20L;
        }
        notifyPropertyChanged(BR.click);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot given to updateLiveDataRegistration: 0 old-order flag, 1
        // nickname, 2 login, 3 avatar URL. Returning true tells the caller that a rebind is
        // needed.
        switch (localFieldId) {
            case 0 :
                return onChangeVmIsShowOldUserOrderIn((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 1 :
                return onChangeVmUserNickName((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeVmIsLogin((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 3 :
                return onChangeVmUserAvatarUrl((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeVmIsShowOldUserOrderIn(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsShowOldUserOrderIn, int fieldId) {
        // Only a whole-value change (BR._all) sets the bit; any other field id returns false and
        // causes no rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUserNickName(androidx.lifecycle.MutableLiveData<java.lang.String> VmUserNickName, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmIsLogin(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsLogin, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeVmUserAvatarUrl(androidx.lifecycle.MutableLiveData<java.lang.String> VmUserAvatarUrl, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the bits in one locked step. A change that arrives while the views are
        // being updated sets a fresh bit and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Every local starts as null or false, and views receive those values when vm or one of
        // its LiveData values is missing.
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsShowOldUserOrderIn = null;
        java.lang.String vmUserAvatarUrlGet = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmUserNickName = null;
        boolean vmIsLoginNot = false;
        oms.mmc.liba_home.mine.MineViewModel vm = mVm;
        android.app.Activity vmUserAvatarUrlGetCurActivity = null;
        java.lang.String vmUserNickNameGet = null;
        boolean vmIsShowOldUserOrderInGet = false;
        oms.mmc.liba_home.mine.MainTabMineFragment.ClickProxy click = mClick;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsLogin = null;
        OnClickListenerImpl vmHandleClickUserInfoAndroidViewViewOnClickListener = null;
        boolean vmIsLoginGet = false;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmUserAvatarUrl = null;

        // 0x5f covers every data bit plus vm and full bind, so when only the click bit 0x20 is set
        // the whole read phase is skipped.
        if ((dirtyFlags & 0x5fL) != 0) {


            // 0x58 means full bind, vm or avatar changed; curActivity is read together with the
            // URL because setAvatarUrl takes both.
            if ((dirtyFlags & 0x58L) != 0) {
                    if (vm != null) {
                        // read vm.curActivity
                        vmUserAvatarUrlGetCurActivity = vm.getCurActivity();
                        // read vm.userAvatarUrl
                        vmUserAvatarUrl = vm.getUserAvatarUrl();
                    }
                    // Points slot 3 at the current LiveData, or at nothing when it is null, so
                    // later changes come back as onFieldChange case 3 and set 0x8.
                    updateLiveDataRegistration(3, vmUserAvatarUrl);


                    if (vmUserAvatarUrl != null) {
                        // read vm.userAvatarUrl.getValue()
                        vmUserAvatarUrlGet = vmUserAvatarUrl.getValue();
                    }
            }
            if ((dirtyFlags & 0x51L) != 0) {

                    if (vm != null) {
                        // read vm.isShowOldUserOrderIn
                        vmIsShowOldUserOrderIn = vm.isShowOldUserOrderIn();
                    }
                    // Slot 0 tracks the old-order flag; safeUnbox below turns a null Boolean into
                    // false, the same result as a missing vm.
                    updateLiveDataRegistration(0, vmIsShowOldUserOrderIn);


                    if (vmIsShowOldUserOrderIn != null) {
                        // read vm.isShowOldUserOrderIn.getValue()
                        vmIsShowOldUserOrderInGet = androidx.databinding.ViewDataBinding.safeUnbox(vmIsShowOldUserOrderIn.getValue());
                    }
            }
            // Example: a nickname change sets only 0x2. The masks 0x5f and 0x52 match, while 0x58,
            // 0x51 and 0x54 do not, so only the nickname is read and only MineTvUserName is
            // updated.
            if ((dirtyFlags & 0x52L) != 0) {

                    if (vm != null) {
                        // read vm.userNickName
                        vmUserNickName = vm.getUserNickName();
                    }
                    updateLiveDataRegistration(1, vmUserNickName);


                    if (vmUserNickName != null) {
                        // read vm.userNickName.getValue()
                        vmUserNickNameGet = vmUserNickName.getValue();
                    }
            }
            if ((dirtyFlags & 0x54L) != 0) {

                    if (vm != null) {
                        // read vm.isLogin
                        vmIsLogin = vm.isLogin();
                    }
                    updateLiveDataRegistration(2, vmIsLogin);


                    if (vmIsLogin != null) {
                        // read vm.isLogin.getValue()
                        vmIsLoginGet = androidx.databinding.ViewDataBinding.safeUnbox(vmIsLogin.getValue());
                    }


                    // read !vm.isLogin.getValue()
                    vmIsLoginNot = !vmIsLoginGet;
            }
            if ((dirtyFlags & 0x50L) != 0) {

                    // One OnClickListenerImpl is kept and reused, and setValue swaps in the
                    // current vm. When vm is null the local stays null, and the user-info area is
                    // given a null listener.
                    if (vm != null) {
                        // read vm::handleClickUserInfo
                        vmHandleClickUserInfoAndroidViewViewOnClickListener = (mVmHandleClickUserInfoAndroidViewViewOnClickListener == null) ? (mVmHandleClickUserInfoAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mVmHandleClickUserInfoAndroidViewViewOnClickListener;
                        vmHandleClickUserInfoAndroidViewViewOnClickListener = vmHandleClickUserInfoAndroidViewViewOnClickListener.setValue(vm);
                    }
            }
        }
        // batch finished
        if ((dirtyFlags & 0x50L) != 0) {
            this.MineClUserInfo.setOnClickListener(vmHandleClickUserInfoAndroidViewViewOnClickListener);
        }
        if ((dirtyFlags & 0x58L) != 0) {
            com.talvavan.lib.base.ext.bindingadapter.ImageViewAdapter.setAvatarUrl(this.MineIvAvatar, vmUserAvatarUrlGet, vmUserAvatarUrlGetCurActivity);
        }
        if ((dirtyFlags & 0x52L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.MineTvUserName, vmUserNickNameGet);
        }
        if ((dirtyFlags & 0x51L) != 0) {
            // mboundView10 shows or hides by the old-order flag, and the same view fires callback
            // 6 (goOldOrder).
            com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.mboundView10, vmIsShowOldUserOrderInGet);
        }
        // Only a full bind attaches the eight item callbacks. They never change, because the proxy
        // they call is looked up on each click.
        if ((dirtyFlags & 0x40L) != 0) {
            this.mboundView10.setOnClickListener(mCallback16);
            this.mboundView11.setOnClickListener(mCallback17);
            this.mboundView12.setOnClickListener(mCallback18);
            this.mboundView5.setOnClickListener(mCallback11);
            this.mboundView6.setOnClickListener(mCallback12);
            this.mboundView7.setOnClickListener(mCallback13);
            this.mboundView8.setOnClickListener(mCallback14);
            this.mboundView9.setOnClickListener(mCallback15);
        }
        if ((dirtyFlags & 0x54L) != 0) {
            com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.mboundView4, vmIsLoginNot);
        }
    }
    // Listener Stub Implementations
    @Override
    public final void _internalCallbackOnClick(int sourceId , android.view.View callbackArg_0) {
        // localize variables for thread safety
        // clickOldOrder
        boolean clickOldOrder = false;
        // goSetting
        boolean clickGoSetting = false;
        // goOpenVip
        boolean clickGoOpenVip = false;
        // goCollect
        boolean clickGoCollect = false;
        // showVipDialog
        boolean clickShowVipDialog = false;
        // clickOrderRecord
        boolean clickOrderRecord = false;
        // click
        oms.mmc.liba_home.mine.MainTabMineFragment.ClickProxy click = mClick;
        // goHelper
        boolean clickGoHelper = false;
        // goNameArchiveRecord
        boolean clickGoNameArchiveRecord = false;



        // Each case first checks for a null proxy, so clicks before setClick, or after it is set
        // to null, do nothing. An unknown id falls into the empty default.
        switch(sourceId) {
            case 4: {
                clickGoNameArchiveRecord = (click) != (null);
                if (clickGoNameArchiveRecord) {
                        click.goNameArchiveRecord();
                }
                break;
            }
            case 3: {
                clickGoCollect = (click) != (null);
                if (clickGoCollect) {
                        click.goCollect();
                }
                break;
            }
            case 1: {
                clickShowVipDialog = (click) != (null);
                if (clickShowVipDialog) {
                        click.showVipDialog();
                }
                break;
            }
            case 7: {
                clickGoHelper = (click) != (null);
                if (clickGoHelper) {
                        click.goHelper();
                }
                break;
            }
            case 5: {
                clickOrderRecord = (click) != (null);
                if (clickOrderRecord) {
                        click.goOrderRecord();
                }
                break;
            }
            case 8: {
                clickGoSetting = (click) != (null);
                if (clickGoSetting) {
                        click.goSetting();
                }
                break;
            }
            case 2: {
                clickGoOpenVip = (click) != (null);
                if (clickGoOpenVip) {
                        click.goOpenVip();
                }
                break;
            }
            case 6: {
                clickOldOrder = (click) != (null);
                if (clickOldOrder) {
                        click.goOldOrder();
                }
                break;
            }
            default: {
            }
        }
    }
    // callback impls
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private oms.mmc.liba_home.mine.MineViewModel value;
        /**
         * Returns null for a null view model, so the caller attaches no listener instead of one
         * with no view model to call.
         */
        public OnClickListenerImpl setValue(oms.mmc.liba_home.mine.MineViewModel value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the clicked view to the view model stored by the latest setValue call.
            this.value.handleClickUserInfo(arg0);
        }
    }
    /* flag mapping
        flag 0 (0x1L): VmIsShowOldUserOrderIn
        flag 1 (0x2L): VmUserNickName
        flag 2 (0x4L): VmIsLogin
        flag 3 (0x8L): VmUserAvatarUrl
        flag 4 (0x10L): vm
        flag 5 (0x20L): click
        flag 6 (0x40L): null
    flag mapping end*/
}
