/*
 * Shows a professional-chart page that explains the ten gods of each of the four pillars, plus a
 * life-stage and lucky/unlucky colour section, or a pay panel when the current contact has not
 * bought it and is not the sample person. refresh picks which panel is visible and fills the
 * content; it runs after initView in onViewCreated and again after a payment succeeds or the user
 * changes. Pillar text comes from the static BaZiMainActivity.paiPanBean when that is non-null.
 * Otherwise it is computed from the lunar birthday on an io thread, looked up in bundled XML files
 * and posted to the main thread, with each subscription kept in mDisposables until onDestroyView.
 * The life-stage and colour text is always computed synchronously from the lunar birthday.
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

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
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
import oms.mmc.app.eightcharacters.datapick.VisionListener;
import oms.mmc.app.eightcharacters.fragment.base.BaZiBaseFragment;
import oms.mmc.app.eightcharacters.listener.ScrollToFragmentListen;
import oms.mmc.app.eightcharacters.pay.ContactOrderMap;
import oms.mmc.app.eightcharacters.tools.CaiYunUtils;
import oms.mmc.app.eightcharacters.tools.DishiUtils;
import oms.mmc.app.eightcharacters.tools.DownGuideUtils;
import oms.mmc.app.eightcharacters.tools.LunarUtils;
import oms.mmc.app.eightcharacters.tools.MingPanBottomTool;
import oms.mmc.app.eightcharacters.tools.ParseAndReturnResult;
import oms.mmc.app.eightcharacters.tools.ScrollChangeHelper;
import oms.mmc.app.eightcharacters.tools.ShishenJieshuoUtils;
import oms.mmc.app.eightcharacters.tools.UserTools;
import oms.mmc.app.eightcharacters.tools.XiYongGuide;
import oms.mmc.numerology.Lunar;
import oms.mmc.tools.Umeng;

/**
 * 专业排盘-十神详解
 */
public class ShiShenXiangJieFragment extends BaZiBaseFragment implements View.OnClickListener, VisionListener {
    /**
     * Static, so every instance shares it; getInstance overwrites it and initView hands it to the
     * bottom product list.
     */
    private static ScrollToFragmentListen scrollListener;
    /**
     * Exactly one of this container and shiShenFuFeiView is visible at a time, switched by
     * showFuFeiView.
     */
    private LinearLayout shiShenContent;//十神详解内容
    private LinearLayout shiShenFuFeiView; //十神详解付费

    private TextView tvNianZhu;//十神-年柱
    private TextView tvYueZhu; //十神-月柱
    private TextView tvRiZhu; //十神-日柱
    private TextView tvShiZhu; //十神-时柱
    private TextView tvYouNian; //十神-幼年
    private TextView tvZhongNian;//十神-中年
    private TextView tvQingNian;//十神-青年
    private TextView tvLaoNian;//十神-老年
    private TextView tvJiSe;  //十神-吉色
    private TextView tvXiongSe;//十神-凶色

    private Button fuFeiButton;
    private RecyclerView baziMingPanProductList;
    private NestedScrollView nestedScrollView;
    /**
     * Holds the four pillar subscriptions; clear rather than dispose is used in onDestroyView, so
     * the container stays usable if the view is created again.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();


    public ShiShenXiangJieFragment() {
        // Required empty public constructor
    }

    /**
     * Use this instead of the constructor so scrollListener is set before initView runs; an instance recreated
     * by the system sees whatever scrollListener was last stored.
     */
    public static ShiShenXiangJieFragment getInstance(ScrollToFragmentListen scrollToFragmentListen) {
        scrollListener = scrollToFragmentListen;
        return new ShiShenXiangJieFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Passing null as the parent means the root's layout_* attributes are not resolved against
        // the container.
        return inflater.inflate(R.layout.bazi_person_analyze_profession_shishenxiangjie, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // initView must come first because refresh writes into the views it looks up.
        initView(view);
        refresh();
        // mDownGuideView is inherited from the base fragment; the guide is attached to this page's
        // root view.
        mDownGuideView = DownGuideUtils.addGulde(view);
        Umeng.onEvent(getActivity(), "V100_paipan_content", "十神详解分析");
    }
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Forwards every visibility change to onVisible, but logs the click event only when the
        // page becomes visible.
        onVisible(isVisibleToUser);
        if(isVisibleToUser)
            MobclickAgent.onEvent(getContext(), "V308_professional_shishen_Click");
    }
    public void refresh() {
        // Casts the host to BaZiMainActivity, so hosting this fragment in any other activity
        // throws ClassCastException here.
        ContactOrderMap orderMap = new ContactOrderMap(((BaZiMainActivity) getActivity()).getCurrentContact());
        boolean isSamplePerson=UserTools.isExample(mContext);

        // The sample person sees the full content without buying; in the unpaid case the content
        // views are only hidden, not filled or cleared.
        if (orderMap.isBuyShiShenXiangJie() || isSamplePerson) {
            showShiShenContent();
            showDiShiContent();
            showFuFeiView(false);
        } else {
            showFuFeiView(true);
        }
    }

    private void initView(View view) {
        shiShenContent = view.findViewById(R.id.baZiPersonAnalyzeProfessionShiShenContent);
        shiShenFuFeiView = view.findViewById(R.id.baZiPersonAnalyzeProfessionShiShenFuFeiView);

        tvNianZhu = view.findViewById(R.id.baZiPersonAnalyzeProfessionShiShenNianZhu);
        tvYueZhu = view.findViewById(R.id.baZiPersonAnalyzeProfessionShiShenYueZhu);
        tvRiZhu = view.findViewById(R.id.baZiPersonAnalyzeProfessionShiShenRiZhu);
        tvShiZhu = view.findViewById(R.id.baZiPersonAnalyzeProfessionShiShenShiZhu);

        tvYouNian = view.findViewById(R.id.baZiPersonAnalyzeProfessionDiShiYouNian);
        tvZhongNian = view.findViewById(R.id.baZiPersonAnalyzeProfessionDiShiZhongNian);
        tvQingNian = view.findViewById(R.id.baZiPersonAnalyzeProfessionDiShiQingNian);
        tvLaoNian = view.findViewById(R.id.baZiPersonAnalyzeProfessionDiShiLaoNian);

        tvJiSe = view.findViewById(R.id.baZiPersonAnalyzeProfessionDiShiJiSe);
        tvXiongSe = view.findViewById(R.id.baZiPersonAnalyzeProfessionDiShiXiongSe);

        nestedScrollView=view.findViewById(R.id.baZiPersonAnalyzeProfessionShiShenNestedScrollView);
        // The fragment itself receives this scroll view's scroll changes.
        nestedScrollView.setOnScrollChangeListener(this);

        TextView buyModuleNumTv = view.findViewById(R.id.baZiPayDialogViewCountShiShen);

        //需要显示的人的购买模块人数
        String buyModuleStr = sp.getString("shishen_buy_persons", "135677");
        // Falls back to "135677" when the preference is missing; the value is inserted into the
        // formatted string resource as-is.
        buyModuleNumTv.setText(String.format(getString(R.string.bazi_person_analyze_caiyun_fufei_submit_persons), buyModuleStr));

        baziMingPanProductList = view.findViewById(R.id.bazi_mingpan_product_list);
        fuFeiButton = view.findViewById(R.id.baZiPersonAnalyzeProfessionShiShenFuFeiButton);
        fuFeiButton.setOnClickListener(this);
        // This is the last page of the series: previous stays active, and next is INVISIBLE rather
        // than GONE so the layout keeps its space.
        view.findViewById(R.id.bazi_previous_page).setOnClickListener(this);
        view.findViewById(R.id.bazi_next_page).setVisibility(View.INVISIBLE);

        // The bottom product list gets the application context and the shared static scroll
        // listener.
        MingPanBottomTool.getInstance(baziMingPanProductList).setData(getActivity().getApplicationContext(), scrollListener);
    }

    //显示十神详解内容
    private void showShiShenContent() {
        // Takes the server result when present; this path assumes getData() is non-null and leaves
        // the other pillar computation unused.
        if (BaZiMainActivity.paiPanBean != null) {
            BaZiPaiPanBean.DataBean.ShiShenJieShuoBean shiShenJieShuoBean = BaZiMainActivity.paiPanBean.getData().getShiShenJieShuo();
            loadNetSource(shiShenJieShuoBean);
        } else {
            loadLocalSource();
        }
    }

    //当获取网络返回值为空的时候加载本地
    private void loadLocalSource() {
        // The day stem rigan is computed once and passed to all four pillars, since every ten-god
        // index is measured against it.
        Lunar lunar = UserTools.getLunarBirthday(mContext);
        int rigan = LunarUtils.getRigan(lunar);

        //年柱
        setNianZhuContent(lunar, rigan);
        //月柱
        setYueZhuContent(lunar, rigan);
        //日柱
        setRiZhuContent(lunar, rigan);
        //时柱
        setShiZhuContent(lunar, rigan);
    }

    //从网络获取的值
    private void loadNetSource(BaZiPaiPanBean.DataBean.ShiShenJieShuoBean shiShenJieShuoBean) {
        //表示五种十神名字和解说的
        String builder_nianzhu = shiShenJieShuoBean.getUserNianganTv().concat("\n").
                concat(shiShenJieShuoBean.getUserNianzhiTv()).concat("\n").
                concat(shiShenJieShuoBean.getUserNianzhuLunmingTv());
        // Server texts are joined with newlines and set without the spacing prefix that the local
        // path adds.
        tvNianZhu.setText(builder_nianzhu);

        String builder_yuezhu = shiShenJieShuoBean.getUserYueganTv().concat("\n").
                concat(shiShenJieShuoBean.getUserYuezhiTv()).concat("\n").
                concat(shiShenJieShuoBean.getUserYuezhuLunmingTv());
        // The day pillar shows only its branch text, because its stem is rigan itself and has no
        // ten-god index of its own.
        tvYueZhu.setText(builder_yuezhu);

        //表示五种十神名字和解说的
        tvRiZhu.setText(shiShenJieShuoBean.getUserRizhiTv());

        //表示五种十神名字和解说的
        String builder_shizhu = shiShenJieShuoBean.getUserShiganTv().concat("\n").
                concat(shiShenJieShuoBean.getUserShizhiTv()).concat("\n").
                concat(shiShenJieShuoBean.getUserShizhuLunmingTv());
        tvShiZhu.setText(builder_shizhu);

    }

    //显示付费内容
    private void showFuFeiView(boolean isShow) {
        // true shows only the pay panel, false shows only the content.
        shiShenContent.setVisibility(isShow ? View.GONE : View.VISIBLE);
        shiShenFuFeiView.setVisibility(isShow ? View.VISIBLE : View.GONE);
    }

    //设置年柱内容
    private void setNianZhuContent(@NonNull final Lunar lunar, final int rigan) {
        // Index work and XML reads run on Schedulers.io; only the setText in accept runs on the
        // main thread.
        mDisposables.add(Observable.create(new ObservableOnSubscribe<String[]>() {
            @Override
            public void subscribe(ObservableEmitter<String[]> emitter) throws Exception {
                int niangan = LunarUtils.getNiangan(lunar);
                int nianzhi = LunarUtils.getNianzhi(lunar);

                //获得五种十神中的对应哪种十神
                int nianzhushishenIndex1 = ShishenJieshuoUtils.getNianganShishenIndex(rigan, niangan);
                int nianzhushishenIndex2 = ShishenJieshuoUtils.getNianzhiShishenIndex(rigan, nianzhi);

                // Keys are built by string concatenation, e.g. stem index 3 and branch index 2
                // give "30", "21" and "32" for the combined entry.
                emitter.onNext(getNianyueshizhuData(nianzhushishenIndex1 + "0", nianzhushishenIndex2 + "1", nianzhushishenIndex1 + "" + nianzhushishenIndex2));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String[]>() {
                    @Override
                    public void accept(String[] s) throws Exception {
                        tvNianZhu.setText(append3String(s));
                    }
                }));
    }

    //设置月柱
    private void setYueZhuContent(@NonNull final Lunar lunar, final int rigan) {
        mDisposables.add(Observable.create(new ObservableOnSubscribe<String[]>() {
            @Override
            public void subscribe(ObservableEmitter<String[]> emitter) throws Exception {
                int yuegan = LunarUtils.getYuegan(lunar);
                int yuezhi = LunarUtils.getYuezhi(lunar);

                //获得五种十神中的对应哪种十神
                int yuezhushishenIndex3 = ShishenJieshuoUtils.getYueganShishenIndex(rigan, yuegan);
                int yuezhushishenIndex4 = ShishenJieshuoUtils.getYuezhiShishenIndex(rigan, yuezhi);

                // Month uses suffixes 2 and 3, e.g. indices 1 and 4 give "12", "43" and combined
                // "14".
                emitter.onNext(getNianyueshizhuData(yuezhushishenIndex3 + "2", yuezhushishenIndex4 + "3", yuezhushishenIndex3 + "" + yuezhushishenIndex4));

            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String[]>() {
                    @Override
                    public void accept(String[] s) throws Exception {
                        tvYueZhu.setText(append3String(s));
                    }
                }));
    }


    //设置日柱
    private void setRiZhuContent(@NonNull final Lunar lunar, final int rigan) {
        mDisposables.add(Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {

                int rizhi = LunarUtils.getRizhi(lunar);

                //获得五种十神中的对应哪种十神
                int rizhushishenIndex = ShishenJieshuoUtils.getRizhiShishenIndex(rigan, rizhi);


                // Only the branch is looked up, with suffix 4, e.g. index 2 gives key "24";
                // String.valueOf on this String returns it unchanged.
                String rizhu = ParseAndReturnResult.getNeedContent(mContext, "paipan_data_bazimingyun_shishen.xml", String.valueOf(rizhushishenIndex + "4"));
                emitter.onNext(rizhu);
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String s) throws Exception {
                        tvRiZhu.setText(appendOneString(s));
                    }
                }));
    }

    //设置时柱
    private void setShiZhuContent(@NonNull final Lunar lunar, final int rigan) {
        mDisposables.add(Observable.create(new ObservableOnSubscribe<String[]>() {
            @Override
            public void subscribe(ObservableEmitter<String[]> emitter) throws Exception {
                int shigan = LunarUtils.getShigan(lunar);
                int shizhi = LunarUtils.getShizhi(lunar);

                int shizhushishenIndex1 = ShishenJieshuoUtils.getShiganShishenIndex(rigan, shigan);
                int shizhushishenIndex2 = ShishenJieshuoUtils.getShizhiShishenIndex(rigan, shizhi);

                // Hour uses suffixes 5 and 6, e.g. indices 0 and 7 give "05", "76" and combined
                // "07".
                emitter.onNext(getNianyueshizhuData(shizhushishenIndex1 + "5", shizhushishenIndex2 + "6", shizhushishenIndex1 + "" + shizhushishenIndex2));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String[]>() {
                    @Override
                    public void accept(String[] s) throws Exception {
                        tvShiZhu.setText(append3String(s));
                    }
                }));
    }

    //获取年月时柱的内容
    private String[] getNianyueshizhuData(String key1, String key2, String key3) {
        // The trailing digit of key1 and key2 separates the seven entries in the shared file: year
        // stem 0, year branch 1, month stem 2, month branch 3, day branch 4, hour stem 5, hour
        // branch 6; key3 is read from the second file.
        String data1 = ParseAndReturnResult.getNeedContent(mContext, "paipan_data_bazimingyun_shishen.xml", String.valueOf(key1));
        String data2 = ParseAndReturnResult.getNeedContent(mContext, "paipan_data_bazimingyun_shishen.xml", String.valueOf(key2));
        String data3 = ParseAndReturnResult.getNeedContent(mContext, "paipan_data_bazimingyun_shishen2.xml", String.valueOf(key3));
        return new String[]{data1, data2, data3};
    }

    //将三个String加上一个空格
    private String append3String(String[] strs) {
        // Runs in the main-thread consumer and needs the fragment attached for getResources; the
        // SpannableStringBuilder is turned back into a plain String, so no spans survive.
        String kongGeFuHao = getResources().getString(R.string.bazi_kongge_fuhao);
        SpannableStringBuilder builder=new SpannableStringBuilder();
        builder.append(kongGeFuHao).append(strs[0]).append("\n").append(kongGeFuHao).append(strs[1]).append("\n").append(kongGeFuHao).append(strs[2]);
        return builder.toString();
    }

    //将一个String加上一个空格
    private String appendOneString(String content) {
        String kongGeFuHao = getResources().getString(R.string.bazi_kongge_fuhao);
        // Same spacing prefix as append3String, for a single piece of text.
        SpannableStringBuilder builder=new SpannableStringBuilder();
        builder.append(kongGeFuHao).append(content);
        return builder.toString();
    }

    ///////////////////////////////////////////////////////////////////////////
    // 十神详解之地势详解
    ///////////////////////////////////////////////////////////////////////////
    private void showDiShiContent() {
        Lunar lunar = UserTools.getLunarBirthday(mContext);
        // The returned array is read at indices 0 to 3, one value per life stage, in the order
        // used by the four setters below.
        int[] res = DishiUtils.getDishis(mContext, lunar);
        //幼年
        setYouNianContent(res);
        //青年
        setQingNianContent(res);
        //中年
        setZhongNianContent(res);
        //老年
        setLaoNianContent(res);

        //吉色、凶色
        setJiSeAndXiongSeContent(lunar);

    }

    private void setYouNianContent(int[] res) {
        // Youth is looked up under the year pillar tag; the lookup returns an array and only its
        // first element is shown.
        String[] data = ParseAndReturnResult.getNeedContent(mContext, "paipan_data_bazimingyun_dishi.xml", String.valueOf(res[0]), "nianzhu");
        tvYouNian.setText(appendOneString(data[0]));
    }

    private void setQingNianContent(int[] res) {
        // The young-adult stage uses the month pillar tag.
        String[] data = ParseAndReturnResult.getNeedContent(mContext, "paipan_data_bazimingyun_dishi.xml", String.valueOf(res[1]), "yuezhu");
        tvQingNian.setText(appendOneString(data[0]));
    }

    private void setZhongNianContent(int[] res) {
        // Middle age uses the day pillar tag.
        String[] data = ParseAndReturnResult.getNeedContent(mContext, "paipan_data_bazimingyun_dishi.xml", String.valueOf(res[2]), "rizhu");
        tvZhongNian.setText(appendOneString(data[0]));
    }

    private void setLaoNianContent(int[] res) {
        // Old age uses the hour pillar tag.
        String[] data = ParseAndReturnResult.getNeedContent(mContext, "paipan_data_bazimingyun_dishi.xml", String.valueOf(res[3]), "shizhu");
        tvLaoNian.setText(appendOneString(data[0]));
    }

    private void setJiSeAndXiongSeContent(Lunar lunar) {
        // Lucky colour is keyed by the favourable-element index, and unlucky colour by the index
        // CaiYunUtils derives from it; both come from the same XML file.
        XiYongGuide xiYongGuide = new XiYongGuide(lunar, mContext);
        //喜用神索引
        int xiYongIndex = xiYongGuide.getXiyongshenIndex();
        //忌神索引
        int jiSeIndex = CaiYunUtils.getJishenIndex(xiYongIndex);

        String jisexiongse = ParseAndReturnResult.getNeedContent(mContext, "paipan_data_bazimingyun_jisexiongse.xml", String.valueOf(xiYongIndex));
        //设置吉色
        tvJiSe.setText(appendOneString(jisexiongse));

        String xiongse = ParseAndReturnResult.getNeedContent(mContext, "paipan_data_bazimingyun_jisexiongse.xml", String.valueOf(jiSeIndex));
        //设置凶色
        tvXiongSe.setText(appendOneString(xiongse));
    }

    @Override
    public void onClick(View v) {
        // The pay service is fetched from the activity only when the inherited field is empty and
        // is then cached; if it is still null, a toast is shown and nothing else happens.
        if (v == fuFeiButton){
            ContactWrapper contactWrapper = ((BaZiMainActivity) getActivity()).getCurrentContact();

            if (mPayService == null)
                mPayService = ((BaZiMainActivity) getActivity()).getPayService();

        if (mPayService == null) {
            Toast.makeText(getActivity(), getString(R.string.bazi_error_pay_text), Toast.LENGTH_SHORT).show();
            return;
        }
            // Registering this fragment before starting payment is what routes onPaySuccess back
            // into refresh.
            mPayService.setVersionPayListener(this);
        mPayService.goToPayShiShenXiangJie(contactWrapper);
        MobclickAgent.onEvent(BaseApplication.getInstance(), "V308_professional_shishen_calculation_Click");
    }else if(v.getId()==R.id.bazi_previous_page){
            // The previous-page button hands navigation to ScrollChangeHelper with this fragment.
            ScrollChangeHelper.setBasePerviousPage(this);
        }

    }

    @Override
    public void onPaySuccess(String s) {
        // refresh rebuilds ContactOrderMap from the current contact, so a completed purchase now
        // switches to the content panel.
        refresh();
    }

    @Override
    public void onUpdataUser(){
        // A changed contact can flip the page between content and pay panel, so the whole check
        // runs again.
        refresh();
    }

    @Override
    public void onDestroyView() {
        // Clearing before super stops pending pillar results from writing to TextViews of a
        // destroyed view.
        mDisposables.clear();
        super.onDestroyView();
    }

    /**
     * Does nothing here; setUserVisibleHint calls it on every visibility change.
     */
    @Override
    public void onVisible(boolean isVisibleToUser) {
    }
}
