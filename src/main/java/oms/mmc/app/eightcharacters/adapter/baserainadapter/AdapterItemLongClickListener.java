/*
 * Callback for a long press on a data row; the position excludes header rows.
 */
package oms.mmc.app.eightcharacters.adapter.baserainadapter;

import android.view.View;

public interface AdapterItemLongClickListener {
    void onClick(View view, int position);
}
