/*
 * Factory that returns a new DefaultLoadView on each call.
 */
package oms.mmc.factory.load.base;

import oms.mmc.factory.load.factory.ILoadViewFactory;

public class DefaultLoadViewFactory implements ILoadViewFactory {
	@Override
	public ILoadView madeLoadView() {
		return new DefaultLoadView();
	}
}
