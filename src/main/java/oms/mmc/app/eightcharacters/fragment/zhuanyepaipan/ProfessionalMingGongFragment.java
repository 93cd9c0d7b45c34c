/*
 * Shows the 命宫 section of the chart, or a paid area with a purchase button when the section has
 * not been bought and the contact is not the example. updateView makes this choice on view
 * creation, on a user change and on pay success. The content comes from
 * BaZiMainActivity.paiPanBean when that is set. Otherwise requestPaipan computes a 命宫 index from
 * the birthday on an io thread, reads two text fields for it from an XML data file and writes them
 * on the main thread. The buttons unlock the section through baZiManager or tell the parent to
 * move to the previous or next tab.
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

import app.lifecycle.tracker.ClickTracker;

import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.TimeZone;

import mmc.sdk.apiBean.BaZiPaiPanBean;

import com.talvavan.lib.base.BaseApplication;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.activity.BaZiMainActivity;
import oms.mmc.app.eightcharacters.fragment2.BaseFragment;
import oms.mmc.app.eightcharacters.datapick.VisionListener;
import oms.mmc.app.eightcharacters.listener.ScrollToFragmentListen;
import oms.mmc.app.eightcharacters.f.PurchaseStatus;
import oms.mmc.app.eightcharacters.tools.MingGongUtils;
import oms.mmc.app.eightcharacters.tools.DataLoader;
import oms.mmc.app.eightcharacters.tools.EightCharDateUtil;
import oms.mmc.app.eightcharacters.tools.FragmentScrollHelper;
import oms.mmc.app.eightcharacters.tools.GuideListController;
import oms.mmc.app.eightcharacters.tools.DownGuideUtils;
import oms.mmc.app.eightcharacters.tools.UserTools;
import oms.mmc.tools.AnalyticsTool;

/**
 * 专业版首页-命宫
 */
public class ProfessionalMingGongFragment extends BaseFragment implements View.OnClickListener, VisionListener {
    /**
     * The listener goes into a static field, so every instance shares the one given in the latest
     * call. requestPaipan later passes it to the product list setup.
     */
    public static ProfessionalMingGongFragment newInstance(ScrollToFragmentListen scrollListen) {
        scrollListener = scrollListen;
        return new ProfessionalMingGongFragment();
    }

    private static ScrollToFragmentListen scrollListener;
    private NestedScrollView scrollView;
    private LinearLayout fuFeiLayout;
    private LinearLayout contentLayout;
    private Button submitButton;
    private RecyclerView productList;
    private TextView xingYaoTv;
    private TextView miMiTv;
    private TextView tipTv;
    /**
     * Holds the subscription for the local read so onDestroyView can drop it before the views it
     * writes to are gone.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    /**
     * 加载控件
     */
    private void initViews(View rootView) {
        scrollView = (NestedScrollView) rootView.findViewById(R.id.baZiMingGongNestedScrollView);
        scrollView.setOnScrollChangeListener(this);

        // 内容区域
        contentLayout = (LinearLayout) rootView.findViewById(R.id.baZiPersonAnalyzeProfessionMingGongContent);
        // 付费区域
        fuFeiLayout = (LinearLayout) rootView.findViewById(R.id.baZiPersonAnalyzeProfessionMingGongFuFei);

        xingYaoTv = (TextView) rootView.findViewById(R.id.baZiPersonAnalyzeProfessionMingGongXingYao);
        miMiTv = (TextView) rootView.findViewById(R.id.baZiPersonAnalyzeProfessionMingGongMiMi);
        tipTv = (TextView) rootView.findViewById(R.id.baZiPersonAnalyzeProfessionMingGongTip);

        // 显示购买人数
        TextView payDialogViewCount = rootView.findViewById(R.id.baZiPayDialogViewCountMingGong);
        // Shows the saved purchase count in the formatted string; the fixed default applies when
        // the preference key is missing.
        String buyPersons = preferences.getString("minggong_buy_persons", "176356");
        payDialogViewCount.setText(String.format(getString(R.string.bazi_person_analyze_caiyun_fufei_submit_persons), buyPersons));
        // 商品列表
        productList = rootView.findViewById(R.id.bazi_mingpan_product_list);

        // 提交按钮
        submitButton = (Button) rootView.findViewById(R.id.baZiPersonAnalyzeProfessionMingGongSubmit);
        submitButton.setOnClickListener(this);

        // 上一页、下一页
        rootView.findViewById(R.id.bazi_previous_page).setOnClickListener(this);
        rootView.findViewById(R.id.bazi_next_page).setOnClickListener(this);
    }

    /**
     * 根据生日从本地数据读取命宫内容
     */
    private void requestPaipan() {
        // 商品列表
        GuideListController.getInstance(productList).setupGuideList(getActivity().getApplicationContext(), scrollListener);

        // The birthday is parsed as a GMT+8 date and the Calendar uses the same zone, so its
        // fields keep the entered date and hour whatever the device zone is.
        long dateTime = EightCharDateUtil.parseGmt8Date(UserTools.getCurrentContact(context).getBirthday()).getTime();
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8:00"));
        calendar.setTimeInMillis(dateTime);
        // The XML read runs on an io thread and the view updates run on the main thread. The
        // subscription is added to disposables so it is cleared along with the view.
        disposables.add(Observable.create(new ObservableOnSubscribe<String[]>() {
            @Override
            public void subscribe(ObservableEmitter<String[]> emitter) {
                // The 命宫 index computed from the birth calendar is the key of the record read.
                // Fields come back in request order, so strings[0] is gongheng and strings[1] is
                // mimi.
                int index = MingGongUtils.getMinggongDizhiIndex(context, calendar);
                String[] datas = DataLoader.readFields(context, "paipan_data_bazimingyun_minggong.xml", String.valueOf(index), "gongheng", "mimi");
                emitter.onNext(datas);
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String[]>() {
                    @Override
                    public void accept(String[] strings) {
                        // Each text is prefixed with the indent string from resources. The tip
                        // view, which showMingGong hides, is made visible here with the computed
                        // 命宫 reading.
                        String kongGe = getResources().getString(R.string.bazi_kongge_fuhao);
                        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
                        spannableStringBuilder.append(kongGe).append(MingGongUtils.getMinggongJiexi(context, calendar));
                        tipTv.setVisibility(View.VISIBLE);
                        tipTv.setText(spannableStringBuilder.toString());

                        SpannableStringBuilder xingYaoBuilder = new SpannableStringBuilder();
                        xingYaoBuilder.append(kongGe).append(strings[0]);
                        xingYaoTv.setText(xingYaoBuilder.toString());

                        SpannableStringBuilder miMiBuilder = new SpannableStringBuilder();
                        miMiBuilder.append(kongGe).append(strings[1]);
                        miMiTv.setText(miMiBuilder.toString());
                    }
                }));
    }

    /**
     * 展示命宫
     */
    private void showMingGong(BaZiPaiPanBean.DataBean.BaZiMingGongBean baZiMingGongBean) {
        // Precomputed chart data carries its own texts, so the locally computed tip is hidden.
        tipTv.setVisibility(View.GONE);
        xingYaoTv.setText(baZiMingGongBean.getMMinggongMessageTv());
        miMiTv.setText(baZiMingGongBean.getMGongMessageTv());
    }

    /**
     * 有已获取的排盘数据则直接展示, 否则根据生日读取
     */
    private void showMingGongData() {
        // paiPanBean is a static field of the main activity. When it is set, its 命宫 data is shown
        // without any local read, and getData() must return non-null.
        BaZiPaiPanBean baZiPaiPanBean = BaZiMainActivity.paiPanBean;
        if (baZiPaiPanBean != null) {
            BaZiPaiPanBean.DataBean.BaZiMingGongBean baZiMingGongBean = baZiPaiPanBean.getData().getBaZiMingGong();
            showMingGong(baZiMingGongBean);
        } else {
            requestPaipan();
        }
    }

    /**
     * 设置内容区域的显示/隐藏
     *
     * @param visible true 显示付费区域, false 显示内容区域-排盘结果
     */
    private void setContentVisible(boolean visible) {
        // The two layouts always end up with opposite visibility.
        contentLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
        fuFeiLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initViews must run first because updateView writes to the views it looks up.
        initViews(view);
        updateView();
        downGuideView = DownGuideUtils.addGulde(view);
        AnalyticsTool.onEvent(getActivity(), "V100_paipan_content", "八字命宫");
    }

    /**
     * 更新界面
     */
    public void updateView() {
        // 未付费且非例子时显示付费专区
        PurchaseStatus purchaseStatus = ((BaZiMainActivity) getActivity()).getPurchaseStatus();
        // Either the group-four purchase or the example flag unlocks the content. The activity
        // must be a BaZiMainActivity or the cast throws ClassCastException.
        boolean isExample = UserTools.isExample(context);
        if (purchaseStatus.hasGroupFourPurchased() || isExample) {
            showMingGongData();
            setContentVisible(false);
        } else {
            setContentVisible(true);
        }
    }

    @Override
    public void onUpdataUser() {
        // A user switch rereads the purchase state and the birthday data through updateView.
        updateView();
    }

    @Override
    public void onPaySuccess(String productId) {
        // Reached after unlockMingGong because onClick registers this fragment as the pay
        // listener, so a completed purchase swaps the paid area for the content.
        updateView();
    }

    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        if (v == submitButton) {
            // baZiManager is fetched lazily on the first submit and reused afterwards.
            if (baZiManager == null) {
                baZiManager = getBaZiManager();
            }

            ContactWrapper currentContact = ((BaZiMainActivity) getActivity()).getCurrentContact();
            baZiManager.setVersionPayListener(this);
            baZiManager.unlockMingGong(currentContact);
            MobclickAgent.onEvent(BaseApplication.getInstance(), "V308_professional_bazi_calculation_Click");
        } else if (v.getId() == R.id.bazi_previous_page) {
            // Previous page signals the parent's tab end and next page signals its tab start, both
            // through FragmentScrollHelper.
            FragmentScrollHelper.notifyParentTabEnd(this);
        } else if (v.getId() == R.id.bazi_next_page) {
            FragmentScrollHelper.notifyParentTabStart(this);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Forwards visibility to onVisible, which is empty here, and logs an analytics event each
        // time the page becomes visible.
        onVisible(isVisibleToUser);

        if (isVisibleToUser) {
            MobclickAgent.onEvent(getContext(), "V308_professional_bazi_Click");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflates without a parent, so the layout params on the layout's root are not applied
        // against the container.
        return inflater.inflate(R.layout.bazi_person_analyze_profession_minggong, null);
    }

    @Override
    public void onDestroyView() {
        // Clearing before the superclass call disposes any pending read so its consumer never
        // writes to destroyed views. clear, unlike dispose, lets disposables accept new
        // subscriptions if the view is recreated.
        disposables.clear();
        super.onDestroyView();
    }

    @Override
    public void onVisible(boolean visible) {
    }
}
