/*
 * Renders one order-record row for the fast framework's item templates. onLayoutView inflates the
 * row. onFindView caches the three text views and hides the two person views and the goto-record
 * image. bindData then fills the texts from the first object in the wrapper's data list. bindData
 * relies on the fields that onFindView caches, so onFindView must run first. applyPadding and
 * clearPadding change the row's elevation, not its padding.
 */
package oms.mmc.app.eightcharacters.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import oms.mmc.android.fast.framwork.util.IViewFinder;
import oms.mmc.android.fast.framwork.widget.rv.base.BaseItemTemplate;
import oms.mmc.android.fast.framwork.widget.rv.base.ItemDataWrapper;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.entity.bean.BaZiV1V3OrderBean;

public class OrderRecordItemProvider extends BaseItemTemplate<ItemDataWrapper> {
    private TextView titleView;
    private TextView orderIdView;
    private TextView orderTimeView;

    /**
     * Converts dp to pixels, rounding to the nearest pixel. At density 1.5, 15 dip gives 22.5 +
     * 0.5 = 23.0, which becomes 23. At density 2.0 it gives 30.5, which truncates to 30.
     */
    public static int dipToPx(Context context, float dip) {
        final float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dip * scale + 0.5f);
    }


    @Override
    protected void bindData(ItemDataWrapper object) {
        if (object == null || object.getDatas() == null) {
            return;
        }

        // Only the first entry of the data list is used. The list must hold at least one entry,
        // and that entry must be a BaZiV1V3OrderBean.ListBean, or the get or the cast throws.
        BaZiV1V3OrderBean.ListBean orderBean = (BaZiV1V3OrderBean.ListBean) object.getDatas().get(0);
        if (orderBean != null) {
            // Empty fields are shown as blank text.
            if (!TextUtils.isEmpty(orderBean.getSubject())) {
                titleView.setText(orderBean.getSubject());
            } else {
                titleView.setText("");
            }
            if (!TextUtils.isEmpty(orderBean.getOrderId())) {
                // The bazi_orderid string must contain a format placeholder for the id to be
                // inserted into.
                orderIdView.setText(String.format(getContext().getString(R.string.bazi_orderid), orderBean.getOrderId()));
            } else {
                orderIdView.setText("");
            }
            if (!TextUtils.isEmpty(orderBean.getPayTime())) {
                orderTimeView.setText(orderBean.getPayTime());
            } else {
                orderTimeView.setText("");
            }
        }

    }

    @Override
    public void onFindView(IViewFinder holder) {
        super.onFindView(holder);
        titleView = (TextView) holder.get(R.id.question_title);
        orderIdView = (TextView) holder.get(R.id.question_orderid);
        orderTimeView = (TextView) holder.get(R.id.question_ordertime);
        View personOneView = holder.get(R.id.question_person_one);
        View personTwoView = holder.get(R.id.question_person_two);
        View gotoRecord = holder.get(R.id.goto_record_pic);
        // These views are hidden once, when the views are found, and bindData never shows them
        // again, so rows of this type keep them gone.
        personOneView.setVisibility(View.GONE);
        personTwoView.setVisibility(View.GONE);
        gotoRecord.setVisibility(View.GONE);
    }

    @Override
    public View onLayoutView(LayoutInflater inflater, ViewGroup parent) {
        View view = inflater.inflate(R.layout.bazi_jieyi_orderrecord_list_item, parent, false);
        return view;
    }

    @Override
    public void onAttach(View v, int position) {
        // The attach and detach overrides only pass through to the base template.
        super.onAttach(v, position);
    }

    @Override
    public void onDetach(View v, int position) {
        super.onDetach(v, position);
    }


    @Override
    public void applyPadding() {
        // The elevation is 15dp converted to pixels, for example 30 px at density 2.0. ViewCompat
        // ignores the call on platform levels that lack elevation.
        int padding = dipToPx(getContext(), 15);
        ViewCompat.setElevation(getRoot(), padding);
    }

    @Override
    public void clearPadding() {
        // Zero elevation removes the raised shadow that applyPadding adds.
        ViewCompat.setElevation(getRoot(), 0);
    }
}
