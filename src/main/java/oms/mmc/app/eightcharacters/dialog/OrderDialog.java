/*
 * Lists the orders stored for the current contact and, when one is picked, closes and opens the
 * matching screen in BaZiMainActivity. The constructor loads the contact and its orders once, then
 * fillView writes the contact summary, avatar and list. OnItemClick maps a row back to its order.
 * Navigation happens only when the dialog was created with a BaZiMainActivity context.
 */
package oms.mmc.app.eightcharacters.dialog;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.lifecycle.tracker.ClickTracker;

import com.velviria.talvavan.plugin.talvavan_database.control.impl.OrderControl;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.OrderWrapper;

import java.util.List;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.activity.BaZiDisPlayActivity;
import oms.mmc.app.eightcharacters.activity.BaZiMainActivity;
import oms.mmc.app.eightcharacters.adapter.OrderDialogAdapter;
import oms.mmc.app.eightcharacters.config.WebConfig;
import oms.mmc.app.eightcharacters.listener.OnItemClickListener;
import oms.mmc.app.eightcharacters.tools.StringUtils;
import oms.mmc.app.eightcharacters.tools.UserTools;

/**
 * 八字 - 订单对话框
 */
public class OrderDialog extends BaseDialog implements OnItemClickListener {

    private TextView infoText;
    private ImageView headImage;
    private RecyclerView orderList;
    /**
     * Null unless the context was a BaZiMainActivity; item clicks then only close the dialog.
     */
    private BaZiMainActivity baziActivity;

    private ContactWrapper contact;
    /**
     * Loaded once in the constructor and handed to the adapter, so a clicked position indexes this
     * same list.
     */
    private List<OrderWrapper> orders;
    private OrderDialogAdapter adapter;

    public OrderDialog(Context context) {
        super(context);
        setContentView(R.layout.bazi_order_dialog);
        if (context instanceof BaZiMainActivity) {
            baziActivity = (BaZiMainActivity) context;
        }

        infoText = findViewById(R.id.bazi_info_order_dialog);
        headImage = findViewById(R.id.bazi_pic_order_dialog);
        orderList = findViewById(R.id.bazi_itemrv_order_dialog);

        // UserTools.getContact must return a contact here, since its id is read straight away.
        contact = UserTools.getContact(getContext(), false);
        String id = contact.getContactId();

        OrderControl instance = OrderControl.getInstance(getContext());
        orders = instance.getOrdersByContact(id);

        // 关闭当前界面
        findViewById(R.id.bazi_close_order_dialog).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                OrderDialog.this.dismiss();
            }
        });

        fillView();
    }

    private void fillView() {
        Context context = getContext();
        String name = contact.getName();
        int genderInt = contact.getGender();
        String genderText = WebConfig.GenderFormatter.genderText(genderInt);
        String form = context.getString(R.string.bazi_dia_order_text);
        String birthday = StringUtils.getGongliStr2(context, contact);
        // The format string takes the name, the gender text and the birthday, in that order.
        String format = String.format(form, name, genderText, birthday);
        infoText.setText(format);

        if (adapter == null) {
            adapter = new OrderDialogAdapter(orders);
            adapter.setOnItemClickListener(this);
        }

        // Gender 1 selects bazi_person_user_head_man; any other value shows bazi_person_user_head.
        int headImageRes = contact.getGender() == 1 ? R.drawable.bazi_person_user_head_man : R.drawable.bazi_person_user_head;
        headImage.setImageResource(headImageRes);

        orderList.setLayoutManager(new LinearLayoutManager(context, RecyclerView.VERTICAL, false));
        orderList.setAdapter(adapter);
    }

    @Override
    public void OnItemClick(int position) {
        // 关闭当前界面
        dismiss();
        // Dismisses first, so the dialog closes even when nothing can be opened.
        if (baziActivity == null || orders.isEmpty()) {
            return;
        }
        OrderWrapper orderWrapper = orders.get(position);
        String serviceCode = orderWrapper.getService();
        String extendInfo = orderWrapper.getExtendInfo();
        // Year and month services whose extendInfo starts with 2017 go to dedicated screens.
        // "2017" alone opens the year view, and a longer value such as "201703" opens the month
        // view with the full string. Every other case goes through navigateTo.
        if (("bazi_year".equals(serviceCode) || "bazi_month".equals(serviceCode))) {
            // For these services extendInfo must begin with four digits; otherwise substring or
            // Integer.valueOf throws.
            int year = Integer.valueOf(extendInfo.substring(0, 4));
            if (2017 == year) {
                if (extendInfo.length() > 4) {
                    BaZiDisPlayActivity.startBeforeMonth(baziActivity, extendInfo);
                } else {
                    BaZiDisPlayActivity.startBeforeYear(baziActivity);
                }
                return;
            }
        }
        baziActivity.navigateTo(serviceCode, extendInfo);
    }
}
