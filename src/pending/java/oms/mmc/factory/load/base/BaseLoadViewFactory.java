/*
 * Factory that returns a new BaseLoadViewHelper on each madeLoadView call.
 */
package oms.mmc.factory.load.base;

import oms.mmc.factory.load.factory.ILoadViewFactory;

/**
 * 基本实现
 */
public class BaseLoadViewFactory implements ILoadViewFactory {
    @Override
    public ILoadView madeLoadView() {
        return new BaseLoadViewHelper();
    }

}
