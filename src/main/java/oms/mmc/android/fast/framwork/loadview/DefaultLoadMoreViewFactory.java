/*
 * Builds a footer from one centred TextView and switches its text and clickability among four
 * states. Each madeLoadMoreView call returns a new, separate object, and create must run before
 * any show method, because they all use the TextView that create makes. Only showFail puts the
 * retry listener on the view; the other states remove it, so taps there do nothing.
 */
package oms.mmc.android.fast.framwork.loadview;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import oms.mmc.android.fast.framwork.R;

/**
 * 一行文字的加载更多视图：加载中、失败（点击重试）、没有更多
 */
public class DefaultLoadMoreViewFactory implements ILoadMoreViewFactory {

    @Override
    public ILoadMoreView madeLoadMoreView() {
        return new ILoadMoreView() {
            private TextView footer;
            private View.OnClickListener retryListener;

            @Override
            public View create(ViewGroup parent, View.OnClickListener listener) {
                retryListener = listener;
                footer = new TextView(parent.getContext());
                footer.setGravity(Gravity.CENTER);
                // Converts 12 dp to pixels. At density 2.0 this gives 24 px; at density 1.33 the
                // 15.96 is cut down to 15 by the cast.
                int padding = (int) (12 * parent.getResources().getDisplayMetrics().density);
                footer.setPadding(padding, padding, padding, padding);
                footer.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                // A new footer starts empty and not clickable until a state is set.
                showNormal();
                return footer;
            }

            @Override
            public void showNormal() {
                footer.setText("");
                footer.setOnClickListener(null);
            }

            @Override
            public void showLoading() {
                footer.setText(R.string.fast_load_more_loading);
                footer.setOnClickListener(null);
            }

            @Override
            public void showFail() {
                footer.setText(R.string.fast_load_more_fail);
                footer.setOnClickListener(retryListener);
            }

            @Override
            public void showNothing() {
                footer.setText(R.string.fast_load_more_nothing);
                footer.setOnClickListener(null);
            }
        };
    }
}
