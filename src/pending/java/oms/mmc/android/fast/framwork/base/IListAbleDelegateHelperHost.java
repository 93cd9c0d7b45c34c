/*
 * Contract for a host that creates its list delegate helper, typed by pull-refresh layout and
 * scrollable view, and later returns it as an IListAbleDelegateHelper.
 */
package oms.mmc.android.fast.framwork.base;

import oms.mmc.android.fast.framwork.util.IListAbleDelegateHelper;
import oms.mmc.android.fast.framwork.util.AbsListDelegateHelper;
import oms.mmc.android.fast.framwork.widget.pull.IPullRefreshLayout;
import oms.mmc.helper.base.IScrollableAdapterView;

public interface IListAbleDelegateHelperHost<P extends IPullRefreshLayout, V extends IScrollableAdapterView> {
    
    AbsListDelegateHelper<P, V> onInitListAbleDelegateHelper();
    
    IListAbleDelegateHelper getListAbleDelegateHelper();
}
