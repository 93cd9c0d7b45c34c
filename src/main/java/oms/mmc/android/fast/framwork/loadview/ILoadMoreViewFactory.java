/*
 * A factory hands out ILoadMoreView objects; each one builds its footer view in create and is then
 * driven through its four show states.
 */
package oms.mmc.android.fast.framwork.loadview;

import android.view.View;
import android.view.ViewGroup;

/**
 * 列表底部"加载更多"视图的工厂
 */
public interface ILoadMoreViewFactory {

    ILoadMoreView madeLoadMoreView();

    interface ILoadMoreView {

        View create(ViewGroup parent, View.OnClickListener retryListener);

        void showNormal();

        void showLoading();

        void showFail();

        void showNothing();
    }
}
