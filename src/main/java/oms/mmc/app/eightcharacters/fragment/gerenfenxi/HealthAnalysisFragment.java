/*
 * Shows the health part of the chart analysis behind its own purchase gate. refreshPage reads the
 * purchase status of the host BaZiMainActivity. The sample user or a group-three purchase loads
 * the chart through BaziApi and fills the health texts; otherwise the paid prompt is shown. The
 * pay button unlocks only the health section and the pay banner unlocks the whole bundle, and both
 * report back through onPaySuccess. The bottom grid passes section indexes to
 * FragmentScrollHelper, and only the previous-page button is active on this page.
 */
package oms.mmc.app.eightcharacters.fragment.gerenfenxi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

import app.lifecycle.tracker.ClickTracker;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.activity.BaZiMainActivity;
import oms.mmc.app.eightcharacters.activity.NotificationActivity;
import oms.mmc.app.eightcharacters.adapter.HotQuestionAdapter;
import oms.mmc.app.eightcharacters.adapter.GuideAnalyzeAdapter;
import oms.mmc.app.eightcharacters.adapter.baserainadapter.AdapterItemOnClickListener;
import oms.mmc.app.eightcharacters.adapter.baserainadapter.BaseRecyclerAdapter;
import oms.mmc.app.eightcharacters.api.BaziApi;
import oms.mmc.app.eightcharacters.fragment2.BaseFragment;
import oms.mmc.app.eightcharacters.config.WebConfig;
import oms.mmc.app.eightcharacters.datapick.VisionListener;
import oms.mmc.app.eightcharacters.entity.GuideBean;
import oms.mmc.app.eightcharacters.entity.PaiPanBean;
import oms.mmc.app.eightcharacters.listener.SendToWebListen;
import oms.mmc.app.eightcharacters.manager.BaziPayHelper;
import oms.mmc.app.eightcharacters.f.PurchaseStatus;
import oms.mmc.app.eightcharacters.tools.BaZiUiUtils;
import oms.mmc.app.eightcharacters.tools.FragmentScrollHelper;
import oms.mmc.app.eightcharacters.tools.DownGuideUtils;
import oms.mmc.app.eightcharacters.tools.TextFormatTools;
import oms.mmc.app.eightcharacters.tools.UserTools;
import oms.mmc.tools.AnalyticsTool;

/**
 * 建康运势解读
 *
 */

public class HealthAnalysisFragment extends BaseFragment implements View.OnClickListener, VisionListener, SendToWebListen {
    
    /**
     * Backs the question list, which starts with an empty list.
     */
    private HotQuestionAdapter questionAdapter;
    
    /**
     * Health result fields, set by bindHealthData from the jian_kang_yang_sheng section of the
     * chart.
     */
    private TextView keepText;
    private TextView fangWeiText;
    private TextView yiHuanText;
    private TextView yiHuaText;
    private TextView wuXingText;
    private TextView jinText;
    private TextView muText;
    private TextView shuiText;
    private TextView huoText;
    private TextView tuText;
    /**
     * showContent toggles these two layouts against each other, so exactly one of them is visible.
     */
    private LinearLayout contentLayout;
    private LinearLayout fuFeiLayout;
    private RelativeLayout payLayout;//支付布局
    /**
     * A ConstraintLayout serves as the pay button here, and onClick matches it by identity.
     */
    private ConstraintLayout fuFeiButton;
    private NestedScrollView scrollView;
    /**
     * 指导页
     */
    private RecyclerView analysisList;
    /**
     * 更多问题列表
     */
    private RecyclerView moreQuestionList;
    
    public static HealthAnalysisFragment newInstance() {
        return new HealthAnalysisFragment();
    }
    
    
    /**
     * Empty, but still called last in onViewCreated.
     */
    private void initData() {
    }
    
    
    private void initAnalysisList(View view) {
        analysisList = view.findViewById(R.id.rv_item_bazi_person_analyze);
        // Four spans with no span lookup, so the four tiles fill one row.
        analysisList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        List<GuideBean> beanList = new ArrayList<>();
        beanList.add(new GuideBean(R.drawable.bazi_mingge_mingge, getString(R.string.minggefenxi)));
        beanList.add(new GuideBean(R.drawable.bazi_mingge_caiyun, getString(R.string.caiyunfenxi)));
        beanList.add(new GuideBean(R.drawable.bazi_mingge_emotion, getString(R.string.hunlianjianyi)));
        beanList.add(new GuideBean(R.drawable.bazi_mingge_business, getString(R.string.shiyefazhan)));
        BaseRecyclerAdapter<GuideBean> adapter = new GuideAnalyzeAdapter(getContext(), beanList);
        analysisList.setAdapter(adapter);
        adapter.setOnItemClickListener(new AdapterItemOnClickListener() {
            @Override
            public void onClick(View v, int position) {
                // Position 0 passes 0, 1 passes 2, 2 passes 3 and 3 passes 4. Tapping the career
                // tile (position 3) therefore sends index 4, and any other position does nothing.
                switch (position) {
                    case 0://跳转命格分析
                        FragmentScrollHelper.trackBottomEntryClick(HealthAnalysisFragment.this, 0);
                        break;
                    case 1://跳转财运分析
                        FragmentScrollHelper.trackBottomEntryClick(HealthAnalysisFragment.this, 2);
                        break;
                    case 2://跳转婚恋建议
                        FragmentScrollHelper.trackBottomEntryClick(HealthAnalysisFragment.this, 3);
                        break;
                    case 3://跳转事业发展
                        FragmentScrollHelper.trackBottomEntryClick(HealthAnalysisFragment.this, 4);
                        break;
                    default:
                        break;
                }
            }
        });
        
    }
    
    private void initViews(View view) {
        payLayout = view.findViewById(R.id.bazi_syandjk_pay_lt);
        payLayout.setOnClickListener(this);
        scrollView = view.findViewById(R.id.baZiPersonAnalyzeJianKangNestedScrollView);
        scrollView.setOnScrollChangeListener(this);
        view.findViewById(R.id.bazi_previous_page).setOnClickListener(this);
        // The next-page button is hidden with INVISIBLE, which keeps its space in the layout. It
        // gets no listener, so onClick has no branch for it.
        view.findViewById(R.id.bazi_next_page).setVisibility(View.INVISIBLE);
        
        TextView countView = (TextView) view.findViewById(R.id.baZiPayDialogViewCountJianKang);
        // Reads the same preference key and the same fixed fallback as the career page, but
        // formats the value with the _new string.
        String persons = preferences.getString("shiye_buy_persons", "108938");
        countView.setText(String.format(getString(R.string.bazi_person_analyze_caiyun_fufei_submit_persons_new),persons));
        
        contentLayout = (LinearLayout) view.findViewById(R.id.baZiPersonAnalyzeJianKangContent);
        fuFeiLayout = (LinearLayout) view.findViewById(R.id.baZiPersonAnalyzeJianKangFuFei);
        keepText = (TextView) view.findViewById(R.id.baZiPersonAnalyzeJianKangKeep);
        fangWeiText = (TextView) view.findViewById(R.id.baZiPersonAnalyzeJianKangFangWei);
        yiHuanText = (TextView) view.findViewById(R.id.baZiPersonAnalyzeJianKangYiHuan);
        yiHuaText = (TextView) view.findViewById(R.id.baZiPersonAnalyzeJianKangYiHua);
        wuXingText = (TextView) view.findViewById(R.id.baZiPersonAnalyzeJianKangWuXing);
        jinText = (TextView) view.findViewById(R.id.baZiPersonAnalyzeJianKangJin);
        muText = (TextView) view.findViewById(R.id.baZiPersonAnalyzeJianKangMu);
        shuiText = (TextView) view.findViewById(R.id.baZiPersonAnalyzeJianKangShui);
        huoText = (TextView) view.findViewById(R.id.baZiPersonAnalyzeJianKangHuo);
        tuText = (TextView) view.findViewById(R.id.baZiPersonAnalyzeJianKangTu);
        
        view.findViewById(R.id.bazi_found_morequestion_btn).setOnClickListener(this);
        fuFeiButton = view.findViewById(R.id.baZiPersonAnalyzeJianKangFuFeiButton);
        // The button click goes to onClick, which starts the health-only unlock.
        fuFeiButton.setOnClickListener(this);
        moreQuestionList = view.findViewById(R.id.bazi_found_morequestion_list);
        questionAdapter = new HotQuestionAdapter(new ArrayList<>(), this);
        moreQuestionList.setLayoutManager(new LinearLayoutManager(getContext()));
        moreQuestionList.setAdapter(questionAdapter);
    }
    
    
    private void loadPaiPan() {
        ContactWrapper contactWrapper = UserTools.getContact(getContext(), false);
        // Gender 0 maps to "male" and any other value to "female". The year argument is a fixed
        // literal rather than the current year, and the scope is "All".
        String sex = contactWrapper.getGender() == 0 ? "male" : "female";
        BaziApi.getPaipan(contactWrapper.getName(), contactWrapper.getBirthday(), sex, "2019", "All", new StringCallback() {
            @Override
            public void onCacheSuccess(Response<String> response) {
                // Cached responses take the same path as network ones, so the texts can be filled
                // twice.
                super.onCacheSuccess(response);
                onSuccess(response);
            }
            
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // Skips the toast when the fragment is no longer attached, because getString needs
                // a context.
                if (getContext() == null) {
                    return;
                }
                Toast.makeText(getContext(), getString(R.string.data_error), Toast.LENGTH_SHORT).show();
            }
            
            @Override
            public void onFinish() {
                super.onFinish();
            }
            
            @Override
            public void onSuccess(Response<String> response) {
                PaiPanBean paiPanBean = BaZiUiUtils.parsePaiPanResponse(response);
                // An unparsable response leaves the current texts unchanged.
                if (paiPanBean == null) return;
                bindHealthData(paiPanBean);
            }
        });
        
    }
    
    private void bindHealthData(PaiPanBean mMingGeBean) {
        // A missing jian_kang_yang_sheng section throws and stops the remaining assignments. The
        // toast then reports a data error, and earlier fields keep their values.
        try {
            wuXingText.setText(mMingGeBean.getJian_kang_yang_sheng().getZhai_yao());
            yiHuanText.setText(mMingGeBean.getJian_kang_yang_sheng().getYi_huan_ji_bing());
            yiHuaText.setText(mMingGeBean.getJian_kang_yang_sheng().getYi_fa_zheng_zhuang());
            // Only the keep-healthy text goes through TextFormatTools.format.
            keepText.setText(TextFormatTools.format(mMingGeBean.getJian_kang_yang_sheng().getBao_chi_jian_kang()));
            fangWeiText.setText(mMingGeBean.getJian_kang_yang_sheng().getSheng_huo_qi_ju());
        }catch (Exception e){
            Toast.makeText(getContext(),getString(R.string.data_error),Toast.LENGTH_SHORT).show();
        }
        
        
    }
    
    private void showContent(boolean isShow) {
        contentLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        fuFeiLayout.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }
    
    /**
     * Returns before initViews has bound payLayout, and hides the banner for a null status.
     * Otherwise the banner is hidden when any basic purchase exists and shown when none does.
     */
    public void updatePayLayout(PurchaseStatus status) {
        if (payLayout == null) {
            return;
        }
        if (status == null) {
            payLayout.setVisibility(View.GONE);
            return;
        }
        
        if (status.hasAnyBasicPurchase()) {
            payLayout.setVisibility(View.GONE);
        } else {
            payLayout.setVisibility(View.VISIBLE);
        }
        
    }
    
    public void refreshPage(){
        // Requires the host to be BaZiMainActivity with a non-null purchase status.
        PurchaseStatus status = ((BaZiMainActivity) getActivity()).getPurchaseStatus();
        boolean userExample = UserTools.isExample(context);
        // The sample user or a group-three purchase unlocks this page. This page calls loadPaiPan
        // directly, with no refreshData wrapper.
        if (userExample || status.hasGroupThreePurchased()) {
            loadPaiPan();
            showContent(true);
        } else {
            showContent(false);
        }
    
        // Banner visibility is touched only while userVisible is true; otherwise its previous
        // state stays.
        if (userExample || status.hasAnyBasicPurchase()) {
            if (userVisible){
                payLayout.setVisibility(View.GONE);
            }
        } else {
            if (userVisible){
                payLayout.setVisibility(View.VISIBLE);
            }
        }
    }
    
    @Override
    public void onClick(View v) {
        ClickTracker.trackViewOnClick(v);
        // fuFeiButton unlocks only health care, and payLayout unlocks the full combo. Each sets
        // this fragment as the pay listener before starting, so the result reaches onPaySuccess.
        if (v == fuFeiButton) {
            // 小能手分析 付费
            if (baZiManager == null) baZiManager = getBaZiManager();
            BaZiMainActivity activity = (BaZiMainActivity) getActivity();
            ContactWrapper contact = activity.getCurrentContact();
            baZiManager.setVersionPayListener(this);
            baZiManager.unlockHealthCare(contact);
            MobclickAgent.onEvent(context, WebConfig.TrackingEvents.healthClick);
        } else if (v.getId() == R.id.bazi_found_morequestion_btn){
            NotificationActivity.openWebPage(getContext(), "https://h5.questions.example/scIndex", false);
        } else if (v == payLayout) {
            if (baZiManager == null) baZiManager = getBaZiManager();
            BaZiMainActivity activity = (BaZiMainActivity) getActivity();
            
            ContactWrapper contact = activity.getCurrentContact();
            baZiManager.setVersionPayListener(this);
            baZiManager.unlockAllCombo(contact);
        } else if (v.getId() == R.id.bazi_previous_page) {
            // There is no next-page branch, since that button has no listener.
            FragmentScrollHelper.notifyParentTabEnd(this);
        }
    }
    
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the root's XML layout parameters are not applied against
        // the container.
        return inflater.inflate(R.layout.bazi_person_analyze_jiankang, null);
    }
    
    @Override
    public void onVisible(boolean isVisible) {
    
    }
    
    @Override
    public void onPaySuccess(String code) {
        // Index 1 of comboCodes triggers a user-updated notification instead of a direct refresh;
        // every other code refreshes right away.
        if (code.equals(BaziPayHelper.comboCodes[1])){
            UserTools.notifyUserUpdated();
        }else {
            refreshPage();
        }
    }
    
    @Override
    public void onUpdataUser() {
        refreshPage();
    }
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // Views must be bound before refreshPage reads contentLayout, fuFeiLayout and payLayout.
        initViews(view);
        refreshPage();
        downGuideView = DownGuideUtils.addGulde(view);
        initAnalysisList(view);
        initData();
        
        AnalyticsTool.onEvent(getActivity(),"V100_gerenfenxi_content","健康养生");
        
    }
    
    @Override
    public void sendToWebListen(String link, String title) {
        NotificationActivity.openWebPage(getContext(), link, false);
    }
    
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        onVisible(isVisibleToUser);
        // The event is sent only when the page becomes visible.
        if (isVisibleToUser) {
            MobclickAgent.onEvent(getContext(), "V308_Analysis_health_Click");
        }
    }
}
