/*
 * Shows the MingGong section of the professional chart, gated by purchase. refreshContent checks
 * the current contact's orders and shows the pay panel instead of the content unless the section
 * is bought or UserTools.isExample is true. Unlocked content comes from
 * BaZiMainActivity.paiPanBean when that static bean is set. Otherwise it is computed on an IO
 * thread from the contact's birthday and read from a bundled XML file. The fragment relies on its
 * host being BaZiMainActivity, refreshes on payment success and user switches, disposes the local
 * load in onDestroyView, and delegates paging to ScrollChangeHelper.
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

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.TimeZone;

import mmc.sdk.apiBean.BaZiPaiPanBean;

import com.talvavan.lib.base.BaseApplication;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.activity.BaZiMainActivity;
import oms.mmc.app.eightcharacters.datapick.VisionListener;
import oms.mmc.app.eightcharacters.fragment.base.BaZiBaseFragment;
import oms.mmc.app.eightcharacters.listener.ScrollToFragmentListen;
import oms.mmc.app.eightcharacters.pay.ContactOrderMap;
import oms.mmc.app.eightcharacters.tools.BaZiDateUtils;
import oms.mmc.app.eightcharacters.tools.DownGuideUtils;
import oms.mmc.app.eightcharacters.tools.MingGongUtils;
import oms.mmc.app.eightcharacters.tools.MingPanBottomTool;
import oms.mmc.app.eightcharacters.tools.ParseAndReturnResult;
import oms.mmc.app.eightcharacters.tools.ScrollChangeHelper;
import oms.mmc.app.eightcharacters.tools.UserTools;
import oms.mmc.tools.Umeng;

public class BaZiMingGongFragment extends BaZiBaseFragment implements View.OnClickListener, VisionListener {

    private LinearLayout mingGongContent;
    private LinearLayout mingGongFuFeiView;
    private TextView gongHengXingYao;
    private TextView gongWeiMiMi;
    private TextView mingGongTip;

    private Button fuFeiSubmit;
    private RecyclerView baziPaiPanProductList;
    /**
     * Set by getInstance for the instance it creates.
     */
    private ScrollToFragmentListen scrollListener;
    private NestedScrollView nestedScrollView;
    /**
     * Held so the local load can be cancelled in onDestroyView, before its callback writes to
     * views that no longer exist.
     */
    private Disposable mingGongDisposable;

    public static BaZiMingGongFragment getInstance(ScrollToFragmentListen scroll){
        BaZiMingGongFragment fragment = new BaZiMingGongFragment();
        // loadLocalSource later passes this listener to MingPanBottomTool.
        fragment.scrollListener = scroll;
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bazi_person_analyze_profession_minggong ,null);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // Views must be bound before refreshContent, which toggles and fills them.
        initView(view);
        refreshContent();
        mDownGuideView = DownGuideUtils.addGulde(view);
        Umeng.onEvent(getActivity(),"V100_paipan_content", "八字命宫");
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        onVisible(isVisibleToUser);
        // The analytics event fires only when the page becomes visible, not when it is hidden.
        if (isVisibleToUser) {
            MobclickAgent.onEvent(getContext(), "V308_professional_bazi_Click");
        }
    }

    private void initView(View view) {
        nestedScrollView = view.findViewById(R.id.baZiMingGongNestedScrollView);
        nestedScrollView.setOnScrollChangeListener(this);
        mingGongContent = (LinearLayout) view.findViewById(R.id.baZiPersonAnalyzeProfessionMingGongContent);
        mingGongFuFeiView = (LinearLayout) view.findViewById(R.id.baZiPersonAnalyzeProfessionMingGongFuFei);
        gongHengXingYao = (TextView) view.findViewById(R.id.baZiPersonAnalyzeProfessionMingGongXingYao);
        gongWeiMiMi = (TextView) view.findViewById(R.id.baZiPersonAnalyzeProfessionMingGongMiMi);
        mingGongTip = (TextView) view.findViewById(R.id.baZiPersonAnalyzeProfessionMingGongTip);

        //已获取人数
        TextView viewCountMingGong = (TextView) view.findViewById(R.id.baZiPayDialogViewCountMingGong);
        // The shown count comes from preferences and falls back to a fixed default string when the
        // key is absent; String.format inserts it into a resource template.
        String persons = sp.getString("minggong_buy_persons","176356");
        viewCountMingGong.setText(String.format(getString(R.string.bazi_person_analyze_caiyun_fufei_submit_persons), persons));

        baziPaiPanProductList = view.findViewById(R.id.bazi_mingpan_product_list);
        fuFeiSubmit = (Button) view.findViewById(R.id.baZiPersonAnalyzeProfessionMingGongSubmit);
        // The pay button and both paging buttons share onClick, which tells them apart by
        // reference and by id.
        fuFeiSubmit.setOnClickListener(this);

        view.findViewById(R.id.bazi_previous_page).setOnClickListener(this);
        view.findViewById(R.id.bazi_next_page).setOnClickListener(this);
    }


    /**
     * 刷新内容，
     * 如果没有付费：展示付费界面
     * 如果已付费：展示具体内容
     */
    public void refreshContent() {
        // The cast requires the host activity to be BaZiMainActivity; any other host throws
        // ClassCastException.
        ContactOrderMap contactOrderMap = new ContactOrderMap(((BaZiMainActivity) getActivity()).getCurrentContact());
        boolean isSampleLive = UserTools.isExample(mContext); // 是否为样例
        // The example profile bypasses payment: a section that is not bought still shows content
        // when isExample is true.
        if (contactOrderMap.isBuyBaZiMingGong() || isSampleLive) {//如果已付费
            setXingYaoAndMiMiContent();
            showFuFeiView(false);
        } else {
            showFuFeiView(true);
        }
    }

    /**
     * 取得命宫的星曜和秘密
     */
    private void setXingYaoAndMiMiContent() {

        // A non-null static bean from the main activity takes precedence over local computation.
        if (BaZiMainActivity.paiPanBean != null) {
            loadNetSource(BaZiMainActivity.paiPanBean.getData().getBaZiMingGong());
        } else {
            loadLocalSource();
        }

    }

    private void loadLocalSource() {
        // Only the local path fills the product list; loadNetSource leaves it untouched.
        MingPanBottomTool.getInstance(baziPaiPanProductList).setData(getActivity().getApplicationContext(),scrollListener);

        // The birthday string is parsed to epoch millis and placed in a GMT+8 calendar, so the
        // calendar handed to MingGongUtils reads its fields in that zone whatever the device zone
        // is.
        final long calendarTime = BaZiDateUtils.getDateParse(UserTools.getCurrentContact(mContext).getBirthday()).getTime();
        final Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        calendar.setTimeInMillis(calendarTime);
        // This local shadows the mingGongContent layout field; inside this method the name refers
        // to the stream or the result array.
        Observable<String[]> mingGongContent = Observable.create(new ObservableOnSubscribe<String[]>() {
            @Override
            public void subscribe(ObservableEmitter<String[]> e) throws Exception {
                int zhiIndex = MingGongUtils.getMinggongDizhiIndex(mContext, calendar);
                String[] content = ParseAndReturnResult.getNeedContent(mContext, "paipan_data_bazimingyun_minggong.xml", String.valueOf(zhiIndex), "gongheng", "mimi");
                // Emits one value and never completes; an exception thrown here goes to the error
                // consumer below.
                e.onNext(content);
            }
        });
        mingGongDisposable = mingGongContent.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String[]>() {
                    @Override
                    public void accept(String[] mingGongContent) throws Exception {
                        // Every text gets the kongGe resource prepended before it is shown.
                        String kongGe = getResources().getString(R.string.bazi_kongge_fuhao);
                        String defaultMingPan = MingGongUtils.getMinggongJiexi(mContext, calendar);
                        SpannableStringBuilder defaultBuilder = new SpannableStringBuilder();
                        defaultBuilder.append(kongGe).append(defaultMingPan);
                        // The tip is made visible here because loadNetSource hides it, so
                        // switching back to local data needs it restored.
                        mingGongTip.setVisibility(View.VISIBLE);
                        mingGongTip.setText(defaultBuilder.toString());

                        SpannableStringBuilder hengXingBuilder = new SpannableStringBuilder();
                        // Reads index 0 for the gongheng entry and index 1 for mimi, matching the
                        // key order requested above.
                        String hengXing = mingGongContent[0];
                        hengXingBuilder.append(kongGe).append(hengXing);
                        gongHengXingYao.setText(hengXingBuilder.toString());

                        SpannableStringBuilder miMibuilder = new SpannableStringBuilder();
                        String miMiing = mingGongContent[1];
                        miMibuilder.append(kongGe).append(miMiing);
                        gongWeiMiMi.setText(miMibuilder.toString());
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        // Errors are only logged, and the views keep whatever they showed before.
                        throwable.printStackTrace();
                    }
                });
    }

    private void loadNetSource(BaZiPaiPanBean.DataBean.BaZiMingGongBean baZiMingGongBean) {
        // The tip is hidden on this path, since only the local path supplies tip text.
        mingGongTip.setVisibility(View.GONE);
        gongHengXingYao.setText(baZiMingGongBean.getMMinggongMessageTv());
        gongWeiMiMi.setText(baZiMingGongBean.getMGongMessageTv());
    }

    @Override
    public void onClick(View v) {
        if (v == fuFeiSubmit) {
            // The pay service is created on the first tap and reused afterwards.
            if (mPayService == null) {
                mPayService = getPayService();
            }
            ContactWrapper wrapper = ((BaZiMainActivity) getActivity()).getCurrentContact();
            // The listener is set before goToPayBaZiMingGong so the result of this purchase
            // reaches this fragment.
            mPayService.setVersionPayListener(this);
            mPayService.goToPayBaZiMingGong(wrapper);
            // 统计付费按钮
            MobclickAgent.onEvent(BaseApplication.getInstance(), "V308_professional_bazi_calculation_Click");
        } else if (v.getId() == R.id.bazi_previous_page) {
            ScrollChangeHelper.setBasePerviousPage(this);
        } else if (v.getId() == R.id.bazi_next_page) {
            ScrollChangeHelper.setBaseNextPage(this);
        }
    }

    /**
     * 是否展示付费view
     * @param showFuFeiView true:展示付费view
     */
    private void showFuFeiView(boolean showFuFeiView){
        // The two panels always have opposite visibility: true hides the content and shows the pay
        // panel, and false does the reverse.
        mingGongContent.setVisibility(showFuFeiView ? View.GONE : View.VISIBLE);
        mingGongFuFeiView.setVisibility(showFuFeiView ? View.VISIBLE : View.GONE);
    }
    @Override
    public void onPaySuccess(String pName) {
        // Re-runs the purchase check so the pay panel gives way to content when the contact now
        // owns the section.
        refreshContent();
    }

    @Override
    public void onUpdataUser() {
        // A user switch can change both the purchase state and the birthday, so content is rebuilt
        // for the new contact.
        refreshContent();
    }

    @Override
    public void onVisible(boolean visible) {

    }

    @Override
    public void onDestroyView() {
        // The disposable is null when the local path never ran, e.g. when content came from the
        // network bean or the pay panel was shown.
        if (mingGongDisposable != null) {
            mingGongDisposable.dispose();
        }
        super.onDestroyView();
    }
}
