/*
 * Holds the current NameBean in a MutableLiveData created in the constructor, so views can observe
 * it through getNameLiveData and read or replace it with getNameValue and setNameValue.
 */
package com.talvavan.appqingmingjieming.ui.viewmodel;

import androidx.lifecycle.MutableLiveData;

import com.talvavan.lib.base.name.bean.NameBean;

import oms.mmc.fast.vm.BaseViewModel;

public class NameViewModel extends BaseViewModel {
    private MutableLiveData<NameBean> nameLiveData;

    public NameViewModel() {
        nameLiveData = new MutableLiveData<>();
    }

    public MutableLiveData<NameBean> getNameLiveData() {
        return nameLiveData;
    }

    public NameBean getNameValue() {
        if (nameLiveData == null) {
            return null;
        }
        return nameLiveData.getValue();
    }

    public void setNameValue(NameBean nameBean) {
        // setValue must be called on the main thread; background callers would need postValue
        // instead.
        nameLiveData.setValue(nameBean);
    }

}
