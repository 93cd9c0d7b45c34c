/*
 * Supplies a load-state view helper whose hooks inflate the loading, error and empty layouts. Only
 * the error layout passes the caller's click listener on to its refresh view.
 */
package oms.mmc.app.eightcharacters.widget;

import android.view.View;
import android.widget.TextView;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.factory.load.base.BaseLoadViewFactory;
import oms.mmc.factory.load.base.BaseLoadViewHelper;
import oms.mmc.factory.load.base.IVaryViewHelper;
import oms.mmc.factory.load.factory.ILoadViewFactory;

public class SampleLoadViewFactory extends BaseLoadViewFactory {


    @Override
    public ILoadViewFactory.ILoadView madeLoadView() {
        // Each call to madeLoadView builds a fresh anonymous helper, so load views never share one
        // helper instance.
        return new BaseLoadViewHelper() {


            @Override
            protected View onInflateLoadingLayout
                    (IVaryViewHelper helper, View.OnClickListener onClickListener) {
                // The click listener is ignored here, so nothing in the loading layout responds to
                // it.
                return helper.inflate(R.layout.bazi_view_loading);
            }

            @Override
            protected View onInflateErrorLayout
                    (IVaryViewHelper helper, View.OnClickListener onClickListener) {
                View view = helper.inflate(R.layout.bazi_view_error);

                // bazi_view_error must contain a TextView with this id; otherwise findViewById
                // returns null and the next call throws.
                TextView errorRefresh = (TextView) view
                        .findViewById(R.id.base_list_error_refresh);

                // Attaching the caller's listener is what lets a tap on the error view's refresh
                // control reach the caller.
                errorRefresh.setOnClickListener(onClickListener);

                return view;
            }

            @Override
            protected View onInflateEmptyLayout
                    (IVaryViewHelper helper, View.OnClickListener onClickListener) {
                View view = helper.inflate(R.layout.bazi_view_empty);

                TextView emptyRefresh = (TextView) view
                        .findViewById(R.id.base_list_empty_refresh);
                // This listener has an empty body, so taps are consumed here and the caller's
                // onClickListener is never invoked from the empty view.
                emptyRefresh.setOnClickListener(
                        new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {


                            }
                        });

                return view;
            }


        };

    }

}
