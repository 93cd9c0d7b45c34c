/*
 * Forwards a view click to a shared Listener along with the fixed integer id given at
 * construction, so one Listener can tell apart the views it serves.
 */
package oms.mmc.liba_home.generated.callback;

import android.view.View;

public final class OnClickListener implements android.view.View.OnClickListener {
    final Listener mListener; final int mSourceId;
    public OnClickListener(Listener listener,int sourceId) {
        this.mListener = listener; this.mSourceId = sourceId;
    }
    @Override
    public void onClick(android.view.View view) {
        // The listener is called without a null check, so a listener passed in as null throws
        // NullPointerException on the first click.
        mListener._internalCallbackOnClick(mSourceId , view);
    }
    public interface Listener {
        void _internalCallbackOnClick(int sourceId , android.view.View view);
    }
}
