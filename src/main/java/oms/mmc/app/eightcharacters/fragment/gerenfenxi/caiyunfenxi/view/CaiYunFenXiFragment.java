/*
 * Shows a personal wealth-analysis page: it inflates the layout, finds its text views and pay
 * controls, and lets a CaiYunPresenter fill them through the ICaiYunView callbacks below.
 * refreshData asks the presenter for submit counts, the trend chart and lock state, and separately
 * fetches a paipan result from BaziApi that bindCaiYunData writes into the same text views. The
 * presenter must exist (onCreate) and every view must be found (onViewCreated) before refreshData
 * runs, since the callbacks write straight into those fields. Pay-button taps go back to the
 * presenter, and a user change reported through UserTools re-runs the whole refresh.
 */
package oms.mmc.app.eightcharacters.fragment.gerenfenxi.caiyunfenxi.view;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import com.talvavan.lib.base.BaseApplication;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.activity.NotificationActivity;
import oms.mmc.app.eightcharacters.adapter.HotQuestionAdapter;
import oms.mmc.app.eightcharacters.adapter.GuideAnalyzeAdapter;
import oms.mmc.app.eightcharacters.adapter.baserainadapter.AdapterItemOnClickListener;
import oms.mmc.app.eightcharacters.adapter.baserainadapter.BaseRecyclerAdapter;
import oms.mmc.app.eightcharacters.api.BaziApi;
import oms.mmc.app.eightcharacters.config.WebConfig;
import oms.mmc.app.eightcharacters.datapick.VisionListener;
import oms.mmc.app.eightcharacters.entity.GuideBean;
import oms.mmc.app.eightcharacters.entity.PaiPanBean;
import oms.mmc.app.eightcharacters.f.PurchaseStatus;
import oms.mmc.app.eightcharacters.fragment.gerenfenxi.caiyunfenxi.presenter.CaiYunPresenter;
import oms.mmc.app.eightcharacters.listener.SendToWebListen;
import oms.mmc.app.eightcharacters.tools.BaZiUiUtils;
import oms.mmc.app.eightcharacters.tools.FragmentScrollHelper;
import oms.mmc.app.eightcharacters.tools.DownGuideUtils;
import oms.mmc.app.eightcharacters.tools.UserTools;
import oms.mmc.app.eightcharacters.view.DownGuideView;
import oms.mmc.widget.graphics.SimpleAnimView;

import app.lifecycle.tracker.ClickTracker;
import oms.mmc.tools.AnalyticsTool;

/**
 * Acts as the presenter's view, the scroll listener, the click handler for every button wired in
 * onViewCreated, the user-change listener, and the SendToWebListen that the question adapter
 * calls.
 */
public class CaiYunFenXiFragment extends Fragment implements ICaiYunView,
        NestedScrollView.OnScrollChangeListener, View.OnClickListener, UserTools.UpDataUserListener,VisionListener, SendToWebListen {

    private NestedScrollView scrollView;
    private View topView, bottomView;
    private View bottomPayButtonArea;
    private LinearLayout contentView;
    private ImageView topPayButton, bottomPayButton;
    private CaiYunPresenter presenter;
    private TextView topCountText, bottomCountText, topPayAllText, payAllText;
    private LinearLayout topLayout, bottomLayout, topPayLayout, bottomPayLayout;
    private TextView fangWeiText, xianTianText, liuNianText, zhuYiText, xinTaiText, touZiText;
    private RecyclerView personAnalyzeList;
    private RecyclerView moreQuestionList;
    private HotQuestionAdapter moreQuestionAdapter;
    /**
     * When non-empty, onClick logs the WebConfig discount event names instead of the fixed event
     * strings.
     */
    private String sourceTag;
    private View rootView;
    private DownGuideView guideView;
    /**
     * Holds the last value passed to setUserVisibleHint; showBottomPayButton only changes the
     * button area while this is true.
     */
    private boolean userVisible;

    public CaiYunFenXiFragment() {
    }

    /**
     * Runs from onViewCreated and from onUpdataUser; the presenter and rootView must already be
     * set, because loadTrendChart receives rootView.
     */
    private void refreshData() {
        presenter.loadTopSubmitCount();
        presenter.loadBottomSubmitCount();
        presenter.loadTrendChart(rootView);
        loadCaiYunData();
        presenter.refreshCaiYunState();
    }

    public static CaiYunFenXiFragment newInstance() {
        return new CaiYunFenXiFragment();
    }


    private void afterActivityCreated() {

    }

    /**
     * Four entries in a four-column grid form a single row, and the order of the list fixes the
     * click positions handled below.
     */
    private void initPersonAnalyzeList(View view) {
        personAnalyzeList = view.findViewById(R.id.rv_item_bazi_person_analyze);

        GridLayoutManager gridLayoutManager = new GridLayoutManager(getContext(), 4);
        personAnalyzeList.setLayoutManager(gridLayoutManager);

        List<GuideBean> list = new ArrayList<>();
        list.add(new GuideBean(R.drawable.bazi_mingge_mingge, getString(R.string.minggefenxi)));
        list.add(new GuideBean(R.drawable.bazi_mingge_emotion, getString(R.string.hunlianjianyi)));
        list.add(new GuideBean(R.drawable.bazi_mingge_business, getString(R.string.shiyefazhan)));
        list.add(new GuideBean(R.drawable.bazi_mingge_health, getString(R.string.jiankuangyangsheng)));

        BaseRecyclerAdapter<GuideBean> adapter = new GuideAnalyzeAdapter(getContext(), list);
        personAnalyzeList.setAdapter(adapter);


        adapter.setOnItemClickListener(new AdapterItemOnClickListener() {
            @Override
            public void onClick(View view, int position) {
                // Maps grid position to the index given to FragmentScrollHelper: 0 to 0, 1 to 3, 2
                // to 4, 3 to 1; for example tapping the fourth entry sends 1, and any other
                // position does nothing.
                switch (position) {
                    case 0:
                        FragmentScrollHelper.trackBottomEntryClick(CaiYunFenXiFragment.this, 0);
                        break;
                    case 1:
                        FragmentScrollHelper.trackBottomEntryClick(CaiYunFenXiFragment.this, 3);
                        break;
                    case 2:
                        FragmentScrollHelper.trackBottomEntryClick(CaiYunFenXiFragment.this, 4);
                        break;
                    case 3:
                        FragmentScrollHelper.trackBottomEntryClick(CaiYunFenXiFragment.this, 1);
                        break;
                    default:
                        break;
                }
            }
        });
    }

    // 财运分析数据
    private void loadCaiYunData() {
        ContactWrapper contact = UserTools.getContact(getContext(), false);
        // Gender 0 is sent as "male" and every other value as "female", so gender 1 gives
        // "female".
        String genderApi = contact.getGender() == 0 ? "male" : "female";

        // The current calendar year is sent as a string together with the "All" scope, so the
        // result follows the year the device reports.
        BaziApi.getPaipan(
                contact.getName(), contact.getBirthday(), genderApi,
                String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), "All",
                new StringCallback() {
                    @Override
                    public void onCacheSuccess(Response<String> response) {
                        super.onCacheSuccess(response);
                        // A cached reply goes through the same onSuccess path, so it is parsed and
                        // bound exactly like a network reply.
                        onSuccess(response);
                    }

                    @Override
                    public void onError(Response<String> response) {
                        super.onError(response);
                        // The reply can arrive after the fragment has lost its context, and Toast
                        // needs one, so the message is skipped in that case.
                        if (CaiYunFenXiFragment.this.getContext() == null) return;
                        Toast.makeText(CaiYunFenXiFragment.this.getContext(), "数据获取失败，请稍后重试！", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onFinish() {
                        super.onFinish();
                    }

                    @Override
                    public void onSuccess(Response<String> response) {
                        PaiPanBean paiPan = BaZiUiUtils.parsePaiPanResponse(response);
                        // When parsing gives null, nothing is bound and the texts keep whatever
                        // they showed before.
                        if (paiPan == null) return;
                        bindCaiYunData(paiPan);
                    }
                });
    }

    /**
     * Four fields are written directly; the two list fields use only their first element and leave
     * their text unchanged when the list is null or empty, so a list of "a" and "b" shows "a".
     */
    private void bindCaiYunData(PaiPanBean paiPan) {
        fangWeiText.setText(paiPan.getCai_yun_fen_xi().getCai_wei());
        xianTianText.setText(paiPan.getCai_yun_fen_xi().getXian_tian_cai_yun());
        liuNianText.setText(paiPan.getCai_yun_fen_xi().getZong_ti());
        zhuYiText.setText(paiPan.getCai_yun_fen_xi().getZhu_yi_shi_xiang());
        if (paiPan.getCai_yun_fen_xi().getLi_cai_xin_tai() != null
                && paiPan.getCai_yun_fen_xi().getLi_cai_xin_tai().size() > 0) {
            xinTaiText.setText(paiPan.getCai_yun_fen_xi().getLi_cai_xin_tai().get(0));
        }
        if (paiPan.getCai_yun_fen_xi().getTou_zi_fang_xiang() != null
                && paiPan.getCai_yun_fen_xi().getTou_zi_fang_xiang().size() > 0) {
            touZiText.setText(paiPan.getCai_yun_fen_xi().getTou_zi_fang_xiang().get(0));
        }
    }

    /**
     * These getters hand the presenter parts of the layout; they return null until onViewCreated
     * has found the views.
     */
    @Override
    public View getCaiYunBottomView() {
        return bottomView;
    }

    @Override
    public View getCaiYunTopView() {
        return topView;
    }

    @Override
    public SimpleAnimView getSimpleAnimView(View view) {
        return view.findViewById(R.id.baZiPersonAnalyzeCaiYunSimpleAnimView);
    }

    @Override
    public LinearLayout getThisView() {
        return contentView;
    }

    /**
     * 更新付费按钮显示状态
     * 第0组两个选项都支付后隐藏"一键付费"按钮
     *
     * @param status 购买状态
     */
    public void updatePayButton(PurchaseStatus status) {
        // Called before the view exists, the method does nothing.
        if (bottomPayButtonArea == null) return;

        // 无购买状态时隐藏按钮区域
        if (status == null) {
            bottomPayButtonArea.setVisibility(View.GONE);
            return;
        }

        if (status.hasGroupZeroBothPurchased()) {
            bottomPayButtonArea.setVisibility(View.GONE);
        } else {
            bottomPayButtonArea.setVisibility(View.VISIBLE);
        }

        // 任一项购买成功，隐藏一键付费按钮
        if (status.hasGroupZeroFirst() || status.hasGroupZeroSecond()) {
            bottomPayButtonArea.setVisibility(View.GONE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        afterActivityCreated();
    }

    @Override
    public void onClick(View view) {
        // The click is recorded before any branch runs, so every handled and unhandled view is
        // tracked.
        ClickTracker.trackViewClick(view);
        // All three pay controls request option 2; they differ only in the analytics event, which
        // depends on whether sourceTag is set.
        if (view == topPayButton) {
            presenter.payForOption(2);
            MobclickAgent.onEvent(BaseApplication.getInstance(),!TextUtils.isEmpty(sourceTag)?
                    WebConfig.TrackingEvents.personalWealthDiscountClick :"V308_Analysis_Wealth_WealthAnalysis_Click");
        } else if (view == bottomPayButton) {
            presenter.payForOption(2);
            MobclickAgent.onEvent(BaseApplication.getInstance(),!TextUtils.isEmpty(sourceTag)?
                    WebConfig.TrackingEvents.personalFinanceDiscountClick :"V308_Analysis_Wealth_InvestmentAnalysis_Click");
        } else if (view == bottomPayButtonArea) {
            presenter.payForOption(2);
            MobclickAgent.onEvent(BaseApplication.getInstance(),!TextUtils.isEmpty(sourceTag)?
                    WebConfig.TrackingEvents.wealthFinanceDiscountClick:"V308_Analysis_Wealth_1click_Click");
        } else if (view.getId() == R.id.bazi_previous_page) {
            // The previous and next page buttons pass this fragment to FragmentScrollHelper so the
            // parent decides where to move.
            FragmentScrollHelper.notifyParentTabEnd(this);
        } else if (view.getId() == R.id.bazi_next_page) {
            FragmentScrollHelper.notifyParentTabStart(this);
        } else if (view.getId() == R.id.bazi_found_morequestion_btn) {
            //跳转到更多问题页面
            NotificationActivity.openWebPage(getContext(), "https://h5.ask.example/scIndex", false);
        }
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Created here because onViewCreated calls refreshData, which uses the presenter right
        // away.
        presenter = new CaiYunPresenter(getActivity(), this);
        // The registration lasts until onDestroy, so user changes trigger refreshData for the
        // whole fragment lifetime.
        UserTools.addUpdataUserListener(this);

        AnalyticsTool.onEvent(getActivity(), "V100_gerenfenxi_content", "财运分析");
    }


    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The root view is kept in a field because refreshData passes it to the presenter for the
        // trend chart.
        rootView = inflater.inflate(R.layout.bazi_person_analyze_caiyunfenxi, null);
        return rootView;
    }

    @Override
    public void onDestroy() {
        ClickTracker.onFragmentDestroy(this);
        super.onDestroy();
        UserTools.removeUpdataUserListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        ClickTracker.onFragmentHiddenChanged(this, hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        ClickTracker.onFragmentResume(this);
    }

    @Override
    public void onScrollChange(NestedScrollView scrollView, int x, int scrollY, int oldX, int oldY) {
        // The presenter sees every scroll; the guide is hidden once the offset passes the
        // DownGuideUtils threshold and is not shown again from here.
        presenter.handleScroll(scrollView, scrollY, oldY);
        if (guideView != null && DownGuideUtils.isHideHeight(scrollY)) {
            guideView.setVisibility(View.GONE);
        }
        FragmentScrollHelper.onScrollChanged(this, scrollView, scrollY);
    }

    @Override
    public void onUpdataUser() {
        refreshData();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        ClickTracker.onFragmentViewCreated(this, view, savedInstanceState);
        scrollView = view.findViewById(R.id.baZiPersonAnalyzeCaiYunNestedScrollView);
        // This fragment receives the scroll events handled in onScrollChange.
        scrollView.setOnScrollChangeListener(this);
        bottomPayButtonArea = view.findViewById(R.id.baZiPersonAnalyzeCaiYunYiJianPay);
        bottomPayButtonArea.setOnClickListener(this);
        topPayAllText = view.findViewById(R.id.bazi_caiyun_pay_all_top_tv);
        topCountText = view.findViewById(R.id.baZiPayDialogViewCountCaiYun);
        bottomCountText = view.findViewById(R.id.baZiPayDialogViewCountLiCai);
        //财运分析上下翻页
        View baziPrevPage = view.findViewById(R.id.bazi_previous_page);
        baziPrevPage.setOnClickListener(this);
        View baziNextPage = view.findViewById(R.id.bazi_next_page);
        baziNextPage.setOnClickListener(this);
        contentView = view.findViewById(R.id.caiYunContentView);
        topView = view.findViewById(R.id.caiYunTopView);
        bottomView = view.findViewById(R.id.caiYunBottomView);
        topPayButton = view.findViewById(R.id.baZiPersonAnalyzeCaiYunTopFuFeiButton);
        topPayButton.setOnClickListener(this);
        bottomPayButton = view.findViewById(R.id.baZiPersonAnalyzeCaiYunBottomFuFeiButton);
        bottomPayButton.setOnClickListener(this);
        topLayout = view.findViewById(R.id.baZiPersonAnalyCaiYunTopLayout);
        topPayLayout = view.findViewById(R.id.baZiPersonAnalyCaiYunTopFuFei);
        fangWeiText = view.findViewById(R.id.baZiPersonAnalyzeCaiYunFangWei);
        xianTianText = view.findViewById(R.id.baZiPersonAnalyzeCaiYunXianTian);
        liuNianText = view.findViewById(R.id.baZiPersonAnalyzeCaiYunLiuNian);
        zhuYiText = view.findViewById(R.id.baZiPersonAnalyzeCaiYunZhuYi);
        xinTaiText = view.findViewById(R.id.baZiPersonAnalyzeCaiYunXinTai);
        touZiText = view.findViewById(R.id.baZiPersonAnalyzeCaiYunTouZiFX);
        bottomLayout = view.findViewById(R.id.baZiPersonAnalyCaiYunBottomLayout);
        bottomPayLayout = view.findViewById(R.id.baZiPersonAnalyzeCaiYunBottomFuFei);
        payAllText = view.findViewById(R.id.bazi_caiyun_pay_all_tv);

        // 更多问题
        moreQuestionList = view.findViewById(R.id.bazi_found_morequestion_list);
        LinearLayoutManager manager = new LinearLayoutManager(getContext());
        moreQuestionList.setLayoutManager(manager);
        // The adapter starts empty and gets this fragment as its SendToWebListen, so item taps end
        // in sendToWebListen.
        moreQuestionAdapter = new HotQuestionAdapter(new ArrayList<>(), this);
        moreQuestionList.setAdapter(moreQuestionAdapter);
        view.findViewById(R.id.bazi_found_morequestion_btn).setOnClickListener(this);

        initPersonAnalyzeList(view);

        // Runs only after every view field above is set, because the load callbacks write into
        // those views.
        refreshData();

        // The guide is added last; until then guideView is null and onScrollChange skips it.
        guideView = DownGuideUtils.addGulde(view);
    }

    @Override
    public void onVisible(boolean visible) {

    }

    @Override
    public void sendToWebListen(String link, String tag) {
        NotificationActivity.openWebPage(getContext(), link, false);
    }

    @Override
    public void setBottomSubmitText(String text) {
        // The count text is put into the string resource, so a count of "1234" fills its
        // placeholder.
        if (bottomCountText != null) {
            bottomCountText.setText(String.format(getString(R.string.bazi_person_analyze_caiyun_fufei_submit_persons_new), text));
        }
    }

    @Override
    public void setCaiYunFangWeiData(String string) {
        if (fangWeiText != null) {
            // Writes the same view as bindCaiYunData but through a string template, so whichever
            // result comes last is shown.
            fangWeiText.setText(getString(R.string.eightcharacters_today_caiyun_content, string));
        }
    }

    @Override
    public void setLicaixintaiTouziData(String[] strings) {
        // Expects at least two entries: index 0 goes to xinTaiText and index 1 to touZiText.
        if (xinTaiText != null) {
            xinTaiText.setText(strings[0]);
        }

        if (touZiText != null) {
            touZiText.setText(strings[1]);
        }
    }

    @Override
    public void setLiunianCaiyunZhuyiData(String[] strings) {
        // Index 0 goes to liuNianText and index 1 to zhuYiText, so the array needs two entries.
        if (liuNianText != null) {
            liuNianText.setText(strings[0]);
        }

        if (zhuYiText != null) {
            zhuYiText.setText(strings[1]);
        }
    }

    @Override
    public void setTopSubmitText(String text) {
        if (topCountText != null) {
            topCountText.setText(String.format(getString(R.string.bazi_person_analyze_caiyun_fufei_submit_persons_new), text));
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // userVisible is stored last, so anything these calls trigger still sees the previous
        // visibility.
        ClickTracker.setFragmentUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        onVisible(isVisibleToUser);
        if (isVisibleToUser) {
            MobclickAgent.onEvent(getContext(), "V308_Analysis_Wealth_Click");
        }
        // The guide is refreshed on every visibility change, shown or hidden.
        if (guideView != null) guideView.refresh();
        userVisible = isVisibleToUser;
    }

    @Override
    public void setXianTianCaiYunData(String[] strings) {
        if (xianTianText != null) {
            xianTianText.setText(strings[0]);
        }
    }

    @Override
    public void showBottomLockView(boolean show) {
        // Locking hides the content layout and shows the pay layout; unlocking does the reverse.
        if (bottomLayout != null && bottomPayLayout != null) {
            bottomLayout.setVisibility(show ? View.GONE : View.VISIBLE);
            bottomPayLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showBottomPayButton(boolean show) {
        // A request made while the fragment is not visible to the user is dropped and is not
        // applied later.
        if (bottomPayButtonArea != null && userVisible) {
            bottomPayButtonArea.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }

    @Override
    public void showShareButton(boolean show) {

    }

    @Override
    public void showTopLockView(boolean show) {
        // Works like showBottomLockView: true hides the top content and shows its pay layout.
        if (topLayout != null && topPayLayout != null) {
            topLayout.setVisibility(show ? View.GONE : View.VISIBLE);
            topPayLayout.setVisibility(show ? View.VISIBLE : View.GONE);
        }
    }
}
