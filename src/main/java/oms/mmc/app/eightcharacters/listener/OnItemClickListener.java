/*
 * Callback reporting the position of a clicked item to the listener.
 */
package oms.mmc.app.eightcharacters.listener;

public interface OnItemClickListener {
	void OnItemClick(int position);
}
