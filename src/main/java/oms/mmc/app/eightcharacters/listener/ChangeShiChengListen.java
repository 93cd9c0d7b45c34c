/*
 * Callback that passes a chosen shiCheng string to its listener.
 */
package oms.mmc.app.eightcharacters.listener;

public interface ChangeShiChengListen {
    void setShiCheng(String shiCheng);
}
