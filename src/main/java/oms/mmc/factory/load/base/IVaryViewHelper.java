/*
 * Swaps the slot a content view holds in its parent for another view, and back.
 */
package oms.mmc.factory.load.base;

import android.content.Context;
import android.view.View;

public interface IVaryViewHelper {
	View getView();
	Context getContext();
	View getCurrentLayout();
	View inflate(int layoutId);
	void restoreView();
	void showLayout(View view);
	void showLayout(int layoutId);

}
