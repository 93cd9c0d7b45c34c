/*
 * Finds the permission-request delegate fragment on an activity through a lazily built singleton
 * that forwards the lookup to the shared delegate-fragment finder.
 */
package oms.mmc.permissionsutil.delegate;

import androidx.fragment.app.FragmentActivity;

import oms.mmc.permissionsutil.lifecycle.DelegateFragmentFinder;

public class PermissionDelegateFinder {

    /**
     * 单例对象
     */
    private static class Singleton {
        /**
         * Built on the first getInstance call, when this holder class is initialized; JVM class
         * initialization runs only once.
         */
        private static final PermissionDelegateFinder INSTANCE = new PermissionDelegateFinder();
    }

    /**
     * 获取单例
     * @return 唯一单例对象
     */
    public static PermissionDelegateFinder getInstance() {
        return Singleton.INSTANCE;
    }

    /**
     * 查找页面上的权限请求代理Fragment
     * @param activity 目标页面
     * @return 目标页面上的代理Fragment，页面为空或正在关闭时返回null
     */
    public PermissionDelegateFragment find(FragmentActivity activity) {
        return activity != null && !activity.isFinishing() ?
                DelegateFragmentFinder.getInstance().find(activity, PermissionDelegateFragment.class) :
                null;
    }

}
