/*
 * Renders the payment channel list and tracks which channel is chosen. getView binds each
 * PayChannelModel to a recycled pay_list_item row: icon, name, description or tip text, a
 * recommend label, a radio checked only for selectedPos, and a discount badge built from the
 * channel's price adjustment. As the list's item click listener, it maps the clicked list position
 * to a channel index, refreshes the rows and reports the index through OnPosSelectCallback.
 */
package com.talvavan.pay;

import android.app.Activity;
import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import app.lifecycle.tracker.ClickTracker;

import com.talvavan.pay.model.PayChannelModel;

import java.text.DecimalFormat;
import java.util.List;

import mmc.image.ImageLoaderManager;

/**
 * 支付列表
 */
public class PayListAdapter extends BaseAdapter implements AdapterView.OnItemClickListener {
    /**
     * 当前选中的位置
     */
    private int selectedPos = 0;

    private Context context;

    private List<PayChannelModel> channels;

    private DecimalFormat priceFormat;

    private OnPosSelectCallback posSelectCallback;

    public PayListAdapter(Context context, List<PayChannelModel> channels) {
        this.context = context;
        this.channels = channels;
        // The pattern "0.##" drops trailing zeros: 5.0 formats as 5 and 2.5 as 2.5.
        priceFormat = new DecimalFormat("0.##");
    }

    @Override
    public PayChannelModel getItem(int position) {
        return channels.get(position);
    }

    public void setPosSelectCallback(OnPosSelectCallback callback) {
        this.posSelectCallback = callback;
    }

    @Override
    public int getCount() {
        return channels.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder tag;
        // Rows are inflated once and their views cached in a ViewHolder tag. Recycled rows reuse
        // the holder, so every field below is rewritten on each bind.
        if (convertView == null) {
            convertView = LayoutInflater.from(this.context).inflate(R.layout.pay_list_item, parent, false);
            tag = new ViewHolder();
            tag.icon = convertView.findViewById(R.id.pay_mode_icon_img);
            tag.name = convertView.findViewById(R.id.pay_mode_name);
            tag.description = convertView.findViewById(R.id.pay_mode_description);
            tag.recommend = convertView.findViewById(R.id.pay_mode_recommend);
            tag.radio = convertView.findViewById(R.id.pay_mode_rbtn);
            tag.discount = convertView.findViewById(R.id.pay_mode_discount);
            convertView.setTag(tag);
        } else {
            tag = (ViewHolder) convertView.getTag();
        }
        PayChannelModel mode = getItem(position);
        // Casts the context to Activity, so the adapter must be built with an Activity context.
        ImageLoaderManager.getInstance().loadUrlImage2((Activity) context, mode.getIconUrl(), tag.icon, 0);
        tag.name.setText(mode.getName());
        tag.description.setText(mode.getDescription());
        PayChannelModel.Tip payTip = mode.getPayTip();
        // Each branch sets visibility explicitly because a recycled row may still show the
        // previous channel's label.
        if (payTip == null) {
            tag.recommend.setVisibility(View.GONE);
        } else {
            String title = payTip.getTitle();
            String info = payTip.getInfo();
            if (!TextUtils.isEmpty(title)) {
                tag.recommend.setVisibility(View.VISIBLE);
                tag.recommend.setText(title);
            } else {
                tag.recommend.setVisibility(View.GONE);
            }
            // A non-empty tip info replaces the description set above; otherwise the plain
            // description is restored.
            if (!TextUtils.isEmpty(info)) {
                tag.description.setText(info);
            } else {
                tag.description.setText(mode.getDescription());
            }
        }
        if (selectedPos == position) {
            tag.radio.setChecked(true);
        } else {
            tag.radio.setChecked(false);
        }

        // 价格优惠
        PayChannelModel.PriceAdjustment adjustment = mode.getAdjustment();
        if (adjustment != null) {
            String type = adjustment.getType();
            float amount = adjustment.getAmount();
            // An adjustment with an empty type hides the badge. A type other than random, discount
            // or save shows the badge with empty text.
            if (TextUtils.isEmpty(type)) {
                tag.discount.setVisibility(View.GONE);
            } else {
                tag.discount.setVisibility(View.VISIBLE);
                String discount = "";
                if ("random".equals(type)) {
                    // 随机
                    discount = convertView.getContext().getString(R.string.pay_coupon_dis_random);
                } else if ("discount".equals(type)) {
                    // 折扣
                    if (amount <= 0) {
                        amount = 0;
                    } else {
                        // The amount is divided by ten, so 85 is shown as 8.5; zero or negative
                        // amounts show 0.
                        amount = amount / 10F;
                    }
                    discount = convertView.getContext().getString(R.string.pay_coupon_dis_sale, String.valueOf(amount));
                } else if ("save".equals(type)) {
                    // 红包
                    discount = priceFormat.format(adjustment.getAmount());
                    // The saved amount is first formatted with priceFormat, so 5.0 is inserted as
                    // 5.
                    discount = convertView.getContext().getString(R.string.pay_coupon_dis_hongbao, discount);
                }
                tag.discount.setText(discount);
            }
        } else {
            tag.discount.setVisibility(View.GONE);
        }
        return convertView;
    }

    @Override
    public void onItemClick(android.widget.AdapterView<?> parent, View view, int position, long id) {
        ClickTracker.trackItemClick(parent, view, position);
        // List position 0 is not a channel and is ignored. Position p selects channel p - 1, so
        // clicking position 3 selects channels.get(2).
        if (position == 0) {
            return;
        }
        selectedPos = position - 1;
        // Redraws the rows so only the new selectedPos shows a checked radio.
        notifyDataSetChanged();
        if (posSelectCallback != null) {
            posSelectCallback.onPosSelected(selectedPos);
        }
    }

    public interface OnPosSelectCallback {
        void onPosSelected(int pos);
    }

    private static class ViewHolder {

        private ImageView icon;

        private TextView name;

        private TextView description;

        private TextView recommend;

        private RadioButton radio;

        private TextView discount;

    }

}
