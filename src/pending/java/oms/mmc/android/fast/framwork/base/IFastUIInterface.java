/*
 * Joins the layout, wait dialog, handler, state and status bar contracts into one UI interface and
 * adds access to an IFastUIDelegate.
 */
package oms.mmc.android.fast.framwork.base;

import oms.mmc.factory.wait.inter.IWaitViewHost;

/**
 *  callbacks 引入综合性接口类：IFastUIInterface
 */
public interface IFastUIInterface extends LayoutCallback,IWaitViewHandler,IHandlerDispatcher,IWaitViewHost, IInstanceState, IStatusBarOperate{

    IFastUIDelegate getFastUIDelegate();
    IFastUIDelegate createFastUIDelegate();
}
