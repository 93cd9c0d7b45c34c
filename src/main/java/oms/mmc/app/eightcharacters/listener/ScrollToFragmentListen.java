/*
 * Two callbacks, each given the current page: one to change fragment, one to act on that page.
 */
package oms.mmc.app.eightcharacters.listener;

public interface ScrollToFragmentListen {
    public void changeFragmentListen(int currentPage);

    public void notifyToDoSomething(int currentPage);
}
