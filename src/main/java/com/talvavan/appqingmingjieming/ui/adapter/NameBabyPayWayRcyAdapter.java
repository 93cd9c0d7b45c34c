/*
 * Lists payment channels as icon buttons for the baby pages and reports which position was tapped.
 * The icon is chosen from each channel's mark, and taps are logged with ClickTracker and then
 * passed to the NamePayWayRcyAdapter callback type, so both payment adapters feed the same kind of
 * listener. The list given to the constructor is stored as that same reference.
 */
package com.talvavan.appqingmingjieming.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import app.lifecycle.tracker.ClickTracker;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.pay.model.PayChannelModel;

import java.util.List;

public class NameBabyPayWayRcyAdapter extends RecyclerView.Adapter<NameBabyPayWayRcyAdapter.BabyPayWayViewHolder> {
    private List<PayChannelModel> items;
    /**
     * Typed as the other adapter's callback; when it is null, taps are only tracked.
     */
    private NamePayWayRcyAdapter.OnPosSelectCallback callback;
    private Context context;

    /**
     * The context is stored but binding takes its context from the parent view.
     */
    public NameBabyPayWayRcyAdapter(Context context, List<PayChannelModel> channelModels, NamePayWayRcyAdapter.OnPosSelectCallback callback) {
        this.items = channelModels;
        this.callback = callback;
        this.context = context;
    }

    public PayChannelModel getItem(int position) {
        return items.get(position);
    }

    @Override
    public BabyPayWayViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.name_baby_display_pay_btn, parent, false);

        return new BabyPayWayViewHolder(view);
    }

    @Override
    public void onBindViewHolder(final BabyPayWayViewHolder holder, final int position) {
        PayChannelModel item = getItem(position);
        // Marks are matched by substring, with wechat checked first, so a mark containing both
        // gets the WeChat icon. A mark with neither leaves the icon empty in this bind.
        if (item.getMark().contains("wechat")) {
            holder.payIcon.setImageResource(R.drawable.name_baby_weixin);
        } else if (item.getMark().contains("alipay")) {
            holder.payIcon.setImageResource(R.drawable.name_baby_alipay);
        } else {
            holder.payIcon.setImageDrawable(null);
        }
        // The position is captured at bind time, so the callback receives the index this row had
        // when it was bound.
        holder.rootView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                if (callback != null) {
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
     * Same signature as NamePayWayRcyAdapter.OnPosSelectCallback; the constructor takes that type,
     * not this one.
     */
    public interface OnPosSelectCallback {
        void onPosSelected(int position);
    }


    /**
     * Keeps the root view for the click handler and the icon looked up once.
     */
    public class BabyPayWayViewHolder extends RecyclerView.ViewHolder {
        public final View rootView;
        private ImageView payIcon;

        public BabyPayWayViewHolder(View view) {
            super(view);
            rootView = view;
            payIcon = view.findViewById(R.id.iv_image);
        }
    }

}
