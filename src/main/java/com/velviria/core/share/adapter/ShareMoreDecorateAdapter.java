/*
 * Wraps another RecyclerView adapter and appends extra rows after its items. The one extra row,
 * added when MMCShareConstant.isMoreEnabled() is true, is the "more" platform entry. Positions
 * below the wrapped count are delegated, and positions at or past it use this adapter's own holder
 * and view type. Change notifications from the wrapped adapter are forwarded so the combined list
 * stays in step. A click on an extra row reports its combined position through
 * OnClickMorePlatformItemListener.
 */
package com.velviria.core.share.adapter;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.lifecycle.tracker.ClickTracker;

import com.velviria.core.share.R;
import com.velviria.core.share.constant.MMCShareConstant;
import com.velviria.core.share.d.ShareItem;
import com.velviria.core.share.utils.DensityUtils;

import java.util.ArrayList;

public class ShareMoreDecorateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    public interface OnClickMorePlatformItemListener {
        void onClickMorePlatformClick(View view, int position);
    }

    /**
     * Holds zero or one item, and its presence alone decides whether the item count grows past the
     * wrapped count.
     */
    private ArrayList<ShareItem> extraItems = new ArrayList<>();

    private RecyclerView.Adapter wrappedAdapter;
    private OnClickMorePlatformItemListener itemClickListener;

    public ShareMoreDecorateAdapter(Context context, RecyclerView.Adapter wrappedAdapter) {
        this.wrappedAdapter = wrappedAdapter;
        // The setting is checked once, at construction; later changes to it do not add or remove
        // the row.
        if (MMCShareConstant.isMoreEnabled()) {
            addMoreItem(context);
        }
        // The wrapped rows come first at the same positions, so their changes pass on unchanged.
        wrappedAdapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                notifyDataSetChanged();
            }

            @Override
            public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                notifyItemRangeChanged(positionStart, itemCount, payload);
            }

            @Override
            public void onItemRangeInserted(int positionStart, int itemCount) {
                notifyItemRangeInserted(positionStart, itemCount);
            }

            @Override
            public void onItemRangeRemoved(int positionStart, int itemCount) {
                notifyItemRangeRemoved(positionStart, itemCount);
            }

            @Override
            public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                notifyItemMoved(fromPosition, toPosition);
            }
        });
    }

    private void addMoreItem(Context context) {
        ShareItem shareItem = new ShareItem();
        shareItem.setTitle(context.getResources().getString(R.string.share_platform_more));
        shareItem.setPlatform(MMCShareConstant.PlatformType.more);
        // The type field holds the drawable resource id that onBindViewHolder loads as the icon.
        shareItem.setType(R.drawable.ic_share_more);
        extraItems.add(shareItem);
    }

    public void setOnItemClickListener(OnClickMorePlatformItemListener onItemClickListener) {
        itemClickListener = onItemClickListener;
    }

    @Override
    public int getItemCount() {
        // Example: 5 wrapped rows with the more row present give 6; with the setting off, they
        // give 5.
        if (extraItems != null && extraItems.size() > 0) {
            return wrappedAdapter.getItemCount() + extraItems.size();
        }
        return wrappedAdapter.getItemCount();
    }

    @Override
    public int getItemViewType(int position) {
        // Every position past the wrapped rows maps to the more view type, so onCreateViewHolder
        // builds a MoreViewHolder for it.
        if (position >= wrappedAdapter.getItemCount()) {
            return VIEW_HOLDER_TYPE_PLATFORM_MORE;
        }
        return wrappedAdapter.getItemViewType(position);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        if (position >= wrappedAdapter.getItemCount()) {
            // The tag stores the combined position, which the click listener reports. For example,
            // it is 5 when 5 rows are wrapped.
            viewHolder.itemView.setTag(R.id.share_item_position_tag, position);
            // This converts the position into an index into extraItems. With 5 wrapped rows,
            // position 5 gives (5 + 1 - 5) - 1 = 0.
            int position2 = (position + 1 - wrappedAdapter.getItemCount()) - 1;
            Drawable drawable = viewHolder.itemView.getContext().getResources()
                    .getDrawable(extraItems.get(position2).getType());
            // Fixed 48dp square bounds are needed because setCompoundDrawables, unlike the
            // intrinsic-bounds variant, draws with the bounds already set on the drawable.
            drawable.setBounds(0, 0, DensityUtils.dpToPx(viewHolder.itemView.getContext(), 48f),
                    DensityUtils.dpToPx(viewHolder.itemView.getContext(), 48f));
            ((MoreViewHolder) viewHolder).nameView.setCompoundDrawables(null, drawable, null, null);
            viewHolder.itemView.setOnClickListener(clickListener);
            // The label always comes from the string resource, not from the item's own title.
            String name = viewHolder.itemView.getResources().getString(R.string.share_platform_more);
            ((MoreViewHolder) viewHolder).nameView.setText(name);
        } else {
            // Wrapped rows keep their own positions because the extra rows sit after them.
            wrappedAdapter.onBindViewHolder(viewHolder, position);
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup viewGroup, int viewType) {
        if (viewType == VIEW_HOLDER_TYPE_PLATFORM_MORE) {
            View view = LayoutInflater.from(viewGroup.getContext()).inflate(
                    R.layout.share_item_more_bottom_sheet_share_dialog, viewGroup, false);
            return new MoreViewHolder(view);
        }
        return wrappedAdapter.onCreateViewHolder(viewGroup, viewType);
    }

    private static final int VIEW_HOLDER_TYPE_PLATFORM_MORE = 1;

    protected static class MoreViewHolder extends RecyclerView.ViewHolder {

        private final TextView nameView;

        public MoreViewHolder(View view) {
            super(view);
            nameView = (TextView) view.findViewById(R.id.platform_name_tv);
        }
    }

    private View.OnClickListener clickListener = new View.OnClickListener() {
        @Override
        public void onClick(View v) {
            ClickTracker.trackViewClick(v);
            if (itemClickListener != null) {
                // Rows bound by this adapter always carry an Integer tag; the check skips views
                // without one.
                Object obj = v.getTag(R.id.share_item_position_tag);
                if (obj instanceof Integer) {
                    itemClickListener.onClickMorePlatformClick(v, ((Integer) obj));
                }
            }
        }
    };

}
