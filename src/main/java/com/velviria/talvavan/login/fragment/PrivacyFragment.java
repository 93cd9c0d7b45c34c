/*
 * Shows a static privacy text page: after the base view setup it sets the title bar and fills its
 * single text view with a fixed string resource.
 */
package com.velviria.talvavan.login.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.velviria.talvavan.login.R;
import com.velviria.talvavan.login.base.BaseLoginFragment;

public class PrivacyFragment extends BaseLoginFragment {

    /**
     * Takes no arguments, so onViewCreated has no state to restore and always shows the same text.
     */
    public static PrivacyFragment newInstance() {
        return new PrivacyFragment();
    }

    protected void setTitleBar() {
        getTitleBar().setTitle(R.string.talvavan_login_login_regist2);
    }

    @Override
    public View createContentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.talvavan_privacy_frag, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        setTitleBar();

        TextView textView = view.findViewById(R.id.talvavan_privacy_tv);
        textView.setText(R.string.talvavan_privacy_txt);
    }
}
