/*
 * Shows the career part of a person's chart analysis, with the analysis body locked behind a
 * purchase. After the views are bound, refreshPage reads the purchase status of the host
 * BaZiMainActivity and does one of two things: it loads the chart through BaziApi and fills the
 * career texts, or it shows the paid prompt instead. The pay button and the pay banner each start
 * an unlock through baZiManager, with this fragment as the pay listener, and a reported payment or
 * user change runs refreshPage again. A four-tile grid at the bottom and the previous/next buttons
 * hand navigation to FragmentScrollHelper.
 */
package oms.mmc.app.eightcharacters.fragment.gerenfenxi;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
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

import app.lifecycle.tracker.ClickTracker;
import mmc.image.ImageLoaderManager;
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
import oms.mmc.versionhelper.VersionPayListener;

/**
 * 事业发展分析
 *
 */

public class CareerAnalysisFragment extends BaseFragment implements View.OnClickListener, VersionPayListener, NestedScrollView.OnScrollChangeListener, UserTools.UpDataUserListener, VisionListener, SendToWebListen {
    
    private HotQuestionAdapter questionAdapter;
    
    /**
     * Career result fields, filled by bindCareerData from the shi_ye_fa_zhan part of the chart.
     */
    private TextView chengJiuText;
    private TextView faZhanText;
    private TextView fangXiangText;
    private TextView yunShiText;
    /**
     * The three sanHe text/icon pairs show the first three entries of the san_cai_gui_ren list,
     * from left to right.
     */
    private TextView sanHeLeftText;
    private TextView sanHeTwoText;
    private TextView sanHeRightText;
    private ImageView sanHeLeftIcon;
    private ImageView sanHeTwoIcon;
    private ImageView sanHeRightIcon;
    /**
     * showContent shows contentLayout and fuFeiLayout one at a time: the analysis when it is
     * unlocked, the paid prompt otherwise.
     */
    private LinearLayout contentLayout;
    private LinearLayout fuFeiLayout;
    /**
     * Its visibility follows hasAnyBasicPurchase, both in refreshPage and in updatePayLayout.
     */
    private RelativeLayout payLayout;//支付布局
    private ImageView fuFeiButton;
    private NestedScrollView scrollView;
    /**
     * 指导页
     */
    private RecyclerView analysisList;
    /**
     * 更多问题列表
     */
    private RecyclerView moreQuestionList;
    
    public static CareerAnalysisFragment newInstance() {
        return new CareerAnalysisFragment();
    }
    
    
    /**
     * Empty, but onViewCreated still calls it last, after the views and lists exist.
     */
    private void initData() {
    }
    
    private void initAnalysisList(View view) {
        analysisList = view.findViewById(R.id.rv_item_bazi_person_analyze);
        // Four spans and no span lookup, so the four guide tiles sit in a single row.
        analysisList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        List<GuideBean> beanList = new ArrayList<>();
        beanList.add(new GuideBean(R.drawable.bazi_mingge_mingge, getString(R.string.minggefenxi)));
        beanList.add(new GuideBean(R.drawable.bazi_mingge_caiyun, getString(R.string.caiyunfenxi)));
        beanList.add(new GuideBean(R.drawable.bazi_mingge_emotion, getString(R.string.hunlianjianyi)));
        beanList.add(new GuideBean(R.drawable.bazi_mingge_health, getString(R.string.jiankuangyangsheng)));
        BaseRecyclerAdapter<GuideBean> adapter = new GuideAnalyzeAdapter(getContext(), beanList);
        analysisList.setAdapter(adapter);
        adapter.setOnItemClickListener(new AdapterItemOnClickListener() {
            @Override
            public void onClick(View v, int position) {
                // Tile positions don't match the indexes passed on: position 0 passes 0, 1 passes
                // 2, 2 passes 3 and 3 passes 1. Tapping the health tile (position 3) therefore
                // sends index 1, and any other position does nothing.
                switch (position) {
                    case 0://跳转命格分析
                        FragmentScrollHelper.trackBottomEntryClick(CareerAnalysisFragment.this, 0);
                        break;
                    case 1://跳转财运分析
                        FragmentScrollHelper.trackBottomEntryClick(CareerAnalysisFragment.this, 2);
                        break;
                    case 2://跳转婚恋建议
                        FragmentScrollHelper.trackBottomEntryClick(CareerAnalysisFragment.this, 3);
                        break;
                    case 3://跳转健康分析
                        FragmentScrollHelper.trackBottomEntryClick(CareerAnalysisFragment.this, 1);
                        break;
                    default:
                        break;
                }
            }
        });
        
    }
    
    private void initViews(View view) {
        payLayout = view.findViewById(R.id.bazi_syandjk_pay_lt);
        // Every listener set here goes to onClick, which tells the views apart by identity or by
        // id.
        payLayout.setOnClickListener(this);
        scrollView = view.findViewById(R.id.baZiPersonAnalyzeShiYeNestedScrollView);
        scrollView.setOnScrollChangeListener(this);
        view.findViewById(R.id.bazi_previous_page).setOnClickListener(this);
        view.findViewById(R.id.bazi_next_page).setOnClickListener(this);
        
        TextView countView = (TextView) view.findViewById(R.id.baZiPayDialogViewCountShiYe);
        // The count is read from shared preferences under "shiye_buy_persons", with a fixed
        // fallback when nothing is stored, and then goes into the format string's placeholder.
        String persons = preferences.getString("shiye_buy_persons", "108938");
        countView.setText(String.format(getString(R.string.bazi_person_analyze_caiyun_fufei_submit_persons),persons));
    
        contentLayout = (LinearLayout) view.findViewById(R.id.baZiPersonAnalyzeShiYeContent);
        fuFeiLayout = (LinearLayout) view.findViewById(R.id.baZiPersonAnalyzeShiYeFuFei);
    
        chengJiuText = (TextView) view.findViewById(R.id.baZiPersonAnalyzeShiYeChengJiu);
        faZhanText = (TextView) view.findViewById(R.id.baZiPersonAnalyzeShiYeFaZhan);
        fangXiangText = (TextView) view.findViewById(R.id.baZiPersonAnalyzeShiYeFangXiang);
        yunShiText = (TextView) view.findViewById(R.id.baZiPersonAnalyzeShiYeYunShi);
        sanHeLeftText = (TextView) view.findViewById(R.id.baZiPersonAnalyzeShiYeSanHeLeft);
        sanHeTwoText = (TextView) view.findViewById(R.id.baZiPersonAnalyzeShiYeSanHeTwo);
        sanHeRightText = (TextView) view.findViewById(R.id.baZiPersonAnalyzeShiYeSanHeRight);
        sanHeLeftIcon = (ImageView) view.findViewById(R.id.baZiPersonAnalyzeShiYeSanHeLeftIv);
        sanHeTwoIcon = (ImageView) view.findViewById(R.id.baZiPersonAnalyzeShiYeSanHeTwoIv);
        sanHeRightIcon = (ImageView) view.findViewById(R.id.baZiPersonAnalyzeShiYeSanHeRightIv);
    
        fuFeiButton = view.findViewById(R.id.baZiPersonAnalyzeShiYeFenXiFuFeiButton);
        fuFeiButton.setOnClickListener(this);
    
        view.findViewById(R.id.bazi_found_morequestion_btn).setOnClickListener(this);
        moreQuestionList = view.findViewById(R.id.bazi_found_morequestion_list);
        questionAdapter = new HotQuestionAdapter(new ArrayList<>(), this);
        moreQuestionList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The list starts empty and is laid out vertically by the linear layout manager.
        moreQuestionList.setAdapter(questionAdapter);
    }
    
    /**
     * Requests the chart for the current contact and fills the career texts. Gender 0 maps to
     * "male" and any other value to "female". The year is the current one and "All" is fixed.
     */
    private void loadPaiPan() {
        ContactWrapper contactWrapper = UserTools.getContact(getContext(), false);
        String sex = contactWrapper.getGender() == 0 ? "male" : "female";
        BaziApi.getPaipan(contactWrapper.getName(), contactWrapper.getBirthday(), sex, String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), "All", new StringCallback() {
            @Override
            public void onCacheSuccess(Response<String> response) {
                // Cached responses go through the same onSuccess path. A cached chart can be bound
                // first and then overwritten when the network response arrives.
                super.onCacheSuccess(response);
                onSuccess(response);
            }
            
            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The callback can arrive after the fragment is detached. Without a context,
                // getString would throw, so the error toast is skipped.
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
                // A null result means the response could not be turned into a chart, and the views
                // keep their current text.
                PaiPanBean paiPanBean = BaZiUiUtils.parsePaiPanResponse(response);
                if (paiPanBean == null) return;
                bindCareerData(paiPanBean);
            }
        });
        
    }
    
    private void bindCareerData(PaiPanBean mMingGeBean) {
        // Any exception while reading the chart, such as a missing shi_ye_fa_zhan section, stops
        // the remaining fields and shows the data-error toast. Fields that were already set keep
        // their new values.
        try {
            chengJiuText.setText(mMingGeBean.getShi_ye_fa_zhan().getShi_ye_cheng_jiu());
            // Only the career-paths text goes through TextFormatTools.format; the other fields are
            // set as received.
            faZhanText.setText(TextFormatTools.format(mMingGeBean.getShi_ye_fa_zhan().getFa_zhan_zhi_ye()));
            fangXiangText.setText(mMingGeBean.getShi_ye_fa_zhan().getZhi_ye_fang_xiang());
            yunShiText.setText(mMingGeBean.getShi_ye_fa_zhan().getJin_qi_shi_ye_yun());
            if (mMingGeBean.getShi_ye_fa_zhan().getSan_cai_gui_ren() != null) {
                List<PaiPanBean.ShiYeFaZhanBean.SanCaiGuiRenBean> sanCaiGuiRenBeans = mMingGeBean.getShi_ye_fa_zhan().getSan_cai_gui_ren();
                // The zodiac row needs at least three entries. With fewer, the row keeps its
                // previous text and images, and entries after the third are ignored.
                if (sanCaiGuiRenBeans.size() >= 3) {
                    sanHeLeftText.setText(sanCaiGuiRenBeans.get(0).getSheng_xiao());
                    ImageLoaderManager.getInstance().loadUrlImage2(getActivity(), sanCaiGuiRenBeans.get(0).getPhoto_url(), sanHeLeftIcon, 0);
                    sanHeTwoText.setText(sanCaiGuiRenBeans.get(1).getSheng_xiao());
                    ImageLoaderManager.getInstance().loadUrlImage2(getActivity(), sanCaiGuiRenBeans.get(1).getPhoto_url(), sanHeTwoIcon, 0);
                    sanHeRightText.setText(sanCaiGuiRenBeans.get(2).getSheng_xiao());
                    ImageLoaderManager.getInstance().loadUrlImage2(getActivity(), sanCaiGuiRenBeans.get(2).getPhoto_url(), sanHeRightIcon, 0);
                }
            }
            
        } catch (Exception e) {
            Toast.makeText(getContext(), getString(R.string.data_error), Toast.LENGTH_SHORT).show();
        }
        
    }
    
    /**
     * Thin wrapper that refreshPage uses to start the chart request.
     */
    private void refreshData() {
        loadPaiPan();
    }
    
    private void showContent(boolean isShow) {
        contentLayout.setVisibility(isShow ? View.VISIBLE : View.GONE);
        fuFeiLayout.setVisibility(isShow ? View.GONE : View.VISIBLE);
    }
    
    /**
     * Sets the pay banner from a status passed in from outside. It returns early if initViews has
     * not run yet and hides the banner when the status is null. A status with any basic purchase
     * hides the banner; one with none shows it.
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
    
    public void refreshPage() {
        // Casts the host to BaZiMainActivity, so this fragment needs that activity and a non-null
        // status from it.
        PurchaseStatus status = ((BaZiMainActivity) getActivity()).getPurchaseStatus();
        boolean userExample = UserTools.isExample(context);
        // The sample user or a group-two purchase unlocks the career body. The chart is requested
        // before the content is shown, and the texts fill in when the callback arrives.
        if (userExample || status.hasGroupTwoPurchased()) {
            refreshData();
            showContent(true);
        } else {
            showContent(false);
        }
        
        // The banner changes only while userVisible is set. Otherwise it keeps its current
        // visibility until a later refresh or a call to updatePayLayout.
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
        // fuFeiButton unlocks only the career section, while payLayout below unlocks the whole
        // combo. Both register this fragment first, so the result reaches onPaySuccess.
        if (v == fuFeiButton) {
            // 小能手分析 付费
            if (baZiManager == null) baZiManager = getBaZiManager();
            BaZiMainActivity activity = (BaZiMainActivity) getActivity();
            ContactWrapper contact = activity.getCurrentContact();
            baZiManager.setVersionPayListener(this);
            baZiManager.unlockCareerDevelopment(contact);
            // Logged when the button is tapped, before any payment result is known.
            MobclickAgent.onEvent(context, WebConfig.TrackingEvents.careerClick);
        } else if (v.getId() == R.id.bazi_found_morequestion_btn) {
            NotificationActivity.openWebPage(getContext(), "https://h5.questions.example/scIndex", false);
        } else if (v == payLayout) {
            if (baZiManager == null) baZiManager = getBaZiManager();
            BaZiMainActivity activity = (BaZiMainActivity) getActivity();
            
            ContactWrapper contact = activity.getCurrentContact();
            baZiManager.setVersionPayListener(this);
            baZiManager.unlockAllCombo(contact);
        } else if (v.getId() == R.id.bazi_previous_page) {
            // Previous and next hand off to the parent tabs through FragmentScrollHelper.
            FragmentScrollHelper.notifyParentTabEnd(this);
        } else if (v.getId() == R.id.bazi_next_page) {
            FragmentScrollHelper.notifyParentTabStart(this);
        }
    }
    
    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the XML root's layout parameters are not resolved
        // against a container and nothing is attached here.
        return inflater.inflate(R.layout.bazi_person_analyze_shiye_develop, null);
    }
    
    @Override
    public void onVisible(boolean isVisible) {
        
    }
    
    @Override
    public void onPaySuccess(String code) {
        // The combo code at index 1 goes through UserTools.notifyUserUpdated; any other code
        // refreshes this page directly.
        if (code.equals(BaziPayHelper.comboCodes[1])) {
            UserTools.notifyUserUpdated();
        } else {
            refreshPage();
        }
    }
    
    @Override
    public void onUpdataUser() {
        // Runs the purchase check and the reload again when the user changes.
        refreshPage();
    }
    
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        // initViews must run before refreshPage, which uses contentLayout, fuFeiLayout and
        // payLayout. In the other order those fields would still be null.
        initViews(view);
        refreshPage();
        downGuideView = DownGuideUtils.addGulde(view);
        initAnalysisList(view);
        initData();
        AnalyticsTool.onEvent(getActivity(), "V100_gerenfenxi_content", "事业发展");
    }
    
    @Override
    public void sendToWebListen(String link, String title) {
        NotificationActivity.openWebPage(getContext(), link, false);
    }
    
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        onVisible(isVisibleToUser);
        // Logged each time the fragment becomes visible to the user, and not when it is hidden.
        if (isVisibleToUser) {
            MobclickAgent.onEvent(getContext(), "V308_Analysis_Career_Click");
        }
    }
}
