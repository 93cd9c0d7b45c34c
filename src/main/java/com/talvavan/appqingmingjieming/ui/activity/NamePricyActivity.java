/*
 * Shows the user agreement as plain text under a titled top bar, after filling in the company,
 * short company and app names.
 */
package com.talvavan.appqingmingjieming.ui.activity;

import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.lib.base.utils.AppMetaUtils;

import oms.mmc.fastlist.helper.FastListHelper;
import oms.mmc.fastlist.view.TopBarView;
import oms.mmc.util.AppNameUtils;

public class NamePricyActivity extends AppCompatActivity
{


    private TopBarView topBar;
    private TextView contentText;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FastListHelper.setupActivity(this);
        setContentView(R.layout.name_activity_pricy);
        contentText = (TextView) findViewById(R.id.name_pricy_content);
        topBar = (TopBarView) findViewById(R.id.i_top);
        topBar.setTitle("用户协议");
        // replaceAll treats each placeholder as a regular expression and replaces every
        // occurrence. The result is set as a plain string, with no HTML parsing or link handling.
        String content = getResources().getString(R.string.name_user_agreement_des)
                .replaceAll("#company_name#", AppMetaUtils.getCompanyName(this))
                .replaceAll("#simple_company#", AppMetaUtils.getSimpleCompanyName(this))
                .replaceAll("#app_name#", AppNameUtils.getAppName(this));
        contentText.setText(content);
    }
}
