/*
 * Callback receiving an int move value when a view changes.
 */
package oms.mmc.app.eightcharacters.listener;

public interface OnViewChangeListener {
    public abstract void onViewChange(int move);
}
