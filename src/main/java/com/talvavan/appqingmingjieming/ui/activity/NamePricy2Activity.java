/*
 * Shows the privacy policy as HTML with working links under a titled top bar. Two string resources
 * are filled with the company and app names, joined, and parsed to styled text.
 */
package com.talvavan.appqingmingjieming.ui.activity;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.text.Spanned;
import android.text.method.LinkMovementMethod;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.lib.base.utils.AppMetaUtils;

import oms.mmc.fastlist.helper.FastListHelper;
import oms.mmc.fastlist.view.TopBarView;
import oms.mmc.util.AppNameUtils;

public class NamePricy2Activity extends AppCompatActivity
{


    private TopBarView topBar;
    private TextView contentText;

    private Spanned toHtml(String html) {
        // Android N and later take a flags argument, where FROM_HTML_MODE_LEGACY keeps the older
        // parsing; earlier versions use the one-argument form.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            return Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY);
        } else {
            return Html.fromHtml(html);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FastListHelper.setupActivity(this);
        setContentView(R.layout.name_activity_pricy);
        contentText = (TextView) findViewById(R.id.name_pricy_content);
        topBar = (TopBarView) findViewById(R.id.i_top);
        topBar.setTitle("隐私协议");
        final String companyName = AppMetaUtils.getCompanyName(this);
        final String appName = AppNameUtils.getAppName(this);
        // The first resource takes the company and app names as format arguments; the second takes
        // only the company name.
        String content = getResources().getString(R.string.privacy_policy_content,companyName,appName);
        content += getResources().getString(R.string.privacy_policy_content_1,companyName);
        contentText.setText(toHtml(content));
        // Without LinkMovementMethod the parsed links would show but not respond to taps.
        contentText.setMovementMethod(LinkMovementMethod.getInstance());
    }
}
