/*
 * Shows a swipeable guide with one page per GuideConfig image and a row of dots that follows the
 * selected page; the go button on the last page finishes the activity. The activity parses a
 * GuideModel when Wi-Fi is available, the config is enabled, the local date limits allow it and
 * json is present. A LogoLoader thread then sets the model's logo, and the handler inserts an
 * extra page offering to install the described app. The adapter calls onCreateItemView for each
 * page, and that call decides which page shows the go button.
 */
package oms.mmc.viewpaper.viewpager;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import java.util.Calendar;

import app.lifecycle.tracker.ClickTracker;
import oms.mmc.fortunetelling.measuringtools.viewpage.R;
import oms.mmc.util.DateUtil;
import oms.mmc.util.MMCUtil;
import oms.mmc.viewpaper.GuideDownloadManager;
import oms.mmc.viewpaper.adapter.PageAdapter;
import oms.mmc.viewpaper.http.BaseData;
import com.talvavan.pay.OnDataCallBack;
import oms.mmc.viewpaper.model.GuideConfig;
import oms.mmc.viewpaper.model.GuideModel;

public class ViewPagerActivity extends FragmentActivity implements
        ViewPager.OnPageChangeListener, OnDataCallBack<BaseData>, View.OnClickListener, onViewPagerCallback {

    private ViewPager viewPager;
    private PageAdapter pagerAdapter;

    /**
     * This field is static, so a replacement taken from GuideConfig stays for later instances in
     * the same process. Index 0 is the normal dot and index 1 the selected dot.
     */
    private static int[] pointDrawables = {R.drawable.guide_point_nor, R.drawable.guide_point_sel};

    private LinearLayout pointGroup;
    private boolean networkAvailable;//网络是否可用
    private GuideConfig config;

    private GuideModel guideModel;

    private boolean adChecked;

    /**
     * The handler uses the looper of the thread that constructed the activity, so insertAdInfo
     * runs there after LogoLoader's message. A finishing activity ignores the message.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (isFinishing()) {
                return;
            }
            insertAdInfo(createPageView());
        }
    };

    private ImageView createPointView() {
        ImageView pointView = new ImageView(this);
        // Size and padding are raw pixels, not dp.
        pointView.setLayoutParams(new ViewGroup.LayoutParams(12, 12));
        pointView.setPadding(50, 0, 50, 0);
        return pointView;
    }

    private View createPageView() {
        return LayoutInflater.from(this).inflate(R.layout.guide_view_common, null);
    }

    /**
     * Expects guideModel with its logo set, and pagerAdapter, pointGroup and viewPager already
     * built by onCreate.
     */
    public void insertAdInfo(View pageView) {
        pageView.findViewById(R.id.guide_show_ad_logo_view).setVisibility(View.VISIBLE);
        //设置背景图
        if (config.getBackgroundRes() != 0) {
            pageView.setBackgroundResource(config.getBackgroundRes());
        }
        ImageView logoView = (ImageView) pageView.findViewById(R.id.guide_show_ad_logo);
        CheckBox cb = ((CheckBox) pageView.findViewById(R.id.guide_chexbox));
        cb.setText(this.getString(R.string.guide_install_app, guideModel.getAppName()));
        logoView.setImageDrawable(guideModel.getDrawableLogo());

        //默认选中
        adChecked = true;

        cb.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                ClickTracker.trackClick(buttonView);
                adChecked = isChecked;
            }
        });

        // Inserting at count - 1 puts the ad page just before the final page. For example, with
        // three image pages it lands at index 2 and the last image moves to 3, so the go button
        // stays on an image page. A dot is appended and onPageSelected repaints all dots for the
        // current item.
        pagerAdapter.addViewAt(pageView, pagerAdapter.getCount() - 1);
        //添加圆点
        pointGroup.addView(createPointView());
        onPageSelected(viewPager.getCurrentItem());
        pointGroup.postInvalidate();

    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        if (v.getId() == R.id.guide_btn_go) {
            int currentPageIndex = viewPager.getCurrentItem();
            // A download is queued only from the final page while Wi-Fi, the config flag and the
            // checkbox all allow it; any go click finishes the activity.
            if (networkAvailable && config.isEnabled() && currentPageIndex == pagerAdapter.getCount() - 1) {
                if (adChecked) {
                    new GuideDownloadManager(this).addTask(
                            guideModel.getAppurl(), guideModel.getAppName(), guideModel.getAppName(), guideModel.getAppVersion());
                }
            }
            finish();
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        config = GuideConfig.getInstance();
        int[] images = config.getImages();
        // With no images configured the activity closes before setting any layout.
        if (images == null) {
            finish();
            return;
        }

        setContentView(R.layout.guide_viewpager_layout);
        viewPager = (ViewPager) this.findViewById(R.id.guide_viewpager);
        pagerAdapter = new PageAdapter(this);
        if (config.getPointDrawables() != null) {
            pointDrawables = config.getPointDrawables();
        }

        //本地开关
        String s = "[guide]本地开关：" + isGuideEnabled();

        networkAvailable = isNetworkAvailable(this);

        //判断是否显示广告
        if (networkAvailable
                && config.isEnabled()
                && isGuideEnabled()
                && !TextUtils.isEmpty(config.getJson())) {

            //加载广告
            guideModel = GuideModel.newIntance(config.getJson(), 1);
            String jsonData = "JsonData:" + config.getJson();
            config.setEnabled(true);
            // The handler inserts the ad page only after this thread has set the logo on
            // guideModel.
            new LogoLoader(guideModel.getImgUrl()).start();
        }
        pointGroup = (LinearLayout) this.findViewById(R.id.guide_piont_group);
        for (int i = 0; i < images.length; i++) {
            View v = createPageView();
            View view = v.findViewById(R.id.guide_pageper_bg);
            view.setBackgroundResource(images[i]);

            ImageView pointView = createPointView();
            // The first dot starts selected, matching page 0.
            pointView.setBackgroundResource(i == 0 ? pointDrawables[1] : pointDrawables[0]);
            pointGroup.addView(pointView);
            pagerAdapter.addView(v);
        }

        viewPager.setAdapter(pagerAdapter);
        // Keeps up to four pages on each side of the current one alive.
        viewPager.setOffscreenPageLimit(4);
        viewPager.setOnPageChangeListener(this);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int index) {
        String msg = "选中：" + index + "长度：" + pagerAdapter.getCount();
        // Counting only ImageView children means dot i is painted selected exactly when i equals
        // the selected page index.
        LinearLayout pointGroup = (LinearLayout) findViewById(R.id.guide_piont_group);
        int count = pointGroup.getChildCount();
        for (int i = 0; i < count; i++) {
            if (pointGroup.getChildAt(i) instanceof ImageView) {
                ImageView imageView = (ImageView) pointGroup.getChildAt(i);
                imageView.setBackgroundResource(i == index ? pointDrawables[1] : pointDrawables[0]);
            }
        }
    }

    @Override
    public void onCallBack(BaseData data) {

    }

    /**
     * Returns true when neither limit value is configured. Otherwise it returns true if either
     * check passes: TIME1 does not contain today's date, or the TIME2 date is before today.
     */
    public boolean isGuideEnabled() {
        String limitTime1 = MMCUtil.getConfigValue(this, "MMC_GUIDE_LIMIT_TIME1");
        String limitTime2 = MMCUtil.getConfigValue(this, "MMC_GUIDE_LIMIT_TIME2");
        if (limitTime1 == null && limitTime2 == null) {
            return true;
        } else {
            if (isTodayLimited(limitTime1)) {
                return true;
            }

            if (isLimitPassed(limitTime2)) {
                return true;
            }
        }
        return false;
    }

    public boolean isTodayLimited(String limitTime1) {
        String curDate = DateUtil.getCurrentDate();
        // Uses the value it reads itself from MMC_GUIDE_LIMIT_TIME1, not its parameter. It returns
        // true when that value exists and does not contain DateUtil's current date string, and
        // false when the value is absent.
        String limitTime = MMCUtil.getConfigValue(this, "MMC_GUIDE_LIMIT_TIME1");
        if (limitTime != null) {
            String s = "[guide]isOpen1 limitTime is: " + limitTime;
            return !limitTime.contains(curDate);
        }
        return false;
    }

    public boolean isLimitPassed(String limitTime2) {
        if (limitTime2 != null) {
            String s = "[guide]isOpen2 limitTime:" + limitTime2;
            // Expects year-month-day separated by '-', with the month counted from 1; it is
            // shifted to Calendar's 0-based month below.
            String[] sArr = limitTime2.split("-");
            boolean isOpen = true;

            try {
                int year = Integer.valueOf(sArr[0]);
                int month = Integer.valueOf(sArr[1]);
                int day = Integer.valueOf(sArr[2]);
                String dateInfo = "[guide]year:" + year + "month:" + month + "day:" + day;

                Calendar limitCalendar = Calendar.getInstance();
                // Both calendars are cleared and set to date fields only, so the comparison is
                // date against date at midnight.
                limitCalendar.clear();
                limitCalendar.set(year, month - 1, day);

                Calendar curCalendar = Calendar.getInstance();
                int curYear = curCalendar.get(Calendar.YEAR);
                int curMonth = curCalendar.get(Calendar.MONTH);
                int curDay = curCalendar.get(Calendar.DAY_OF_MONTH);
                curCalendar.clear();
                curCalendar.set(curYear, curMonth, curDay);
                String timeInfo = "[guide]limitCalendar: " + limitCalendar.getTimeInMillis() + " system time:" + curCalendar.getTimeInMillis();
                // Only a strictly earlier limit date opens the guide; the same day gives false.
                if (curCalendar.getTimeInMillis() > limitCalendar.getTimeInMillis())
                    isOpen = true;
                else
                    isOpen = false;
            } catch (Exception e) {
                // A non-numeric part or fewer than three parts leaves isOpen true.
                e.printStackTrace();
            }
            return isOpen;
        }
        return false;
    }

    public void setupGoButton(View pageView, int position) {
        View btn = pageView.findViewById(R.id.guide_btn_go);
        // Only the page currently last in the adapter gets a visible, clickable go button; every
        // other page has the button hidden and its listener removed.
        if (position == pagerAdapter.getCount() - 1) {
            btn.setVisibility(View.VISIBLE);
            btn.setOnClickListener(this);
        } else {
            btn.setVisibility(View.GONE);
            btn.setOnClickListener(null);
        }
    }


    @Override
    public void onCreateItemView(View pageView, int position) {
        // Guards against being called before pagerAdapter is set or with a position outside the
        // current list.
        if (pageView != null && pagerAdapter != null) {
            int cnt = pagerAdapter.getCount();
            if (position >= 0 && position < cnt) {
                setupGoButton(pageView, position);
            }
        }
    }

    /**
     * <br>功能简述:检查网络是否可用
     * <br>功能详细描述:
     * <br>注意:
     *
     * @param context
     * @return boolean
     */
    public boolean isNetworkAvailable(Context context) {
        if (context != null) {
            ConnectivityManager cm = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            // Only the Wi-Fi network is checked, and isAvailable is used rather than a connected
            // state, so mobile data alone counts as unavailable.
            NetworkInfo info = cm.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (info != null) {
                return info.isAvailable();
            }
        }
        return false;
    }

    class LogoLoader extends Thread {

        String url;

        public LogoLoader(String url) {
            this.url = url;
        }

        @Override
        public void run() {
            // Sets a bundled drawable as the logo on this background thread, then messages the
            // handler so the page is built on the handler's thread.
            Drawable d = getResources().getDrawable(R.drawable.guide_shunli);

            guideModel.setDrawableLogo(d);
            handler.sendEmptyMessage(0);
        }
    }

}
