/*
 * Renders one order record as a sticky RecyclerView row showing its subject, order number and pay
 * time. onLayoutView inflates the row, onFindView caches the three text views and hides the rest,
 * and onRender fills them from each item's wrapper. Attaching and detaching the sticky state
 * raises and then resets the row's elevation. The file also carries dp/sp/px conversion helpers
 * and a parser that pulls a name, gender and birth date out of pay content.
 */
package oms.mmc.app.eightcharacters.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.view.ViewCompat;

import com.talvavan.pay.http.GsonUtils;

import oms.mmc.android.fast.framwork.util.IViewFinder;
import oms.mmc.android.fast.framwork.widget.rv.base.BaseStickyTpl;
import oms.mmc.android.fast.framwork.widget.rv.base.ItemDataWrapper;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.entity.bean.BaZiV1V3OrderBean;
import oms.mmc.app.eightcharacters.entity.paybean.ParsePayContentBean;
import oms.mmc.app.eightcharacters.tools.BaZiDateUtils;
import oms.mmc.app.eightcharacters.tools.UserTools;
import oms.mmc.pay.MMCPayController;

import org.json.JSONObject;

public class BaZiOrderItemTpl extends BaseStickyTpl<ItemDataWrapper> {

    private TextView mTitle;
    private TextView mOrderSn;
    private TextView mOrderTime;

    @Override
    public View onLayoutView(LayoutInflater inflater, ViewGroup parent) {
        return inflater.inflate(R.layout.bazi_jieyi_orderrecord_list_item, parent, false);
    }

    @Override
    public void onFindView(IViewFinder viewFinder) {
        super.onFindView(viewFinder);
        mTitle = viewFinder.get(R.id.question_title);
        mOrderSn = viewFinder.get(R.id.question_orderid);
        mOrderTime = viewFinder.get(R.id.question_ordertime);
        // These are hidden once, when the views are found; onRender never touches them, so they
        // stay hidden on every render of this row.
        viewFinder.get(R.id.question_person_one).setVisibility(View.GONE);
        viewFinder.get(R.id.question_person_two).setVisibility(View.GONE);
        viewFinder.get(R.id.goto_record_pic).setVisibility(View.GONE);
    }

    @Override
    protected void onRender(ItemDataWrapper data) {
        if (data != null && data.getDatas() != null) {
            // Only the first element of the wrapper's data list is used, and it must be a
            // BaZiV1V3OrderBean.ListBean or the cast throws.
            BaZiV1V3OrderBean.ListBean mOrderRecord = (BaZiV1V3OrderBean.ListBean) data.getDatas().get(0);
            if (mOrderRecord != null) {
                // Empty fields are shown as blank text.
                if (!TextUtils.isEmpty(mOrderRecord.getSubject())) {
                    mTitle.setText(mOrderRecord.getSubject());
                } else {
                    // Clearing matters because a recycled row would otherwise keep the previous
                    // record's text.
                    mTitle.setText("");
                }
                if (!TextUtils.isEmpty(mOrderRecord.getOrderId())) {
                    // The order id is filled into the format pattern of the bazi_orderid resource,
                    // fetched through the activity.
                    mOrderSn.setText(String.format(getActivity().getString(R.string.bazi_orderid), mOrderRecord.getOrderId()));
                } else {
                    mOrderSn.setText("");
                }
                if (!TextUtils.isEmpty(mOrderRecord.getPayTime())) {
                    mOrderTime.setText(mOrderRecord.getPayTime());
                } else {
                    mOrderTime.setText("");
                }
            }
        }

    }

    @Override
    public void onItemClick(View view, int postion) {
        super.onItemClick(view, postion);

    }

    @Override
    public void onItemLongClick(View view, int position) {
        super.onItemLongClick(view, position);
    }

    @Override
    public void onAttachSticky() {
        // Lifts the row by 15 dp while it is sticky; for example, at density 2.0 dip2px gives 30
        // px.
        ViewCompat.setElevation(getRoot(), dip2px(getActivity(), 15));
    }

    @Override
    public void onDetachedSticky() {
        ViewCompat.setElevation(getRoot(), 0);
    }

    private int sp2px(Context context, float spValue) {
        // Uses the display metrics, so the sp size follows the user's font scale; the fraction is
        // truncated.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, spValue, context.getResources().getDisplayMetrics());
    }

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel: 11 dp at density 1.5 is
        // 16.5, plus 0.5 gives 17.0, so the result is 17.
        return (int) (dpValue * scale + 0.5f);
    }

    public static int px2dp(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        // Same rounding in reverse: 50 px at density 3.0 is 16.67, plus 0.5 gives 17.17, so the
        // result is 17.
        return (int) (pxValue / scale + 0.5f);
    }

    /**
     * Returns an array of name, wrapped gender and formatted date. Pay content below version 10 is
     * read as plain JSON with the name, gender and date keys; later versions go through Gson into
     * ParsePayContentBean and use its first subject entry. Any parse failure is printed, and the
     * array is returned with whatever slots were filled, possibly all null.
     */
    private String[] getClientInfo(MMCPayController.ServiceContent content) {
        String[] str = null;
        try {
            str = new String[3];
            if (content.getVersion() < 10) {
                JSONObject mJsonObject = new JSONObject(content.getContent());
                str[0] = mJsonObject.optString("name");
                str[1] = UserTools.getWrapGender(mJsonObject.optString("gender"));
                str[2] = BaZiDateUtils.getForMatDate2(mJsonObject.optString("date"));
            } else {
                ParsePayContentBean bazis = GsonUtils.fromJson(content.getContent(), ParsePayContentBean.class);
                if (bazis.getSubject().getContent().size() > 0) {
                    ParsePayContentBean.SubjectBean.ContentBean datebean = bazis.getSubject().getContent().get(0);
                    str[0] = datebean.getName();
                    str[1] = UserTools.getWrapGender(String.valueOf(datebean.getGender()));
                    str[2] = BaZiDateUtils.getForMatDate2(datebean.getBirthday());
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        }
        return str;
    }
}
