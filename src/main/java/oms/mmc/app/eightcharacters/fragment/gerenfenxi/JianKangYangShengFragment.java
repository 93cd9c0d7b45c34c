/*
 * Shows the health and wellness analysis tab, either as readable content or as a paid teaser,
 * depending on the current contact. onViewCreated binds the views and then calls
 * refreshContentData. refreshContentData uses the example-user flag and ContactOrderMap to choose
 * between two paths: fetching chart data from the network and rendering it through setData, or
 * showing the pay panel. The pay buttons start a payment with this fragment as listener, and
 * onPaySuccess and onUpdataUser run the same refresh again. A grid of four guide items jumps to
 * other analysis pages through ScrollChangeHelper.
 */
package oms.mmc.app.eightcharacters.fragment.gerenfenxi;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.activity.BaZiMainActivity;
import oms.mmc.app.eightcharacters.adapter.HotQuestionAdapter;
import oms.mmc.app.eightcharacters.adapter.GuideAnalyzeAdapter;
import oms.mmc.app.eightcharacters.adapter.baserainadapter.AdapterItemOnClickListener;
import oms.mmc.app.eightcharacters.compent.LibBaZiPayManager;
import oms.mmc.app.eightcharacters.config.WebConfig;
import oms.mmc.app.eightcharacters.datapick.VisionListener;
import oms.mmc.app.eightcharacters.entity.GuideBean;
import oms.mmc.app.eightcharacters.entity.PaiPanBean;
import oms.mmc.app.eightcharacters.fragment.base.BaZiBaseFragment;
import oms.mmc.app.eightcharacters.listener.SendToWebListen;
import oms.mmc.app.eightcharacters.net.ConstantsRequest;
import oms.mmc.app.eightcharacters.pay.ContactOrderMap;
import oms.mmc.app.eightcharacters.tools.AppUtils;
import oms.mmc.app.eightcharacters.tools.BaZiWebIntentHelper;
import oms.mmc.app.eightcharacters.tools.DownGuideUtils;
import oms.mmc.app.eightcharacters.tools.TextFormatTools;
import oms.mmc.app.eightcharacters.tools.JiankangYangshengUtils;
import oms.mmc.app.eightcharacters.tools.LunarUtils;
import oms.mmc.app.eightcharacters.tools.ParseAndReturnResult;
import oms.mmc.app.eightcharacters.tools.ScrollChangeHelper;
import oms.mmc.app.eightcharacters.tools.UserTools;
import oms.mmc.fast.base.ext.ResourcesExtKt;
import oms.mmc.numerology.Lunar;
import oms.mmc.tools.Umeng;

/**
 * 2.个人分析==健康养生
 */

public class JianKangYangShengFragment extends BaZiBaseFragment implements View.OnClickListener, VisionListener, SendToWebListen {


    /**
     * 付费按钮
     */
    private ConstraintLayout jianKangSubmit;

    /**
     * 健康养生内容
     */
    private LinearLayout jianKangContentView;


    /**
     * 养生和健康的付费Layout
     */
    private RelativeLayout mJkAndSylt;

    /**
     * Pay-prompt panel, shown in place of jianKangContentView when the content is locked.
     */
    private LinearLayout jianKangFuFeiView;
    private TextView jianKangKeep;
    private TextView jianKangFangWei;
    private TextView jianKangYiHuanJiBing;
    private TextView jianKangYiHuaZhengZhuang;
    private TextView jianKangWuXingYinDao;
    /**
     * The five element labels here share one highlight scheme: setImageDrawable swaps the top
     * drawable of one of them.
     */
    private TextView jianKangWuXingJin;
    private TextView jianKangWuXingMu;
    private TextView jianKangWuXingShui;
    private TextView jianKangWuXingHuo;
    private TextView jianKangWuXingTu;
    private HotQuestionAdapter baziAdapter;
    /**
     * List of popular questions; item clicks come back through sendToWebListen.
     */
    private RecyclerView baziFoundMorequestionList;

    /**
     * 标签页之间跳转
     */
    private RecyclerView rvBottomGuide;


    private NestedScrollView nestedScrollView;

    public static JianKangYangShengFragment getInstance() {
        return new JianKangYangShengFragment();
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // The layout is inflated without a parent view, and the result becomes this fragment's
        // root.
        return inflater.inflate(R.layout.bazi_person_analyze_jiankang, null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {

        // initView must run first: refreshContentData uses mJkAndSylt and both content panels, and
        // initView reads the sp preferences.
        initView(view);
        refreshContentData();
        // The down guide is attached after the first refresh, so it exists before any scroll event
        // reaches this fragment.
        mDownGuideView = DownGuideUtils.addGulde(view);
        initGuildRecyclerView(view);
        getNetData();
        Umeng.onEvent(getActivity(), "V100_gerenfenxi_content", "健康养生");

    }


    /**
     * Controls the shared pay layout on its own: a null map hides it, and so does a map where any
     * analysis tab is bought. It returns early if the views are not yet bound.
     */
    public void hiddenPay(ContactOrderMap orderMap) {
        if (mJkAndSylt == null) {
            return;
        }
        if (orderMap == null) {
            mJkAndSylt.setVisibility(View.GONE);
        } else {
            if (orderMap.isBuyOneOfFenXiTab()) {
                mJkAndSylt.setVisibility(View.GONE);
            } else {
                mJkAndSylt.setVisibility(View.VISIBLE);
            }
        }

    }


    @Override
    public void onVisible(boolean visible) {


    }


    private void requestBaziPaiPanData() {
        ContactWrapper person = UserTools.getContact(getContext(), false);
        // Gender 0 maps to "male"; any other value maps to "female".
        int gender = person.getGender();
        String sex = "male";
        if (gender != 0) {
            sex = "female";
        }

        // The literal year and "All" arguments are sent as is. The response is handled by the
        // callback below.
        ConstantsRequest.getYunChenREquest(person.getName(), person.getBirthday(), sex, "2019", "All", new StringCallback() {
            @Override
            public void onSuccess(Response<String> response) {

                // An undecodable response returns silently, with no error toast, and leaves the
                // text views unchanged.
                PaiPanBean paipanData = AppUtils.getPaiPanDecode(response);
                if (paipanData == null) {
                    return;
                }
                setData(paipanData);

            }

            @Override
            public void onCacheSuccess(Response<String> response) {
                // A cached response goes through the same rendering path as a fresh one.
                super.onCacheSuccess(response);
                onSuccess(response);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The callback can arrive after the fragment has left its activity, so the toast
                // is only shown while an activity is attached.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), ResourcesExtKt.getString(R.string.data_error), Toast.LENGTH_SHORT).show();
                }


            }

            @Override
            public void onFinish() {
                super.onFinish();

            }
        });


    }


    private void setData(PaiPanBean bean) {
        // A missing health section or a null field throws here. This is caught and reported as a
        // data-error toast instead of crashing.
        try {
            jianKangWuXingYinDao.setText(bean.getJian_kang_yang_sheng().getZhai_yao());
            jianKangYiHuanJiBing.setText(bean.getJian_kang_yang_sheng().getYi_huan_ji_bing());
            jianKangYiHuaZhengZhuang.setText(bean.getJian_kang_yang_sheng().getYi_fa_zheng_zhuang());
            // Only the keep-healthy text is run through TextFormatTools.format; the other fields
            // are set raw.
            jianKangKeep.setText(TextFormatTools.format(bean.getJian_kang_yang_sheng().getBao_chi_jian_kang()));
            jianKangFangWei.setText(bean.getJian_kang_yang_sheng().getSheng_huo_qi_ju());
        } catch (Exception e) {
            if (getActivity() != null) {
                Toast.makeText(getActivity(), ResourcesExtKt.getString(R.string.data_error), Toast.LENGTH_SHORT).show();
            }
        }
    }

    private void initGuildRecyclerView(View view) {

        rvBottomGuide = view.findViewById(R.id.rv_item_bazi_person_analyze);

        // Four columns, so the four guide items fill exactly one row.
        rvBottomGuide.setLayoutManager(new GridLayoutManager(getContext(), 4));


        List<GuideBean> guideBeans = new ArrayList<>();

        guideBeans.add(new GuideBean(R.drawable.bazi_mingge_mingge, ResourcesExtKt.getString(R.string.minggefenxi)));
        guideBeans.add(new GuideBean(R.drawable.bazi_mingge_caiyun, ResourcesExtKt.getString(R.string.caiyunfenxi)));
        guideBeans.add(new GuideBean(R.drawable.bazi_mingge_emotion, ResourcesExtKt.getString(R.string.hunlianjianyi)));
        guideBeans.add(new GuideBean(R.drawable.bazi_mingge_business, ResourcesExtKt.getString(R.string.shiyefazhan)));

        GuideAnalyzeAdapter personAnalyzeGuideAdapter = new GuideAnalyzeAdapter(getContext(), guideBeans);

        rvBottomGuide.setAdapter(personAnalyzeGuideAdapter);

        personAnalyzeGuideAdapter.setOnItemClickListener(new AdapterItemOnClickListener() {
            @Override
            public void onClick(View view, int position) {

                // Maps a grid position to a page index: 0 goes to 0, 1 to 2, 2 to 3 and 3 to 4.
                // Page index 1 is never a target, and other positions do nothing.
                switch (position) {
                    case 0:
                        ScrollChangeHelper.setCurPage(JianKangYangShengFragment.this,0);
                        break;
                    case 1:
                        ScrollChangeHelper.setCurPage(JianKangYangShengFragment.this,2);
                        break;
                    case 2:
                        ScrollChangeHelper.setCurPage(JianKangYangShengFragment.this,3);
                        break;
                    case 3:
                        ScrollChangeHelper.setCurPage(JianKangYangShengFragment.this,4);
                        break;
                }

            }
        });


    }


    private void initView(View view) {

        mJkAndSylt = view.findViewById(R.id.bazi_syandjk_pay_lt);
        mJkAndSylt.setOnClickListener(this);

        nestedScrollView = view.findViewById(R.id.baZiPersonAnalyzeJianKangNestedScrollView);
        nestedScrollView.setOnScrollChangeListener(this);
        view.findViewById(R.id.bazi_previous_page).setOnClickListener(this);

        // INVISIBLE rather than GONE, so the next-page control keeps its space in the layout while
        // being hidden.
        view.findViewById(R.id.bazi_next_page).setVisibility(View.INVISIBLE);


        TextView person = view.findViewById(R.id.baZiPayDialogViewCountJianKang);
        // Reads the buyer count as a string, with a fixed fallback when the preference is absent,
        // and fills it into the format resource.
        String viewcount = sp.getString("shiye_buy_persons", "108938");

        person.setText(String.format(ResourcesExtKt.getString(R.string.bazi_person_analyze_caiyun_fufei_submit_persons_new), viewcount));


        jianKangContentView = (LinearLayout) view.findViewById(R.id.baZiPersonAnalyzeJianKangContent);
        jianKangFuFeiView = (LinearLayout) view.findViewById(R.id.baZiPersonAnalyzeJianKangFuFei);


        jianKangKeep = view.findViewById(R.id.baZiPersonAnalyzeJianKangKeep);
        jianKangFangWei = view.findViewById(R.id.baZiPersonAnalyzeJianKangFangWei);


        jianKangYiHuanJiBing = view.findViewById(R.id.baZiPersonAnalyzeJianKangYiHuan);
        jianKangYiHuaZhengZhuang = view.findViewById(R.id.baZiPersonAnalyzeJianKangYiHua);

        jianKangWuXingYinDao = view.findViewById(R.id.baZiPersonAnalyzeJianKangWuXing);
        jianKangWuXingJin = view.findViewById(R.id.baZiPersonAnalyzeJianKangJin);
        jianKangWuXingMu = view.findViewById(R.id.baZiPersonAnalyzeJianKangMu);
        jianKangWuXingShui = view.findViewById(R.id.baZiPersonAnalyzeJianKangShui);
        jianKangWuXingHuo = view.findViewById(R.id.baZiPersonAnalyzeJianKangHuo);
        jianKangWuXingTu = view.findViewById(R.id.baZiPersonAnalyzeJianKangTu);


        view.findViewById(R.id.bazi_found_morequestion_btn).setOnClickListener(this);
        jianKangSubmit = view.findViewById(R.id.baZiPersonAnalyzeJianKangFuFeiButton);
        jianKangSubmit.setOnClickListener(this);


        baziFoundMorequestionList = view.findViewById(R.id.bazi_found_morequestion_list);

        // The adapter starts with an empty list and gets this fragment as its SendToWebListen.
        baziAdapter = new HotQuestionAdapter(new ArrayList<>(), this);
        baziFoundMorequestionList.setLayoutManager(new LinearLayoutManager(getContext()));
        baziFoundMorequestionList.setAdapter(baziAdapter);


    }

    /**
     * The content panel and the pay panel are always opposite: exactly one of them is visible.
     */
    private void showJianKangContent(boolean show) {
        jianKangContentView.setVisibility(show ? View.VISIBLE : View.GONE);
        jianKangFuFeiView.setVisibility(show ? View.GONE : View.VISIBLE);
    }


    public void refreshContentData() {
        // The host activity must be a BaZiMainActivity, because the current contact comes from it.
        ContactOrderMap globalPersonOrderMap = new ContactOrderMap(((BaZiMainActivity) getActivity()).getCurrentContact());

        boolean isSamplePerson = UserTools.isExample(mContext);


        // The example user sees the content for free. Anyone else needs the health purchase,
        // otherwise only the pay panel is shown.
        if (isSamplePerson || globalPersonOrderMap.isBuyJianKangYangSheng()) {

            requestBaziPaiPanData();

            showJianKangContent(true);

        } else {
            showJianKangContent(false);
        }


        // The pay layout is hidden for the example user or after any analysis-tab purchase. The
        // visibility is only changed while the tab is visible to the user, so a hidden tab keeps
        // its previous state until the next refresh.
        if (isSamplePerson || globalPersonOrderMap.isBuyOneOfFenXiTab()) {
            if (mIsVisibleToUser) {
                mJkAndSylt.setVisibility(View.GONE);
            }
        } else {
            if (mIsVisibleToUser) {
                mJkAndSylt.setVisibility(View.VISIBLE);
            }
        }


    }


    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        onVisible(isVisibleToUser);
        if (isVisibleToUser) {
            // An analytics event is logged only when the tab becomes visible, not when it is
            // hidden.
            MobclickAgent.onEvent(getContext(), "V308_Analysis_health_Click");
        }


    }


    private void setJianKangContentData() {
        // Parses the local XML on the io scheduler and updates the views on the main thread. The
        // element of the birth-day stem selects the entry.
        Observable.create(new ObservableOnSubscribe<String[]>() {
            @Override
            public void subscribe(ObservableEmitter<String[]> e) throws Exception {
                Lunar userLunar = UserTools.getLunarBirthday(mContext);
                int riganWuxing = LunarUtils.getRiganWuxing(userLunar);
                // The returned array follows the order of the keys passed: index 0 jibin, 1
                // zhenzhuang, 2 jiankang, 3 fangwei.
                String[] content = ParseAndReturnResult.getNeedContent(mContext, "paipan_data_jk_jiankangyangsheng.xml",
                        String.valueOf(riganWuxing), "jibin", "zhenzhuang", "jiankang", "fangwei");
                e.onNext(content);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String[]>() {
                    @Override
                    public void accept(String[] content) throws Exception {
                        String jibing = content[0];
                        String zhengzhuang = content[1];
                        jianKangKeep.setText(content[2]);
                        jianKangFangWei.setText(content[3]);

                        String nJjibing = ResourcesExtKt.getString(R.string.eightcharacters_yihuan_jibing);
                        String nZhengZhuang = ResourcesExtKt.getString(R.string.eightcharacters_yifa_zhengzhuang);

                        String nJbing = String.format(nJjibing, jibing);
                        String nZhZhuang = String.format(nZhengZhuang, zhengzhuang);

                        SpannableStringBuilder builderJbing = new SpannableStringBuilder(nJbing);
                        // Colours the first four characters of the formatted string. This assumes
                        // the format resource starts with a four-character label.
                        builderJbing.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.eightcharacters_frag_item_content_text_color)), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        jianKangYiHuanJiBing.setText(builderJbing);

                        SpannableStringBuilder builderZzhengzhuang = new SpannableStringBuilder(nZhZhuang);
                        builderZzhengzhuang.setSpan(new ForegroundColorSpan(mContext.getResources().getColor(R.color.eightcharacters_frag_item_content_text_color)), 0, 4, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                        jianKangYiHuaZhengZhuang.setText(builderZzhengzhuang);

                        Lunar lunar = UserTools.getLunarBirthday(mContext);
                        // The summary is computed on the main thread, from a second read of the
                        // lunar birthday.
                        jianKangWuXingYinDao.setText(JiankangYangshengUtils.getJiankangFenxiSimple(mContext, lunar));

                        int wuxingId = JiankangYangshengUtils.getRiGanWuXingID(lunar);
                        setImageDrawable(wuxingId);
                    }
                });
    }


    /**
     * 高亮日干五行：0金 1木 2水 3火 4土
     */
    private void setImageDrawable(int wuxingId) {
        // All icons are reset first, so an earlier highlight is cleared. An id outside 0 to 4
        // leaves all five in the normal state.
        resetDrawableDefault();

        if (wuxingId == 0) {
            Drawable pressedDrawable = getResources().getDrawable(R.drawable.eightcharacters_gold_pressed);
            // setCompoundDrawables draws with the drawable's own bounds, so they must be set
            // explicitly to its minimum size or nothing is shown.
            pressedDrawable.setBounds(0, 0, pressedDrawable.getMinimumWidth(), pressedDrawable.getMinimumHeight());
            jianKangWuXingJin.setCompoundDrawables(null, pressedDrawable, null, null);
        } else if (wuxingId == 1) {
            Drawable pressedDrawable = getResources().getDrawable(R.drawable.eightcharacters_wood_pressed);
            pressedDrawable.setBounds(0, 0, pressedDrawable.getMinimumWidth(), pressedDrawable.getMinimumHeight());
            jianKangWuXingMu.setCompoundDrawables(null, pressedDrawable, null, null);
        } else if (wuxingId == 2) {
            Drawable pressedDrawable = getResources().getDrawable(R.drawable.eightcharacters_water_pressed);
            pressedDrawable.setBounds(0, 0, pressedDrawable.getMinimumWidth(), pressedDrawable.getMinimumHeight());
            jianKangWuXingShui.setCompoundDrawables(null, pressedDrawable, null, null);
        } else if (wuxingId == 3) {
            Drawable pressedDrawable = getResources().getDrawable(R.drawable.eightcharacters_fire_pressed);
            pressedDrawable.setBounds(0, 0, pressedDrawable.getMinimumWidth(), pressedDrawable.getMinimumHeight());
            jianKangWuXingHuo.setCompoundDrawables(null, pressedDrawable, null, null);
        } else if (wuxingId == 4) {
            Drawable pressedDrawable = getResources().getDrawable(R.drawable.eightcharacters_earth_pressed);
            pressedDrawable.setBounds(0, 0, pressedDrawable.getMinimumWidth(), pressedDrawable.getMinimumHeight());
            jianKangWuXingTu.setCompoundDrawables(null, pressedDrawable, null, null);
        }
    }

    private void resetDrawableDefault() {
        // Each normal icon gets its bounds set for the same reason as in setImageDrawable.
        Drawable jinDrawable = getResources().getDrawable(R.drawable.eightcharacters_gold_normal);
        jinDrawable.setBounds(0, 0, jinDrawable.getMinimumWidth(), jinDrawable.getMinimumHeight());
        jianKangWuXingJin.setCompoundDrawables(null, jinDrawable, null, null);

        Drawable muDrawable = getResources().getDrawable(R.drawable.eightcharacters_wood_normal);
        muDrawable.setBounds(0, 0, muDrawable.getMinimumWidth(), muDrawable.getMinimumHeight());
        jianKangWuXingMu.setCompoundDrawables(null, muDrawable, null, null);

        Drawable shuiDrawable = getResources().getDrawable(R.drawable.eightcharacters_water_normal);
        shuiDrawable.setBounds(0, 0, shuiDrawable.getMinimumWidth(), shuiDrawable.getMinimumHeight());
        jianKangWuXingShui.setCompoundDrawables(null, shuiDrawable, null, null);

        Drawable huoDrawable = getResources().getDrawable(R.drawable.eightcharacters_fire_normal);
        huoDrawable.setBounds(0, 0, huoDrawable.getMinimumWidth(), huoDrawable.getMinimumHeight());
        jianKangWuXingHuo.setCompoundDrawables(null, huoDrawable, null, null);

        Drawable tuDrawable = getResources().getDrawable(R.drawable.eightcharacters_earth_normal);
        tuDrawable.setBounds(0, 0, tuDrawable.getMinimumWidth(), tuDrawable.getMinimumHeight());
        jianKangWuXingTu.setCompoundDrawables(null, tuDrawable, null, null);
    }

    private void getNetData() {

    }

    @Override
    public void onClick(View v) {

        if (v == jianKangSubmit) {
            // The pay service is created lazily and reused by both pay buttons.
            if (null == mPayService) {
                mPayService = getPayService();
            }

            ContactWrapper mContact = ((BaZiMainActivity) getActivity()).getCurrentContact();
            // This fragment is registered as the pay listener before each payment, so onPaySuccess
            // is called back on it.
            mPayService.setVersionPayListener(this);
            // The submit button buys only the health tab. The mJkAndSylt branch below opens the
            // four-option selection instead.
            mPayService.goToPayJianKangYangSheng(mContact);

            MobclickAgent.onEvent(mContext, WebConfig.TrackingEvents.healthClick);

        } else if (v.getId() == R.id.bazi_found_morequestion_btn) {

            // The more-questions button opens a fixed online list page.
            BaZiWebIntentHelper.gotoOnlineListPage(getContext(), "https://h5.questions.example/scIndex", false);

        } else if (v == mJkAndSylt) {
            //跳转支付
            if (null == mPayService) {
                mPayService = getPayService();
            }

            ContactWrapper mContact = ((BaZiMainActivity) getActivity()).getCurrentContact();
            mPayService.setVersionPayListener(this);
            mPayService.goToPayFourSelect(mContact);

        } else if (v.getId() == R.id.bazi_previous_page) {
            // The previous-page control goes through ScrollChangeHelper; the next-page control is
            // hidden in initView.
            ScrollChangeHelper.setBasePerviousPage(this);

        }
    }

    @Override
    public void onPaySuccess(String payTypeFlag) {
        // payTypeFlag must be non-null. The package flag at index 1 calls UserTools.notifyUserUpdated()
        // instead of refreshing locally, and any other flag refreshes only this fragment.
        if (payTypeFlag.equals(LibBaZiPayManager.personAnalyzeTaoCan[1])) {
            UserTools.notifyUserUpdated();
        } else {
            refreshContentData();
        }

    }

    @Override
    public void onUpdataUser() {
        // A change of user re-runs the full purchase check, so the content, the pay panel and the
        // data request follow the new contact.
        refreshContentData();
    }


    /**
     * 来自热门推荐item的监听
     *
     * @param url
     * @param mTitle
     */
    @Override
    public void sendToWebListen(String url, String mTitle) {
        // Clicks on popular-question items arrive here and open the given url; the title argument
        // is not used.
        BaZiWebIntentHelper.gotoOnlineListPage(getContext(), url, false);
    }

}
