/*
 * Shows a checklist of items to pay for, each a MultiPayData, with a confirm button below.
 * setDatas wraps the caller's list in a PayItemAdapter, which also serves as the row click
 * listener. A checkbox change and a row tap both flip isCheck on the shared data object, then
 * refresh the button text and rebind every row. Items already bought show the unlock image and
 * cannot be toggled. The confirm button hands the checked, unbought items to OnPayConfirmListener
 * and then dismisses. The total is the sum of those items, unless all of them are checked and
 * unbought, in which case a preset full price replaces it.
 */
package oms.mmc.widget;

import android.app.Dialog;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.R;

/**
 * 多个选择类型的dialog
 */
public class MultiPayDialog extends Dialog implements View.OnClickListener {
    protected TextView titleText;
    protected TextView messageText;
    protected ListView listView;
    protected Button confirmBtn;

    /* 是否在确定按钮上显示选中的总金额 */
    protected boolean isShowPayAllMoney;
    /* 付完后显示全价的金额,这里可以设置付完所有钱后的全价，如果为-1说明，按加和设置 */
    protected float payAllMoney = -1;
    /* 付完后显示全价的金额,这里可以设置付完所有钱后的全价，如果为-1说明，按加和设置 */
    protected float payAllMoneyCN = -1;
    /* 附加参数 */
    protected Object mTag;
    /* 确定Button的格式文字 */
    protected String mConfirmButtonFormat;
    /* item的格式 */
    protected String mItemFormat;
    /* 第二标题 */
    protected TextView titleTextTwo;

    /**
     * Null until setDatas; until then every total and check query returns its empty answer: 0, an
     * empty list, false, or true for isNotCheck.
     */
    protected PayItemAdapter mAdapter;
    protected OnPayConfirmListener mOnPayConfirmListener;

    /**
     * Rows not yet bought show lockDrawable, and bought rows show unlockDrawable.
     */
    protected Drawable lockDrawable;
    protected Drawable unlockDrawable;

    public MultiPayDialog(Context context) {
        this(context, null);
    }

    public MultiPayDialog(Context context, int theme) {
        this(context, null, theme);
    }

    /**
     * The flag is set only after init has already formatted the button with true, so the fixed
     * text shows only from the next updateButtonText, for example in setDatas.
     */
    public MultiPayDialog(Context context, int theme, boolean isShowPayAllMoney) {
        this(context, null, theme);
        this.isShowPayAllMoney = isShowPayAllMoney;
    }

    public MultiPayDialog(Context context, OnPayConfirmListener onPayConfirmListener) {
        // The flag is set before init so that init's first updateButtonText formats a total.
        super(context, R.style.OMSMMCTransparentDialog);
        this.isShowPayAllMoney = true;
        mOnPayConfirmListener = onPayConfirmListener;
        init(context);
    }

    public MultiPayDialog(Context context, OnPayConfirmListener onPayConfirmListener, int theme) {
        super(context, theme);
        this.isShowPayAllMoney = true;
        mOnPayConfirmListener = onPayConfirmListener;
        init(context);
    }

    private void init(Context context) {
        // 设置主布局
        setContentView(R.layout.oms_mmc_multi_pay_layout);

        Resources res = context.getResources();

        unlockDrawable = res.getDrawable(R.drawable.oms_mmc_pay_unlock);
        lockDrawable = res.getDrawable(R.drawable.oms_mmc_pay_lock);

        // 初始化View
        titleText = (TextView) findViewById(R.id.mmwidget_dialog_title_text);
        messageText = (TextView) findViewById(R.id.mmwidget_message_text);
        listView = (ListView) findViewById(R.id.mmwidget_multi_pay_list);
        confirmBtn = (Button) findViewById(R.id.mmwidget_multi_pay_button);

        titleTextTwo = (TextView) findViewById(R.id.oms_mmc_multi_pay_title_er);

        // 设置监听
        confirmBtn.setOnClickListener(this);

        // The button format is given one float, the total. The item format is given data.money or
        // data.discountMoney.
        mConfirmButtonFormat = context.getString(R.string.oms_mmc_pay_dialog_confirm);
        mItemFormat = context.getString(R.string.oms_mmc_pay_dialog_item_pay);

        // No adapter exists yet, so the button shows the format filled with 0.
        updateButtonText();

    }

    @Override
    public void setTitle(CharSequence title) {
        titleText.setText(title);
    }

    /**
     * 设置标题
     */
    @Override
    public void setTitle(int id) {
        titleText.setText(id);
    }

    public void setTitleTwoVisible(boolean visible) {
        titleTextTwo.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public void setTitleTwoMessage(int id) {
        titleTextTwo.setText(id);
    }

    public void setMessage(int id) {
        messageText.setText(id);
    }

    public void setMessage(String title) {
        messageText.setText(title);
    }

    public void setMessage(SpannableString title) {
        messageText.setText(title);
    }

    public void setMessage(SpannableStringBuilder title) {
        messageText.setText(title);
    }

    public void setLockImageDrawable(Drawable lockDrawable, Drawable unlockDrawable) {
        this.lockDrawable = lockDrawable;
        this.unlockDrawable = unlockDrawable;
    }

    /**
     * 设置回调方法
     */
    public void setOnPayConfirmListener(OnPayConfirmListener l) {
        mOnPayConfirmListener = l;
    }

    /**
     * 设置付费 数据
     */
    public void setDatas(List<MultiPayData> list) {
        // The adapter keeps the caller's list itself, so toggling writes isCheck into the caller's
        // MultiPayData objects.
        mAdapter = new PayItemAdapter(list, getContext());

        listView.setAdapter(mAdapter);
        listView.setOnItemClickListener(mAdapter);
        updateButtonText();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.mmwidget_multi_pay_button) {
            // Nothing is sent when nothing is selected, but the dialog is dismissed in every case.
            // The listener gets a new list built by getCheckDatas.
            if (mOnPayConfirmListener != null && !getCheckDatas().isEmpty()) {
                mOnPayConfirmListener.onConfirm(getCheckDatas());
            }
            dismiss();
        }
    }

    /**
     * 设置参数
     */
    public void setTag(Object tag) {
        this.mTag = tag;
    }

    /**
     * 获得参数
     */
    public Object getTag() {
        return mTag;
    }

    /**
     * 设置底部button格式。
     */
    public void setConfirmButtonFormatString(String string) {
        mConfirmButtonFormat = string;
        updateButtonText();
    }

    /**
     * 设置PayItem的格式
     */
    public void setPayItemFormatString(String string) {
        mItemFormat = string;
        // Rows rebind with the new format only if data is already set. Before setDatas, the format
        // is simply used at the first binding.
        if (mAdapter != null) {
            mAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 设置付完钱后显示的金额
     */
    public void setPayAllMoney(float money) {
        // Nothing is redrawn here; the new value shows at the next toggle or setDatas. getView
        // also compares the total with this value to decide whether to show discounts.
        payAllMoney = money;
    }

    /**
     * 设置付完钱后显示的金额
     */
    public void setPayAllMoneyCN(float moneyCN) {
        payAllMoneyCN = moneyCN;
    }

    private void updateButtonText() {
        float f = getCheckTotalMoney();
        // The total is computed in both cases but used only when totals are shown.
        if (isShowPayAllMoney) {
            confirmBtn.setText(String.format(mConfirmButtonFormat, f));
        } else {
            confirmBtn.setText(R.string.oms_mmc_pay_dialog_goto_confirm);
        }
    }

    /**
     * 获取选中且未购买产品的总金额
     */
    public float getCheckTotalMoney() {
        // A bought item also clears isCheckAll, so the full price applies only when every item is
        // checked and none is bought. Example: items 10 and 20, both checked and unbought,
        // payAllMoney 25 gives 25. With 20 bought, it gives 10.
        boolean isCheckAll = true;
        float f = 0;
        if (mAdapter == null) {
            return 0;
        }

        for (MultiPayData data : mAdapter.mList) {
            if (data.isCheck && !data.isBuy) {
                f += data.isDisMoney() ? data.discountMoney : data.money;
            } else {
                isCheckAll = false;
            }
        }

        // -1 means no full price was set, so the plain sum stands.
        if (isCheckAll && payAllMoney != -1) {
            f = payAllMoney;
        }
        return f;
    }

    /**
     * 获取选中且未购买产品的总金额（CN）
     */
    public float getCheckTotalMoneyCN() {
        // Same rule as getCheckTotalMoney, but it only adds moneyCN; the discount fields are not
        // read here.
        boolean isCheckAll = true;
        float f = 0;
        if (mAdapter == null) {
            return 0;
        }

        for (MultiPayData data : mAdapter.mList) {
            if (data.isCheck && !data.isBuy) {
                f += data.moneyCN;
            } else {
                isCheckAll = false;
            }
        }

        if (isCheckAll && payAllMoneyCN != -1) {
            f = payAllMoneyCN;
        }
        return f;
    }

    /**
     * 是否全选中
     */
    public boolean isCheckAll() {
        if (mAdapter == null) {
            return false;
        }

        // Unlike the total calculation, bought items count as satisfied here. An empty list
        // returns true.
        for (MultiPayData data : mAdapter.mList) {
            if (data.isBuy || data.isCheck) {
                continue;
            } else {
                return false;
            }
        }

        return true;
    }
    
    /**
     * True when no unbought item is checked, including when no data has been set.
     */
    public boolean isNotCheck(){
        if (mAdapter == null) {
            return true;
        }

        // Bought items are skipped. Their isCheck keeps its default true because binding a
        // bought row never writes to it.
        for (MultiPayData data : mAdapter.mList) {
            if (data.isCheck && !data.isBuy) {
                return false;
            }
        }
        return true;
    }

    /**
     * 返回所有选中且未购买的数据
     */
    public List<MultiPayData> getCheckDatas() {
        // Always a new list, kept in adapter order; it is empty when no data is set.
        List<MultiPayData> list = new ArrayList<MultiPayData>();

        if (mAdapter == null) {
            return list;
        }

        for (MultiPayData data : mAdapter.mList) {
            if (data.isBuy || !data.isCheck) {
                continue;
            } else {
                list.add(data);
            }
        }
        return list;
    }

    /**
     * The dialog and adapter read these package-private fields directly. isCheck starts true, so
     * every unbought item starts selected. discountMoney -1 means no discount.
     */
    public static class MultiPayData {
        String title;
        float discountMoney = -1;
        float money;
        float moneyCN;
        float discountMoneyCN = -1;
        boolean isCheck = true;
        boolean isDisMoney = false;
        boolean isBuy;
        boolean isShowMoney = true;
        Object temp;
        
        /**
         * Leaves discountMoney at -1, so this item never shows a discount price.
         */
        public MultiPayData(String title, float money, boolean isBuy, Object temp) {
            this.title = title;
            this.money = money;
            this.isBuy = isBuy;
            this.temp = temp;
        }

        public MultiPayData(String title, float money, float discountMoney, boolean isBuy, Object temp) {
            this.title = title;
            this.discountMoney = discountMoney;
            this.money = money;
            this.isBuy = isBuy;
            this.temp = temp;
        }

        /**
         * With isDisMoney true, the total adds discountMoney instead of money, and the row shows
         * the discount whatever the total.
         */
        public MultiPayData(String title, float money, float discountMoney, boolean isBuy, Object temp, boolean isDisMoney) {
            this.title = title;
            this.discountMoney = discountMoney;
            this.money = money;
            this.isBuy = isBuy;
            this.temp = temp;
            this.isDisMoney = isDisMoney;
        }

        public MultiPayData(String title, float money, float discountMoney, boolean isBuy, Object temp, boolean isDisMoney, boolean isShowMoney) {
            this.title = title;
            this.discountMoney = discountMoney;
            this.money = money;
            this.isBuy = isBuy;
            this.temp = temp;
            this.isDisMoney = isDisMoney;
            this.isShowMoney = isShowMoney;
        }

        public boolean isDisMoney() {
            return isDisMoney;
        }

        public void setDisMoney(boolean isDisMoney) {
            this.isDisMoney = isDisMoney;
        }

        public float getDiscountMoney() {
            return discountMoney;
        }

        public void setDiscountMoney(float discountMoney) {
            this.discountMoney = discountMoney;
        }

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public float getMoney() {
            return money;
        }

        public void setMoney(float money) {
            this.money = money;
        }

        public boolean isCheck() {
            return isCheck;
        }

        public void setCheck(boolean isCheck) {
            this.isCheck = isCheck;
        }

        public boolean isBuy() {
            return isBuy;
        }

        public void setBuy(boolean isBuy) {
            this.isBuy = isBuy;
        }

        public Object getTemp() {
            return temp;
        }

        public void setTemp(Object temp) {
            this.temp = temp;
        }

        public float getMoneyCN() {
            return moneyCN;
        }

        public void setMoneyCN(float moneyCN) {
            this.moneyCN = moneyCN;
        }

        public float getDiscountMoneyCN() {
            return discountMoneyCN;
        }

        public void setDiscountMoneyCN(float discountMoneyCN) {
            this.discountMoneyCN = discountMoneyCN;
        }

        public boolean isShowMoney() {
            return isShowMoney;
        }

        public void setShowMoney(boolean isShowMoney) {
            this.isShowMoney = isShowMoney;
        }
    }

    public static interface OnPayConfirmListener {
        public abstract void onConfirm(List<MultiPayData> list);
    }

    /**
     * Binds MultiPayData rows and also handles row taps. Both paths change isCheck on the same
     * objects that the dialog's totals read.
     */
    private final class PayItemAdapter extends BaseAdapter implements
            AdapterView.OnItemClickListener {
        private List<MultiPayData> mList;
        private LayoutInflater inflater;

        public PayItemAdapter(List<MultiPayData> list, Context context) {
            mList = list;
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public MultiPayData getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final MultiPayData data = getItem(position);
            ViewHolder holder;
            // Rows are recycled, and a ViewHolder is stored in the view tag, so every branch below
            // must reset each property it may have changed for an earlier item.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = inflater.inflate(R.layout.oms_mmc_multi_pay_layout_item, null);
                holder.title = (TextView) convertView.findViewById(R.id.mmwidget_multi_pay_title_text);
                holder.money = (TextView) convertView.findViewById(R.id.mmwidget_multi_pay_money_text);
                holder.discountMoney = (TextView) convertView.findViewById(R.id.mmwidget_multi_pay_discount_money_text);
                holder.check = (CheckBox) convertView.findViewById(R.id.mmwidget_multi_pay_checkbox);
                holder.lock = (ImageView) convertView.findViewById(R.id.mmwidget_multi_pay_flag_img);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.title.setText(data.title);
            // The price is always formatted from money; isShowMoney only decides whether it is
            // visible.
            final String text = String.format(mItemFormat, data.money);
            holder.money.setText(text);
            
            if(data.isShowMoney){
                holder.money.setVisibility(View.VISIBLE);
            }else{
                holder.money.setVisibility(View.GONE);
            }

            if (data.isBuy) {
                holder.lock.setImageDrawable(unlockDrawable);
                // The listener is detached before setChecked, so a recycled row's old listener
                // cannot write false into another item's data.
                holder.check.setOnCheckedChangeListener(null);
                holder.check.setChecked(false);
                holder.check.setEnabled(false);
                holder.check.setVisibility(View.INVISIBLE);
                holder.title.setEnabled(false);
                holder.money.setEnabled(false);
                convertView.setEnabled(false);
                holder.discountMoney.setVisibility(View.GONE);
                // setFlags replaces all paint flags, which clears a strike-through left from an
                // earlier binding of this view.
                holder.money.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
            } else {
                holder.lock.setImageDrawable(lockDrawable);
                // Same reason: without detaching, setChecked would fire the listener of whatever
                // item this view last showed.
                holder.check.setOnCheckedChangeListener(null);
                holder.check.setChecked(data.isCheck);
                // The listener captures this row's data. notifyDataSetChanged rebinds all rows,
                // because a new total can change which rows show a discount.
                holder.check.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        data.isCheck = isChecked;
                        updateButtonText();
                        notifyDataSetChanged();
                    }
                });
                holder.check.setEnabled(true);
                holder.check.setVisibility(View.VISIBLE);
                holder.title.setEnabled(true);
                holder.money.setEnabled(true);
                convertView.setEnabled(true);

                // The discount shows when the total has reached payAllMoney, or the item is
                // flagged, and only if a discount price exists. Example: payAllMoney 25 with a
                // total of 25 shows each row's discount and strikes through its normal price.
                if ((getCheckTotalMoney() == payAllMoney || data.isDisMoney) && data.discountMoney != -1) {
                    holder.discountMoney.setText(String.format(mItemFormat, data.discountMoney));
                    holder.discountMoney.setVisibility(View.VISIBLE);
                    // The strike-through is set together with the default text flags.
                    holder.money.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
                } else {
                    holder.discountMoney.setVisibility(View.GONE);
                    holder.money.getPaint().setFlags(Paint.ANTI_ALIAS_FLAG | Paint.DEV_KERN_TEXT_FLAG);
                }
            }

            return convertView;
        }

        @Override
        public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            MultiPayData data = getItem(position);
            // Bought rows ignore taps, which keeps their isCheck at whatever value it had.
            if (data.isBuy) {
                // 如果已经买过，就不能再操作了。
                return;
            } else {
                // The rebind sets the checkbox from the data with its listener detached, so this
                // toggle is not applied a second time.
                data.isCheck = !data.isCheck;
                notifyDataSetChanged();
                updateButtonText();
            }
        }

        class ViewHolder {
            TextView title;
            TextView money;
            TextView discountMoney;
            ImageView lock;
            CheckBox check;
        }
    }
}
