/*
 * Shows order records as three tabs in a CustomViewPager linked to a TabLayout: two
 * JieYiOrderRecordFragment pages and one OrderListFragment page, each created with false. onCreate
 * turns off ads, sets the layout and title, then builds the pager. setContentView must come before
 * setupViewPager, because the pager and the tab layout are looked up in that layout.
 */
package com.velviria.lib.jieyizhuanqu.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import androidx.annotation.Nullable;
import androidx.viewpager.widget.ViewPager;

import app.lifecycle.tracker.ClickTracker;

import com.google.android.material.tabs.TabLayout;
import com.velviria.lib.jieyizhuanqu.R;
import com.velviria.lib.jieyizhuanqu.adapter.TabPagerAdapter;
import com.velviria.lib.jieyizhuanqu.bean.OrderRecordData;
import com.velviria.lib.jieyizhuanqu.fragment.JieYiOrderRecordFragment;
import com.velviria.lib.jieyizhuanqu.fragment.OrderListFragment;
import com.velviria.lib.jieyizhuanqu.util.TabLayoutUtil;
import com.velviria.lib.jieyizhuanqu.view.CustomViewPager;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.app.BaseMMCActionBarActivity;

public class OrderRecordActivity extends BaseMMCActionBarActivity  {
    private TabPagerAdapter adapter;
    public CustomViewPager viewPager;
    private TabLayout tabLayout;
    private List<OrderRecordData> orderList = new ArrayList<>();
    private int page = 1;
    private int pageSize = 10;
    private int selectedTab = -1;
    private boolean loading = false;


    private void setupViewPager() {
        adapter = new TabPagerAdapter(getSupportFragmentManager());
        // Titles are matched to the fragments added below by index, so the array needs one entry
        // per fragment, in the same order.
        adapter.setTitles(new String[]{"解疑专区订单", "解疑专区订单", "解疑专区订单"});
        adapter.addFragment(JieYiOrderRecordFragment.newInstance(false));
        adapter.addFragment(JieYiOrderRecordFragment.newInstance(false));
        adapter.addFragment(OrderListFragment.newInstance(false));
        viewPager = (CustomViewPager) findViewById(R.id.baZiPersonAnalyzeViewPager);
        tabLayout = (TabLayout) findViewById(R.id.baZiPersonAnalyzeTabLayout);
        viewPager.setAdapter(adapter);
        // A limit of 3 covers all three pages, so the pager keeps every page instead of destroying
        // and recreating them while the user switches tabs.
        viewPager.setOffscreenPageLimit(3);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        // Called after setAdapter so the tabs are built from the adapter's pages; the spacing of
        // 18 on each side is applied afterwards.
        tabLayout.setupWithViewPager(viewPager);
        TabLayoutUtil.setTabSpacing(tabLayout, 18, 18);
    }

    private void initView() {
    }

    @Override
    protected void initLeftButton(Button btnLeft) {
        super.initLeftButton(btnLeft);
        // Set after the super call so this listener, which only finishes the activity, is the one
        // left on the button.
        btnLeft.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ClickTracker.trackViewOnClick(view);
                finish();
            }
        });
    }

    @Override
    protected void initRightButton(Button btnRight) {
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestAds(false);
        requestAdsSize(false);
        // Ads are turned off before the content view is set, and the title is set from a string
        // resource.
        setContentView(R.layout.jieyi_activity_order_record);
        setTitle(getString(R.string.bazi_jieyi_order_record_title));
        initView();
        setupViewPager();
    }

    @Override
    protected void onDestroy() {

        super.onDestroy();
    }

    @Override
    protected void onNewIntent(Intent intent) {

        super.onNewIntent(intent);
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();
    }
}
