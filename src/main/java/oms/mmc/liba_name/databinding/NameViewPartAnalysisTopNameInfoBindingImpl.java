/*
 * Binds a NameAnalysisViewModel to the 20 views of a name-analysis header layout, keeping scores,
 * progress bars, name words, birthday text, a collect checkbox and a top ad label in step with it.
 * Each of the nine LiveData sources owns one dirty bit (0x1 through 0x100), the view model itself
 * owns 0x200 and a full invalidation owns 0x400. Setters and change callbacks only set bits and
 * request a rebind. executeBindings later takes and clears the bits under a lock, re-reads only
 * the sources whose bits are set, re-registers their LiveData observers and pushes the values into
 * the views. Plain getters on the view model are re-read only when 0x200 or 0x400 is set.
 */
package oms.mmc.liba_name.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import com.talvavan.lib.base.ext.AnyExtKt;

import oms.mmc.liba_name.BR;
import oms.mmc.liba_name.utils.NameDataUtils;

 /**
  * Keeps the current view model in the inherited mVm field and one reusable click listener. After
  * construction every change to mDirtyFlags happens inside synchronized(this), so a bit set by a
  * callback while a pass is running is not overwritten.
  */
 public class NameViewPartAnalysisTopNameInfoBindingImpl extends NameViewPartAnalysisTopNameInfoBinding   {

    /**
     * Both tables are null because the layout has no included sub-layouts and no views that are
     * located only by ID, so mapBindings fills the array without an ID table.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    // listeners
    private OnClickListenerImpl mVmClickTopAdAndroidViewViewOnClickListener;

    /**
     * Maps the root's view tree into a 20-slot array (indices 0 to 19, slot 0 being the root
     * ConstraintLayout) and hands that array to the private constructor.
     */
    public NameViewPartAnalysisTopNameInfoBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 20, sIncludes, sViewsWithIds));
    }
    private NameViewPartAnalysisTopNameInfoBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 9 is the number of observable slots this binding may register, matching localFieldId
        // values 0 through 8 in onFieldChange. Each array index pairs a slot with a superclass
        // view field; for example, slot 4 is the ad TextView and slot 3 is the collect CheckBox.
        super(bindingComponent, root, 9
            , (android.widget.TextView) bindings[4]
            , (android.widget.CheckBox) bindings[3]
            , (android.widget.ProgressBar) bindings[11]
            , (android.widget.ProgressBar) bindings[14]
            , (android.widget.ProgressBar) bindings[8]
            , (com.talvavan.lib.base.bean.NameAnalysisTopNameView) bindings[1]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[12]
            , (android.widget.TextView) bindings[10]
            , (android.widget.TextView) bindings[15]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[7]
            , (androidx.appcompat.widget.AppCompatImageView) bindings[16]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[17]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[19]
            , (androidx.appcompat.widget.AppCompatTextView) bindings[18]
            , (android.widget.TextView) bindings[5]
            , (android.widget.TextView) bindings[6]
            );
        // Clearing each view's tag removes the marker that was used while mapping, so other code
        // can use the tags once binding is set up.
        this.AnalysisTopAdTv.setTag(null);
        this.AnalysisTopCbCollect.setTag(null);
        this.AnalysisTopPbJieGou.setTag(null);
        this.AnalysisTopPbWuXing.setTag(null);
        this.AnalysisTopPbYinLv.setTag(null);
        this.AnalysisTopTopNameView.setTag(null);
        this.AnalysisTopTvBirthdayView.setTag(null);
        this.AnalysisTopTvJieGouScore.setTag(null);
        this.AnalysisTopTvJieGouTip.setTag(null);
        this.AnalysisTopTvWuXingScore.setTag(null);
        this.AnalysisTopTvWuXingTip.setTag(null);
        this.AnalysisTopTvYinLvScore.setTag(null);
        this.AnalysisTopTvYinLvTip.setTag(null);
        this.AnalysisTopViewPiPei.setTag(null);
        this.AnalysisTopZongHeScore.setTag(null);
        this.AnalysisTopZongHeScoreMatch.setTag(null);
        this.AnalysisTopZongHeScoreText.setTag(null);
        // Slot 0 is the layout root, which is kept in this class's own field.
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.vTianJiangNameScoreTipTv.setTag(null);
        this.vTianJiangNameScoreTv.setTag(null);
        // Tags the root with this binding so the binding can be found from the root view later.
        // invalidateAll then schedules the first full pass.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces all pending bits with 0x400 alone. Every block mask in executeBindings includes
     * 0x400, so this acts like a change to every source, and the shader block runs only on it.
     * Example: (0x400 & 0x601) != 0, so the YinLv block re-reads its score.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x400L;
        }
        requestRebind();
    }

    /**
     * Reports true while any bit is set, that is, between a setter or callback and the next
     * executeBindings. This layout has no child bindings to check.
     */
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.vm is accepted, and the cast throws ClassCastException if another type is passed
     * under that id. Any other id returns false.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        if (BR.vm == variableId) {
            setVm((oms.mmc.liba_name.function.analysis.viewmodel.NameAnalysisViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Setting 0x200 makes every block in executeBindings run, because each mask includes 0x200.
     * The new view model's LiveData objects are registered there, not here, and they replace the
     * previous model's registrations slot by slot.
     */
    @Override
    public void setVm(@Nullable oms.mmc.liba_name.function.analysis.viewmodel.NameAnalysisViewModel Vm) {
        this.mVm = Vm;
        synchronized(this) {
            mDirtyFlags |= 0x200L;
        }
        // notifyPropertyChanged tells observers of this binding that vm changed. requestRebind
        // then schedules executeBindings instead of running it immediately.
        notifyPropertyChanged(BR.vm);
        super.requestRebind();
    }

    /**
     * Called when a registered LiveData emits. localFieldId is the slot passed to
     * updateLiveDataRegistration in executeBindings: slot 0 is the YinLv score and slot 8 is the
     * top ad title. Each cast must agree with what was registered in that slot. Returning true
     * asks the base class to rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeVmNameYinLvScore((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 1 :
                return onChangeVmNameZongHeScore((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeVmNameCollectTip((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 3 :
                return onChangeVmNameWords((androidx.lifecycle.MutableLiveData<java.util.List<com.talvavan.lib.base.bean.NameWordBean>>) object, fieldId);
            case 4 :
                return onChangeVmUserGenderAndBirthdayStr((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
            case 5 :
                return onChangeVmIsNameCollected((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
            case 6 :
                return onChangeVmNameWuXingScore((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 7 :
                return onChangeVmNameJieGouScore((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 8 :
                return onChangeVmTopAdTitle((androidx.lifecycle.MutableLiveData<java.lang.String>) object, fieldId);
        }
        // An unknown slot is ignored and causes no rebind.
        return false;
    }
    /**
     * Each handler below sets only its own bit, 0x1 here, and reacts only to BR._all, the id that
     * LiveData changes arrive with. Any other id leaves the flags alone and returns false.
     */
    private boolean onChangeVmNameYinLvScore(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmNameYinLvScore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 drives the ZongHe score text.
     */
    private boolean onChangeVmNameZongHeScore(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmNameZongHeScore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 drives the checkbox label.
     */
    private boolean onChangeVmNameCollectTip(androidx.lifecycle.MutableLiveData<java.lang.String> VmNameCollectTip, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 drives the word list passed to the top name view.
     */
    private boolean onChangeVmNameWords(androidx.lifecycle.MutableLiveData<java.util.List<com.talvavan.lib.base.bean.NameWordBean>> VmNameWords, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x10 drives the birthday line.
     */
    private boolean onChangeVmUserGenderAndBirthdayStr(androidx.lifecycle.MutableLiveData<java.lang.String> VmUserGenderAndBirthdayStr, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 drives the checkbox's checked state.
     */
    private boolean onChangeVmIsNameCollected(androidx.lifecycle.MutableLiveData<java.lang.Boolean> VmIsNameCollected, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 drives the WuXing progress bar and score.
     */
    private boolean onChangeVmNameWuXingScore(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmNameWuXingScore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x80 drives the JieGou progress bar and score.
     */
    private boolean onChangeVmNameJieGouScore(androidx.lifecycle.MutableLiveData<java.lang.Integer> VmNameJieGouScore, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x80L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x100 drives the ad label text.
     */
    private boolean onChangeVmTopAdTitle(androidx.lifecycle.MutableLiveData<java.lang.String> VmTopAdTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x100L;
            }
            return true;
        }
        return false;
    }

    /**
     * Runs one pass: it takes the flags, computes values for the set bits, then writes the views.
     * Everything is read through the local vm. With a null view model, the LiveData and their
     * values are null, the ints are 0 and the booleans are false, and updateLiveDataRegistration
     * with null drops the slot's old observer.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and zeroing under the lock means a change that arrives mid-pass sets a fresh
            // bit and schedules another pass, instead of being cleared by this one.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so that a concurrent setVm cannot mix two view models in one pass.
        oms.mmc.liba_name.function.analysis.viewmodel.NameAnalysisViewModel vm = mVm;
        oms.mmc.liba_name.bean.NamesApiBean.NameBean vmGetNameBean = null;
        OnClickListenerImpl vmClickTopAdAndroidViewViewOnClickListener = null;
        boolean vmIsNotShowTianJiangItem = false;
        boolean vmIsFromAiTest = false;
        boolean vmBooleanIsFromAiTest = false;
        boolean anyExtKtIsNotNullVmGetNameBean = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmNameYinLvScore = null;
        java.lang.Integer vmNameYinLvScoreGetValue = null;
        java.lang.String vmNameYinLvScoreGetValueToString = null;
        java.lang.String vmNameYinLvScoreStr = null;
        int vmNameYinLvScoreGetValueInt0 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmNameZongHeScore = null;
        java.lang.Integer vmNameZongHeScoreGetValue = null;
        java.lang.String vmNameZongHeScoreGetValueToString = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmNameCollectTip = null;
        java.lang.String vmNameCollectTipGetValue = null;
        androidx.lifecycle.MutableLiveData<java.util.List<com.talvavan.lib.base.bean.NameWordBean>> vmNameWords = null;
        java.util.List<com.talvavan.lib.base.bean.NameWordBean> vmNameWordsGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmUserGenderAndBirthdayStr = null;
        java.lang.String vmUserGenderAndBirthdayStrGetValue = null;
        androidx.lifecycle.MutableLiveData<java.lang.Boolean> vmIsNameCollected = null;
        java.lang.Boolean vmIsNameCollectedGetValue = null;
        boolean androidXDatabindingViewDataBindingSafeUnboxVmNameCollectedGetValue = false;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmNameWuXingScore = null;
        java.lang.Integer vmNameWuXingScoreGetValue = null;
        java.lang.String vmNameWuXingScoreGetValueToString = null;
        java.lang.String vmNameWuXingScoreStr = null;
        int vmNameWuXingScoreGetValueInt0 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.Integer> vmNameJieGouScore = null;
        java.lang.Integer vmNameJieGouScoreGetValue = null;
        java.lang.String vmNameJieGouScoreGetValueToString = null;
        java.lang.String vmNameJieGouScoreStr = null;
        int vmNameJieGouScoreGetValueInt0 = 0;
        androidx.lifecycle.MutableLiveData<java.lang.String> vmTopAdTitle = null;
        java.lang.String vmTopAdTitleGetValue = null;

        // 0x7ff covers all eleven bits; when none is set the whole read phase is skipped.
        if ((dirtyFlags & 0x7ffL) != 0) {

            // getNameBean, clickTopAd, isNotShowTianJiangItem and isFromAiTest are not observed.
            // Their results refresh only when the view model is replaced (0x200) or after
            // invalidateAll (0x400), not when their underlying state changes.
            if ((dirtyFlags & 0x600L) != 0) {
                    if (vm != null) {
                        // read vm.getNameBean()
                        vmGetNameBean = vm.getNameBean();
                        // read vm::clickTopAd
                        if (mVmClickTopAdAndroidViewViewOnClickListener == null) {
                            // Created once and reused across passes, so the view keeps the same
                            // listener object.
                            mVmClickTopAdAndroidViewViewOnClickListener = new OnClickListenerImpl();
                        }
                        // setValue returns the listener only for a non-null vm. With a null vm the
                        // local stays null, and the ad view's click listener is cleared in the
                        // write phase.
                        vmClickTopAdAndroidViewViewOnClickListener = mVmClickTopAdAndroidViewViewOnClickListener.setValue(vm);
                        // read vm.isNotShowTianJiangItem()
                        vmIsNotShowTianJiangItem = vm.isNotShowTianJiangItem();
                        // read vm.isFromAiTest()
                        vmIsFromAiTest = vm.isFromAiTest();
                    }

                    // read AnyExtKt.isNotNull(vm.getNameBean())
                    anyExtKtIsNotNullVmGetNameBean = AnyExtKt.isNotNull(vmGetNameBean);
                    // read !vm.isFromAiTest()
                    vmBooleanIsFromAiTest = !vmIsFromAiTest;
            }

            // Mask 0x601 means vm, full invalidation or a YinLv change. The LiveData is registered
            // before its value is read, so later emissions reach onFieldChange as slot 0.
            if ((dirtyFlags & 0x601L) != 0) {

                    if (vm != null) {
                        // read vm.getNameYinLvScore()
                        vmNameYinLvScore = vm.getNameYinLvScore();
                    }
                    // Registering the same LiveData again keeps the existing observer; a different
                    // or null LiveData replaces it.
                    updateLiveDataRegistration(0, vmNameYinLvScore);

                    // read vm.getNameYinLvScore().getValue()
                    vmNameYinLvScoreGetValue = (vmNameYinLvScore != null) ? vmNameYinLvScore.getValue() : null;
                    // read vm.getNameYinLvScore().getValue() as int
                    vmNameYinLvScoreGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(vmNameYinLvScoreGetValue);
                    // read vm.getNameYinLvScore().getValue().toString()
                    vmNameYinLvScoreGetValueToString = (vmNameYinLvScoreGetValue) != null ? vmNameYinLvScoreGetValue.toString() : null;
                    // read NameDataUtils.INSTANCE.getScoreStr(vm.getNameYinLvScore().getValue().toString())
                    vmNameYinLvScoreStr = NameDataUtils.INSTANCE.getScoreStr(vmNameYinLvScoreGetValueToString);
            }
            // Mask 0x602. The ZongHe score is shown only as toString text, with no progress bar,
            // and a null value passes null to setText.
            if ((dirtyFlags & 0x602L) != 0) {

                    if (vm != null) {
                        // read vm.getNameZongHeScore()
                        vmNameZongHeScore = vm.getNameZongHeScore();
                    }
                    updateLiveDataRegistration(1, vmNameZongHeScore);

                    // read vm.getNameZongHeScore().getValue()
                    vmNameZongHeScoreGetValue = (vmNameZongHeScore != null) ? vmNameZongHeScore.getValue() : null;
                    // read vm.getNameZongHeScore().getValue().toString()
                    vmNameZongHeScoreGetValueToString = (vmNameZongHeScoreGetValue) != null ? vmNameZongHeScoreGetValue.toString() : null;
            }
            // Mask 0x604: the checkbox label is read as a plain string.
            if ((dirtyFlags & 0x604L) != 0) {

                    if (vm != null) {
                        // read vm.getNameCollectTip()
                        vmNameCollectTip = vm.getNameCollectTip();
                    }
                    updateLiveDataRegistration(2, vmNameCollectTip);

                    // read vm.getNameCollectTip().getValue()
                    vmNameCollectTipGetValue = (vmNameCollectTip != null) ? vmNameCollectTip.getValue() : null;
            }
            // Mask 0x608: the word list is passed on as it is, including null, to setNameData.
            if ((dirtyFlags & 0x608L) != 0) {

                    if (vm != null) {
                        // read vm.getNameWords()
                        vmNameWords = vm.getNameWords();
                    }
                    updateLiveDataRegistration(3, vmNameWords);

                    // read vm.getNameWords().getValue()
                    vmNameWordsGetValue = (vmNameWords != null) ? vmNameWords.getValue() : null;
            }
            // Mask 0x610: the gender and birthday string for the birthday view.
            if ((dirtyFlags & 0x610L) != 0) {

                    if (vm != null) {
                        // read vm.getUserGenderAndBirthdayStr()
                        vmUserGenderAndBirthdayStr = vm.getUserGenderAndBirthdayStr();
                    }
                    updateLiveDataRegistration(4, vmUserGenderAndBirthdayStr);

                    // read vm.getUserGenderAndBirthdayStr().getValue()
                    vmUserGenderAndBirthdayStrGetValue = (vmUserGenderAndBirthdayStr != null) ? vmUserGenderAndBirthdayStr.getValue() : null;
            }
            // Mask 0x620: the collected state for the checkbox.
            if ((dirtyFlags & 0x620L) != 0) {

                    if (vm != null) {
                        // read vm.isNameCollected()
                        vmIsNameCollected = vm.isNameCollected();
                    }
                    updateLiveDataRegistration(5, vmIsNameCollected);

                    // read vm.isNameCollected().getValue()
                    vmIsNameCollectedGetValue = (vmIsNameCollected != null) ? vmIsNameCollected.getValue() : null;

                // safeUnbox maps a null Boolean to false, so the checkbox shows unchecked while
                // the value is unset.
                androidXDatabindingViewDataBindingSafeUnboxVmNameCollectedGetValue = androidx.databinding.ViewDataBinding.safeUnbox(vmIsNameCollectedGetValue);
            }
            // Same steps as the YinLv block, with bit 0x40 and slot 6.
            if ((dirtyFlags & 0x640L) != 0) {

                    if (vm != null) {
                        // read vm.getNameWuXingScore()
                        vmNameWuXingScore = vm.getNameWuXingScore();
                    }
                    updateLiveDataRegistration(6, vmNameWuXingScore);

                    // read vm.getNameWuXingScore().getValue()
                    vmNameWuXingScoreGetValue = (vmNameWuXingScore != null) ? vmNameWuXingScore.getValue() : null;
                    // read vm.getNameWuXingScore().getValue().toString()
                    vmNameWuXingScoreGetValueToString = (vmNameWuXingScoreGetValue) != null ? vmNameWuXingScoreGetValue.toString() : null;
                    // read vm.getNameWuXingScore().getValue() as int
                    vmNameWuXingScoreGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(vmNameWuXingScoreGetValue);
                    // read NameDataUtils.INSTANCE.getScoreStr(vm.getNameWuXingScore().getValue().toString())
                    vmNameWuXingScoreStr = NameDataUtils.INSTANCE.getScoreStr(vmNameWuXingScoreGetValueToString);
            }
            // Same steps as the YinLv block, with bit 0x80 and slot 7.
            if ((dirtyFlags & 0x680L) != 0) {

                    if (vm != null) {
                        // read vm.getNameJieGouScore()
                        vmNameJieGouScore = vm.getNameJieGouScore();
                    }
                    updateLiveDataRegistration(7, vmNameJieGouScore);

                    // read vm.getNameJieGouScore().getValue()
                    vmNameJieGouScoreGetValue = (vmNameJieGouScore != null) ? vmNameJieGouScore.getValue() : null;
                    // read vm.getNameJieGouScore().getValue().toString()
                    vmNameJieGouScoreGetValueToString = (vmNameJieGouScoreGetValue) != null ? vmNameJieGouScoreGetValue.toString() : null;
                    // read vm.getNameJieGouScore().getValue() as int
                    vmNameJieGouScoreGetValueInt0 = androidx.databinding.ViewDataBinding.safeUnbox(vmNameJieGouScoreGetValue);
                    // read NameDataUtils.INSTANCE.getScoreStr(vm.getNameJieGouScore().getValue().toString())
                    vmNameJieGouScoreStr = NameDataUtils.INSTANCE.getScoreStr(vmNameJieGouScoreGetValueToString);
            }
            // Mask 0x700 means vm, full invalidation or bit 0x100.
            if ((dirtyFlags & 0x700L) != 0) {

                    if (vm != null) {
                        // read vm.getTopAdTitle()
                        vmTopAdTitle = vm.getTopAdTitle();
                    }
                    updateLiveDataRegistration(8, vmTopAdTitle);

                    // read vm.getTopAdTitle().getValue()
                    vmTopAdTitleGetValue = (vmTopAdTitle != null) ? vmTopAdTitle.getValue() : null;
            }
        }
        // In the write phase each block repeats its read-phase mask, so a view is written only
        // when its inputs were recomputed. Otherwise the locals would still hold their null, zero
        // or false defaults and would overwrite the view with them.
        if ((dirtyFlags & 0x600L) != 0) {

            // The ad label and the collect checkbox receive opposite booleans derived from
            // isFromAiTest.
            com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.AnalysisTopAdTv, vmIsFromAiTest);
            this.AnalysisTopAdTv.setOnClickListener(vmClickTopAdAndroidViewViewOnClickListener);
            com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.AnalysisTopCbCollect, vmBooleanIsFromAiTest);
            // All three progress bars, their score and tip texts, the PiPei view and the three
            // ZongHe views share the single isNotShowTianJiangItem flag.
            com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.AnalysisTopPbJieGou, vmIsNotShowTianJiangItem);
            com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.AnalysisTopPbWuXing, vmIsNotShowTianJiangItem);
            com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.AnalysisTopPbYinLv, vmIsNotShowTianJiangItem);
            com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.AnalysisTopTvJieGouScore, vmIsNotShowTianJiangItem);
            com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.AnalysisTopTvJieGouTip, vmIsNotShowTianJiangItem);
            com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.AnalysisTopTvWuXingScore, vmIsNotShowTianJiangItem);
            com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.AnalysisTopTvWuXingTip, vmIsNotShowTianJiangItem);
            com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.AnalysisTopTvYinLvScore, vmIsNotShowTianJiangItem);
            com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.AnalysisTopTvYinLvTip, vmIsNotShowTianJiangItem);
            com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.AnalysisTopViewPiPei, vmIsNotShowTianJiangItem);
            com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.AnalysisTopZongHeScore, vmIsNotShowTianJiangItem);
            com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.AnalysisTopZongHeScoreMatch, vmIsNotShowTianJiangItem);
            com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.AnalysisTopZongHeScoreText, vmIsNotShowTianJiangItem);
            // The two vTianJiang views depend only on whether getNameBean returned non-null. With
            // a null vm, vmGetNameBean stays null and they get false.
            com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.vTianJiangNameScoreTipTv, anyExtKtIsNotNullVmGetNameBean);
            com.talvavan.lib.base.ext.bindingadapter.ViewAdapter.setVisible(this.vTianJiangNameScoreTv, anyExtKtIsNotNullVmGetNameBean);
        }
        // The ad label's text comes from the observed title, separate from its visibility and
        // listener above.
        if ((dirtyFlags & 0x700L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.AnalysisTopAdTv, vmTopAdTitleGetValue);
        }
        // The CheckBox takes its checked state (0x620) and its label (0x604) from separate
        // sources, so each can change without rewriting the other.
        if ((dirtyFlags & 0x620L) != 0) {

            androidx.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.AnalysisTopCbCollect, androidXDatabindingViewDataBindingSafeUnboxVmNameCollectedGetValue);
        }
        if ((dirtyFlags & 0x604L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.AnalysisTopCbCollect, vmNameCollectTipGetValue);
        }
        // One score feeds both the bar and its text.
        if ((dirtyFlags & 0x680L) != 0) {

            // Example: a JieGou value of 85 sets progress 85 and passes "85" to getScoreStr. A
            // null value sets progress 0 and passes null.
            this.AnalysisTopPbJieGou.setProgress(vmNameJieGouScoreGetValueInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.AnalysisTopTvJieGouScore, vmNameJieGouScoreStr);
        }
        if ((dirtyFlags & 0x640L) != 0) {

            this.AnalysisTopPbWuXing.setProgress(vmNameWuXingScoreGetValueInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.AnalysisTopTvWuXingScore, vmNameWuXingScoreStr);
        }
        if ((dirtyFlags & 0x601L) != 0) {

            this.AnalysisTopPbYinLv.setProgress(vmNameYinLvScoreGetValueInt0);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.AnalysisTopTvYinLvScore, vmNameYinLvScoreStr);
        }
        // The name view is refreshed only when the word list or the view model changes.
        if ((dirtyFlags & 0x608L) != 0) {

            com.talvavan.lib.base.ext.bindingadapter.NameAnalysisNameViewBindAdapter.setNameData(this.AnalysisTopTopNameView, vmNameWordsGetValue);
        }
        if ((dirtyFlags & 0x610L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.AnalysisTopTvBirthdayView, vmUserGenderAndBirthdayStrGetValue);
        }
        // The score text is written on vm replacement, invalidation or bit 0x2.
        if ((dirtyFlags & 0x602L) != 0) {

            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.AnalysisTopZongHeScore, vmNameZongHeScoreGetValueToString);
        }
        // Only a full invalidation reaches this block, because setVm and the LiveData callbacks
        // never set 0x400. The shader arguments are constants, so applying them once per
        // invalidateAll is enough.
        if ((dirtyFlags & 0x400L) != 0) {

            com.talvavan.lib.base.ext.bindingadapter.NameAnalysisNameViewBindAdapter.setTextViewShader(this.AnalysisTopZongHeScore, "#A5795E", "#552C1A");
            com.talvavan.lib.base.ext.bindingadapter.NameAnalysisNameViewBindAdapter.setTextViewShader(this.AnalysisTopZongHeScoreText, "#A5795E", "#552C1A");
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The view model that clicks are forwarded to. It is replaced on every pass that
         * recomputes the listener.
         */
        private oms.mmc.liba_name.function.analysis.viewmodel.NameAnalysisViewModel value;
        public OnClickListenerImpl setValue(oms.mmc.liba_name.function.analysis.viewmodel.NameAnalysisViewModel value) {
            this.value = value; 
            // Returning null for a null view model lets the caller clear the view's click listener
            // instead of installing one that would dereference null in onClick.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // executeBindings installs this listener on a view only after setValue received a
            // non-null view model.
            this.value.clickTopAd(arg0); 
        }
    }
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
}
