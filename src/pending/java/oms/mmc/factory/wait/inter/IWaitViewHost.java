/*
 * Exposes a host's wait dialog factory and controller.
 */
package oms.mmc.factory.wait.inter;

import oms.mmc.factory.wait.factory.IWaitViewFactory;

public interface IWaitViewHost {

    IWaitViewFactory onWaitDialogFactoryReady();

    IWaitViewController getWaitViewController();

}
