/*
 * Callback that reports whether something became visible or hidden.
 */
package oms.mmc.app.eightcharacters.datapick;

public interface VisionListener {

    void onVisible(boolean visible);
}
