/*
 * Lists payment channels as image buttons and tells the callback which position was tapped. The
 * icon comes from a substring match on each channel's mark, checking wechat before alipay, and
 * each tap is logged with ClickTracker before the callback runs. The list given to the constructor
 * is stored as that same reference, so getItemCount follows it.
 */
package com.talvavan.appqingmingjieming.ui.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.lifecycle.tracker.ClickTracker;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.pay.model.PayChannelModel;

import java.util.List;

public class NamePayWayRcyAdapter extends RecyclerView.Adapter<NamePayWayRcyAdapter.PayWayViewHolder> {
    private List<PayChannelModel> items;
    /**
     * May be null, in which case taps are only tracked.
     */
    private OnPosSelectCallback callback;

    public NamePayWayRcyAdapter(List<PayChannelModel> channelModels, OnPosSelectCallback callback) {
        this.items = channelModels;
        this.callback = callback;
    }

    public PayChannelModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public PayWayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.name_fragment_item_display_pay_btn, parent, false);

        return new PayWayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final PayWayViewHolder holder, final int position) {
        PayChannelModel item = getItem(position);
        // A mark containing both words gets the WeChat icon; a mark containing neither leaves the
        // ImageView's current image in place.
        if (item.getMark().contains("wechat")) {
            holder.payIcon.setImageResource(R.mipmap.name_image_pay_btn_wechat);
        } else if (item.getMark().contains("alipay")) {
            holder.payIcon.setImageResource(R.mipmap.name_image_pay_btn_ali);
        }
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                if (callback != null) {
                    // Receives the position captured at bind time.
                    callback.onPosSelected(position);
                }

            }
        });
    }

    @Override
    public int getItemCount() {
        return items.size();
    }


    /**
     * NameBabyPayWayRcyAdapter's constructor also takes this type.
     */
    public interface OnPosSelectCallback {
        void onPosSelected(int position);
    }


    /**
     * Holds the root view for click handling and the icon view looked up once.
     */
    public class PayWayViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        private ImageView payIcon;

        public PayWayViewHolder(View view) {
            super(view);
            rootView = view;
            payIcon = view.findViewById(R.id.iv_image);
        }
    }

}
