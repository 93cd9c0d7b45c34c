/*
 * Backs a coupon ListView: setCoupons replaces the held list and notifies the view, and getView
 * binds each CouponModel into a recycled row through ViewHolder. The sale column depends on the
 * coupon type. "random" and "save" show the capped saving followed by the currency, "discount"
 * shows the discount divided by ten or a free label when it is zero, and any other type shows
 * nothing. Every amount is formatted with the DecimalFormat given to the constructor.
 */
package com.talvavan.pay.coupon;

import android.text.style.RelativeSizeSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.talvavan.pay.R;
import com.talvavan.pay.Spanny;
import com.talvavan.pay.model.CouponModel;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

public class CouponListAdapter extends BaseAdapter {

    /**
     * Shared formatter for every amount in every row; it comes from the caller, so a change to its
     * pattern changes all rows.
     */
    DecimalFormat format;
    private String currency;
    /**
     * Starts empty and is changed only through setCoupons; getCount and getItem read it, so list
     * positions index it directly.
     */
    private List<CouponModel> coupons;

    public CouponListAdapter(DecimalFormat format, String currency) {
        this.format = format;
        this.currency = currency;
        coupons = new ArrayList<>();
    }

    @Override
    public int getCount() {
        return coupons.size();
    }

    @Override
    public CouponModel getItem(int position) {
        return coupons.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The row id is just the position, so ids do not stay with a coupon across setCoupons
        // calls.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        int layout = R.layout.pay_coupon_list_item;
        ViewHolder holder;
        // A new row inflates the layout and caches its four TextViews in the view's tag; recycled
        // rows read the tag back, so findViewById runs once per row view.
        if (null == convertView) {
            convertView = LayoutInflater.from(parent.getContext()).inflate(layout, parent, false);
            holder = new ViewHolder();
            holder.saleView = (TextView) convertView.findViewById(R.id.pay_coupon_list_item_sale);
            holder.textView = (TextView) convertView.findViewById(R.id.pay_coupon_list_item_text);
            holder.limitView = (TextView) convertView.findViewById(R.id.pay_coupon_list_item_limit);
            holder.dateView = (TextView) convertView.findViewById(R.id.pay_coupon_list_item_date);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        CouponModel model = getItem(position);
        String type = model.getType();
        float diff = 0.0f;
        if ("random".equals(type)) {
            // The saving is capped by max save, e.g. save 20 and max save 15 shows 15 at double
            // size followed by the currency.
            diff = Math.min(model.getSave(), model.getMaxSave());
            Spanny spanny = new Spanny();
            spanny.appendSpan(format.format(diff), new RelativeSizeSpan(2.0f));
            spanny.append(currency);
            holder.saleView.setText(spanny);
        } else if ("save".equals(type)) {
            diff = Math.min(model.getSave(), model.getMaxSave());
            Spanny spanny = new Spanny();
            spanny.appendSpan(format.format(diff), new RelativeSizeSpan(2.0f));
            spanny.append(currency);
            holder.saleView.setText(spanny);
        } else if ("discount".equals(type)) {
            Spanny spanny;
            // A zero discount is shown as the free string instead of a number.
            if (model.getDiscount() == 0) {
                spanny = new Spanny();
                spanny.appendSpan(parent.getContext().getString(R.string.pay_coupon_free), new RelativeSizeSpan(2.0f));
            } else {
                float value = 0.0f;
                if (model.getDiscount() != 0) {
                    // The stored discount is divided by ten for display, e.g. 85 becomes 8.5,
                    // shown before the suffix.
                    value = model.getDiscount() / 10.0f;
                }
                spanny = new Spanny();
                spanny.appendSpan(format.format(value), new RelativeSizeSpan(2.0f));
                spanny.append("折");
            }
            holder.saleView.setText(spanny);
        } else {
            // Unknown types clear the text so a recycled row does not keep an earlier coupon's
            // value.
            holder.saleView.setText("");
        }
        holder.textView.setText(model.getName());

        CouponModel.ScopeModel scope = model.getScope();
        // Fills the currency, then the formatted scope amount, into the minimum-spend template;
        // getScope must return a model here.
        holder.limitView.setText(String.format("满 %1$s%2$s 可用", currency, format.format(scope.getAmount())));

        String limit = parent.getContext().getString(R.string.pay_coupon_limit);
        // Expiry is split on single spaces, and only a value with exactly two parts shows its
        // first part after the limit prefix. For example, a date and a time shows only the date,
        // while any other shape hides the date row.
        String[] expired = model.getExpiredAt().split("[ ]");
        if (expired.length == 2) {
            holder.dateView.setVisibility(View.VISIBLE);
            String date = String.format("%s%s", limit, expired[0]);
            holder.dateView.setText(date);
        } else {
            holder.dateView.setVisibility(View.GONE);
        }

        return convertView;
    }

    /**
     * The adapter copies the items into its own list, so later changes to the caller's list do not
     * show until the next call.
     */
    public void setCoupons(List<CouponModel> list) {
        coupons.clear();
        coupons.addAll(list);
        notifyDataSetChanged();
    }

    public static class ViewHolder {

        public TextView saleView;
        public TextView textView;
        public TextView limitView;
        public TextView dateView;

    }
}
