package com.talvavan.lib.base;

/**
 * BaseFragment whose listeners step is loadData: initView finds the views, then loadData fills
 * them. The name services take it where they take a BaseFragment.
 */
public abstract class BaseTalvavanFragment extends BaseFragment {

    protected abstract void loadData();

    @Override
    protected void initListeners() {
        loadData();
    }
}
