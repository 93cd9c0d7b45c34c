/*
 * Shows the order-record page: a pager holding a single BaziOrderFragment under a hidden tab
 * strip, with the title taken from a string resource. onCreate reads the "MarkPage" extra first,
 * then builds the pager, and only then moves to the requested page, because viewPager is assigned
 * inside setupViewPager. The left top-bar button finishes the activity and the right one is
 * hidden.
 */
package oms.mmc.app.eightcharacters.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;

import com.google.android.material.tabs.TabLayout;
import com.velviria.lib.jieyizhuanqu.adapter.TabPagerAdapter;

import app.lifecycle.tracker.ClickTracker;
import oms.mmc.app.BaseMMCActionBarActivity;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.fragment.BaziOrderFragment;
import oms.mmc.app.eightcharacters.slidingmenu.CustomViewPager;
import oms.mmc.app.eightcharacters.tools.TabLayoutUtils;

/**
 * 订单记录列表页
 *
 */

public class OrderRecordActivity extends BaseMMCActionBarActivity {

    /**
     * Page to open, taken from the "MarkPage" extra; it stays 0 when the extra is absent.
     */
    private int selectedPage=0;
    private TabLayout tabLayout;
    public CustomViewPager viewPager;
    private TabPagerAdapter pagerAdapter;

    private void setupViewPager() {
        //获取TabLayout
        viewPager = findViewById(R.id.baZiPersonAnalyzeViewPager);
        tabLayout = findViewById(R.id.baZiPersonAnalyzeTabLayout);

        pagerAdapter=new TabPagerAdapter(getSupportFragmentManager());
        String[] titles2=getResources().getStringArray(R.array.bazi_order_list_name2);

        // The tab strip is hidden but is still linked to the pager below, so its titles and
        // indicator remain set up.
        tabLayout.setVisibility(View.GONE);
        // Titles come from a string array, while the adapter is given a single fragment.
        pagerAdapter.setTitles(titles2);
        pagerAdapter.addFragment(new BaziOrderFragment());

        tabLayout.setTabMode(TabLayout.MODE_FIXED);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setOffscreenPageLimit(3);
        tabLayout.setupWithViewPager(viewPager);

        // Runs after setupWithViewPager, so it acts on the tabs created from the adapter.
        TabLayoutUtils.setUpIndicatorWidth(tabLayout, 18, 18);//自定义Tab大小

    }

    private void initView() {
    }

    @Override
    protected void initLeftButton(Button levtBtn) {
        super.initLeftButton(levtBtn);
        levtBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                finish();
            }
        });
    }

    @Override
    protected void initRightButton(Button btnRight) {
        super.initRightButton(btnRight);
        btnRight.setVisibility(View.GONE);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_record);
        Intent intent=getIntent();
        if (intent!=null){
            this.selectedPage=intent.getIntExtra("MarkPage",0);
        }
        setTitle(getString(R.string.bazi_jieyi_order_record_title));
        initView();
        setupViewPager();
        // Must come after setupViewPager, since viewPager is null before that call; ViewPager
        // clamps an index past the last page to the last one.
        viewPager.setCurrentItem(selectedPage);
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // The new intent is not read here, so a "MarkPage" value in a later intent does not change
        // the page.
        super.onNewIntent(intent);
    }

    @Override
    protected void onResume() {
        super.onResume();

    }

    @Override
    protected void onPause() {
        super.onPause();
    }

}
