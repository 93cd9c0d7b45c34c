/*
 * Supplies the loading, error and empty state views for AbsLoadViewHelper by inflating this
 * module's layouts through the helper.
 */
package oms.mmc.factory.load.base;

import android.view.View;

import oms.mmc.factory.load.R;

public class BaseLoadViewHelper extends AbsLoadViewHelper {


    @Override
    protected View onInflateLoadingLayout(IVaryViewHelper helper, View.OnClickListener listener) {
        return this.helper.inflate(R.layout.layout_load_view_loading);
    }

    @Override
    protected View onInflateErrorLayout(IVaryViewHelper helper, View.OnClickListener listener) {
        View view = helper.inflate(R.layout.layout_load_view_error);
        // The listener is attached only to the refresh view, not to the whole error layout.
        view.findViewById(R.id.base_list_error_refresh).setOnClickListener(listener);
        return view;
    }

    @Override
    protected View onInflateEmptyLayout(IVaryViewHelper helper, View.OnClickListener listener) {
        View view = helper.inflate(R.layout.layout_load_view_empty);
        // Any click listener makes the view clickable, so the empty layout consumes taps without
        // doing anything.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

            }
        });
        return view;
    }

}
