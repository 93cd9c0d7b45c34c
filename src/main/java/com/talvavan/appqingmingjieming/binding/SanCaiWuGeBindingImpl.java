/*
 * Binds a NameSanCaiViewModel to ten text views inside a NestedScrollView layout. Setting the view
 * model, or a change in any of seven observed LiveData sources, ORs a bit into mDirtyFlags and
 * requests a rebind. executeBindings then takes and clears the flags, re-reads only the sources
 * whose bits are set, re-registers each one in its slot, and writes the values into the matching
 * views. The view model bit and the invalidate-all bit fall inside every mask, so either one
 * refreshes all seven values.
 */
package com.talvavan.appqingmingjieming.binding;

import android.text.SpannableStringBuilder;
import android.util.SparseIntArray;
import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.talvavan.appqingmingjieming.BR;
import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.ui.viewmodel.NameSanCaiViewModel;
import com.talvavan.lib.base.widget.FontTextView;

public class SanCaiWuGeBindingImpl extends SanCaiWuGeBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Entries 11 to 17 of the bindings array are found by these ids; those views are held as
        // references only and get no values in executeBindings.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vSanCaiTitle, 11);
        sViewsWithIds.put(R.id.vSanCaiPeiZhi_layout, 12);
        sViewsWithIds.put(R.id.vMingGeJianPiTitle, 13);
        sViewsWithIds.put(R.id.vBaseYunShiTitle, 14);
        sViewsWithIds.put(R.id.vSuccessYunShiTitle, 15);
        sViewsWithIds.put(R.id.vRenJiTitle, 16);
        sViewsWithIds.put(R.id.vXingGeTitle, 17);
    }
    // Bits 0x1..0x40: observed LiveData fields, 0x80: view model, 0x100: invalidate all
    private long mDirtyFlags = -1L;
    private final NestedScrollView scrollView;

    public SanCaiWuGeBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps the inflated tree into an 18-entry array: entry 0 is the root, entries 1 to 10 are
        // the views written in executeBindings, and entries 11 to 17 come from sViewsWithIds.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds));
    }
    private SanCaiWuGeBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves seven LiveData slots. Array entries are handed over by the parent constructor's
        // parameter position, so each index decides which field gets which view; for example,
        // entry 5 becomes tvTitleFirst and entry 12 becomes layoutPeiZhi.
        super(bindingComponent, root, 7
            , (FontTextView) bindings[5]
            , (FontTextView) bindings[4]
            , (FontTextView) bindings[14]
            , (FontTextView) bindings[2]
            , (FontTextView) bindings[3]
            , (FontTextView) bindings[1]
            , (FontTextView) bindings[13]
            , (FontTextView) bindings[16]
            , (FontTextView) bindings[9]
            , (FontTextView) bindings[8]
            , (android.widget.LinearLayout) bindings[12]
            , (FontTextView) bindings[11]
            , (FontTextView) bindings[7]
            , (FontTextView) bindings[6]
            , (FontTextView) bindings[15]
            , (FontTextView) bindings[17]
            , (FontTextView) bindings[10]
            );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        // Only the ten views that executeBindings writes have their tags cleared; the id-mapped
        // views keep theirs.
        this.tvTitleFirst.setTag(null);
        this.tvTitleSecond.setTag(null);
        this.tvTitleFourth.setTag(null);
        this.tvTitleFifth.setTag(null);
        this.tvTitleSixth.setTag(null);
        this.tvTitleNinth.setTag(null);
        this.tvTitleTenth.setTag(null);
        this.tvTitleTwelfth.setTag(null);
        this.tvTitleThirteenth.setTag(null);
        this.tvTitleSixteenth.setTag(null);
        setRootTag(root);
        // Schedules the first bind, so the view model's values reach the views, or nulls if no
        // model is set yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigning instead of OR-ing is enough here, because 0x100 alone matches every
                // mask in executeBindings.
                mDirtyFlags = 0x100L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only the viewModel id is accepted; a value of another type fails the cast with
        // ClassCastException, and any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((NameSanCaiViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers are those passed to updateLiveDataRegistration in executeBindings: 0
        // getChengGongYunYing, 1 getRenJiGuanXi, 2 getJiChuYunYing, 3 getJiXiongAnalysis, 4
        // getMingGeJianPi2, 5 getMingGeJianPiTitle, 6 getXingGeYingXiang2. Each handler sets the
        // bit 1 shifted left by its slot.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTitle((MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeViewModelValue((MutableLiveData<String>) object, fieldId);
            case 2 :
                return onChangeViewModelHeader((MutableLiveData<String>) object, fieldId);
            case 3 :
                return onChangeViewModelFooter((MutableLiveData<String>) object, fieldId);
            case 4 :
                return onChangeViewModelSpannableTitle((MutableLiveData<SpannableStringBuilder>) object, fieldId);
            case 5 :
                return onChangeViewModelSubtitle((MutableLiveData<String>) object, fieldId);
            case 6 :
                return onChangeViewModelNote((MutableLiveData<String>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all counts as a change, and returning true lets the base class request a rebind.
     * Bit 0x1 matches only mask 0x181, so the next pass re-reads slot 0 and rewrites
     * tvTitleTwelfth alone.
     */
    private boolean onChangeViewModelTitle(MutableLiveData<String> ViewModelTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 matches only mask 0x182, refreshing tvTitleNinth.
     */
    private boolean onChangeViewModelValue(MutableLiveData<String> ViewModelValue, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 matches only mask 0x184, refreshing tvTitleFirst.
     */
    private boolean onChangeViewModelHeader(MutableLiveData<String> ViewModelHeader, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 matches mask 0x188, which writes one value into four views: tvTitleSecond,
     * tvTitleSixth, tvTitleTenth and tvTitleThirteenth.
     */
    private boolean onChangeViewModelFooter(MutableLiveData<String> ViewModelFooter, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }
    /**
     * Slot 4 carries a SpannableStringBuilder; bit 0x10 matches mask 0x190 and refreshes
     * tvTitleFifth.
     */
    private boolean onChangeViewModelSpannableTitle(MutableLiveData<SpannableStringBuilder> ViewModelSpannableTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x10L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x20 matches mask 0x1a0, refreshing tvTitleFourth.
     */
    private boolean onChangeViewModelSubtitle(MutableLiveData<String> ViewModelSubtitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x20L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x40 matches mask 0x1c0, refreshing tvTitleSixteenth.
     */
    private boolean onChangeViewModelNote(MutableLiveData<String> ViewModelNote, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x40L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the model before marking 0x80, so the next pass reads the new instance. That bit
     * matches all seven masks, so every source is fetched again, re-registered and re-read; with
     * null, each slot registers null and all ten texts become null.
     */
    public void setViewModel(NameSanCaiViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x80L;
        }
        // Notifies property-change callbacks registered on this binding that the viewModel
        // variable changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags under the lock means a change that arrives during this
        // pass sets fresh bits and triggers another pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        String viewModelXingGeYingXiang2Value = null;
        String viewModelChengGongYunYingValue = null;
        String viewModelRenJiGuanXiValue = null;
        String viewModelJiChuYunYingValue = null;
        String viewModelJiXiongAnalysisValue = null;
        SpannableStringBuilder viewModelMingGeJianPi2Value = null;
        String viewModelMingGeJianPiTitleValue = null;
        LiveData<String> viewModelXingGeYingXiang2 = null;
        LiveData<String> viewModelChengGongYunYing = null;
        LiveData<String> viewModelRenJiGuanXi = null;
        LiveData<String> viewModelJiChuYunYing = null;
        LiveData<String> viewModelJiXiongAnalysis = null;
        LiveData<SpannableStringBuilder> viewModelMingGeJianPi2 = null;
        LiveData<String> viewModelMingGeJianPiTitle = null;
        // Read once into a local, so the whole pass uses one instance even if setViewModel runs
        // meanwhile.
        NameSanCaiViewModel viewModel = mViewModel;

        // 0x1ff is the union of all nine bits, and each inner block tests its own bit plus 0x180.
        // For example, a slot 3 change leaves the flags at 0x8, so only the 0x188 block reads a
        // value; the other locals stay null, but their views are not written.
        if ((dirtyFlags & 0x1ffL) != 0) {
                if ((dirtyFlags & 0x181L) != 0) {
                        if (viewModel != null) {
                            viewModelChengGongYunYing = viewModel.getChengGongYunYing();
                        }
                        // Registration runs even when the model is null, so a LiveData left in
                        // slot 0 by an earlier model is replaced.
                        updateLiveDataRegistration(0, viewModelChengGongYunYing);
                        if (viewModelChengGongYunYing != null) {
                            // getValue can be null before the source is first set; the view then
                            // receives null text.
                            viewModelChengGongYunYingValue = viewModelChengGongYunYing.getValue();
                        }
                }
                if ((dirtyFlags & 0x182L) != 0) {
                        if (viewModel != null) {
                            viewModelRenJiGuanXi = viewModel.getRenJiGuanXi();
                        }
                        updateLiveDataRegistration(1, viewModelRenJiGuanXi);
                        if (viewModelRenJiGuanXi != null) {
                            viewModelRenJiGuanXiValue = viewModelRenJiGuanXi.getValue();
                        }
                }
                if ((dirtyFlags & 0x184L) != 0) {
                        if (viewModel != null) {
                            viewModelJiChuYunYing = viewModel.getJiChuYunYing();
                        }
                        updateLiveDataRegistration(2, viewModelJiChuYunYing);
                        if (viewModelJiChuYunYing != null) {
                            viewModelJiChuYunYingValue = viewModelJiChuYunYing.getValue();
                        }
                }
                if ((dirtyFlags & 0x188L) != 0) {
                        if (viewModel != null) {
                            viewModelJiXiongAnalysis = viewModel.getJiXiongAnalysis();
                        }
                        updateLiveDataRegistration(3, viewModelJiXiongAnalysis);
                        if (viewModelJiXiongAnalysis != null) {
                            viewModelJiXiongAnalysisValue = viewModelJiXiongAnalysis.getValue();
                        }
                }
                if ((dirtyFlags & 0x190L) != 0) {
                        if (viewModel != null) {
                            viewModelMingGeJianPi2 = viewModel.getMingGeJianPi2();
                        }
                        updateLiveDataRegistration(4, viewModelMingGeJianPi2);
                        if (viewModelMingGeJianPi2 != null) {
                            viewModelMingGeJianPi2Value = viewModelMingGeJianPi2.getValue();
                        }
                }
                if ((dirtyFlags & 0x1a0L) != 0) {
                        if (viewModel != null) {
                            viewModelMingGeJianPiTitle = viewModel.getMingGeJianPiTitle();
                        }
                        updateLiveDataRegistration(5, viewModelMingGeJianPiTitle);
                        if (viewModelMingGeJianPiTitle != null) {
                            viewModelMingGeJianPiTitleValue = viewModelMingGeJianPiTitle.getValue();
                        }
                }
                if ((dirtyFlags & 0x1c0L) != 0) {
                        if (viewModel != null) {
                            viewModelXingGeYingXiang2 = viewModel.getXingGeYingXiang2();
                        }
                        updateLiveDataRegistration(6, viewModelXingGeYingXiang2);
                        if (viewModelXingGeYingXiang2 != null) {
                            viewModelXingGeYingXiang2Value = viewModelXingGeYingXiang2.getValue();
                        }
                }
        }
        // Each write repeats the mask that computed its value, so a view is touched only when that
        // value was re-read in this pass.
        if ((dirtyFlags & 0x184L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitleFirst, viewModelJiChuYunYingValue);
        }
        if ((dirtyFlags & 0x188L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitleSecond, viewModelJiXiongAnalysisValue);
            TextViewBindingAdapter.setText(this.tvTitleSixth, viewModelJiXiongAnalysisValue);
            TextViewBindingAdapter.setText(this.tvTitleTenth, viewModelJiXiongAnalysisValue);
            TextViewBindingAdapter.setText(this.tvTitleThirteenth, viewModelJiXiongAnalysisValue);
        }
        if ((dirtyFlags & 0x1a0L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitleFourth, viewModelMingGeJianPiTitleValue);
        }
        if ((dirtyFlags & 0x190L) != 0) {
            // The styled SpannableStringBuilder keeps its spans, because
            // TextViewBindingAdapter.setText takes a CharSequence.
            TextViewBindingAdapter.setText(this.tvTitleFifth, viewModelMingGeJianPi2Value);
        }
        if ((dirtyFlags & 0x182L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitleNinth, viewModelRenJiGuanXiValue);
        }
        if ((dirtyFlags & 0x181L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitleTwelfth, viewModelChengGongYunYingValue);
        }
        if ((dirtyFlags & 0x1c0L) != 0) {
            TextViewBindingAdapter.setText(this.tvTitleSixteenth, viewModelXingGeYingXiang2Value);
        }
    }
}
