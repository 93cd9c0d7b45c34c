/*
 * Passes a title and a message string, named as a resource id, to the listener.
 */
package oms.mmc.app.eightcharacters.listener;

public interface SendToWebListen {
    public void sendToWebListen(String title, String messageResID);
}
