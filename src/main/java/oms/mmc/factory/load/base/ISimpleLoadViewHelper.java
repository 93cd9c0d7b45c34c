/*
 * Contract for a load-state helper. init returns the helper itself for chaining, a listener can be
 * set for state changes, and the helper exposes its swapping helper, context and main-thread
 * checks.
 */
package oms.mmc.factory.load.base;

import android.content.Context;
import android.view.View;

public interface ISimpleLoadViewHelper {
	interface OnStateUpdateListener {

		void onShowEmpty();

		void onShowLoading();

		void onShowError();

		void onRestore();
	}

	ISimpleLoadViewHelper init(View realView, View.OnClickListener clickListener);

	void setOnStateUpdateListener(OnStateUpdateListener updateListener);

	void showEmpty();

	void showError();

	void showLoading();

	void restore();

	IVaryViewHelper getHelper();

	Context getContext();

	boolean isOnMainThread();

	void runOnMainThread(Runnable runnable);
}
