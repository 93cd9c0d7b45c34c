/*
 * Callback run when a registered child view is clicked, given the data index.
 */
package oms.mmc.app.eightcharacters.adapter.baserainadapter;

import android.view.View;

public interface AdapterChildItemOnClickListener {

    void onClick(View view, int position);
}
