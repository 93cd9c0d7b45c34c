/*
 * Shows a fixed centred text with a click listener that is set once in the constructor. The
 * listener sends each tap to whichever AdapterLoadMoreClickListener is current. That listener can
 * be set or replaced at any time.
 */
package oms.mmc.app.eightcharacters.adapter.baserainadapter;

import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import oms.mmc.app.eightcharacters.R;

/**
 * The load-more row at the end of a BaseRecyclerAdapter list; a tap asks the listener for more.
 */
public class RainLoadMoreView extends TextView {

    private AdapterLoadMoreClickListener loadMoreClickListener;

    public RainLoadMoreView(Context context) {
        super(context);
        setGravity(Gravity.CENTER);
        setText(R.string.bazi_load_more);
        setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Taps made before a listener is set, or after it is set to null, do nothing.
                if (loadMoreClickListener != null) {
                    loadMoreClickListener.onLoadMoreClick();
                }
            }
        });
    }

    public void setAdapterLoadMoreClickListener(AdapterLoadMoreClickListener listener) {
        this.loadMoreClickListener = listener;
    }
}
