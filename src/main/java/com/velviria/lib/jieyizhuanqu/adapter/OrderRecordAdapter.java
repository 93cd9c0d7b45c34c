/*
 * Feeds a RecyclerView with order-record cards plus an optional trailing footer row that shows
 * load-more status. The item count is the record count plus one unless isEnd is true; that extra
 * last position gets view type 1 and is inflated as a footer, and every other position gets view
 * type 0 and is inflated as a record card. Callers add pages through appendOrders and set the
 * footer mode through setState, whose notifyDataSetChanged redraws the list, because appendOrders
 * does not notify on its own. Tapping a card logs an analytics event, then opens a result-tab
 * screen or a detail page depending on whether the record has a result URL.
 */
package com.velviria.lib.jieyizhuanqu.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.lifecycle.tracker.ClickTracker;

import com.velviria.lib.jieyizhuanqu.R;
import com.velviria.lib.jieyizhuanqu.net.OrderApiFacade;
import com.velviria.lib.jieyizhuanqu.bean.OrderRecordData;
import com.velviria.lib.jieyizhuanqu.fragment.JieYiOrderRecordFragment;
import com.velviria.lib.jieyizhuanqu.ui.activity.JieYiDetailActivity;
import com.velviria.lib.jieyizhuanqu.ui.activity.ResultTabActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

public class OrderRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    private List<OrderRecordData> orders;

    private Context context;

    private JieYiOrderRecordFragment listener;

    /**
     * Footer mode read in onBindViewHolder: 0, 1 and 2 pick the load-more, loading and no-data
     * strings, and any other value leaves a recycled footer's text as it was.
     */
    private int state = 0;

    /**
     * When true, the footer row is dropped, so getItemCount equals the record count and every
     * position is bound as a record card.
     */
    public boolean isEnd = false;

    private OrderApiFacade callback;



    /**
     * Keeps the caller's list by reference, so appendOrders grows that same list; setState(0)
     * starts the footer in load-more mode and triggers a redraw.
     */
    public OrderRecordAdapter(List<OrderRecordData> orders, Context context, OrderApiFacade callback, JieYiOrderRecordFragment listener) {
        this.orders = orders;
        this.context = context;
        this.listener = listener;
        this.isEnd = false;
        this.callback = callback;
        setState(0);
    }


    /**
     * Adds records without notifying RecyclerView; a following setState call is what makes the new
     * rows appear.
     */
    public void appendOrders(List<OrderRecordData> list) {
        this.orders.addAll(list);
    }


    public void setState(int state) {
        this.state = state;
        notifyDataSetChanged();
    }



    @Override
    public int getItemCount() {
        // With 10 records and isEnd false this returns 11, and position 10 is the footer.
        return isEnd ? orders.size() : orders.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position can be the footer. With 10 records and isEnd false, position 10
        // gives 10 + 1 == 11, which returns type 1; with isEnd true, the count is 10, so position
        // 9 matches but still returns type 0.
        if (position + 1 == getItemCount()) {
            return isEnd ? 0 : 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof ItemViewHolder) {

            ItemViewHolder item_holder = (ItemViewHolder) holder;

            // Only type-0 holders reach this branch, so position is always below orders.size().
            final OrderRecordData record = orders.get(position);

            // The title is hidden rather than blanked when it is empty, so the card leaves no
            // empty gap.
            if (!TextUtils.isEmpty(record.getAskTitle())) {
                item_holder.title.setVisibility(View.VISIBLE);
                item_holder.title.setText(record.getAskTitle());
            } else {
                item_holder.title.setVisibility(View.GONE);
            }


            // The time is reset to an empty string because holders are recycled, so a stale time
            // from an earlier row would otherwise remain.
            if (!TextUtils.isEmpty(record.getCreateTime())) {
                item_holder.orderTime.setText(record.getCreateTime());
            } else {
                item_holder.orderTime.setText("");
            }


            // The order id is inserted into the jieyi_orderid format string; without an id the
            // field is cleared.
            item_holder.orderId.setText(!TextUtils.isEmpty(record.getOrderId()) ? String.format(context.getString(R.string.jieyi_orderid), record.getOrderId()) : "");

            List<OrderRecordData.InfoBean> userInfo = record.getInfo();

            if (userInfo != null && userInfo.size() >= 1) { //有可能只有一个人，因此做这个判断

                // Only the first two entries are shown; any entries past index 1 are ignored.
                if (userInfo.size() > 1) {
                    item_holder.personOne.setVisibility(View.VISIBLE);
                    item_holder.personTwo.setVisibility(View.VISIBLE);
                    // The format string receives name, gender and birthday in that order, with
                    // gender passed through exactly as the record holds it.
                    item_holder.personOne.setText(String.format(context.getString(R.string.jieyi_person_show), userInfo.get(0).getName(), userInfo.get(0).getGender(), userInfo.get(0).getBirthday()));
                    item_holder.personTwo.setText(String.format(context.getString(R.string.jieyi_person_show), userInfo.get(1).getName(), userInfo.get(1).getGender(), userInfo.get(1).getBirthday()));
                } else {
                    item_holder.personOne.setVisibility(View.VISIBLE);
                    item_holder.personOne.setText(String.format(context.getString(R.string.jieyi_person_show), userInfo.get(0).getName(), userInfo.get(0).getGender(), userInfo.get(0).getBirthday()));
                    item_holder.personTwo.setVisibility(View.GONE);
                }

            } else { //有时候没有个人信息
                item_holder.personOne.setVisibility(View.GONE);
                item_holder.personTwo.setVisibility(View.GONE);
            }




            // A new listener is set on every bind and captures this position's record, so a
            // recycled card always opens its current record.
            item_holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickTracker.trackClick(view);

                    HashMap<String, String> hashMap = new HashMap<String, String>();
                    hashMap.put("Question", record.getAskTitle());
                    MobclickAgent.onEvent(context, "V308_Mine_order_content_Click", hashMap);

                    // An empty or null result URL sends the order id and question id to
                    // ResultTabActivity; otherwise, the URL and package name go to
                    // JieYiDetailActivity.
                    if (TextUtils.isEmpty(record.getResultUrl())) {
                        Intent intent = new Intent(context, ResultTabActivity.class);
                        intent.putExtra("orderId", record.getOrderId());
                        intent.putExtra("questId", record.getAskId());
                        context.startActivity(intent);

                    } else {
                        JieYiDetailActivity.startDetailWithoutTitle(context, record.getResultUrl(), context.getPackageName(), false);
                    }
                }
            });

        } else if (holder instanceof FooterViewHolder) {
            FooterViewHolder footView = (FooterViewHolder) holder;
            switch (state) {
                case 0:
                    footView.icon.setImageBitmap(null);
                    footView.text.setText(context.getString(R.string.bazi_jieyi_list_load_more));
                    break;
                case 1:
                    footView.icon.setImageBitmap(null);
                    footView.text.setText(context.getString(R.string.bazi_jieyi_list_loading));
                    break;
                case 2:
                    footView.icon.setImageBitmap(null);
                    footView.text.setText(context.getString(R.string.bazi_jieyi_list_no_data));
                    break;
            }
        }
    }

    @Override
    public void onClick(View v) {

        // Every click is passed to ClickTracker before the button id is checked.
        ClickTracker.trackClick(v);

        // Delete and cancel buttons have no working handler
        if (v.getId() == R.id.btn_Delete) {
            throw null;
        }
        if (v.getId() == R.id.btn_Cancel) {
            throw null;
        }
    }


    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // The view types match getItemViewType: 0 inflates a record card and 1 inflates the footer
        // layout.
        if (viewType == 0) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.jieyi_orderrecord_list_item, parent, false);
            return new ItemViewHolder(itemView);
        } else if (viewType == 1) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.jieyi_order_record_item_footview, parent, false);
            return new FooterViewHolder(itemView);
        } else {
            return null;
        }
    }

    /**
     * This itemView field hides RecyclerView.ViewHolder's own itemView and holds the child found
     * by id, which is the view that onBindViewHolder gives the click listener.
     */
    class ItemViewHolder extends RecyclerView.ViewHolder {

        TextView title, personOne, personTwo, orderTime, orderId;

        View itemView;

        public ItemViewHolder(View view) {
            super(view);
            title = (TextView) view.findViewById(R.id.question_title);
            personOne = (TextView) view.findViewById(R.id.question_person_one);
            personTwo = (TextView) view.findViewById(R.id.question_person_two);
            orderTime = (TextView) view.findViewById(R.id.question_ordertime);
            orderId = (TextView) view.findViewById(R.id.question_orderid);
            itemView = view.findViewById(R.id.bazi_jieyi_record_list_item);

        }
    }


    /**
     * Holds the footer's icon and text; onBindViewHolder clears the icon and sets the text for
     * each known state.
     */
    class FooterViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;

        TextView text;

        public FooterViewHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.ranking_item_footview_iv);
            text = (TextView) view.findViewById(R.id.ranking_item_footview_tv);
        }
    }

}
