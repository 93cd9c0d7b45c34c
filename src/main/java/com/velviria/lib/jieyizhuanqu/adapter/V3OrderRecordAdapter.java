/*
 * Feeds a RecyclerView with V3 order cards plus an optional trailing footer row that shows
 * load-more status, using the same layouts as the older order list. getItemCount adds one footer
 * position unless isEnd is true, getItemViewType marks that position as type 1, and
 * onCreateViewHolder inflates a card or a footer to match. appendOrders grows the shared list
 * without notifying, and setState both sets the footer text mode and redraws the list. Gender
 * codes are turned into characters before display, and tapping a card logs an analytics event and
 * then always opens the detail page with the order's result URL.
 */
package com.velviria.lib.jieyizhuanqu.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.lifecycle.tracker.ClickTracker;

import com.velviria.lib.jieyizhuanqu.R;
import com.velviria.lib.jieyizhuanqu.bean.V3OrderData;
import com.velviria.lib.jieyizhuanqu.ui.activity.JieYiDetailActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

public class V3OrderRecordAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<V3OrderData> orders;

    private Context context;

    /**
     * Footer mode: 0 shows load-more, 1 shows loading and 2 shows no-data; other values leave a
     * recycled footer's text unchanged.
     */
    private int state = 0;

    /**
     * When true, the footer row is dropped and every position is bound as an order card.
     */
    public boolean isEnd = false;


    /**
     * Keeps the list by reference, so appendOrders adds to the caller's list; setState(0) sets
     * load-more mode and redraws.
     */
    public V3OrderRecordAdapter(List<V3OrderData> orders, Context context) {
        this.orders = orders;
        this.context = context;
        this.isEnd = false;
        setState(0);
    }


    /**
     * Returns 女 only for the exact string "0"; any other value, including null or an empty string,
     * returns 男.
     */
    private String formatGender(String num) {
        if ("0".equals(num)) {
            return "女";
        } else {
            return "男";
        }
    }



    /**
     * Does not notify RecyclerView; call setState afterwards so the new rows are drawn.
     */
    public void appendOrders(List<V3OrderData> list) {
        this.orders.addAll(list);
    }


    public void setState(int state) {
        this.state = state;
        notifyDataSetChanged();
    }



    @Override
    public int getItemCount() {
        // For example, 5 orders with isEnd false gives 6 items, and the last one is the footer.
        return isEnd ? orders.size() : orders.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the final position can be type 1, and only while isEnd is false; with isEnd true
        // the last position is a normal card.
        if (position + 1 == getItemCount()) {
            return isEnd ? 0 : 1;
        } else {
            return 0;
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {

        if (holder instanceof V3ItemViewHolder) {

            V3ItemViewHolder item_holder = (V3ItemViewHolder) holder;

            // Type-0 holders come only from positions below orders.size(), so this get stays in
            // range.
            final V3OrderData order = orders.get(position);

            if (!TextUtils.isEmpty(order.getForecast_name())) {
                item_holder.title.setVisibility(View.VISIBLE);
                item_holder.title.setText(order.getForecast_name());
            } else {
                item_holder.title.setVisibility(View.GONE);
            }


            // The text is set to empty rather than left alone, because a recycled card would
            // otherwise keep an earlier order's time.
            if (!TextUtils.isEmpty(order.getCreate_time())) {
                item_holder.orderTime.setText(order.getCreate_time());
            } else {
                item_holder.orderTime.setText("");
            }


            // The order id fills the jieyi_orderid format string; a missing id clears the field.
            item_holder.orderId.setText(!TextUtils.isEmpty(order.getOrder_id()) ? String.format(context.getString(R.string.jieyi_orderid), order.getOrder_id()) : "");

            List<V3OrderData.InfoBean> userInfo = order.getInfo();


            if (userInfo != null && userInfo.size() >= 1) { //有可能只有一个人，因此做这个判断

                // The first entry is always shown in the first line, whatever gender code it
                // carries.
                V3OrderData.InfoBean info_male = userInfo.get(0);

                if (userInfo.size() > 1) {

                    V3OrderData.InfoBean info_femal = userInfo.get(1);
                    item_holder.personOne.setVisibility(View.VISIBLE);
                    item_holder.personTwo.setVisibility(View.VISIBLE);
                    // The arguments are username, converted gender and birthday, so a code "0"
                    // displays as 女.
                    item_holder.personOne.setText(String.format(context.getString(R.string.jieyi_person_show), info_male.getUsername(), formatGender(info_male.getGender()), info_male.getBirthday()));
                    item_holder.personTwo.setText(String.format(context.getString(R.string.jieyi_person_show), info_femal.getUsername(), formatGender(info_femal.getGender()), info_femal.getBirthday()));
                } else {
                    item_holder.personOne.setVisibility(View.VISIBLE);
                    item_holder.personOne.setText(String.format(context.getString(R.string.jieyi_person_show), info_male.getUsername(), formatGender(info_male.getGender()), info_male.getBirthday()));
                    item_holder.personTwo.setVisibility(View.GONE);
                }

            } else { //有时候没有个人信息
                item_holder.personOne.setVisibility(View.GONE);
                item_holder.personTwo.setVisibility(View.GONE);
            }




            // A new listener is set on each bind and captures the bound order, so recycled cards
            // open their current order.
            item_holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    ClickTracker.trackClick(view);

                    HashMap<String, String> hashMap = new HashMap<String, String>();
                    hashMap.put("Question", order.getForecast_name());
                    MobclickAgent.onEvent(context, "V308_Mine_order_content_Click", hashMap);

                    // Unlike the older adapter, there is no fallback screen here: the result URL
                    // is passed as is, even when empty.
                    JieYiDetailActivity.startDetailWithoutTitle(context, order.getResult_url(), context.getPackageName(), false);
                }
            });

        } else if (holder instanceof V3FooterViewHolder) {
            V3FooterViewHolder footView = (V3FooterViewHolder) holder;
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
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {

        // 0 gives an order card and 1 gives the footer, matching getItemViewType.
        if (viewType == 0) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.jieyi_orderrecord_list_item, parent, false);
            return new V3ItemViewHolder(itemView);
        } else if (viewType == 1) {
            View itemView = LayoutInflater.from(context).inflate(R.layout.jieyi_order_record_item_footview, parent, false);
            return new V3FooterViewHolder(itemView);
        } else {
            return null;
        }
    }


    /**
     * The itemView field hides the base ViewHolder itemView and refers to the child view by id,
     * which receives the click listener.
     */
    class V3ItemViewHolder extends RecyclerView.ViewHolder {

        TextView title, personOne, personTwo, orderTime, orderId;

        View itemView;

        public V3ItemViewHolder(View view) {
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
     * onBindViewHolder fills the footer's text by state and clears its icon bitmap.
     */
    class V3FooterViewHolder extends RecyclerView.ViewHolder {

        ImageView icon;

        TextView text;

        public V3FooterViewHolder(View view) {
            super(view);
            icon = (ImageView) view.findViewById(R.id.ranking_item_footview_iv);
            text = (TextView) view.findViewById(R.id.ranking_item_footview_tv);
        }
    }

}
