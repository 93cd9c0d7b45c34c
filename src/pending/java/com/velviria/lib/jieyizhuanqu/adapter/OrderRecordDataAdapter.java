/*
 * Lists order records in a RecyclerView, with an optional footer row at the end that shows the
 * load-more state. Tapping a row logs an analytics event, then opens either a native result screen
 * or a browser page, depending on whether the record has a result URL. The adapter also handles
 * the delete dialog's Delete and Cancel buttons. Delete sends a delete request through
 * JieYiNetClientProxy, shows the fragment's loading animation while it runs, and on success drops
 * wantToDeleteOrderRecordData from the shared list. addDatas and clearDatas change the caller's
 * list without notifying.
 */
package com.velviria.lib.jieyizhuanqu.Adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.model.Response;
import com.velviria.lib.jieyizhuanqu.Interface.iml.JieYiJsonCallback;
import com.velviria.lib.jieyizhuanqu.R;
import com.velviria.lib.jieyizhuanqu.bean.JieYiBaseCode;
import com.velviria.lib.jieyizhuanqu.bean.OrderRecordData;
import com.velviria.lib.jieyizhuanqu.dialog.DeleteOrderDialog;
import com.velviria.lib.jieyizhuanqu.model.JieYiConstants;
import com.velviria.lib.jieyizhuanqu.net.JieYiNetClientProxy;
import com.velviria.lib.jieyizhuanqu.ui.activity.JieYiDetailActivity;
import com.velviria.lib.jieyizhuanqu.ui.activity.ResultTabActivity;
import com.velviria.lib.jieyizhuanqu.ui.fragment.JieYiOrderRecordFragment;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;

/**
 * @description: 订单记录列表适配器
 */
public class OrderRecordDataAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> implements View.OnClickListener {

    public static final int PULLUP_LOAD_MORE = 0; //上拉加载更多
    public static final int LOADING_MORE = 1;     //加载中
    public static final int NO_MORE_DATA = 2;    //没有更多数据

    private static final int TYPE_ITEM = 0;  //普通Item View
    private static final int TYPE_FOOTER = 1;  //底部FootView
    /**
     * Holds one of the three load-more constants and chooses the footer text.
     */
    private int load_more_status = 0;
    private Context mContext;
    /**
     * The dialog whose Delete and Cancel buttons route to onClick; both buttons dismiss it.
     */
    private DeleteOrderDialog mDeleteOrderDialog;
    private RecyclerView mRecyclerView;
    private List<OrderRecordData> mOrderRecordDatas;
    /**
     * The record that a confirmed delete targets: onClick reads its order id, and a successful
     * response removes this object from the list.
     */
    private OrderRecordData wantToDeleteOrderRecordData;
    private JieYiNetClientProxy mClientProxy;
    /**
     * Provides startLoadingAnim and stopLoadingAnim, which bracket the delete request.
     */
    private JieYiOrderRecordFragment jieYiOrderRecordFragment;

    // 为true时隐藏底部footview
    public boolean isHideFoot;


    public OrderRecordDataAdapter(List<OrderRecordData> mOrderRecordDatas, Context context, JieYiNetClientProxy mClientProxy, JieYiOrderRecordFragment jieYiOrderRecordFragment) {
        this.mOrderRecordDatas = mOrderRecordDatas;
        this.mContext = context;
        this.jieYiOrderRecordFragment = jieYiOrderRecordFragment;
        isHideFoot = false;
        this.mClientProxy = mClientProxy;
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
        // Only TYPE_ITEM and TYPE_FOOTER come from getItemViewType, so this is not reached by the
        // adapter's own types.
        return null;
    }

    @Override
    public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
        if (holder instanceof OrderRecordViewHolder) {
            final OrderRecordViewHolder orderHolder = (OrderRecordViewHolder) holder;
            // Positions map straight into the data list because the footer, when present, is
            // always last.
            final OrderRecordData data = mOrderRecordDatas.get(position);
            if (!TextUtils.isEmpty(data.getAskTitle())) {
                orderHolder.question_title.setVisibility(View.VISIBLE);
                orderHolder.question_title.setText(data.getAskTitle());
            } else {
                orderHolder.question_title.setVisibility(View.GONE);
            }

            if (!TextUtils.isEmpty(data.getCreateTime())) {
                orderHolder.question_orderTime.setText(data.getCreateTime());
            } else {
                // Clears the text so a recycled holder does not keep the previous row's value.
                orderHolder.question_orderTime.setText("");
            }

            if (!TextUtils.isEmpty(data.getOrderId())) {
                orderHolder.question_orderId.setText(String.format(mContext.getString(R.string.jieyi_orderid), data.getOrderId()));
            } else {
                orderHolder.question_orderId.setText("");
            }
            List<OrderRecordData.InfoBean> info = data.getInfo();
            // The first info entry fills name_one and the second fills name_two; any further
            // entries are not shown.
            if (info != null && info.size() >= 1) {
                if (info.size() <= 1) {
                    orderHolder.name_one.setVisibility(View.VISIBLE);
                    // The gender value goes into the format string exactly as stored, without
                    // conversion.
                    orderHolder.name_one.setText(String.format(mContext.getString(R.string.jieyi_person_show), info.get(0).getName(), info.get(0).getGender(), info.get(0).getBirthday()));
                    orderHolder.name_two.setVisibility(View.GONE);
                } else {
                    orderHolder.name_one.setVisibility(View.VISIBLE);
                    orderHolder.name_two.setVisibility(View.VISIBLE);

                    orderHolder.name_one.setText(String.format(mContext.getString(R.string.jieyi_person_show), info.get(0).getName(), info.get(0).getGender(), info.get(0).getBirthday()));
                    orderHolder.name_two.setText(String.format(mContext.getString(R.string.jieyi_person_show), info.get(1).getName(), info.get(1).getGender(), info.get(1).getBirthday()));
                }
            } else {
                orderHolder.name_one.setVisibility(View.GONE);
                orderHolder.name_two.setVisibility(View.GONE);
            }

            // Rebound every time so the click uses the data of the row now shown.
            orderHolder.bazi_jieyi_record_list_item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    HashMap<String, String> map = new HashMap<>();
                    map.put("Question", data.getAskTitle());
                    MobclickAgent.onEvent(mContext, "V308_Mine_order_content_Click", map);
                    // An empty or null result URL opens ResultTabActivity with the orderId and
                    // questId extras; otherwise the URL opens through
                    // JieYiDetailActivity.goBrowser.
                    if (TextUtils.isEmpty(data.getResultUrl())) {
                        Intent intent = new Intent(mContext, ResultTabActivity.class);
                        intent.putExtra("orderId", data.getOrderId());
                        intent.putExtra("questId", data.getAskId());
                        mContext.startActivity(intent);
                    } else {
                        JieYiDetailActivity.goBrowser(mContext, data.getResultUrl(), mContext.getPackageName(), false);
                    }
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

    @Override
    public int getItemCount() {
        // Example: with 4 records and the footer shown, the count is 5 and position 4 is the
        // footer; with the footer hidden, the count is 4.
        return isHideFoot ? mOrderRecordDatas.size() : mOrderRecordDatas.size() + 1;
    }

    @Override
    public int getItemViewType(int position) {
        // Only the last position can be the footer, and only while isHideFoot is false.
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
        // Rebinds every row so the footer text updates right away.
        notifyDataSetChanged();
    }

    class OrderRecordViewHolder extends RecyclerView.ViewHolder {

        TextView name_one;
        TextView name_two;
        TextView question_title;
        TextView question_orderTime;
        TextView question_orderId;
        View bazi_jieyi_record_list_item;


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

    /**
     * 根据ID删除一条记录
     *
     * @param orderId
     */
    public void deleteOrder(String orderId) {
        // Started before the request; onFinish stops it, so the animation ends whether the request
        // succeeds or fails.
        jieYiOrderRecordFragment.startLoadingAnim();
        // The id is appended directly to the base URL with no separator or encoding added here.
        String url = JieYiConstants.JieYiApiUrl.DELETE_ORDER_URL + orderId;
        mClientProxy.requestDeleteOrder(url, new JieYiJsonCallback<JieYiBaseCode>() {
            @Override
            public void onSuccess(Response<JieYiBaseCode> response) {
                // Only a body code of 200 counts as success; any other code shows the
                // network-error toast and leaves the list unchanged.
                if (response.body().getCode() == 200) {
                    // Removes by object equality using wantToDeleteOrderRecordData, not the
                    // orderId parameter; if that object is not in the list, nothing is removed but
                    // the list still rebinds.
                    mOrderRecordDatas.remove(wantToDeleteOrderRecordData);
                    notifyDataSetChanged();
                    Toast.makeText(mContext, mContext.getString(R.string.bazi_jieyi_list_delete_successfully), Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(mContext, mContext.getString(R.string.bazi_jieyi_toast_net_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Response<JieYiBaseCode> response) {
                // Calls the base callback's error handling before showing the toast.
                super.onError(response);
                Toast.makeText(mContext, mContext.getString(R.string.bazi_jieyi_toast_net_error), Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinish() {
                // The OkGo callback runs onFinish after onSuccess or onError, making this the
                // single place the loading animation stops.
                super.onFinish();
                jieYiOrderRecordFragment.stopLoadingAnim();
            }
        });
    }

    /*追加数据*/
    public void addDatas(List<OrderRecordData> list) {
        // Adds to the shared list without notifying; rows appear after the next notify.
        mOrderRecordDatas.addAll(list);
    }

    /*清空数据*/
    public void clearDatas() {
        mOrderRecordDatas.clear();
    }


    @Override
    public void onClick(View view) {
        // Routes by view id: Delete dismisses the dialog, logs an event and starts the delete;
        // Cancel only dismisses. Clicks on other ids are ignored.
        if (view.getId() == R.id.btn_Delete) {
            mDeleteOrderDialog.dismiss();
            MobclickAgent.onEvent(mContext, "V308_Mine_order_content_delete");
            // The dialog is dismissed before the request, so the fragment's loading animation is
            // what shows while it runs.
            deleteOrder(wantToDeleteOrderRecordData.getOrderId());
        } else if (view.getId() == R.id.btn_Cancel) {
            mDeleteOrderDialog.dismiss();
        }
    }
}
