/*
 * Shows a static privacy text page inside the login screens. createContentView inflates the
 * layout, and onViewCreated sets the title bar text and then fills the single TextView from a
 * string resource. Nothing here depends on arguments or saved state.
 */
package com.velviria.talvavan.login.ui;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.BaseLoginFragment;

public class PrivacyFragment extends BaseLoginFragment {

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.talvavan_privacy_frag, container, false);
    }

    protected void initTitle() {
        getTitleBar().setTitle(R.string.talvavan_login_login_regist2);
    }

    @Override
    public void onViewCreated(View view, Bundle fragmentData) {
        super.onViewCreated(view, fragmentData);
        initTitle();
        TextView textView = view.findViewById(R.id.talvavan_privacy_tv);
        textView.setText(R.string.talvavan_privacy_txt);
    }
}
