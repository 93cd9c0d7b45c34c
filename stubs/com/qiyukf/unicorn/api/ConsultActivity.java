// Stand-in for the Qiyu Unicorn customer-service SDK (not served): the service screen, here a plain page
// with the session title; there is no chat behind it.
package com.qiyukf.unicorn.api;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.TextView;

public class ConsultActivity extends Activity {

    public static final String EXTRA_TITLE = "unicorn_title";
    public static final String EXTRA_SOURCE_TITLE = "unicorn_source_title";
    public static final String EXTRA_FAQ_GROUP = "unicorn_faq_group";
    public static final String EXTRA_USER_ID = "unicorn_user_id";
    public static final String EXTRA_USER_DATA = "unicorn_user_data";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        String title = getIntent().getStringExtra(EXTRA_TITLE);
        setTitle(title);
        TextView view = new TextView(this);
        view.setGravity(Gravity.CENTER);
        view.setText(title);
        setContentView(view);
    }
}
