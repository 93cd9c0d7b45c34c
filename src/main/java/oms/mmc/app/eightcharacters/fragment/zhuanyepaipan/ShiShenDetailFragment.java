/*
 * Shows the paid ten-gods (shishen) detail page of the professional chart: a reading for each of
 * the four pillars, the ground-strength (dishi) text for each pillar, and the auspicious and
 * inauspicious god texts. refreshContent chooses between the content layout and the pay layout
 * from the host activity's purchase status or the example-chart flag; it runs when the view is
 * created, after a successful payment and after a user change. When the page is unlocked, ten-gods
 * text comes from the activity's cached chart bean if there is one. Otherwise four RxJava jobs
 * compute relation indexes from the lunar birthday and read XML text on the io scheduler, then
 * post the results to the main thread. The dishi and ji/xiong texts are read synchronously, and
 * all subscriptions live in one CompositeDisposable that is cleared when the view is destroyed.
 */
package oms.mmc.app.eightcharacters.fragment.zhuanyepaipan;

import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import mmc.sdk.apiBean.BaZiPaiPanBean;

import com.talvavan.lib.base.BaseApplication;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.activity.BaZiMainActivity;
import oms.mmc.app.eightcharacters.fragment2.BaseFragment;
import oms.mmc.app.eightcharacters.datapick.VisionListener;
import oms.mmc.app.eightcharacters.listener.ScrollToFragmentListen;
import oms.mmc.app.eightcharacters.f.PurchaseStatus;
import oms.mmc.app.eightcharacters.tools.DataLoader;
import oms.mmc.app.eightcharacters.tools.FragmentScrollHelper;
import oms.mmc.app.eightcharacters.tools.GanZhiIndex;
import oms.mmc.app.eightcharacters.tools.GuideListController;
import oms.mmc.app.eightcharacters.tools.DownGuideUtils;
import oms.mmc.app.eightcharacters.tools.XiYongGuide;
import oms.mmc.app.eightcharacters.tools.DishiUtils;
import oms.mmc.app.eightcharacters.tools.RelationTable;
import oms.mmc.app.eightcharacters.tools.UserTools;
import oms.mmc.app.eightcharacters.tools.CaiYunUtils;
import oms.mmc.numerology.Lunar;
import oms.mmc.tools.AnalyticsTool;
import app.lifecycle.tracker.ClickTracker;

/**
 * 描述：八字命理--命盘--专业排盘--十神详解
 */
public class ShiShenDetailFragment extends BaseFragment implements View.OnClickListener, VisionListener {
    /**
     * Static, so it is shared by every instance: each newInstance call overwrites it, and
     * bindViews hands whatever value it holds at that moment to the guide list.
     */
    private static ScrollToFragmentListen scrollToFragmentListener;
    private LinearLayout shiShenContentLayout;
    private LinearLayout shiShenFuFeiLayout;
    private TextView shiShenNianZhuText;
    private TextView shiShenYueZhuText;
    private TextView shiShenRiZhuText;
    private TextView shiShenShiZhuText;
    private TextView diShiYouNianText;
    private TextView diShiZhongNianText;
    private TextView diShiQingNianText;
    private TextView diShiLaoNianText;
    private TextView diShiJiSeText;
    private TextView diShiXiongSeText;
    private NestedScrollView shiShenScrollView;
    private Button fuFeiButton;
    private RecyclerView productList;
    /**
     * Holds the four pillar subscriptions; onDestroyView uses clear rather than dispose, so the
     * same container can accept new subscriptions if the view is recreated.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Stores the listener in the static field and returns a fragment with no arguments bundle, so
     * the listener is not restored from saved state.
     */
    public static ShiShenDetailFragment newInstance(ScrollToFragmentListen scrollToFragmentListen) {
        scrollToFragmentListener = scrollToFragmentListen;
        return new ShiShenDetailFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflating with a null parent returns the detached root; the fragment system attaches it
        // to the container afterwards.
        View view = inflater.inflate(R.layout.bazi_person_analyze_profession_shishenxiangjie, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // bindViews must run first, because refreshContent writes to the text views and toggles
        // the layouts that it binds.
        bindViews(view);
        refreshContent();
        // downGuideView is not declared in this class; it receives whatever
        // DownGuideUtils.addGulde returns for this root view.
        downGuideView = DownGuideUtils.addGulde(view);
        AnalyticsTool.trackPage(getActivity(), "V100_paipan_content", "十神详解分析");
    }

    @Override
    public void onDestroyView() {
        // Disposes any pillar job still in flight, so its consumer never calls setText on views
        // that are being torn down.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Visibility is forwarded to onVisible on every call, but the analytics event is sent only
        // when the page becomes visible.
        onVisible(isVisibleToUser);
        if (isVisibleToUser) {
            MobclickAgent.onEvent(getContext(), "V308_professional_shishen_Click");
        }
    }

    /**
     * No action on visibility change; the only visibility side effect is the event sent in
     * setUserVisibleHint.
     */
    @Override
    public void onVisible(boolean visible) {

    }

    private void bindViews(View view) {
        shiShenContentLayout = (LinearLayout) view.findViewById(R.id.baZiPersonAnalyzeProfessionShiShenContent);
        shiShenFuFeiLayout = (LinearLayout) view.findViewById(R.id.baZiPersonAnalyzeProfessionShiShenFuFeiView);
        shiShenNianZhuText = (TextView) view.findViewById(R.id.baZiPersonAnalyzeProfessionShiShenNianZhu);
        shiShenYueZhuText = (TextView) view.findViewById(R.id.baZiPersonAnalyzeProfessionShiShenYueZhu);
        shiShenRiZhuText = (TextView) view.findViewById(R.id.baZiPersonAnalyzeProfessionShiShenRiZhu);
        shiShenShiZhuText = (TextView) view.findViewById(R.id.baZiPersonAnalyzeProfessionShiShenShiZhu);
        diShiYouNianText = (TextView) view.findViewById(R.id.baZiPersonAnalyzeProfessionDiShiYouNian);
        diShiZhongNianText = (TextView) view.findViewById(R.id.baZiPersonAnalyzeProfessionDiShiZhongNian);
        diShiQingNianText = (TextView) view.findViewById(R.id.baZiPersonAnalyzeProfessionDiShiQingNian);
        diShiLaoNianText = (TextView) view.findViewById(R.id.baZiPersonAnalyzeProfessionDiShiLaoNian);
        diShiJiSeText = (TextView) view.findViewById(R.id.baZiPersonAnalyzeProfessionDiShiJiSe);
        diShiXiongSeText = (TextView) view.findViewById(R.id.baZiPersonAnalyzeProfessionDiShiXiongSe);
        shiShenScrollView = (NestedScrollView) view.findViewById(R.id.baZiPersonAnalyzeProfessionShiShenNestedScrollView);
        // Registers this fragment as the scroll-change listener of the content scroll view.
        shiShenScrollView.setOnScrollChangeListener(this);
        //显示购买人数
        TextView shiShenSubmitPersonsText = (TextView) view.findViewById(R.id.baZiPayDialogViewCountShiShen);
        // preferences is not declared here; when the key is absent the default count string is
        // shown instead.
        String submitPersons = preferences.getString("shishen_buy_persons", "135677");
        // The string resource is used as a format pattern, with the count string as its single
        // argument.
        shiShenSubmitPersonsText.setText(String.format(getString(R.string.bazi_person_analyze_caiyun_fufei_submit_persons), submitPersons));
        productList = (RecyclerView) view.findViewById(R.id.bazi_mingpan_product_list);
        fuFeiButton = (Button) view.findViewById(R.id.baZiPersonAnalyzeProfessionShiShenFuFeiButton);
        fuFeiButton.setOnClickListener(this);
        view.findViewById(R.id.bazi_previous_page).setOnClickListener(this);
        // INVISIBLE rather than GONE, so the hidden next-page button still takes up its space in
        // the layout.
        view.findViewById(R.id.bazi_next_page).setVisibility(View.INVISIBLE);
        GuideListController.getInstance(productList).setupGuideList(getActivity().getApplicationContext(), scrollToFragmentListener);
    }

    /** 刷新十神详解页面 */
    public void refreshContent() {
        // The cast assumes the fragment is hosted by BaZiMainActivity; any other host throws
        // ClassCastException here.
        PurchaseStatus purchaseStatus = ((BaZiMainActivity) getActivity()).getPurchaseStatus();
        boolean isExample = UserTools.isExample(context);
        //用户已付费或者示例命盘时直接显示内容，否则显示付费视图
        if(purchaseStatus.hasGroupFivePurchased() || isExample){
            // The ten-gods texts are filled first (from cache or computed), then the dishi and
            // ji/xiong texts, and only then is the content layout shown.
            loadFromCachedPaipan();
            loadContent();
            setFuFeiVisible(false);
        }else{
            // Only the layouts are toggled; text already set in the content views stays there,
            // hidden.
            setFuFeiVisible(true);
        }
    }

    private void setFuFeiVisible(boolean visible){
        // The two layouts are always set to opposite states, so exactly one of them is visible
        // after any call.
        shiShenContentLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
        shiShenFuFeiLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /** 从缓存排盘数据中加载十神详解 */
    private void loadFromCachedPaipan(){
        // Reads the static chart bean on the activity, so every fragment sees the same cached
        // chart.
        BaZiPaiPanBean cachedPaiPanBean = BaZiMainActivity.paiPanBean;
        if(cachedPaiPanBean != null) {
            // getData() is dereferenced without a check, so a non-null bean is expected to carry
            // data.
            BaZiPaiPanBean.DataBean.ShiShenJieShuoBean shiShenJieShuoBean = cachedPaiPanBean.getData().getShiShenJieShuo();
            //显示缓存的十神详解
            showCachedShiShen(shiShenJieShuoBean);
        }else {
            //无缓存时根据命主农历信息本地计算
            loadShiShenFromLunar();
        }
    }

    /** 显示缓存的十神详解 */
    private void showCachedShiShen(BaZiPaiPanBean.DataBean.ShiShenJieShuoBean shiShenJieShuoBean) {
        //年柱
        String nianzhuLiuqin = shiShenJieShuoBean.getUserNianganTv().concat("\n") //干名十神
                .concat(shiShenJieShuoBean.getUserNianzhiTv()).concat("\n")      //支名十神
                .concat(shiShenJieShuoBean.getUserNianzhuLunmingTv());           //论命
        // Each pillar's text is stem ten-god, branch ten-god and reading joined by newlines;
        // unlike the computed path, these lines get no leading space symbol.
        shiShenNianZhuText.setText(nianzhuLiuqin);
        //月柱
        String yuezhuLiuqin = shiShenJieShuoBean.getUserYueganTv().concat("\n")
                .concat(shiShenJieShuoBean.getUserYuezhiTv()).concat("\n")
                .concat(shiShenJieShuoBean.getUserYuezhuLunmingTv());
        shiShenYueZhuText.setText(yuezhuLiuqin);
        //日柱
        shiShenRiZhuText.setText(shiShenJieShuoBean.getUserRizhiTv());
        //时柱
        String shizhuLiuqin = shiShenJieShuoBean.getUserShiganTv().concat("\n")
                .concat(shiShenJieShuoBean.getUserShizhiTv()).concat("\n")
                .concat(shiShenJieShuoBean.getUserShizhuLunmingTv());
        shiShenShiZhuText.setText(shizhuLiuqin);
    }

    @Override
    public void onPaySuccess(String productId) {
        // Called through the pay listener registered in onClick; refreshContent re-reads the
        // purchase status, which switches the page to its content.
        refreshContent();
    }

    @Override
    public void onUpdataUser() {
        // Re-running refreshContent rebuilds every text from the current contact's data.
        refreshContent();
    }

    /** 从万年历中加载十神详解 */
    private void loadShiShenFromLunar() {
        // The day stem index is computed once here on the calling thread and passed to all four
        // loaders, because every relation is measured against it.
        Lunar shiShenLunar = UserTools.getLunarBirthday(context);
        int dayStemIndex = GanZhiIndex.getDayStem(shiShenLunar); //日干索引
        // The four subscriptions run independently and can finish in any order; each one writes
        // only its own TextView, so that order does not matter.
        loadShiShenNianZhu(shiShenLunar, dayStemIndex);
        loadShiShenYueZhu(shiShenLunar, dayStemIndex);
        loadShiShenRiZhu(shiShenLunar, dayStemIndex);
        loadShiShenShiZhu(shiShenLunar, dayStemIndex);
    }

    /** 年柱十神 */
    private void loadShiShenNianZhu(final Lunar shiShenLunar, final int dayStemIndex) {
        disposables.add(Observable.create(new ObservableOnSubscribe<String[]>() {
            @Override
            public void subscribe(ObservableEmitter<String[]> e) throws Exception {
                // Index lookups sit inside subscribe, so they run on the io scheduler together
                // with the XML reads.
                int yearStemIndex = GanZhiIndex.getYearStem(shiShenLunar); //年干索引
                int yearBranchIndex = GanZhiIndex.getYearBranch(shiShenLunar); //年支索引
                int stemRelationIndex = RelationTable.getFirstRelation(dayStemIndex, yearStemIndex); //干名十神
                int branchRelationIndex = RelationTable.getSecondRelation(dayStemIndex, yearBranchIndex); //支名十神
                // Keys are the relation index followed by a pillar digit: year uses 0 and 1, month
                // 2 and 3, day 4, hour 5 and 6. For example, stem relation 3 and branch relation 7
                // give "30", "71" and the combined key "37".
                String[] yearStemMain = queryShiShenStrings(stemRelationIndex + "0", branchRelationIndex + "1", stemRelationIndex + "" + branchRelationIndex);
                e.onNext(yearStemMain);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String[]>() {
            @Override
            public void accept(String[] year) {
                shiShenNianZhuText.setText(buildThreeLineText(year));
            }
        }));
    }

    private void loadShiShenYueZhu(final Lunar shiShenLunar, final int dayStemIndex) {
        disposables.add(Observable.create(new ObservableOnSubscribe<String[]>() {
            @Override
            public void subscribe(ObservableEmitter<String[]> e) throws Exception {
                int monthStemIndex = GanZhiIndex.getMonthStem(shiShenLunar); //月干索引
                int monthBranchIndex = GanZhiIndex.getMonthBranch(shiShenLunar); //月支索引
                // The month pillar uses the sixth and seventh relation tables, where the year uses
                // the first and second.
                int stemRelationIndex = RelationTable.getSixthRelation(dayStemIndex, monthStemIndex); //干名十神
                int branchRelationIndex = RelationTable.getSeventhRelation(dayStemIndex, monthBranchIndex); //支名十神
                String[] monthStemMain = queryShiShenStrings(stemRelationIndex + "2", branchRelationIndex + "3", stemRelationIndex + "" + branchRelationIndex);
                e.onNext(monthStemMain);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String[]>() {
            @Override
            public void accept(String[] month) {
                shiShenYueZhuText.setText(buildThreeLineText(month));
            }
        }));
    }

    private void loadShiShenRiZhu(final Lunar shiShenLunar, final int dayStemIndex) {
        disposables.add(Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> e) throws Exception {
                int dayBranchIndex = GanZhiIndex.getDayBranch(shiShenLunar); //日支索引
                // The day branch uses the third relation table, and its key gets the suffix digit
                // 4.
                int branchRelationIndex = RelationTable.getThirdRelation(dayStemIndex, dayBranchIndex); //支名十神
                // Only one text is read for the day pillar, so it emits a plain String rather than
                // an array.
                String dayBranchSub = DataLoader.readFirstFenxi(context, "paipan_data_bazimingyun_shishen.xml", String.valueOf(branchRelationIndex + "4"));
                e.onNext(dayBranchSub);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String day) {
                shiShenRiZhuText.setText(buildSingleText(day));
            }
        }));
    }

    private void loadShiShenShiZhu(final Lunar shiShenLunar, final int dayStemIndex) {
        disposables.add(Observable.create(new ObservableOnSubscribe<String[]>() {
            @Override
            public void subscribe(ObservableEmitter<String[]> e) throws Exception {
                int timeStemIndex = GanZhiIndex.getTimeStem(shiShenLunar); //时干索引
                int timeBranchIndex = GanZhiIndex.getTimeBranch(shiShenLunar); //时支索引
                // The hour pillar uses the fourth and fifth relation tables.
                int stemRelationIndex = RelationTable.getFourthRelation(dayStemIndex, timeStemIndex); //干名十神
                int branchRelationIndex = RelationTable.getFifthRelation(dayStemIndex, timeBranchIndex); //支名十神
                // The leading empty string forces string concatenation; without it, stem 2 and
                // branch 5 would add up to 7 instead of forming the key "25".
                String[] timeStemMain = queryShiShenStrings(stemRelationIndex + "5", branchRelationIndex + "6", "" + stemRelationIndex + branchRelationIndex);
                e.onNext(timeStemMain);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String[]>() {
            @Override
            public void accept(String[] time) {
                shiShenShiZhuText.setText(buildThreeLineText(time));
            }
        }));
    }

    /**
     * 查询十神数据
     */
    private String[] queryShiShenStrings(String stemLine, String branchLine, String stemBranchLine) {
        // The single stem and branch keys are read from the first data file, while the combined
        // stem-branch key is read from the second file.
        String stemMain = DataLoader.readFirstFenxi(context, "paipan_data_bazimingyun_shishen.xml", String.valueOf(stemLine));
        String branchMain = DataLoader.readFirstFenxi(context, "paipan_data_bazimingyun_shishen.xml", String.valueOf(branchLine));
        String stemBranchMain = DataLoader.readFirstFenxi(context, "paipan_data_bazimingyun_shishen2.xml", String.valueOf(stemBranchLine));
        return new String[]{stemMain, branchMain, stemBranchMain};
    }

    /**
     * 三行显示内容构建，每行前加空格符号
     */
    private String buildThreeLineText(String[] shiShenText) {
        // The array must hold at least three entries, in the order stem, branch, combined; each
        // entry gets the space symbol in front of it.
        String kongge = getResources().getString(R.string.bazi_kongge_fuhao);
        //显示三条解读
        SpannableStringBuilder lunmingBuilder = new SpannableStringBuilder();
        lunmingBuilder.append(kongge)
                .append(shiShenText[0]).append("\n")
                .append(kongge)
                .append(shiShenText[1]).append("\n")
                .append(kongge)
                .append(shiShenText[2]);
        // No spans are added, so converting to a plain String loses nothing.
        return lunmingBuilder.toString();
    }

    /**
     * Single-text counterpart of buildThreeLineText, used for the day pillar, the dishi texts and
     * the ji/xiong texts.
     */
    private String buildSingleText(String text) {
        String kongge = getResources().getString(R.string.bazi_kongge_fuhao);
        //显示单行
        SpannableStringBuilder lunmingBuilder = new SpannableStringBuilder();
        lunmingBuilder.append(kongge)
                .append(text);
        return lunmingBuilder.toString();
    }

    /**
     * 吉神/凶神
     */
    private void loadJiSeXiongSe(Lunar lunar) {
        // The xiyongshen index returned by XiYongGuide is used directly as the key for the
        // auspicious text.
        XiYongGuide lunarFortuneCalculator = new XiYongGuide(lunar, context);
        int diZuiJiShenIndex = lunarFortuneCalculator.getXiyongshenIndex();//吉神索引
        // The value returned by CaiYunUtils.getJishenIndex is used as the key for the inauspicious
        // text; both texts are read from the same XML file.
        int xianShenIndex = CaiYunUtils.getJishenIndex(diZuiJiShenIndex);//凶神索引
        String diZuiJiShen = DataLoader.readFirstFenxi(context, "paipan_data_bazimingyun_jisexiongse.xml", String.valueOf(diZuiJiShenIndex));
        diShiJiSeText.setText(buildSingleText(diZuiJiShen));
        String xianShen = DataLoader.readFirstFenxi(context, "paipan_data_bazimingyun_jisexiongse.xml", String.valueOf(xianShenIndex));
        diShiXiongSeText.setText(buildSingleText(xianShen));
    }

    /**
     * 加载内容(地势/吉神凶神)
     */
    private void loadContent() {
        // Runs synchronously on the calling thread, unlike the pillar jobs, and recomputes the
        // lunar birthday instead of reusing the one from loadShiShenFromLunar.
        Lunar shishenLunar = UserTools.getLunarBirthday(context);
        // The array is read at indexes 0 to 3, for the year, month, day and hour pillars, so it
        // needs at least four entries.
        int[] zhuNumbers = DishiUtils.getDishis(context, shishenLunar);
        showDiShiYouNian(zhuNumbers);//年柱地势
        showDiShiYueZhu(zhuNumbers);//月柱地势
        showDiShiRiZhu(zhuNumbers);//日柱地势
        showDiShiShiZhu(zhuNumbers);//时柱地势
        loadJiSeXiongSe(shishenLunar);//吉神/凶神
    }

    /**
     * 年柱地势
     */
    private void showDiShiYouNian(int[] kyNumbers) {
        String nianZhz = "paipan_data_bazimingyun_dishi.xml";
        String nianZhzFileID = String.valueOf(kyNumbers[0]);
        String nianZhzField = "nianzhu";
        // Looks up the "nianzhu" field of the record with this ID; only the first returned value
        // is shown.
        String[] nianZhuKeys = DataLoader.readFields(context, nianZhz, nianZhzFileID, nianZhzField);
        diShiYouNianText.setText(buildSingleText(nianZhuKeys[0]));
    }

    private void showDiShiYueZhu(int[] kyNumbers) {
        String yuezhuFileID = String.valueOf(kyNumbers[1]);
        String yuezhuFileName = "paipan_data_bazimingyun_dishi.xml";
        String yuezhuField = "yuezhu";
        String[] yqnKeys = DataLoader.readFields(context, yuezhuFileName, yuezhuFileID, yuezhuField);
        // The month pillar text is shown in diShiQingNianText.
        diShiQingNianText.setText(buildSingleText(yqnKeys[0]));

    }

    private void showDiShiRiZhu(int[] kyNumbers) {
        String rizhuFileId = String.valueOf(kyNumbers[2]);
        String rizhuFileName = "paipan_data_bazimingyun_dishi.xml";
        String rizhuField = "rizhu";
        String[] pnKeys = DataLoader.readFields(context, rizhuFileName, rizhuFileId, rizhuField);
        // The day pillar text is shown in diShiZhongNianText.
        diShiZhongNianText.setText(buildSingleText(pnKeys[0]));
    }

    private void showDiShiShiZhu(int[] kyNumbers) {
        String shizhuFileId = String.valueOf(kyNumbers[3]);
        String shizhuFileName = "paipan_data_bazimingyun_dishi.xml";
        String shizhuField = "shizhu";
        String[] lnKeys = DataLoader.readFields(context, shizhuFileName, shizhuFileId, shizhuField);
        // The hour pillar text is shown in diShiLaoNianText.
        diShiLaoNianText.setText(buildSingleText(lnKeys[0]));
    }

    @Override
    public void onClick(View v) {
        // Every click is tracked before it is dispatched, including clicks that match neither
        // branch below.
        ClickTracker.track(v);
        if (v == fuFeiButton) {
            ContactWrapper contactWrapper = ((BaZiMainActivity) getActivity()).getCurrentContact();
            // baZiManager is not declared in this class; it is fetched from the activity on first
            // use and reused after that.
            if (baZiManager == null) {
                baZiManager = ((BaZiMainActivity) getActivity()).getPayHelper();
            }
            if (baZiManager != null) {
                // Registering this fragment routes the payment result to onPaySuccess, which
                // refreshes the page.
                baZiManager.setVersionPayListener(this);//支付结果回调关联到自己
                baZiManager.unlockShiShen(contactWrapper);
                MobclickAgent.onEvent(BaseApplication.getInstance(), "V308_professional_shishen_calculation_Click");
            }else{
                // When the activity returns no pay helper, only an error toast is shown and no
                // unlock is attempted.
                Toast.makeText(getActivity(),getString(R.string.bazi_error_pay_text),Toast.LENGTH_SHORT).show();
            }

        } else if (v.getId() == R.id.bazi_previous_page) {
            // The previous-page button hands control back to the parent tab container instead of
            // navigating itself.
            FragmentScrollHelper.notifyParentTabEnd(this);
        }
    }
}
