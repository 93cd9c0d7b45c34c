/*
 * Pairs a state ViewModel with extra data-binding variables keyed by variable id, so a base class
 * can apply them to a binding.
 */
package com.talvavan.lib.base.viewmodel;

import android.util.SparseArray;

import androidx.lifecycle.ViewModel;

public class DataBindingConfig {

  private ViewModel stateViewModel;

  private SparseArray<Object> bindingParams = new SparseArray<>();

  public DataBindingConfig(ViewModel stateViewModel) {
    this.stateViewModel = stateViewModel;
  }

  public ViewModel getStateViewModel() {
    return stateViewModel;
  }

  public SparseArray getBindingParams() {
    return bindingParams;
  }

  /**
   * 在layout不设定具体的viewModel，需在基类中设置该viewModel
   *
   * @param variableId    BR 文件中的Id
   * @param object        Object 添加的数据
   * @return DataBindingConfig
   */
  public DataBindingConfig addBindingParam(int variableId, Object object) {
    // The first value stored for an id wins and later adds with that id are ignored. An id stored
    // with null can still be replaced, because get returns null for it.
    if (bindingParams.get(variableId) != null) {
      return this;
    }
    bindingParams.put(variableId, object);
    return this;
  }
}
