/*
 * Fills a ListView with coupon rows. Each row shows the coupon's benefit text, its name, its
 * minimum spend and an optional expiry label. The owning screen passes in the number format and
 * currency, then calls setData with each fetched list. getView reuses rows through a ViewHolder
 * stored in the view tag, so every field is rewritten on each bind.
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

public class CouponAdapter extends BaseAdapter{
	
	private List<CouponModel> list;
	DecimalFormat format;
	private String currency;
	/**
	 * format and currency are shared by every row; the list starts empty, so getCount is 0 until
	 * setData is called.
	 */
	public CouponAdapter(DecimalFormat format, String currency) {
		this.format = format;
		this.currency = currency;
		list = new ArrayList<CouponModel>();
	}
	
	/**
	 * Copies the items into the adapter's own list, replacing the old ones, then asks the list
	 * view to redraw.
	 */
	public void setData(List<CouponModel> list){
		this.list.clear();
		this.list.addAll(list);
		notifyDataSetChanged();
	}
	
	@Override
	public int getCount() {
		return list.size();
	}

	@Override
	public CouponModel getItem(int position) {
		return list.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		// Only a fresh row is inflated and has its views looked up; a recycled row already carries
		// its holder in the tag.
		if (convertView == null) {
			convertView = LayoutInflater.from(parent.getContext()).inflate(R.layout.pay_coupon_list_item, parent, false);
			ViewHolder holder = new ViewHolder();
			holder.sale = convertView.findViewById(R.id.pay_coupon_list_item_sale);
			holder.name = convertView.findViewById(R.id.pay_coupon_list_item_text);
			holder.limit = convertView.findViewById(R.id.pay_coupon_list_item_limit);
			holder.date = convertView.findViewById(R.id.pay_coupon_list_item_date);
			convertView.setTag(holder);
		}
		ViewHolder holder = (ViewHolder) convertView.getTag();
		
		CouponModel item = getItem(position);
		String type = item.getType();
		if ("random".equals(type)) {   //随机赠送
			// Shows the smaller of save and maxSave, doubled in size, followed by the currency,
			// e.g. save 30 and maxSave 20 show "20".
			float save = Math.min(item.getSave(), item.getMaxSave());
			Spanny spanny = new Spanny();
			spanny.appendSpan(format.format(save), new RelativeSizeSpan(2f));
			spanny.append(currency);
			holder.sale.setText(spanny);
		}else if ("discount".equals(type)) {  //折扣
			// A discount of 0 shows the free label instead of a number.
			if (item.getDiscount() == 0) {
				Spanny spanny = new Spanny();
				spanny.appendSpan(parent.getContext().getString(R.string.pay_coupon_free), new RelativeSizeSpan(2f));
				holder.sale.setText(spanny);
			}else{
				// The stored value is divided by 10 for display, e.g. 85 becomes "8.5" followed by
				// 折 when the format is "0.##".
				float discount = item.getDiscount() != 0 ? item.getDiscount()/10f : 0;
				Spanny spanny = new Spanny();
				spanny.appendSpan(format.format(discount), new RelativeSizeSpan(2f));
				spanny.append("折");
				holder.sale.setText(spanny);	
			}
		}else if ("save".equals(type)) {		//降价
			float save = Math.min(item.getSave(), item.getMaxSave());
			Spanny spanny = new Spanny();
			spanny.appendSpan(format.format(save), new RelativeSizeSpan(2f));
			spanny.append(currency);
			holder.sale.setText(spanny);
		}else{
			// Unknown types clear the text so a recycled row does not keep the previous coupon's
			// value.
			holder.sale.setText("");
		}
		
		holder.name.setText(item.getName());
		CouponModel.ScopeModel scope = item.getScope();
		holder.limit.setText(String.format("满 %1$s%2$s 可用", currency, format.format(scope.getAmount())));
		String validUntilLabel = parent.getContext().getString(R.string.pay_coupon_limit);
		String s = item.getExpiredAt();
		// Splits expiredAt on single spaces. Only a value of exactly two parts, such as a date and
		// a time, shows its first part after the label.
		String[] split = s.split("[ ]");
		if (split.length == 2) {
			// Visibility is set back to visible because a recycled row may have been hidden by an
			// earlier bind.
			holder.date.setVisibility(View.VISIBLE);
			holder.date.setText(String.format("%s%s", validUntilLabel, split[0]));
		}else{
			holder.date.setVisibility(View.GONE);
		}
		return convertView;
	}
	
	public static class ViewHolder{
		public TextView sale;	//优惠
		public TextView name;	//卷名
		public TextView limit;	//使用条件
		public TextView date;	//有效期
	}

}
