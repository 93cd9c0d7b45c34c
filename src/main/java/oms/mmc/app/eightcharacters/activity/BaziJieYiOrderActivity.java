package oms.mmc.app.eightcharacters.activity;

import android.os.Bundle;

import com.velviria.lib.jieyizhuanqu.common.JieYiManager;
import com.velviria.lib.jieyizhuanqu.fragment.JieYiOrderRecordFragment;

import oms.mmc.app.BaseMMCActionBarActivity;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.tools.BaziJieYiCallModel;

/**
 * Hands the jieyi library this app's parameters, then shows JieYiOrderRecordFragment.newInstance(true) in the bazi_jieyi_order_contain container and
 * sets the page title from bazi_jieyi_order_title.
 */
public class BaziJieYiOrderActivity extends BaseMMCActionBarActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        JieYiManager.getInstance().init(this).setCallModel(new BaziJieYiCallModel());
        setContentView(R.layout.activity_jieyi_order);
        getSupportFragmentManager().beginTransaction().
                replace(R.id.bazi_jieyi_order_contain, JieYiOrderRecordFragment.newInstance(true)).
                commit();
        getTopBarView().getTopTextView().setText(R.string.bazi_jieyi_order_title);
    }
}
