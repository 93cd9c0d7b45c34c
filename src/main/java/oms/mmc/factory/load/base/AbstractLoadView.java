/*
 * Base for load-state views. init wraps the real content view in a view-swapping helper, and each
 * show call asks a subclass for a freshly built loading, empty or error view to put in the
 * content's place. restore puts the content back. init must run first, because every other method
 * uses the helper or context it sets.
 */
package oms.mmc.factory.load.base;

import android.content.Context;
import android.view.View;
import android.widget.Toast;

import oms.mmc.factory.load.R;
import oms.mmc.factory.load.factory.ILoadViewFactory;

public abstract class AbstractLoadView implements ILoadViewFactory.ILoadView {

	protected IVaryViewHelper helper;
	protected Context context;
	protected View.OnClickListener clickListener;
	protected abstract View createLoadingView(IVaryViewHelper helper, View.OnClickListener clickListener);
	protected abstract View createEmptyView(IVaryViewHelper helper, View.OnClickListener clickListener);
	protected abstract View createErrorView(IVaryViewHelper helper, View.OnClickListener clickListener);

	/**
	 * Subclasses may override this to use another swapping strategy for the content view.
	 */
	protected IVaryViewHelper createVaryViewHelper(View view){
		return new VaryViewHelper(view);
	}

	@Override
	public void init(View realView, View.OnClickListener calickListeners) {
		helper = createVaryViewHelper(realView);
		// The application context is kept, so the failure toast is not tied to the activity that
		// owns the view.
		this.context = realView.getContext().getApplicationContext();
		this.clickListener = calickListeners;
	}

	@Override
	public void restore() {
		helper.restoreView();
	}

	@Override
	public void showEmpty() {
		helper.showLayout(createEmptyView(helper, clickListener));
	}

	@Override
	public void showError() {
		helper.showLayout(createErrorView(helper, clickListener));
	}

	@Override
	public void showLoading() {
		helper.showLayout(createLoadingView(helper, clickListener));
	}

	@Override
	public void tipFail() {
		Toast.makeText(context,R.string.net_tip_net_load_error,Toast.LENGTH_SHORT).show();
	}
}
