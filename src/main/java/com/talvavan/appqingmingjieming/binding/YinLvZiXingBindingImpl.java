/*
 * Binds a NameYinLvViewModel to four text views inside a NestedScrollView layout, from one String
 * and three SpannableStringBuilder LiveData sources, each in its own registration slot. Changing
 * the view model, or any source, ORs a bit into mDirtyFlags and requests a rebind. executeBindings
 * takes and clears the flags, re-reads only the sources whose masks match, and writes each value
 * into its view. The three RecyclerViews and the other text views are exposed only as references.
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
import com.talvavan.appqingmingjieming.ui.viewmodel.NameYinLvViewModel;
import com.talvavan.lib.base.widget.FontTextView;

public class YinLvZiXingBindingImpl extends YinLvZiXingBinding {

    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    static {
        // Entries 5 to 12 of the bindings array are found by these ids and never written here;
        // entries 1 to 4 are the four bound text views.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.vYinLvZiXingTitle, 5);
        sViewsWithIds.put(R.id.vZongPinTv, 6);
        sViewsWithIds.put(R.id.vYinlvFenXiTitle, 7);
        sViewsWithIds.put(R.id.rv_yinlvZiXing, 8);
        sViewsWithIds.put(R.id.vYinlvFaYinDianPin, 9);
        sViewsWithIds.put(R.id.rv_ShenMu, 10);
        sViewsWithIds.put(R.id.vYunMuFenXiPin, 11);
        sViewsWithIds.put(R.id.rv_YunMu, 12);
    }
    // Bits 0x1..0x8: observed LiveData fields, 0x10: view model, 0x20: invalidate all
    private long mDirtyFlags = -1L;
    private final NestedScrollView scrollView;

    public YinLvZiXingBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Maps thirteen entries: the root at 0, the bound texts at 1 to 4, and the id-mapped views
        // at 5 to 12.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds));
    }
    private YinLvZiXingBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Reserves four LiveData slots. Entries go to the parent constructor by position, so
        // rvShenMu gets entry 10, tvTextFirst gets entry 3 and tvTextSeventh gets entry 1.
        super(bindingComponent, root, 4
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (androidx.recyclerview.widget.RecyclerView) bindings[8]
            , (androidx.recyclerview.widget.RecyclerView) bindings[12]
            , (FontTextView) bindings[3]
            , (FontTextView) bindings[5]
            , (FontTextView) bindings[9]
            , (FontTextView) bindings[7]
            , (FontTextView) bindings[11]
            , (FontTextView) bindings[4]
            , (FontTextView) bindings[1]
            , (FontTextView) bindings[2]
            , (FontTextView) bindings[6]
            );
        this.scrollView = (androidx.core.widget.NestedScrollView) bindings[0];
        this.scrollView.setTag(null);
        // Tags are cleared only on the four views that executeBindings writes.
        this.tvTextFirst.setTag(null);
        this.tvTextSixth.setTag(null);
        this.tvTextSeventh.setTag(null);
        this.tvTextEighth.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x20 alone matches every mask below, so assigning it is enough to refresh all
                // four views.
                mDirtyFlags = 0x20L;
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
        // Only the viewModel id is accepted; a value of another type throws ClassCastException,
        // and any other id returns false.
        if (BR.viewModel == variableId) {
            setViewModel((NameYinLvViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot numbers follow executeBindings: 0 is getYinLvAnalysis into tvTextEighth, 1 is
        // getYinLvSummary into tvTextSeventh, 2 is getYunMuAnalysis into tvTextSixth, and 3 is
        // getShengMuAnalysis into tvTextFirst. The casts match these types, with String only in
        // slot 1.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelYinLvTitle((MutableLiveData<android.text.SpannableStringBuilder>) object, fieldId);
            case 1 :
                return onChangeViewModelCount((MutableLiveData<java.lang.String>) object, fieldId);
            case 2 :
                return onChangeViewModelSpanText((MutableLiveData<android.text.SpannableStringBuilder>) object, fieldId);
            case 3 :
                return onChangeViewModelPeakSpan((MutableLiveData<android.text.SpannableStringBuilder>) object, fieldId);
        }
        return false;
    }
    /**
     * Only BR._all counts as a change. Bit 0x1 matches only mask 0x31, and returning true lets the
     * base class request a rebind.
     */
    private boolean onChangeViewModelYinLvTitle(MutableLiveData<android.text.SpannableStringBuilder> ViewModelYinLvTitle, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x2 matches only mask 0x32, so just tvTextSeventh is rewritten.
     */
    private boolean onChangeViewModelCount(MutableLiveData<java.lang.String> ViewModelCount, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x4 matches mask 0x34, refreshing tvTextSixth.
     */
    private boolean onChangeViewModelSpanText(MutableLiveData<android.text.SpannableStringBuilder> ViewModelSpanText, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }
    /**
     * Bit 0x8 matches mask 0x38, refreshing tvTextFirst.
     */
    private boolean onChangeViewModelPeakSpan(MutableLiveData<android.text.SpannableStringBuilder> ViewModelPeakSpan, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                mDirtyFlags |= 0x8L;
            }
            return true;
        }
        return false;
    }

    /**
     * Stores the model, then sets 0x10, which every mask contains, so the next pass fetches all
     * four sources from it and re-registers them. With null, each slot gets null and all four
     * texts become null.
     */
    public void setViewModel(NameYinLvViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a change during this pass sets new bits and
        // schedules another pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        SpannableStringBuilder viewModelYinLvAnalysisValue = null;
        String viewModelYinLvSummaryValue = null;
        SpannableStringBuilder viewModelYunMuAnalysisValue = null;
        SpannableStringBuilder viewModelShengMuAnalysisValue = null;
        LiveData<SpannableStringBuilder> viewModelYinLvAnalysis = null;
        LiveData<String> viewModelYinLvSummary = null;
        LiveData<SpannableStringBuilder> viewModelYunMuAnalysis = null;
        LiveData<SpannableStringBuilder> viewModelShengMuAnalysis = null;
        NameYinLvViewModel viewModel = mViewModel;

        // For example, after setViewModel the flags are 0x10; 0x10 & 0x31 is nonzero, as it is for
        // the other three masks, so all four blocks run.
        if ((dirtyFlags & 0x3fL) != 0) {
                if ((dirtyFlags & 0x31L) != 0) {
                        if (viewModel != null) {
                            viewModelYinLvAnalysis = viewModel.getYinLvAnalysis();
                        }
                        // Registration runs even without a model, so a LiveData from an earlier
                        // model is replaced in slot 0.
                        updateLiveDataRegistration(0, viewModelYinLvAnalysis);
                        if (viewModelYinLvAnalysis != null) {
                            viewModelYinLvAnalysisValue = viewModelYinLvAnalysis.getValue();
                        }
                }
                if ((dirtyFlags & 0x32L) != 0) {
                        if (viewModel != null) {
                            viewModelYinLvSummary = viewModel.getYinLvSummary();
                        }
                        updateLiveDataRegistration(1, viewModelYinLvSummary);
                        if (viewModelYinLvSummary != null) {
                            viewModelYinLvSummaryValue = viewModelYinLvSummary.getValue();
                        }
                }
                if ((dirtyFlags & 0x34L) != 0) {
                        if (viewModel != null) {
                            viewModelYunMuAnalysis = viewModel.getYunMuAnalysis();
                        }
                        updateLiveDataRegistration(2, viewModelYunMuAnalysis);
                        if (viewModelYunMuAnalysis != null) {
                            viewModelYunMuAnalysisValue = viewModelYunMuAnalysis.getValue();
                        }
                }
                if ((dirtyFlags & 0x38L) != 0) {
                        if (viewModel != null) {
                            viewModelShengMuAnalysis = viewModel.getShengMuAnalysis();
                        }
                        updateLiveDataRegistration(3, viewModelShengMuAnalysis);
                        if (viewModelShengMuAnalysis != null) {
                            viewModelShengMuAnalysisValue = viewModelShengMuAnalysis.getValue();
                        }
                }
        }
        // Each view is written under the same mask that read its value, so a source that was not
        // re-read never overwrites its view with a null local.
        if ((dirtyFlags & 0x38L) != 0) {
            TextViewBindingAdapter.setText(this.tvTextFirst, viewModelShengMuAnalysisValue);
        }
        if ((dirtyFlags & 0x34L) != 0) {
            TextViewBindingAdapter.setText(this.tvTextSixth, viewModelYunMuAnalysisValue);
        }
        if ((dirtyFlags & 0x32L) != 0) {
            TextViewBindingAdapter.setText(this.tvTextSeventh, viewModelYinLvSummaryValue);
        }
        if ((dirtyFlags & 0x31L) != 0) {
            TextViewBindingAdapter.setText(this.tvTextEighth, viewModelYinLvAnalysisValue);
        }
    }
}
