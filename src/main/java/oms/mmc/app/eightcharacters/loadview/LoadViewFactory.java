/*
 * Supplies the app's own empty, error and loading views to the load-view framework by returning an
 * anonymous DefaultLoadView from the default factory. Each view is inflated through the helper
 * from an app layout. Only the error view passes the framework's listener on to its refresh text.
 */
package oms.mmc.app.eightcharacters.loadview;

import android.view.View;
import android.widget.TextView;

import app.lifecycle.tracker.ClickTracker;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.factory.load.base.DefaultLoadView;
import oms.mmc.factory.load.base.DefaultLoadViewFactory;
import oms.mmc.factory.load.base.IVaryViewHelper;
import oms.mmc.factory.load.factory.ILoadViewFactory;

public class LoadViewFactory extends DefaultLoadViewFactory {

    @Override
    public ILoadViewFactory.ILoadView madeLoadView() {
        return new DefaultLoadView() {
            @Override
            protected View createEmptyView(IVaryViewHelper helper, View.OnClickListener listener) {
                View view = helper.inflate(R.layout.bazi_view_empty);
                // The layout must contain this id; otherwise findViewById returns null and setting
                // the click listener throws.
                TextView textView = (TextView) view.findViewById(R.id.base_list_empty_refresh);
                //空页面的点击不使用listener重新加载
                textView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tapping only logs the click with ClickTracker, and the listener passed
                        // in is left unused.
                        ClickTracker.trackClick(v);
                    }
                });
                return view;
            }

            @Override
            protected View createErrorView(IVaryViewHelper helper, View.OnClickListener listener) {
                View view = helper.inflate(R.layout.bazi_view_error);
                TextView textView = (TextView) view.findViewById(R.id.base_list_error_refresh);
                // Taps on the error refresh text go to the listener the framework passed in.
                textView.setOnClickListener(listener);
                return view;
            }

            @Override
            protected View createLoadingView(IVaryViewHelper helper, View.OnClickListener listener) {
                // The loading view has no click handling, so the listener is ignored.
                return helper.inflate(R.layout.bazi_view_loading);
            }
        };
    }
}
