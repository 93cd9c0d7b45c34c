/*
 * Hosts two fragment pages in a ViewPager under a pair of text tabs and keeps the tab highlight in
 * step with the visible page. onCreate binds the views first and then builds the pages, because
 * setupPages uses viewPager and both tabs. A tab click moves the pager and restyles the tabs
 * directly. A swipe reaches selectTab through the adapter, which also serves as the page-change
 * listener. The order of the fragments list fixes page 0 as the normal lesson page and page 1 as
 * the professional page, matching the two indices selectTab handles.
 */
package oms.mmc.app.eightcharacters.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import app.lifecycle.tracker.ClickTracker;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.fragment.XuetangNormalFragment;
import oms.mmc.app.eightcharacters.fragment.XuetangProfessionalFragment;
import oms.mmc.app.fragment.BaseMMCFragmentActivity;

/**
 * 八字学堂 普通课程、职业咨询等卡片所在activity
 */
public class BaziXuetangActivity extends BaseMMCFragmentActivity {
    private ViewPager viewPager;
    private BaziPagerAdapter pagerAdapter;
    private TextView normalTab;
    private TextView professionalTab;
    private XuetangNormalFragment lessonFragment;
    private XuetangProfessionalFragment professionalFragment;
    /**
     * Backing list read by the adapter; it is filled once in setupPages, so getCount is 0 until
     * then.
     */
    private List<Fragment> fragments = new ArrayList<>();

    /**
     * Both pages go into the list before the adapter is set, so the pager sees a count of 2 from
     * its first layout.
     */
    private void setupPages() {
        lessonFragment=new XuetangNormalFragment();
        professionalFragment=new XuetangProfessionalFragment();
        fragments.add(lessonFragment);
        fragments.add(professionalFragment);
        pagerAdapter = new BaziPagerAdapter(getSupportFragmentManager());
        // Registering the adapter as a listener lets swipes restyle the tabs through
        // onPageSelected.
        viewPager.addOnPageChangeListener(pagerAdapter);
        viewPager.setAdapter(pagerAdapter);
        viewPager.setCurrentItem(0);

        // The initial highlight is applied here explicitly rather than left to the page-change
        // listener.
        selectTab(0);
        normalTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                // Styles the tab right away as well as moving the pager; if onPageSelected also
                // calls selectTab(0), the same styles are simply applied again.
                viewPager.setCurrentItem(0);
                selectTab(0);
            }
        });
        professionalTab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                viewPager.setCurrentItem(1);
                selectTab(1);
            }
        });
    }

    private void bindViews() {
        viewPager=findViewById(R.id.bazi_xuetang_viewpager_bazi_xuetang);
        normalTab=findViewById(R.id.normal_textView_bazi_xuetang);
        professionalTab=findViewById(R.id.professional_zixun_textView_bazi_xuetang);
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        // Applies the slide-to-the-right exit animation after the default back handling has run.
        overridePendingTransition(R.anim.in_from_left, R.anim.out_to_right);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // requestAds(false) runs before super.onCreate, ahead of any setup the base class performs
        // there.
        requestAds(false);
        super.onCreate(savedInstanceState);
        setContentView(R.layout.eightcharacters_bazi_xuetang_activity_layout);
        // Records an analytics event each time this screen is created.
        MobclickAgent.onEvent(getActivity(),"八字学堂");
        bindViews();
        setupPages();
    }

    @Override
    protected void initLeftButton(Button leftButton) {
        // Hides the top bar's left button; the visibility is set before the base class handles the
        // button.
        leftButton.setVisibility(View.GONE);
        super.initLeftButton(leftButton);
    }

    @Override
    protected void initTopTextView(TextView textView) {
        super.initTopTextView(textView);
        textView.setText(R.string.eightcharacters_bazi_xuetang);
    }

    /**
     * Index 0 gives the normal tab the pressed background with white text and the professional tab
     * the normal background with the title color; index 1 swaps the two. Any other index leaves
     * both tabs unchanged. Both colors are read from resources on every call.
     */
    public void selectTab(int index){
        int colorPrimary = getResources().getColor(R.color.eightcharacters_color_title_main);
        int colorWhite = getResources().getColor(R.color.oms_mmc_white);
        if (index==0){
            normalTab.setBackgroundResource(R.drawable.eightcharacters_btn_bazi_xuetang_1_pressed);
            normalTab.setTextColor(colorWhite);
            professionalTab.setBackgroundResource(R.drawable.eightcharacters_btn_bazi_xuetang_2_normal);
            professionalTab.setTextColor(colorPrimary);
        }else if (index==1){
            normalTab.setBackgroundResource(R.drawable.eightcharacters_btn_bazi_xuetang_1_normal);
            normalTab.setTextColor(colorPrimary);
            professionalTab.setBackgroundResource(R.drawable.eightcharacters_btn_bazi_xuetang_2_pressed);
            professionalTab.setTextColor(colorWhite);
        }
    }

    /**
     * getItem hands back the instances already built in setupPages rather than creating new
     * fragments.
     */
    private class BaziPagerAdapter extends FragmentPagerAdapter implements ViewPager.OnPageChangeListener {
        public BaziPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return fragments.size();
        }

        @Override
        public Fragment getItem(int position) {
            return fragments.get(position);
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

        }

        @Override
        public void onPageSelected(int position) {
            // Positions 0 and 1 map straight to selectTab; any other position is ignored, which
            // fits a two-page list.
            if (position==0){
                selectTab(0);
            }else if (position==1){
                selectTab(1);
            }
        }
    }
}
