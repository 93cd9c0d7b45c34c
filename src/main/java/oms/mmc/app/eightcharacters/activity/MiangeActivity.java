/*
 * Reuses BaZiMainActivity's setup but hides its top bar and shows its own layout, with a back icon
 * and the current contact's name. onDestroy also releases the inherited pay helper when one
 * exists.
 */
package oms.mmc.app.eightcharacters.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;

import app.lifecycle.tracker.ClickTracker;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.manager.BaziPayHelper;
import oms.mmc.app.eightcharacters.tools.UserTools;
import oms.mmc.widget.MMCTopBarView;

public class MiangeActivity extends BaZiMainActivity {

    @Override
    protected void onTopBarCreated(MMCTopBarView topView) {
        // The top bar is hidden, and the layout's own back icon closes the screen instead.
        topView.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_miange);
        findViewById(R.id.iv_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                finish();
            }
        });
        // The false flag is passed through unchanged, and the name shown comes from the returned
        // contact.
        ContactWrapper contact = UserTools.getContact(this, false);
        TextView userName = findViewById(R.id.tv_user_name);
        userName.setText(contact.getName());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        BaziPayHelper payHelper = getPayHelper();
        // getPayHelper can return null, so the helper is released only when it exists.
        if (payHelper != null) {
            payHelper.onDestroy();
        }
    }
}
