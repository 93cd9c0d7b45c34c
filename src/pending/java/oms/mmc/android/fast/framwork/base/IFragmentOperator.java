/*
 * Extends IFragmentAction with a replaceable FragmentManager and access to the operator itself.
 */
package oms.mmc.android.fast.framwork.base;

import androidx.fragment.app.FragmentManager;

/**
 * FragmentManager 管理
 */
public interface IFragmentOperator extends IFragmentAction {
    FragmentManager getSupportFragmentManager();
    void setSupportFragmentManager(FragmentManager fragmentManager);
    IFragmentOperator getFragmentOperator();
}
