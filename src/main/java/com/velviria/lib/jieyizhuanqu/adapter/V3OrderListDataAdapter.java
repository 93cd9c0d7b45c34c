/*
 * Lists orders in a RecyclerView and can add one footer row at the end that shows the load-more
 * state. The adapter keeps the caller's list rather than a copy, and addDatas and clearDatas
 * change that list directly. The displayed rows refresh only when notifyDataSetChanged runs, for
 * example through changeMoreStatus. Tapping a row logs an analytics event with the order's
 * question and opens its result URL in JieYiDetailActivity.
 */
package com.velviria.lib.jieyizhuanqu.Adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.velviria.lib.jieyizhuanqu.R;
import com.velviria.lib.jieyizhuanqu.bean.V3OrderData;
import com.velviria.lib.jieyizhuanqu.ui.activity.JieYiDetailActivity;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

/**
 * @description: V3 订单列表适配器
 */
public class V3OrderListDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    public static final int PULLUP_LOAD_MORE = 0; //上拉加载更多
    public static final int LOADING_MORE = 1;     //加载中
    public static final int NO_MORE_DATA = 2;    //没有更多数据

    private static final int TYPE_ITEM = 0;  //普通Item View
    private static final int TYPE_FOOTER = 1;  //底部FootView
    /**
     * Holds one of PULLUP_LOAD_MORE, LOADING_MORE or NO_MORE_DATA and chooses the footer text.
     */
    private int load_more_status = 0;
    private Context mContext;
    /**
     * Same list object the caller passed in, so the caller's later changes show up here after the
     * next notify.
     */
    private List<V3OrderData> mOrderRecordDatas;

    // 为true时隐藏底部footview
    public boolean isHideFoot;


    public V3OrderListDataAdapter(List<V3OrderData> mOrderRecordDatas, Context context) {
        this.mOrderRecordDatas = mOrderRecordDatas;
        this.mContext = context;
        isHideFoot = false;
        // Sets the footer to its initial pull-up state.
        changeMoreStatus(PULLUP_LOAD_MORE);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        if (viewType == TYPE_ITEM) {
            return new OrderRecordViewHolder(LayoutInflater.from(mContext).inflate(R.layout.jieyi_orderrecord_list_item, parent, false));
        } else if (viewType == TYPE_FOOTER) {
            return new FootViewHolder(LayoutInflater.from(mContext).inflate(R.layout.jieyi_order_record_item_footview, parent, false));
        }
        // getItemViewType only returns TYPE_ITEM or TYPE_FOOTER, so this branch is not reached by
        // the adapter's own types.
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OrderRecordViewHolder) {
            final OrderRecordViewHolder orderHolder = (OrderRecordViewHolder) holder;
            // The position maps straight into the data list because the footer, when present, is
            // always the last row.
            final V3OrderData data = mOrderRecordDatas.get(position);
            // TextUtils.isEmpty treats null as empty, so a missing title hides the view.
            if (!TextUtils.isEmpty(data.getForecast_name())) {
                orderHolder.question_title.setVisibility(View.VISIBLE);
                orderHolder.question_title.setText(data.getForecast_name());
            } else {
                orderHolder.question_title.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(data.getCreate_time())) {
                orderHolder.question_orderTime.setText(data.getCreate_time());
            } else {
                // Clears the text instead of skipping it, because a recycled holder would
                // otherwise keep the previous row's time.
                orderHolder.question_orderTime.setText("");
            }

            if (!TextUtils.isEmpty(data.getOrder_id())) {
                orderHolder.question_orderId.setText(String.format(mContext.getString(R.string.jieyi_orderid), data.getOrder_id()));
            } else {
                orderHolder.question_orderId.setText("");
            }
            List<V3OrderData.InfoBean> info = data.getInfo();
            // The first info entry fills name_one and the second fills name_two; any further
            // entries are not shown.
            if (info != null && info.size() >= 1) {
                V3OrderData.InfoBean right = info.get(0);
                if (info.size() <= 1) {
                    orderHolder.name_one.setVisibility(View.VISIBLE);
                    // The person format string is filled with name, the sex label from getSex, and
                    // birthday, in that order.
                    orderHolder.name_one.setText(String.format(mContext.getString(R.string.jieyi_person_show), right.getUsername(), getSex(right.getGender()), right.getBirthday()));
                    orderHolder.name_two.setVisibility(View.GONE);
                } else {
                    V3OrderData.InfoBean left = info.get(1);
                    orderHolder.name_one.setVisibility(View.VISIBLE);
                    orderHolder.name_two.setVisibility(View.VISIBLE);

                    orderHolder.name_one.setText(String.format(mContext.getString(R.string.jieyi_person_show), right.getUsername(), getSex(right.getGender()), right.getBirthday()));
                    orderHolder.name_two.setText(String.format(mContext.getString(R.string.jieyi_person_show), left.getUsername(), getSex(left.getGender()), left.getBirthday()));
                }
            } else {
                orderHolder.name_one.setVisibility(View.GONE);
                orderHolder.name_two.setVisibility(View.GONE);
            }

            // Set again on every bind so the click uses this row's data and not the data a
            // recycled holder last showed.
            orderHolder.bazi_jieyi_record_list_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("Question", data.getForecast_name());
                    MobclickAgent.onEvent(mContext, "V308_Mine_order_content_Click", map);
                    JieYiDetailActivity.startDetailWithoutTitle(mContext, data.getResult_url(), mContext.getPackageName(), false);
                }
            });
        } else if (holder instanceof FootViewHolder) {
            FootViewHolder footHolder = (FootViewHolder) holder;
            // Any status other than the three constants leaves the footer text as it was last
            // bound.
            switch (load_more_status) {
                case PULLUP_LOAD_MORE:
                    footHolder.imageView.setImageBitmap(null);
                    footHolder.textView.setText(mContext.getString(R.string.bazi_jieyi_list_load_more));
                    break;
                case LOADING_MORE:
                    footHolder.imageView.setImageBitmap(null);
                    footHolder.textView.setText(mContext.getString(R.string.bazi_jieyi_list_loading));
                    break;
                case NO_MORE_DATA:
                    footHolder.imageView.setImageBitmap(null);
                    footHolder.textView.setText(mContext.getString(R.string.bazi_jieyi_list_no_data));
                    break;
            }
        }
    }

    private String getSex(String gender) {
        // Only the exact string "0" maps to 女; "1", null and anything else map to 男.
        return "0".equals(gender) ? "女" : "男";
    }

    @Override
    public int getItemCount() {
        // Example: with 5 orders and the footer shown, the count is 6 and the footer sits at
        // position 5; with the footer hidden, the count is 5.
        return isHideFoot ? mOrderRecordDatas.size() : mOrderRecordDatas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position can be the footer. Example: 3 orders with the footer shown gives
        // a count of 4, so position 3 is TYPE_FOOTER. When isHideFoot is true, the last position
        // is an ordinary order.
        if (position + 1 == getItemCount()) {
            if (isHideFoot) {
                return TYPE_ITEM;
            } else {
                return TYPE_FOOTER;
            }
        } else {
            return TYPE_ITEM;
        }
    }

    /**
     * 更新加载更多状态
     *
     * @param status
     */
    public void changeMoreStatus(int status) {
        load_more_status = status;
        // Rebinds every row, not just the footer, so the new status appears right away.
        notifyDataSetChanged();
    }

    class OrderRecordViewHolder extends RecyclerView.ViewHolder {

        TextView name_one;
        TextView name_two;
        TextView question_title;
        TextView question_orderTime;
        TextView question_orderId;
        View bazi_jieyi_record_list_item;


        /**
         * Looks up the child views once per holder so binding does not repeat findViewById.
         */
        public OrderRecordViewHolder(View view) {
            super(view);
            question_title = view.findViewById(R.id.question_title);
            name_one = view.findViewById(R.id.question_person_one);
            name_two = view.findViewById(R.id.question_person_two);
            question_orderTime = view.findViewById(R.id.question_ordertime);
            question_orderId = view.findViewById(R.id.question_orderid);
            bazi_jieyi_record_list_item = view.findViewById(R.id.bazi_jieyi_record_list_item);
        }
    }

    class FootViewHolder extends RecyclerView.ViewHolder {

        ImageView imageView;
        TextView textView;


        public FootViewHolder(View view) {
            super(view);
            imageView = view.findViewById(R.id.ranking_item_footview_iv);
            textView = view.findViewById(R.id.ranking_item_footview_tv);
        }
    }


    /*追加数据*/
    public void addDatas(List<V3OrderData> list) {
        // Adds to the shared list without notifying; the new rows appear after the next notify.
        mOrderRecordDatas.addAll(list);
    }

    /*清空数据*/
    public void clearDatas() {
        mOrderRecordDatas.clear();
    }
}
