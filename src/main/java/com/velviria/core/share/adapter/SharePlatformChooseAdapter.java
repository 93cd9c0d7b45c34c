/*
 * Shows a list of ShareItem entries as an icon above a title and reports taps by position.
 * setItems replaces the list and refreshes everything. Binding tags each row with its position,
 * and a shared click listener reads that tag and passes it to OnItemClickListener.
 */
package com.velviria.core.share.adapter;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.lifecycle.tracker.ClickTracker;

import com.velviria.core.share.R;
import com.velviria.core.share.d.ShareItem;
import com.velviria.core.share.utils.DensityUtils;

import java.util.ArrayList;

public class SharePlatformChooseAdapter extends RecyclerView.Adapter<SharePlatformChooseAdapter.PlatformViewHolder> {

    public interface OnItemClickListener {
        void onItemClick(View view, int position);
    }

    /**
     * Replaced by reference in setItems and returned as the same object by getItems, so a caller
     * that edits it must notify the adapter itself.
     */
    private ArrayList<ShareItem> items = new ArrayList<>();

    public ArrayList<ShareItem> getItems() {
        return items;
    }

    private OnItemClickListener itemClickListener;

    public SharePlatformChooseAdapter() {
        super();
    }

    @Override
    public void onBindViewHolder(PlatformViewHolder viewHolder, int position) {
        ShareItem item = items.get(position);
        viewHolder.nameView.setText(item.getTitle());
        Drawable drawable = viewHolder.itemView.getContext().getResources()
                .getDrawable(item.getType());
        // Bounds are set to 48dp because setCompoundDrawables draws with the drawable's existing
        // bounds.
        drawable.setBounds(0, 0, DensityUtils.dpToPx(viewHolder.itemView.getContext(), 48.0f),
                DensityUtils.dpToPx(viewHolder.itemView.getContext(), 48.0f));
        viewHolder.nameView.setCompoundDrawables(null, drawable, null, null);
        // The tag is the adapter position at bind time, and it is what clickListener reports.
        viewHolder.itemView.setTag(R.id.share_item_position_tag, position);
        // A row becomes clickable only if a listener was set before it was bound. Rows bound
        // earlier stay without a handler until they are rebound.
        if (itemClickListener != null) {
            viewHolder.itemView.setOnClickListener(clickListener);
        }
    }

    @Override
    public PlatformViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                R.layout.share_item_bottom_sheet_share_dialog, viewGroup, false);
        return new PlatformViewHolder(view);
    }


    protected static class PlatformViewHolder extends RecyclerView.ViewHolder {

        private final TextView nameView;

        public PlatformViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.platform_name_tv);
        }
    }

    public void setItems(ArrayList<ShareItem> items) {
        // A null list would fail in getItemCount.
        this.items = items;
        notifyDataSetChanged();
    }

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        itemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    private final View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ClickTracker.trackViewClick(v);
            Object obj = v.getTag(R.id.share_item_position_tag);
            if (obj instanceof Integer && itemClickListener != null) {
                // Reached only while a listener is set.
                itemClickListener.onItemClick(v, ((Integer) obj));
            }
        }
    };
}
