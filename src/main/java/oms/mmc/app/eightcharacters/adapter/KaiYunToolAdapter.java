/*
 * Fills a grid of tool entries inflated from item_kaiyun_head and reports taps through
 * ItemClickListen. The row count is fixed and the binding does not read the supplied list, so
 * every row shows the layout's default icon and title. Each tap is tracked and then forwarded with
 * a fixed string.
 */
package oms.mmc.app.eightcharacters.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.lifecycle.tracker.ClickTracker;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.app.eightcharacters.R;

public class KaiYunToolAdapter extends RecyclerView.Adapter<KaiYunToolAdapter.ItemViewHolder>{
    private List<String> items = new ArrayList<>();
    private ItemClickListen itemClickListener;

    public KaiYunToolAdapter(List<String> items, ItemClickListen listen){
        this.items = items;
        this.itemClickListener = listen;
    }

    @Override
    public int getItemCount() {
        // Reports eight rows whatever the size of the list.
        return 8;
    }

    @Override
    public void onBindViewHolder(ItemViewHolder holder, int position) {
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.trackClick(view);
                // Every row passes the same fixed text rather than a value from items.
                itemClickListener.itemClickListen("你好");
            }
        });
    }

    @Override
    public ItemViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_kaiyun_head, parent, false);
        return new ItemViewHolder(view);
    }

    /**
     * Holds the icon and title views of one entry; onBindViewHolder does not set them.
     */
    public class ItemViewHolder extends RecyclerView.ViewHolder{
        private ImageView icon;
        private TextView title;
        public ItemViewHolder(View itemView) {
            super(itemView);
            icon = (ImageView) itemView.findViewById(R.id.item_kaiyun_head);
            title = (TextView) itemView.findViewById(R.id.item_kaiyun_title);
        }
    }

    public interface ItemClickListen{
        void itemClickListen(String title);
    }
}
