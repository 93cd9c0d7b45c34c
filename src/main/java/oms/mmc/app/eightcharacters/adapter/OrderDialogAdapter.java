/*
 * Lists orders in a dialog, one title per row, and reports taps by row index to an
 * OnItemClickListener that can be set after construction. A null order list shows no rows.
 */
package oms.mmc.app.eightcharacters.adapter;

import app.lifecycle.tracker.ClickTracker;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.OrderWrapper;

import java.util.List;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.listener.OnItemClickListener;

public class OrderDialogAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {


    private List<OrderWrapper> orders;
    /**
     * This listener is optional. Each tap reads the current value, so setting or replacing it
     * later takes effect on the next tap without rebinding.
     */
    private OnItemClickListener clickListener;

    public OrderDialogAdapter(List<OrderWrapper> order) {
        orders = order;
    }

    public void setOnItemClickListener(OnItemClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public int getItemCount() {
        // A null list counts as empty, so the dialog shows nothing instead of throwing.
        if (orders == null) {
            return 0;
        }
        return orders.size();
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ((OrderDialogViewHolder) holder).titleView.setText(orders.get(position).getTitle());
        // The click listener is rebuilt on every bind so that a recycled row reports the index it
        // is bound to now.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.trackClick(view);
                if (clickListener != null) {
                    // The callback receives an index into the orders list, not the order itself.
                    clickListener.OnItemClick(position);

                }
            }
        });
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new OrderDialogViewHolder(LayoutInflater.from(parent.getContext()).inflate(R.layout.bazi_dialog_item_order, parent, false));
    }


    /**
     * The holder is static so that it keeps no reference to the adapter instance.
     */
    static class OrderDialogViewHolder extends RecyclerView.ViewHolder {
        TextView titleView;

        public OrderDialogViewHolder(@NonNull View itemView) {
            super(itemView);
            titleView = itemView.findViewById(R.id.bazi_title_item_order_dia);
        }

    }
}
