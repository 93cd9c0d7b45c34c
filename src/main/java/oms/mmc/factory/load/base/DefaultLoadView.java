/*
 * Builds the three state views from this module's own layouts. Only the error view wires the
 * caller's listener, and only to its refresh button; the empty view swallows clicks.
 */
package oms.mmc.factory.load.base;

import android.view.View;

import app.lifecycle.tracker.ClickTracker;
import oms.mmc.factory.load.R;

public class DefaultLoadView extends AbstractLoadView {
	@Override
	protected View createLoadingView(IVaryViewHelper helper, View.OnClickListener clickListener) {
		return this.helper.inflate(R.layout.layout_load_view_loading);
	}

	@Override
	protected View createEmptyView(IVaryViewHelper helper, View.OnClickListener clickListener) {
		View view = helper.inflate(R.layout.layout_load_view_empty);
		view.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Consumes the click; it is only reported to the click tracker
				ClickTracker.trackClick(v);
			}
		});
		return view;
	}

	@Override
	protected View createErrorView(IVaryViewHelper helper, View.OnClickListener clickListener) {
		View errorView = helper.inflate(R.layout.layout_load_view_error);
		// Taps elsewhere on the error view do nothing, and the listener here is the one passed to
		// init.
		errorView.findViewById(R.id.base_list_error_refresh).setOnClickListener(clickListener);
		return errorView;
	}
}
