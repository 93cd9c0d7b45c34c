/*
 * Lists payment orders, showing each order's number, subject and creation time after a localized
 * label. An order counts as a trial when the id of its first product equals a fixed literal, and
 * such orders get the analysed name from the name analysis service appended to their subject. A
 * tap sends the trial flag and the order's record id to the callback, which may be null.
 */
package com.talvavan.appqingmingjieming.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.lifecycle.tracker.ClickTracker;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.pay.model.PayOrderModel;
import com.talvavan.pay.model.PayPointModel;
import com.talvavan.pay.model.RecordModel;
import com.talvavan.pay.model.ResultModel;
import com.talvavan.service.manager.ServiceManager;

import java.util.ArrayList;

public class NameOrdersRcyAdapter extends BaseStateAdapter<PayOrderModel, RecyclerView.ViewHolder> {
    private OnClickCallback callback;

    /**
     * Starts with an empty list; the base class's state rows cover the time before data arrives.
     */
    public NameOrdersRcyAdapter(OnClickCallback callback) {
        this.items = new ArrayList<>();
        this.callback = callback;
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // Same state view types as the other BaseStateAdapter lists; anything else inflates an
        // order row.
        if (viewType == -10086) {
            return createEmptyViewHolder(parent);
        } else if (viewType == -1024) {
            return createErrorViewHolder(parent);
        } else if (viewType == -8) {
            return createLoadingViewHolder(parent);
        } else {
            View view = LayoutInflater.from(parent.getContext())
                    .inflate(R.layout.name_fragment_item_order, parent, false);
            return new OrderViewHolder(view);
        }
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, final int position) {

        // State holders are not filled.
        if (holder instanceof OrderViewHolder) {
            OrderViewHolder orderHolder = (OrderViewHolder) holder;
            orderHolder.order = (PayOrderModel) getItems().get(position);
            orderHolder.orderIdView.setText(orderHolder.itemView.getContext().getString(R.string.name_index_order_number)+ orderHolder.order.getOrderId());
            orderHolder.titleView.setText(orderHolder.itemView.getContext().getString(R.string.name_index_order_subject)+ buildSubject(orderHolder.order));
            orderHolder.timeView.setText(orderHolder.itemView.getContext().getString(R.string.name_index_order_time)+ orderHolder.order.getCreatedAt());
            // The listener reads orderHolder.order when it fires, so it sends the order most
            // recently bound to this holder.
            orderHolder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackClick(v);
                    if (callback != null) {
                        callback.onClick(isTrialOrder(orderHolder.order), orderHolder.order.getRecordId());
                    }
                }
            });
        }
    }

    public interface OnClickCallback {
        void onClick(boolean trialOrder, String recordId);
    }

    /**
     * Example: for subject "Report" on a trial order whose record has family name "A" and given
     * name "B", the result is "Report【AB】". A non-trial order, or a trial order whose record
     * cannot be found, keeps its plain subject.
     */
    private String buildSubject(PayOrderModel item) {
        String subject = item.getSubject();
        if (isTrialOrder(item)) {
            RecordModel model = ServiceManager.getInstance().getNameAnalysisService().getRecordModelById(item.getRecordId());
            if (model != null) {
                subject += "【" + model.getFamilyName() + model.getGivenName() + "】";
            }
        }
        return subject;
    }

    /**
     * Only the first product is checked, and a null or empty product list yields false. The list
     * element is cast to PayPointModel before its id is compared.
     */
    private boolean isTrialOrder(PayOrderModel item) {
        boolean trialOrder = false;
        ResultModel<PayPointModel> products = item.getProducts();
        if (products != null && products.getList() != null && products.getList().size()>0) {
            if ("100360024".equals(((PayPointModel)(products.getList().get(0))).getId())) {
                trialOrder = true;
            }
        }
        return trialOrder;

    }

    /**
     * order is package-private and set again on every bind; the click handler reads it.
     */
    public class OrderViewHolder extends RecyclerView.ViewHolder {
        PayOrderModel order;
        private TextView orderIdView;
        private TextView timeView;
        private TextView titleView;

        public OrderViewHolder(View view) {
            super(view);
            bindViews(view);
        }

        private void bindViews(View view) {
            orderIdView = view.findViewById(R.id.tv_order_id);
            timeView = view.findViewById(R.id.tv_time);
            titleView = view.findViewById(R.id.tv_title);
        }
    }
}
