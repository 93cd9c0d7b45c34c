/*
 * Abstract base for OnUpOldDataListener that gives onDateEmpty an empty body, so subclasses need
 * not implement it.
 */
package oms.mmc.app.eightcharacters.listener;

public abstract class OnUpOldDataAdapter implements OnUpOldDataListener {
    @Override
    public void onDateEmpty() {

    }
}
