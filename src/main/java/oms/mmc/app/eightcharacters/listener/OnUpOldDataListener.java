/*
 * Reports an old-data operation ending in success, error or empty data.
 */
package oms.mmc.app.eightcharacters.listener;

public interface OnUpOldDataListener {
    void onDataSuccess();
    void onDataError();
    void onDateEmpty();
}
