/*
 * Binds one MMCPrizeEntity to a prize list row. convert decodes the prize rule id through
 * MMCPrizeType to pick an icon and a background. It then lets the record status override the
 * background and set the action label. Finally it builds the title from either a count or a
 * discount and writes the expiry date.
 */
package oms.mmc.pay.prize;

import android.content.Context;
import android.text.TextUtils;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import oms.mmc.R;
import oms.mmc.app.adapter.CommonAdapter2;
import oms.mmc.app.adapter.ViewHolder;

public class MMCPrizeAdapter extends CommonAdapter2<MMCPrizeEntity> {

    private Context mContext;

    public MMCPrizeAdapter(Context context, int resId) {
        super(context, resId);
        mContext = context;
    }

    public MMCPrizeAdapter(Context context, List<MMCPrizeEntity> list, int resId) {
        super(context, list, resId);
        mContext = context;
    }

    @Override
    public void convert(ViewHolder holder, MMCPrizeEntity item) {
        // An invalid rule id yields the default type, whose big type 6 lands in the default branch
        // below.
        MMCPrizeType type = MMCPrizeType.getPrizeType(item.getPrizeruleid());

        //根据不同大类型设置不同的icon
        int itemPic = 0;
        int itemPicBg = 0;
        // Online items get their own icon, and shop and physical items share another; both use the
        // same background. Everything else, including unknown big types, gets the app icon and the
        // normal background.
        switch (type.getBigType()) {
            case MMCPrizeType.BigType.ZAIXIAN:
                //线上类型
                itemPic = R.drawable.oms_mmc_prize_gift_wap;
                itemPicBg = R.drawable.oms_mmc_prize_item_no_use_act;
                break;

            case MMCPrizeType.BigType.SHOP:
                //店铺类型
            case MMCPrizeType.BigType.SHIWU:
                //实物类型
                itemPic = R.drawable.oms_mmc_prize_gift_shop;
                itemPicBg = R.drawable.oms_mmc_prize_item_no_use_act;
                break;

            case MMCPrizeType.BigType.TICKET:
                //礼券类型
            case MMCPrizeType.BigType.JIFEN:
                //积分类型
            case MMCPrizeType.BigType.FU:
                //福类型
            case MMCPrizeType.BigType.OTHER:
                //其他类型
            default:
                itemPic = R.drawable.oms_mmc_prize_gift_app;
                itemPicBg = R.drawable.oms_mmc_prize_item_no_use_nor;
                break;
        }
        holder.setImageResource(R.id.lingji_prize_listview_item_icon, itemPic);
        LinearLayout itemContainer = (LinearLayout) holder.getView(R.id.lingji_prize_listview_item_container);
        TextView itemUse = (TextView) holder.getView(R.id.lingji_prize_listview_item_use);
        //当前记录状态：0，1，2，3，4
        if (item.getPrizestatus() == 0) {
            itemUse.setText(R.string.oms_mmc_prize_text_use);
        } else if (item.getPrizestatus() == 1) {
            itemPicBg = R.drawable.oms_mmc_prize_item_used;
            itemUse.setText(R.string.oms_mmc_prize_text_used);
        } else if (item.getPrizestatus() == 2) {
            itemUse.setText(R.string.oms_mmc_prize_text_using);
        } else if (item.getPrizestatus() == 3) {
            itemPicBg = R.drawable.oms_mmc_prize_item_used;
            itemUse.setText(R.string.oms_mmc_prize_text_over_time);
        } else if (item.getPrizestatus() == 4) {
            //未开始/未激活
            itemUse.setText(R.string.oms_mmc_prize_text_wait_active);
        }
        itemContainer.setBackgroundResource(itemPicBg);

        //价格类型为数量且数量不为0时显示数量，否则显示折扣
        int saleNum = (int) item.getNum();
        if ("1".equals(item.getPriceType()) && saleNum != 0) {
            //数量
            holder.setText(R.id.lingji_prize_listview_item_title, item.getPrizename() + saleNum + mContext.getString(R.string.com_velviria_pay_act_time_coupon));
        } else {
            //折扣数
            String saleDiscountStr = MMCPrizeEntity.getSaleDiscount(item.getNum());
            // The discount string is never empty for a real num, so this plain-name branch is only
            // a guard.
            if (TextUtils.isEmpty(saleDiscountStr)) {
                holder.setText(R.id.lingji_prize_listview_item_title, item.getPrizename());
            } else {
                holder.setText(R.id.lingji_prize_listview_item_title, item.getPrizename() + saleDiscountStr + "折");
            }
        }

        //所有优惠券都要显示结束日期
        long timestamp = Long.parseLong(item.getOvertime()) * 1000;
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA);
        String sd = mContext.getString(R.string.oms_mmc_prize_text_limit_time) + sdf.format(new Date(timestamp));
        holder.setText(R.id.lingji_prize_listview_item_date, sd);
    }
}
