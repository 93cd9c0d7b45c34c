/*
 * Holds the name entry being displayed in a LiveData so observers see each change. getNameDisplay
 * reads the current value and setNameDisplay replaces it; the setter can swap in a different
 * holder.
 */
package com.talvavan.appqingmingjieming.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.talvavan.lib.base.name.bean.NameBean;

import oms.mmc.fast.vm.BaseViewModel;

public class NameDisplayViewModel extends BaseViewModel {
    private MutableLiveData<NameBean> mNameBeanMutableLiveData = new MutableLiveData<>();

    public MutableLiveData<NameBean> getNameBeanMutableLiveData() {
        return mNameBeanMutableLiveData;
    }

    public void setNameBeanMutableLiveData(MutableLiveData<NameBean> nameBeanMutableLiveData) {
        mNameBeanMutableLiveData = nameBeanMutableLiveData;
    }

    /**
     * Returns null both when the holder has been set to null and when no value has been posted
     * yet.
     */
    public NameBean getNameDisplay() {
        if (mNameBeanMutableLiveData == null) {
            return null;
        }
        return mNameBeanMutableLiveData.getValue();
    }

    /**
     * Needs a non-null holder. LiveData.setValue must run on the main thread.
     */
    public void setNameDisplay(NameBean nameDisplay) {
        mNameBeanMutableLiveData.setValue(nameDisplay);
    }
}
