package oms.mmc.factory.load.factory;

import android.view.View;

public interface ILoadViewFactory {
	/**
	 * init must run before restore, show or tipFail on a load view.
	 */
	interface ILoadView{
		void init(View view, View.OnClickListener refreshClickListener);
		void restore();
		void showEmpty();
		void showError();
		void tipFail();
		void showLoading();
	}

	ILoadView madeLoadView();
}
