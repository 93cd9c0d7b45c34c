/*
 * Lets the user pick a coupon from a list loaded from the server. onCreate wires a list view over
 * the prizes list and starts loading when the starting intent carries PayIntentParams under
 * com_velviria_pay_intent_params. loadPrizes posts the app key, user, product and channel to the
 * prize list URL. It then refills the same list the adapter holds, so the adapter only needs
 * notifyDataSetChanged. A tap on a coupon with status 0 returns its id and name and closes the
 * screen, and any other status shows a toast.
 */
package oms.mmc.pay.prize;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.R;
import oms.mmc.pay.PayIntentParams;
import oms.mmc.pay.PayVerifier;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 选择优惠券：列出用户可用的优惠券，选中后以结果码10001返回prize和prize_name
 */
public class MMCPrizeActivity extends Activity {

    /**
     * Shared with the adapter by reference, so it is cleared and refilled in place rather than
     * replaced.
     */
    private final List<MMCPrizeEntity> prizes = new ArrayList<>();
    private MMCPrizeAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.oms_mmc_prize_activity);
        setTitle(R.string.oms_mmc_prize_title);
        ListView listView = (ListView) findViewById(R.id.oms_mmc_prize_listview);
        // The empty view shows whenever the list has no coupons, including before loading ends and
        // after an unreadable reply.
        listView.setEmptyView(findViewById(R.id.oms_mmc_prize_empty));
        adapter = new MMCPrizeAdapter(this, prizes, R.layout.oms_mmc_prize_listview_item);
        listView.setAdapter(adapter);
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                MMCPrizeEntity prize = prizes.get(position);
                // 只有未使用的优惠券可以选择
                if (prize.getPrizestatus() != 0) {
                    Toast.makeText(MMCPrizeActivity.this, R.string.oms_mmc_prize_text_cannot_use, Toast.LENGTH_SHORT).show();
                    return;
                }
                Intent data = new Intent();
                data.putExtra("prize", prize.getPrizeid());
                data.putExtra("prize_name", prize.getPrizename());
                // Callers must check for result code 10001; a back press instead finishes with the
                // default canceled result and no data.
                setResult(10001, data);
                finish();
            }
        });
        PayIntentParams params = getIntent().getParcelableExtra("com_velviria_pay_intent_params");
        // Without params no request is made and the list stays empty.
        if (params != null) {
            loadPrizes(params);
        }
    }

    private void loadPrizes(PayIntentParams params) {
        OkGo.<String>post(PayVerifier.getPrizeListUrl())
                .params("appkey", PayVerifier.getAppKey())
                .params("userid", params.userid)
                .params("productid", params.productid)
                .params("channel", params.channel)
                .execute(new StringCallback() {
                    @Override
                    public void onSuccess(Response<String> response) {
                        // The reply can arrive after the screen has started closing, and dropping
                        // it avoids refreshing a finishing activity.
                        if (isFinishing()) {
                            return;
                        }
                        // Cleared first so that a repeated load does not append duplicate coupons.
                        prizes.clear();
                        try {
                            JSONArray list = new JSONObject(response.body()).getJSONArray("list");
                            for (int i = 0; i < list.length(); i++) {
                                JSONObject obj = list.getJSONObject(i);
                                MMCPrizeEntity prize = new MMCPrizeEntity();
                                prize.setPrizeid(obj.optString("prizeid"));
                                prize.setPrizeruleid(obj.optString("prizeruleid"));
                                prize.setPrizename(obj.optString("prizename"));
                                // optInt gives 0 when prizestatus is missing, which makes such a
                                // coupon selectable in the click handler.
                                prize.setPrizestatus(obj.optInt("prizestatus"));
                                prize.setOvertime(obj.optString("overtime"));
                                // The value is read as a double and narrowed to float; a missing
                                // num gives NaN.
                                prize.setNum((float) obj.optDouble("num"));
                                prize.setPriceType(obj.optString("priceType"));
                                prizes.add(prize);
                            }
                        } catch (Exception e) {
                            // An unreadable reply empties the list rather than keeping the coupons
                            // parsed before the error.
                            prizes.clear();
                        }
                        // Runs after both success and failure so the list and its empty view match
                        // the data.
                        adapter.notifyDataSetChanged();
                    }
                });
    }
}
