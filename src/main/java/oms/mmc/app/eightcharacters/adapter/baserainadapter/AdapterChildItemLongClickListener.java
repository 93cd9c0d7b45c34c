/*
 * Callback the adapter calls on a child view long press, with the data index.
 */
package oms.mmc.app.eightcharacters.adapter.baserainadapter;

import android.view.View;

public interface AdapterChildItemLongClickListener {

    void onClick(View view, int position);
}
