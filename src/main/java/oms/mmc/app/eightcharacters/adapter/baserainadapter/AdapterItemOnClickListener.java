/*
 * Callback for a tap on a data row, given its index in the data list.
 */
package oms.mmc.app.eightcharacters.adapter.baserainadapter;

import android.view.View;

public interface AdapterItemOnClickListener {

    void onClick(View view, int position);
}
