/*
 * Row holder that caches findViewById results by id, so repeated getView calls during rebinding
 * skip the tree search.
 */
package oms.mmc.app.eightcharacters.adapter.baserainadapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.HashMap;
import java.util.Map;

public class BaseRecyclerViewHolder extends RecyclerView.ViewHolder {

    private Map<Integer, View> views = new HashMap<>();

    public BaseRecyclerViewHolder(View itemView) {
        super(itemView);
    }

    /**
     * 获取ImageView
     * #param viewId
     * #return
     */
    public ImageView getImageView(int viewId) {
        return getView(viewId);
    }

    /**
     * 获取TextView
     * #param viewId
     * #return
     */
    public TextView getTextView(int viewId) {
        return getView(viewId);
    }

    public <T extends View> T getView(int viewId) {
        View view = views.get(viewId);
        if (view == null) {
            view = itemView.findViewById(viewId);
            // A miss is stored as null, so the next call for that id searches the tree again.
            views.put(viewId, view);
        }
        // The cast is unchecked, so asking for the wrong view type fails with ClassCastException
        // where the caller assigns the result.
        return (T) view;
    }

}
