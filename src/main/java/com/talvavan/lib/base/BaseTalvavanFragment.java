package com.talvavan.lib.base;

import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Fragment built from getLayoutId: initView finds the views, then loadData fills them each time the
 * view is shown.
 */
public abstract class BaseTalvavanFragment extends BaseFragment {

    protected abstract void loadData();

    @Override
    protected void initListeners() {
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadData();
    }
}
