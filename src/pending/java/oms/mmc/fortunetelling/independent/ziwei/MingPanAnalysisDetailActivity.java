/*
 * Shows one person's chart analysis as swipeable tab pages, one per palace, and builds the pay
 * dialog that unlocks the paid readings. onCreate reads the person id and start position from the
 * intent extras and loads that person's data and year chart. It then fills the pager adapter in
 * the display order given by GONG_ORDER and loads the paid-tip and paid-content arrays that
 * getTips and getContents read. Last, it sets up the PayManager. onDestroy releases that manager,
 * cancels the latest background task, stops the executor and clears the static fragment cache, so
 * the next instance starts empty.
 */
package oms.mmc.fortunetelling.independent.ziwei;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import oms.mmc.app.base.BaseFragmentActivity;
import oms.mmc.fortunetelling.gmpay.lingdongziwei_shuimo.R;
import oms.mmc.fortunetelling.independent.ziwei.analysis.FortuneAnalyzerFactory;
import oms.mmc.fortunetelling.independent.ziwei.analysis.YearFortuneChart;
import oms.mmc.fortunetelling.independent.ziwei.provider.FragmentListener;
import oms.mmc.fortunetelling.independent.ziwei.provider.PayClickListener;
import oms.mmc.fortunetelling.independent.ziwei.provider.PayData;
import oms.mmc.fortunetelling.independent.ziwei.provider.PayManager;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonData;
import oms.mmc.fortunetelling.independent.ziwei.provider.PersonDataLoader;
import oms.mmc.fortunetelling.independent.ziwei.ui.MingPanFragment;
import oms.mmc.fortunetelling.independent.ziwei.ui.PalaceFragment;
import oms.mmc.fortunetelling.independent.ziwei.ui.UpgradeDialogHelper;
import oms.mmc.fortunetelling.independent.ziwei.util.FirstLaunchChecker;
import oms.mmc.widget.PayDialog;
import oms.mmc.widget.PayItem;
import oms.mmc.widget.viewpager.PagerSlidingTabStrip;

public class MingPanAnalysisDetailActivity extends BaseFragmentActivity {

    public static final String PERSON_ID_KEY = "personid";
    public static final String POSITION_KEY = "position";

    public static final String FRAGMENT_FLAG_KEY = "isflg";

    ViewPager vp;
    private PagerSlidingTabStrip pages;
    private ResultPagerAdapter mAdapter;

    /**
     * Handed to the PayManager at the end of onCreate, so payment results can reach the pages.
     */
    public FragmentListener fg = new ShareFragmentListener(this);

    public String[] results;

    // 按页位置缓存的Fragment
    static Map<String, Fragment> fragmentCache = new HashMap<String, Fragment>();

    /**
     * A single thread, so tasks passed to submitTask run one at a time in the order they were
     * sent.
     */
    public ExecutorService cachePool = Executors.newSingleThreadExecutor();
    public Future<?> futureShot;

    public PersonData personInfo;

    /**
     * Builds the extras that onCreate reads. The full-screen flag is always false here, so pages
     * opened this way keep the normal window.
     */
    public static Bundle createArgs(int position, String pid) {
        Bundle data = new Bundle();
        data.putString(PERSON_ID_KEY, pid);
        data.putInt(POSITION_KEY, position);

        data.putBoolean(FRAGMENT_FLAG_KEY, false);
        return data;
    }

    /**
     * Tip sets are indexed through toGongIndex. Palace 4 is special-cased because toGongIndex(4)
     * returns 7, which is past the five entries in tipsList. For example, palace 2 maps to index
     * 2, and palace 7 maps to index 4, the same set that palace 4 gets.
     */
    public final String[] getTips(int palace) {
        if (palace == 4) {
            return tipsList.get(4);
        } else {
            return tipsList.get(toGongIndex(palace));
        }
    }

    public YearFortuneChart fortuneCalculator;

    /**
     * Position i in the pager shows gong GONG_ORDER[i]. Each number from 0 to 12 appears once, so
     * toGongIndex can reverse the mapping for any of them.
     */
    static final int[] GONG_ORDER = new int[]{
            0,
            1,
            2,
            3,
            7,
            5,
            8,
            4,
            6,
            10,
            9,
            11,
            12,
    };

    /**
     * 根据宫的数字找到顺序的下标，找不到时返回原值
     */
    private static int toGongIndex(int gong) {
        // A linear search for the position of the gong. For example, gong 7 is found at i = 4, and
        // gong 4 at i = 7.
        for (int i = 0; i < GONG_ORDER.length; i++) {
            final int o = GONG_ORDER[i];
            if (o == gong) {
                return i;
            }
        }
        // A value not in the table, such as 13, comes back unchanged and is then used as a
        // position itself.
        return gong;
    }

    public String personId;
    private PayManager mManager;

    // 付费提示，共5项
    public List<String[]> tipsList = new ArrayList<>();
    /**
     * Runs parallel to tipsList, with the same five entries in the same order, and is read by
     * getContents.
     */
    private List<String[]> contentList = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Intent intent = getIntent();
        Bundle extras = intent.getExtras();
        // When true, the window flags are replaced with full-screen plus layout-in-screen.
        // createArgs always stores false.
        boolean isFlg = extras.getBoolean(FRAGMENT_FLAG_KEY);
        if (isFlg) {
            WindowManager.LayoutParams attrs = getWindow().getAttributes();
            attrs.flags = WindowManager.LayoutParams.FLAG_FULLSCREEN
                    | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN;
        }
        setAdVisible(!FirstLaunchChecker.isFirstLaunch(this));

        final Context context = this;

        personId = extras.getString(PERSON_ID_KEY);
        // The loaded record is used straight away for its birth time and date, so the id must
        // resolve to a stored person.
        personInfo = PersonDataLoader.load(context, personId);

        fortuneCalculator = FortuneAnalyzerFactory.getInstance(context).createChart(context, personInfo.birthTime, personInfo.birthDate);

        // This is a gong number, not a page index. It is turned into a page index with toGongIndex
        // once all pages have been added.
        int position = extras.getInt(POSITION_KEY);

        //加载布局文件
        setContentView(R.layout.ziwei_plug_activity_liunian_detail);

        // The adapter is created empty; pages are appended further down, once per palace.
        mAdapter = new ResultPagerAdapter(this, getSupportFragmentManager());

        results = getResources().getStringArray(R.array.ziwei_plug_result_title);

        vp = (ViewPager) findViewById(R.id.viewpager_layout);
        pages = (PagerSlidingTabStrip) findViewById(R.id.pager_sliding_layout);

        pages.setIndicatorDrawableResource(R.drawable.ziwei_plug_top_item_indicator);
        pages.setUnderlineHeight(0);
        pages.setDividerPadding(3);
        pages.setDividerColor(0xff000000);

        vp.setAdapter(mAdapter);
        PageChangeListener listener = new PageChangeListener(this);
        vp.setOnPageChangeListener(listener);

        // 准备分析
        Resources res = getResources();
        // The add order fixes the indexes 0 to 4 that getTips relies on. Changing it changes which
        // tips each palace shows.
        tipsList.add(res.getStringArray(R.array.ziwei_pay_tips_hunyin));
        tipsList.add(res.getStringArray(R.array.ziwei_pay_tips_shiyue));
        tipsList.add(res.getStringArray(R.array.ziwei_pay_tips_caiyun));
        tipsList.add(res.getStringArray(R.array.ziwei_pay_tips_jiankang));
        tipsList.add(res.getStringArray(R.array.ziwei_pay_tip_dashi));

        contentList.add(res.getStringArray(R.array.ziwei_pay_content_hunyin));
        contentList.add(res.getStringArray(R.array.ziwei_pay_content_shiyue));
        contentList.add(res.getStringArray(R.array.ziwei_pay_content_caiyun));
        contentList.add(res.getStringArray(R.array.ziwei_pay_content_jiankang));
        contentList.add(res.getStringArray(R.array.ziwei_pay_content_dashi));

        int[] palaceOrder = getResources().getIntArray(
                R.array.ziwei_plug_mingpan_menu_gong_position);
        // Page i shows the gong read from palaceOrder at toGongIndex(i), so the resource array is
        // walked in GONG_ORDER order.
        for (int i = 0; i < palaceOrder.length; i++) {
            //跳过 这两个
            int palace = palaceOrder[toGongIndex(i)];
            // Gongs 12 and 13 do not get a MingPanFragment. Gong 12 gets a PalaceFragment instead,
            // and gong 13 gets no page.
            if (palace != 12 && palace != 13) {
                Bundle arg = MingPanFragment.newInstance(personId, palace, "");
                // Uses the tag pattern "android:switcher:<pager id>:<position>", the same form the
                // support FragmentPagerAdapter gives its fragments.
                mAdapter.addPage(MingPanFragment.class, arg, makeFragmentTag(vp.getId(), i));
            } else if (palace == 12 && fragmentCache.get("12") == null) {
                Bundle arg = PalaceFragment.newInstance(personId, "");
                mAdapter.addPage(PalaceFragment.class, arg, makeFragmentTag(vp.getId(), i));
            }
        }

        // Attached after every page has been added, so the tab strip builds one tab per page.
        pages.setViewPager(vp);

        String ziweiSetupTag = "mingpan_analysis_setup2.0.6";
        UpgradeDialogHelper.show(this, getSupportFragmentManager(), ziweiSetupTag,
                UpgradeDialogHelper.ANALYSIS_GUIDE, false);

        // 得到指定的宫位
        vp.setCurrentItem(toGongIndex(position));

        // Initialised last, with the saved state, so the manager can restore itself;
        // onActivityResult and showPayDialog both use it.
        mManager = PayManager.getInstance(this);
        mManager.init(savedInstanceState);
        mManager.fragmentListener = fg;
    }

    @Override
    protected final void setupBackButton(Button layoutUp) {
        super.setupBackButton(layoutUp);
        // The back button set up by the base class is hidden on this screen.
        layoutUp.setVisibility(View.GONE);
    }

    @Override
    protected final void setupTitle(TextView view) {
        super.setupTitle(view);
        String title = getString(R.string.ziwei_plug_top_title,personInfo.name);
        view.setText(title);
    }

    @Override
    protected final void onTopRightClick() {
        ZiweiDialogHelper.showDialog(this, appConfig.payConfig, new PayResultListener(this));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Results go only to the PayManager.
        mManager.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mManager.release();
        // Only the latest task can be cancelled, since submitTask overwrites futureShot. Passing
        // true interrupts it if it is already running.
        if (this.futureShot != null) {
            futureShot.cancel(true);
        }
        cachePool.shutdown();
        // The cache is static, so without this a later instance would see stale entries, including
        // the "12" key checked in onCreate.
        fragmentCache.clear();
    }

    private static String makeFragmentTag(int viewId, long id) {
        return "android:switcher:" + viewId + ":" + id;
    }

    /**
     * Drops the cached fragment for the current page and asks the adapter to refresh, so that page
     * is rebuilt. Ads are hidden at the same time.
     */
    public final void resetFragments() {
        String key = String.valueOf(vp.getCurrentItem());
        fragmentCache.remove(key);

        mAdapter.notifyDataSetChanged();
        setAdVisible(false);
    }

    /**
     * 分享操作
     */
    final void share() {
        // Plays the share sound and shows a toast on the UI thread. ShareRunnable then runs on its
        // own new thread, not on cachePool.
        MediaPlayer player = MediaPlayer.create(this, R.raw.ziwei_plug_share);
        player.setOnCompletionListener(new ShareCompletionListener(this));
        player.start();
        Toast.makeText(this, R.string.ziwei_plug_app_share_tips,
                Toast.LENGTH_SHORT).show();

        Thread thread = new Thread(new ShareRunnable(this));
        thread.start();
    }

    /**
     * Uses the same palace-to-index rule as getTips, including the special case for palace 4.
     */
    public final String[] getContents(int palace) {
        if (palace == 4) {
            return contentList.get(4);
        } else {
            return contentList.get(toGongIndex(palace));
        }
    }

    public final void submitTask(Runnable runnable) {
        // Each call replaces the stored Future, so onDestroy can only cancel the task sent most
        // recently.
        futureShot = cachePool.submit(runnable);
    }

    public final void showPayDialog() {
        // The person is reloaded rather than taken from personInfo, so paid states reflect the
        // latest stored purchases.
        PersonData tempData = PersonDataLoader.load(this, personId);

        PayManager mPayUtils = mManager;
        MobclickAgent.onEvent(this, "show_pay_dialog", "MingpanFenXing");
        mPayUtils.payDialog = new PayDialog(this);
        mPayUtils.payDialog.setTitle(R.string.ziwei_plug_pay_dialog_title);
        String message = getString(R.string.ziwei_plug_pay_dialog_message, tempData.name);
        SpannableString msp = new SpannableString(message);
        // The name is coloured red from a fixed character offset of 17 in the formatted message,
        // for as many characters as the name has.
        int start = 17;
        int end = start + tempData.name.length();
        msp.setSpan(new ForegroundColorSpan(0xffff0000), start, end, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableStringBuilder ssb = new SpannableStringBuilder();
        ssb.append(msp);
        mPayUtils.payDialog.setMessage(ssb);
        Resources res = getResources();
        // 初始化数据
        String[] titles = res.getStringArray(R.array.ziwei_plug_pay_item_title);
        // The list is cleared first, so the branch below always rebuilds the items from scratch.
        mPayUtils.payItems = null;

        if (mPayUtils.payItems == null) {
            mPayUtils.payItems = new ArrayList<PayItem>();
            boolean isVip = mPayUtils.isVip;

            // VIP users get the discount price table, and everyone else gets the normal one. Each
            // table is indexed by item number.
            float[] prices = isVip ? PayManager.discountPrices : PayManager.normalPrices;

            // Row i of the dialog shows item itemOrder[i]. The title is read by row, while the
            // price, pay code and number are read by item.
            for (int i = 0; i < PayManager.itemOrder.length; i++) {
                int order = PayManager.itemOrder[i];
                String payCode = PayData.PAY_KEY_ITEMS[order];
                float price = prices[order];
                int payNumber = PayData.PAY_KEY_CODE[order];
                boolean paid = tempData.hasPaid(payCode);
                PayItem item = new PayItem(
                        titles[i], price, paid, payNumber);
                // The discount price is always set from the discount table, whichever table
                // supplied the main price.
                item.discountPrice = PayManager.discountPrices[order];
                mPayUtils.payItems.add(item);
            }
        } else {
            // 重新判断是否支付成功
            int count = mPayUtils.payItems.size();
            for (int i = 0; i < count; i++) {
                final PayItem item = mPayUtils.payItems.get(i);
                int order = PayManager.itemOrder[i];
                boolean payed = tempData.hasPaid(PayData.PAY_KEY_ITEMS[order]);
                item.paid = payed;
                // 都锁定
                item.locked = true;
            }
        }
        mPayUtils.payDialog.setLockIcons(res.getDrawable(R.drawable.ziwei_plug_pay_lock), res.getDrawable(R.drawable.ziwei_plug_pay_unlock));
        mPayUtils.payDialog.setItems(mPayUtils.payItems);
        mPayUtils.payDialog.setTotalPrice(mPayUtils.isVip ? 214.2f : 270f);
        mPayUtils.payDialog.setButtonText(res.getString(R.string.ziwei_plug_pay_button_multi_text));
        mPayUtils.payDialog.setMoneyItemText(res.getString(R.string.ziwei_plug_pay_money_item));
        // The click listener gets the reloaded person, so it sees the same paid states the dialog
        // shows.
        mPayUtils.payDialog.setOnPayClickListener(new PayClickListener(mPayUtils, tempData, this));
        mPayUtils.payDialog.show();
    }
}
