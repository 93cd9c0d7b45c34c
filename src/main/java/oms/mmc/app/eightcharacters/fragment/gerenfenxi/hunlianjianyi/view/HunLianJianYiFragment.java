/*
 * Shows the marriage-and-love section of a personal chart analysis and fills it from two sources.
 * One source is the HunLianPresenter, which calls back through the IHunLianView setters; the other
 * is a chart request made here, whose parsed result is written into the same text views by
 * fillPaiPanData. onViewCreated binds every view before calling refreshAll, and the setters and
 * fillPaiPanData rely on that order because they dereference those fields directly. Paid sections
 * switch between a content layout and a fee layout. Every fee button and the one-click pay view
 * send the same pay request to the presenter, each logging its own analytics event.
 */
package oms.mmc.app.eightcharacters.fragment.gerenfenxi.hunlianjianyi.view;

import android.os.Bundle;
import android.text.SpannableString;
import android.text.method.LinkMovementMethod;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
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
import java.util.List;

import app.lifecycle.tracker.ClickTracker;
import mmc.image.ImageLoaderManager;
import com.talvavan.lib.base.BaseApplication;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.activity.NotificationActivity;
import oms.mmc.app.eightcharacters.adapter.GuideAnalyzeAdapter;
import oms.mmc.app.eightcharacters.adapter.HotQuestionAdapter;
import oms.mmc.app.eightcharacters.adapter.baserainadapter.AdapterItemOnClickListener;
import oms.mmc.app.eightcharacters.adapter.baserainadapter.BaseRecyclerAdapter;
import oms.mmc.app.eightcharacters.datapick.VisionListener;
import oms.mmc.app.eightcharacters.f.PurchaseStatus;
import oms.mmc.app.eightcharacters.entity.GuideBean;
import oms.mmc.app.eightcharacters.entity.PaiPanBean;
import oms.mmc.app.eightcharacters.entity.Peach;
import oms.mmc.app.eightcharacters.fragment.gerenfenxi.hunlian.presenter.HunLianPresenter;
import oms.mmc.app.eightcharacters.listener.SendToWebListen;
import oms.mmc.app.eightcharacters.api.BaziApi;
import oms.mmc.app.eightcharacters.tools.DownGuideUtils;
import oms.mmc.app.eightcharacters.tools.FragmentScrollHelper;
import oms.mmc.app.eightcharacters.tools.BaZiUiUtils;
import oms.mmc.app.eightcharacters.tools.TextFormatTools;
import oms.mmc.app.eightcharacters.tools.UserTools;
import oms.mmc.app.eightcharacters.view.DownGuideView;
import oms.mmc.tools.AnalyticsTool;
import oms.mmc.tools.LinkTextHelper;

/**
 * The fragment is its own click, scroll, user-update, visibility and web-link listener, so each
 * callback runs on the fields it binds in onViewCreated. The presenter gets it as the IHunLianView
 * and drives most of the text through the setters below.
 */
public class HunLianJianYiFragment extends Fragment implements IHunLianView, View.OnClickListener, NestedScrollView.OnScrollChangeListener, UserTools.UpDataUserListener, VisionListener, SendToWebListen {

    /**
     * Created in onCreate, before any view exists, so it must not call view setters until
     * onViewCreated has bound them.
     */
    private HunLianPresenter presenter;
    private ImageView qingGanFenXiFeeButton, ganQingFaZhanFeeButton;
    private Button lianAiShiJiFeeButton, hunYinShiJiFeeButton;
    private LinearLayout contentLayout;
    /**
     * Mirrors the last value passed to setUserVisibleHint; showYiJianPayButton reads it and acts
     * only while it is true.
     */
    private boolean userVisible;
    /**
     * One-click pay view, shown or hidden by updatePayButton and showYiJianPayButton, both of
     * which return early while it is null.
     */
    private View yiJianPayView;
    private TextView aiQingText;//爱情分析
    private RecyclerView personAnalyzeList, moreQuestionList;
    private HotQuestionAdapter moreQuestionAdapter;
    private TextView mingDaiTaoHuaText;
    private TextView hunPeiSubTitleText;
    private TextView hunPeiContentText;
    private LinearLayout taoHuaLayout;//桃花的界面;
    private TextView zuiShiShengXiaoText;
    private TextView shangShangDengText;
    private TextView shangDengText;
    private TextView zhongDengText;
    private TextView zhongXiaDengText;
    private TextView xiaDengText;
    private TextView xiaXiaDengText;
    private TextView mingZhongGanQingText;
    private TextView xingGeTeZhengText;
    private TextView shenGaoTiXingText;
    private TextView lianAiWellYearText;
    private TextView lianAiNormalYearText;
    private TextView lianAiTip2Text;
    private TextView hunYinWellYearText;
    private TextView hunYinNormalYearText;
    private TextView hunYinTipText;

    private LinearLayout qingGanContentLayout, qingGanFeeLayout;//倾感分析
    private LinearLayout ganQingContentLayout, ganQingFeeLayout;//感情发展
    private LinearLayout lianAiContentLayout, loveTimeFeeLayout; //恋爱时机
    private LinearLayout marriageTimeContentLayout, marriageTimeFeeLayout;//婚姻时机
    private View qingGanFenXiView, ganQingFaZhanView, lianAiView, hunYinView;
    private TextView qingGanSubmitText, ganQingSubmitText, lianAiSubmitText, hunYinSubmitText;
    /**
     * Added by DownGuideUtils at the end of onViewCreated and null before that, which is why the
     * scroll and visibility handlers check it first.
     */
    private DownGuideView guideView;

    /**
     * Reloads every section for the current contact. The presenter loads the four submit-count
     * texts, the marriage tip and the main content, and requestPaiPanData fetches the chart that
     * fills love, peach, pairing and timing texts. It needs the views bound by the init methods,
     * so it is first called at the end of onViewCreated and again from onUpdataUser.
     */
    private void refreshAll() {
        presenter.loadFirstSubmitText();
        presenter.loadSecondSubmitText();
        presenter.loadHunYinTipContent();
        presenter.loadContent();
        requestPaiPanData();//爱情分析， 桃花， 婚配（取婚配，生肖年份得到的数据），倾感分析，感情发展。
        presenter.loadThirdSubmitText();
        presenter.loadFourthSubmitText();
    }

    public static HunLianJianYiFragment newInstance() {
        return new HunLianJianYiFragment();
    }

    private void initData() {

    }

    /**
     * Maps a section index to its tip string. For example, 2 gives the love-timing tip and 3 the
     * marriage-timing tip, while 0 and any value not listed fall through to the feelings-analysis
     * tip.
     */
    private int getTipResId(int position) {
        if (position == 1) {
            return R.string.bazi_person_analyze_hunlian_fenxi_ganqingdep;
        }
        if (position == 2) {
            return R.string.bazi_person_analyze_hunlian_fenxi_lianai;
        }
        if (position == 3) {
            return R.string.bazi_person_analyze_hunlian_fenxi_hunyin;
        }
        return R.string.bazi_person_analyze_hunlian_fenxi_qinggan;
    }

    /**
     * Joins each five-element pairing entry into one block. Each entry adds a newline, the female
     * label with its value, five spaces, the male label with its value, a newline, the analysis
     * text and another newline. One entry therefore yields three lines after a leading blank line,
     * and a null or empty list yields "".
     */
    private String buildWuXingHunPeiText(PaiPanBean paiPanBean) {
        if (paiPanBean.getHun_lian_jian_yi().getHun_lian_jian_yi().getWu_xing_hun_pei() == null || paiPanBean.getHun_lian_jian_yi().getHun_lian_jian_yi().getWu_xing_hun_pei().size() <= 0) {
            return "";
        }
        // The nested getters on the chart bean are not null-checked here; this method is only
        // called from fillPaiPanData, whose catch turns such a failure into the data-error toast.
        StringBuffer buffer = new StringBuffer();
        for (PaiPanBean.HunLianJianYiBeanX.HunLianJianYiBean.WuXingHunPeiBean wuXingHunPeiBean : paiPanBean.getHun_lian_jian_yi().getHun_lian_jian_yi().getWu_xing_hun_pei()) {
            buffer.append("\n");
            buffer.append(getString(R.string.eightcharacters_female));
            buffer.append(wuXingHunPeiBean.getNv_yong_shen());
            buffer.append("     ");
            buffer.append(getString(R.string.eightcharacters_male));
            buffer.append(wuXingHunPeiBean.getNan_yong_shen());
            buffer.append("\n");
            buffer.append(wuXingHunPeiBean.getFen_xi());
            buffer.append("\n");
        }
        return buffer.toString();

    }

    /**
     * Binds the love-analysis, peach, pairing and zodiac-grade texts, plus the content and fee
     * layouts and submit-count text of the feelings-analysis section.
     */
    private void initQingGanViews(View view) {
        aiQingText = view.findViewById(R.id.baZiPersonAnalyzeHunLianAiQing);
        mingDaiTaoHuaText = view.findViewById(R.id.baZiPersonAnalyzeHunLianMingDaiTaoHua);
        taoHuaLayout = view.findViewById(R.id.baZiPersonAnalyzeHunLianTaoHuaLayout);
        hunPeiSubTitleText = view.findViewById(R.id.baZiPersonAnalyzeHunLianHunPeiSubTitle);
        hunPeiContentText = view.findViewById(R.id.baZiPersonAnalyzeHunLianHunPeiContent);
        shangShangDengText = view.findViewById(R.id.shangshangdeng_textView_hunlian_jianyi);
        shangDengText = view.findViewById(R.id.shangdeng_textView_hunlian_jianyi);
        zhongDengText = view.findViewById(R.id.zhongdeng_textView_hunlian_jianyi);
        zhongXiaDengText = view.findViewById(R.id.zhongxiadeng_textView_hunlian_jianyi);
        xiaDengText = view.findViewById(R.id.xiadeng_textView_hunlian_jianyi);
        xiaXiaDengText = view.findViewById(R.id.xiaxiadeng_textView_hunlian_jianyi);
        zuiShiShengXiaoText = view.findViewById(R.id.baZiPersonAnalyzeHunLianZuiShiShengXiao);

        qingGanContentLayout = view.findViewById(R.id.baZiPersonAnalyzeHunLianQingGanFenXiContent);
        qingGanFeeLayout = view.findViewById(R.id.baZiPersonAnalyzeHunLianQingGanFenXiFuFei);
        qingGanFenXiView = view.findViewById(R.id.hunLianQingGanFenXiView);
        qingGanSubmitText = view.findViewById(R.id.baZiPayDialogViewCountQingGan);
    }

    /**
     * Binds the marriage-timing texts and layouts; it also binds the love-timing content and fee
     * layouts, which initLianAiViews binds again to the same ids.
     */
    private void initHunYinViews(View view) {
        marriageTimeContentLayout = view.findViewById(R.id.baZiPersonAnalyzeHunYinShiJiContent);
        marriageTimeFeeLayout = view.findViewById(R.id.baZiPersonAnalyzeHunYinShiJiFuFei);
        hunYinWellYearText = view.findViewById(R.id.baZiPersonAnalyzeHunYinWellYear);
        hunYinNormalYearText = view.findViewById(R.id.baZiPersonAnalyzeHunYinNormalYear);
        hunYinTipText = view.findViewById(R.id.baZiPersonAnalyzeHunYinTip);
        lianAiContentLayout = view.findViewById(R.id.baZiPersonAnalyzeLianAiShiJiContent);
        loveTimeFeeLayout = view.findViewById(R.id.baZiPersonAnalyzeLianAiShiJiFuFei);
        hunYinView = view.findViewById(R.id.hunLianHunYinView);
        hunYinSubmitText = view.findViewById(R.id.baZiPayDialogViewCountHunYin);
    }

    /**
     * Fills a four-column grid with four shortcut entries, so they form a single row. A tap hands
     * this fragment and a target index to FragmentScrollHelper, with list positions mapped 0→0,
     * 1→2, 2→4 and 3→1. A position outside 0..3 falls through the switch and does nothing.
     */
    private void initPersonAnalyzeList(View view) {
        personAnalyzeList = view.findViewById(R.id.rv_item_bazi_person_analyze);
        personAnalyzeList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        List<GuideBean> list = new ArrayList<>();
        list.add(new GuideBean(R.drawable.bazi_mingge_mingge, getString(R.string.minggefenxi)));
        list.add(new GuideBean(R.drawable.bazi_mingge_caiyun, getString(R.string.caiyunfenxi)));
        list.add(new GuideBean(R.drawable.bazi_mingge_business, getString(R.string.shiyefazhan)));
        list.add(new GuideBean(R.drawable.bazi_mingge_health, getString(R.string.jiankuangyangsheng)));
        BaseRecyclerAdapter<GuideBean> guideBeanBaseRecyclerAdapter = new GuideAnalyzeAdapter(getContext(), list);
        personAnalyzeList.setAdapter(guideBeanBaseRecyclerAdapter);
        guideBeanBaseRecyclerAdapter.setOnItemClickListener(new AdapterItemOnClickListener() {
            @Override
            public void onClick(View itemView, int position) {
                switch (position) {
                    case 0:
                        FragmentScrollHelper.trackBottomEntryClick(HunLianJianYiFragment.this, 0);
                        break;
                    case 1:
                        FragmentScrollHelper.trackBottomEntryClick(HunLianJianYiFragment.this, 2);
                        break;
                    case 2:
                        FragmentScrollHelper.trackBottomEntryClick(HunLianJianYiFragment.this, 4);
                        break;
                    case 3:
                        FragmentScrollHelper.trackBottomEntryClick(HunLianJianYiFragment.this, 1);
                        break;
                }
            }
        });
    }

    /**
     * Binds the fated-feelings, character and appearance texts and the feelings-development
     * content, fee and submit-count views.
     */
    private void initGanQingViews(View view) {
        mingZhongGanQingText = view.findViewById(R.id.baZiPersonAnalyzeHunLianMingZhongGanQing);
        xingGeTeZhengText = view.findViewById(R.id.baZiPersonAnalyzeHunLianXingGeTeZheng);
        shenGaoTiXingText = view.findViewById(R.id.baZiPersonAnalyzeHunLianShenGaoTiXing);

        ganQingContentLayout = view.findViewById(R.id.baZiPersonAnalyzeHunLianGanQingFaZhanContent);
        ganQingFeeLayout = view.findViewById(R.id.baZiPersonAnalyzeHunLianGanQingFaZhanFuFei);
        ganQingFaZhanView = view.findViewById(R.id.hunLianGanQingFaZhanView);
        ganQingSubmitText = view.findViewById(R.id.baZiPayDialogViewCountGanQing);
    }

    /**
     * Binds the love-timing year and tip texts together with that section's layouts and
     * submit-count view.
     */
    private void initLianAiViews(View view) {
        lianAiWellYearText = view.findViewById(R.id.baZiPersonAnalyzeLianAiWellYear);
        lianAiNormalYearText = view.findViewById(R.id.baZiPersonAnalyzeLianAiNormalYear);
        lianAiTip2Text = view.findViewById(R.id.baZiPersonAnalyzeLianAiTip2);

        lianAiContentLayout = view.findViewById(R.id.baZiPersonAnalyzeLianAiShiJiContent);
        loveTimeFeeLayout = view.findViewById(R.id.baZiPersonAnalyzeLianAiShiJiFuFei);
        lianAiView = view.findViewById(R.id.hunLianLianAiView);
        lianAiSubmitText = view.findViewById(R.id.baZiPayDialogViewCountLianAi);
    }


    /**
     * Requests the chart for the stored contact, sending its name, birthday and a sex string:
     * gender 0 becomes "male" and any other value "female". A cached response is forwarded to
     * onSuccess, so cached and network data go through the same fill path, and the views can be
     * filled twice when both arrive.
     */
    private void requestPaiPanData() {
        final ContactWrapper contactWrapper = UserTools.getContact(getContext(), false);
        String sex = contactWrapper.getGender() == 0 ? "male" : "female";
        BaziApi.getPaipan(contactWrapper.getName(), contactWrapper.getBirthday(), sex, "2019", "All", new StringCallback() {
            @Override
            public void onCacheSuccess(Response<String> response) {
                super.onCacheSuccess(response);
                onSuccess(response);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The callback can arrive after the fragment has detached, when getString would
                // fail, so the toast is only shown while a context exists.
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
                // Same detach guard as onError; a response the parser cannot turn into a bean is
                // dropped without a message.
                if (getContext() == null) {
                    return;
                }
                PaiPanBean paiPanBean = BaZiUiUtils.parsePaiPanResponse(response);
                if (null == paiPanBean)
                    return;
                fillPaiPanData(paiPanBean);
            }
        });
    }

    /**
     * Writes the chart result into the views one section at a time, and each section is written
     * only when its bean is non-null, so a missing section leaves the presenter's text in place.
     * Any exception, such as a null intermediate bean or a null peach list, aborts the remaining
     * sections and shows the data-error toast.
     */
    private void fillPaiPanData(PaiPanBean paiPanBean) {
        try {
            // Only the first love-analysis string is shown, and the pairing subtitle, built from
            // the favourable-element value, is set only when that list is non-empty.
            if (paiPanBean.getHun_lian_jian_yi().getHun_lian_jian_yi().getAi_qing_fen_xi() != null && paiPanBean.getHun_lian_jian_yi().getHun_lian_jian_yi().getAi_qing_fen_xi().size() > 0) {
                aiQingText.setText(paiPanBean.getHun_lian_jian_yi().getHun_lian_jian_yi().getAi_qing_fen_xi().get(0));
                hunPeiSubTitleText.setText(getString(R.string.eightcharacters_wuxing_pipei, paiPanBean.getHun_lian_jian_yi().getHun_lian_jian_yi().getXi_yong_shen()));
            }
            if (paiPanBean.getHun_lian_jian_yi().getLian_ai_tao_hua() != null) {
                mingDaiTaoHuaText.setText(paiPanBean.getHun_lian_jian_yi().getLian_ai_tao_hua().getFen_xi());
            }
            // The pairing content and the peach rows are both refreshed when the peach bean
            // exists; addTaoHuaViews clears old rows first, so a repeated response does not
            // duplicate them.
            if (paiPanBean.getHun_lian_jian_yi().getLian_ai_tao_hua() != null) {
                hunPeiContentText.setText(buildWuXingHunPeiText(paiPanBean));
                addTaoHuaViews(paiPanBean.getHun_lian_jian_yi().getLian_ai_tao_hua().getTao_hua());
            }
            if (paiPanBean.getHun_lian_jian_yi().getHun_lian_jian_yi().getHun_pei_sheng_xiao_nian_fen() != null) {
                PaiPanBean.HunLianJianYiBeanX.HunLianJianYiBean.HunPeiShengXiaoNianFenBean bean = paiPanBean.getHun_lian_jian_yi().getHun_lian_jian_yi().getHun_pei_sheng_xiao_nian_fen();
                // Each of the six grade lists goes through TextFormatTools.formatShengXiao into
                // its own text view, from the top grade down to the lowest.
                zuiShiShengXiaoText.setText(getString(R.string.eightcharacters_shihe_shengxiao, bean.getShi_he_sheng_xiao()));
                shangShangDengText.setText(TextFormatTools.formatShengXiao(bean.getShang_shang_deng()));
                shangDengText.setText(TextFormatTools.formatShengXiao(bean.getShang_deng()));
                zhongDengText.setText(TextFormatTools.formatShengXiao(bean.getZhong_deng()));
                zhongXiaDengText.setText(TextFormatTools.formatShengXiao(bean.getZhong_xia_deng()));
                xiaDengText.setText(TextFormatTools.formatShengXiao(bean.getXia_deng()));
                xiaXiaDengText.setText(TextFormatTools.formatShengXiao(bean.getXia_xia_deng()));
            }
            if (paiPanBean.getHun_lian_jian_yi().getGan_qing_hun_yin() != null) {
                PaiPanBean.HunLianJianYiBeanX.GanQingHunYinBean ganQingHunYinBean = paiPanBean.getHun_lian_jian_yi().getGan_qing_hun_yin();
                mingZhongGanQingText.setText(TextFormatTools.format(ganQingHunYinBean.getGan_qing_hun_yin_fen_xi()));
                shenGaoTiXingText.setText(ganQingHunYinBean.getWai_mao());
                xingGeTeZhengText.setText(ganQingHunYinBean.getXing_ge());
            }
            // Love and marriage timing each show a better-years and an ordinary-years list,
            // formatted by TextFormatTools.formatYears.
            if (paiPanBean.getHun_lian_jian_yi().getLian_ai_shi_ji() != null) {
                PaiPanBean.HunLianJianYiBeanX.LianAiShiJiBean bean = paiPanBean.getHun_lian_jian_yi().getLian_ai_shi_ji();
                lianAiWellYearText.setText(TextFormatTools.formatYears(bean.getJiao_hao_nian_fen()));
                lianAiNormalYearText.setText(TextFormatTools.formatYears(bean.getYi_ban_nian_fen()));
            }
            if (paiPanBean.getHun_lian_jian_yi().getJie_hun_shi_ji() != null) {
                PaiPanBean.HunLianJianYiBeanX.JieHunShiJiBean bean = paiPanBean.getHun_lian_jian_yi().getJie_hun_shi_ji();
                hunYinWellYearText.setText(TextFormatTools.formatYears(bean.getJiao_hao_nian_fen()));
                hunYinNormalYearText.setText(TextFormatTools.formatYears(bean.getYi_ban_nian_fen()));
            }
        } catch (Exception e) {
            Toast.makeText(getContext(), getString(R.string.data_error), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * These getters give the presenter the section containers so it can act on them directly.
     */
    @Override
    public LinearLayout getContentView() {
        return contentLayout;
    }

    @Override
    public View getGanQingFaZhanView() {
        return ganQingFaZhanView;
    }

    @Override
    public View getHunYinShiJiView() {
        return hunYinView;
    }

    @Override
    public View getLianAiShiJiView() {
        return lianAiView;
    }

    @Override
    public View getQingGanFenXiView() {
        return qingGanFenXiView;
    }

    /**
     * dataType is passed straight to getTipResId, so an unknown type returns the feelings-analysis
     * tip instead of failing.
     */
    @Override
    public String getTipString(int dataType) {
        return getResources().getString(getTipResId(dataType));
    }

    /**
     * Hides the one-click pay view when there is no purchase status or when any of the four
     * group-one items is owned, and shows it otherwise. For example, a status where only
     * hasGroupOneThird is true hides it. The view stays unchanged before onViewCreated has bound
     * it.
     */
    public void updatePayButton(PurchaseStatus baZiDepot) {
        if (yiJianPayView == null)
            return;
        if (null == baZiDepot) {
            yiJianPayView.setVisibility(View.GONE);
            return;
        }
        if (baZiDepot.hasGroupOneSecond() || baZiDepot.hasGroupOneFourth() || baZiDepot.hasGroupOneThird() || baZiDepot.hasGroupOneFirst())
            yiJianPayView.setVisibility(View.GONE);
        else
            yiJianPayView.setVisibility(View.VISIBLE);
    }


    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initData();
    }

    /**
     * Every fee button and the one-click view send the same request, requestPay(4), and differ
     * only in the analytics event they log. The checks compare against the bound view fields, so
     * the page and more-question buttons are matched by id.
     */
    @Override
    public void onClick(View view) {
        ClickTracker.trackViewOnClick(view);
        if (view == qingGanFenXiFeeButton) {
            presenter.requestPay(4);
            MobclickAgent.onEvent(BaseApplication.getInstance(), "V308_Analysis_Love_LoveAnalysis_Click");
            return;
        }
        if (view == ganQingFaZhanFeeButton) {
            presenter.requestPay(4);
            MobclickAgent.onEvent(BaseApplication.getInstance(), "V308_Analysis_Love_LoveDevelopment_Click");
            return;
        }
        if (view == lianAiShiJiFeeButton) {
            presenter.requestPay(4);
            MobclickAgent.onEvent(BaseApplication.getInstance(), "V308_Analysis_Love_Lovetime_Click");
            return;
        }
        if (view == hunYinShiJiFeeButton) {
            presenter.requestPay(4);
            MobclickAgent.onEvent(BaseApplication.getInstance(), "V308_Analysis_Love_Marrytime_Click");
            return;
        }
        if (view == yiJianPayView) {
            presenter.requestPay(4);
            MobclickAgent.onEvent(BaseApplication.getInstance(), "V308_Analysis_Love_1click_Click");
            return;
        }
        // The previous and next page buttons hand off to FragmentScrollHelper with this fragment,
        // for the end and the start of the parent tab respectively.
        if (view.getId() == R.id.bazi_previous_page) {
            FragmentScrollHelper.notifyParentTabEnd(this);
            return;
        }
        if (view.getId() == R.id.bazi_next_page) {
            FragmentScrollHelper.notifyParentTabStart(this);
            return;
        }
        // The more-questions button opens a fixed web page through NotificationActivity.
        if (view.getId() == R.id.bazi_found_morequestion_btn) {
            String url = "https://h5.service.example/scIndex";
            NotificationActivity.openWebPage(getContext(), url, false);
        }
    }

    /**
     * Registers for user-change callbacks here, and onDestroy removes the registration, so contact
     * switches reach onUpdataUser for the whole life of the fragment.
     */
    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        presenter = new HunLianPresenter(getActivity(), this);
        UserTools.addUpdataUserListener(this);
        AnalyticsTool.onEvent(getActivity(), "V100_gerenfenxi_content", "婚恋建议");
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // The layout is inflated without a parent, so its root layout attributes are not resolved
        // against the container.
        return inflater.inflate(R.layout.bazi_person_analyze_hunlianjianyi, null);
    }

    @Override
    public void onDestroy() {
        ClickTracker.trackFragmentDestroy(this);
        super.onDestroy();
        // Unregisters the listener that onCreate added, so the user-tools registry no longer calls
        // back into this destroyed fragment.
        UserTools.removeUpdataUserListener(this);
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        ClickTracker.trackHiddenChanged(this, hidden);
    }

    @Override
    public void onResume() {
        super.onResume();
        ClickTracker.trackFragmentResume(this);
    }

    /**
     * Runs in this order: the presenter reacts to the vertical offset, the download guide may be
     * hidden, and FragmentScrollHelper is told the new position.
     */
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        presenter.handleScroll(v, scrollY, oldScrollY);

        // Once the scroll passes the threshold in DownGuideUtils, the guide is set GONE. Nothing
        // in this method shows it again.
        if (guideView != null)
            if (DownGuideUtils.isHideHeight(scrollY))
                guideView.setVisibility(View.GONE);

        FragmentScrollHelper.onScrollChanged(this, v, scrollY);
    }

    /**
     * A contact change reloads every section through the same path as the first load.
     */
    @Override
    public void onUpdataUser() {
        refreshAll();
    }

    /**
     * Binds the pay view, scroll listener, page and fee buttons and the more-questions list, then
     * the four sections and the shortcut grid. refreshAll runs only after all of them, since its
     * callbacks write into these views, and the guide is added last.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ClickTracker.onFragmentViewCreated(this, view, savedInstanceState);
        yiJianPayView = view.findViewById(R.id.baZiPersonAnalyzeHunLianYiJianPay);
        yiJianPayView.setOnClickListener(this);

        ((NestedScrollView) view.findViewById(R.id.baZiPersonAnalyzeHunLianNestedScrollView)).setOnScrollChangeListener(this);
        view.findViewById(R.id.bazi_previous_page).setOnClickListener(this);
        view.findViewById(R.id.bazi_next_page).setOnClickListener(this);

        qingGanFenXiFeeButton = view.findViewById(R.id.baZiPersonAnalyzeQingGanFenXiFuFeiButton);
        qingGanFenXiFeeButton.setOnClickListener(this);

        ganQingFaZhanFeeButton = view.findViewById(R.id.baZiPersonAnalyzeGanQingFaZhanFuFeiButton);
        ganQingFaZhanFeeButton.setOnClickListener(this);

        lianAiShiJiFeeButton = view.findViewById(R.id.baZiPersonAnalyzeLianAiShiJiFuFeiButton);
        lianAiShiJiFeeButton.setOnClickListener(this);

        hunYinShiJiFeeButton = view.findViewById(R.id.baZiPersonAnalyzeHunYinShiJiFuFeiButton);
        hunYinShiJiFeeButton.setOnClickListener(this);
        contentLayout = view.findViewById(R.id.hunLianContentView);

        moreQuestionList = view.findViewById(R.id.bazi_found_morequestion_list);
        // The adapter is built with this fragment as its link listener, so tapping a hot question
        // ends up in sendToWebListen.
        moreQuestionAdapter = new HotQuestionAdapter(new ArrayList<>(), this);
        moreQuestionList.setLayoutManager(new LinearLayoutManager(getContext()));
        moreQuestionList.setAdapter(moreQuestionAdapter);

        view.findViewById(R.id.bazi_found_morequestion_btn).setOnClickListener(this);

        initQingGanViews(view);
        initGanQingViews(view);
        initLianAiViews(view);
        initHunYinViews(view);
        initPersonAnalyzeList(view);
        refreshAll();
        guideView = DownGuideUtils.addGulde(view);
    }

    /**
     * Does nothing; setUserVisibleHint calls it on each visibility change.
     */
    @Override
    public void onVisible(boolean visible) {
    }

    /**
     * Replaces the peach rows with one inflated item per bean, holding its name, introduction and
     * a photo loaded from the bean's URL. The layout is cleared first, so calling this again does
     * not stack rows, and an empty list leaves the section empty.
     */
    public void addTaoHuaViews(List<PaiPanBean.HunLianJianYiBeanX.LianAiTaoHuaBean.TaoHuaBean> taoHuaBeans) {
        taoHuaLayout.removeAllViews();
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < taoHuaBeans.size(); i++) {
            View view = inflater.inflate(R.layout.eightcharacters_peach_listview_item, null);
            TextView huaMingView = view.findViewById(R.id.peachName_textView_peach_item);
            TextView jianjieView = view.findViewById(R.id.peachIntroduction_textView_peach_item);
            ImageView photoView = view.findViewById(R.id.peachPhoto_imageView_peach_item);
            PaiPanBean.HunLianJianYiBeanX.LianAiTaoHuaBean.TaoHuaBean taoHua = taoHuaBeans.get(i);
            huaMingView.setText(taoHua.getHua_ming());
            jianjieView.setText(taoHua.getJian_jie());
            ImageLoaderManager.getInstance().loadUrlImage2(getActivity(), taoHua.getPhoto_url(), photoView, 0);
            taoHuaLayout.addView(view);
        }
    }

    /**
     * Opens the given URL through NotificationActivity; the title argument is not used.
     */
    @Override
    public void sendToWebListen(String url, String title) {
        NotificationActivity.openWebPage(getContext(), url, false);
    }

    @Override
    public void setAiQingFenXi(String aiQingFenXi) {
        aiQingText.setText(aiQingFenXi);
    }

    /**
     * The four submit-count setters fill the same format string with the number, for the
     * feelings-analysis, marriage-timing, feelings-development and love-timing sections
     * respectively.
     */
    @Override
    public void setHunLianFirstSubmitText(String number) {
        qingGanSubmitText.setText(String.format(getString(R.string.bazi_person_analyze_caiyun_fufei_submit_persons_new), number));
    }

    @Override
    public void setHunLianFourthSubmitText(String number) {
        hunYinSubmitText.setText(String.format(getString(R.string.bazi_person_analyze_caiyun_fufei_submit_persons_new), number));
    }

    @Override
    public void setHunLianSecondSubmitText(String number) {
        ganQingSubmitText.setText(String.format(getString(R.string.bazi_person_analyze_caiyun_fufei_submit_persons_new), number));
    }

    @Override
    public void setHunLianThirdSubmitText(String number) {
        lianAiSubmitText.setText(String.format(getString(R.string.bazi_person_analyze_caiyun_fufei_submit_persons_new), number));
    }

    /**
     * Expects at least seven entries: index 0 is the best-match zodiac text and indexes 1 to 6 are
     * the six grades from the top one down to the lowest.
     */
    @Override
    public void setHunPeiShengXiao(String[] shengXiao) {
        zuiShiShengXiaoText.setText(shengXiao[0]);
        shangShangDengText.setText(shengXiao[1]);
        shangDengText.setText(shengXiao[2]);
        zhongDengText.setText(shengXiao[3]);
        zhongXiaDengText.setText(shengXiao[4]);
        xiaDengText.setText(shengXiao[5]);
        xiaXiaDengText.setText(shengXiao[6]);
    }

    @Override
    public void setHunYinNormalYear(String year) {
        hunYinNormalYearText.setText(year);
    }


    /**
     * The link movement method lets clickable spans in the text respond to taps; the null check
     * skips the call if the view is not bound yet.
     */
    @Override
    public void setHunYinTipContent(SpannableString hunYinContent) {
        if (hunYinTipText != null) {
            hunYinTipText.setMovementMethod(new LinkMovementMethod());
            hunYinTipText.setText(hunYinContent);
        }
    }

    @Override
    public void setHunYinWellYear(String year) {
        hunYinWellYearText.setText(year);
    }

    @Override
    public void setLianAiNormalYear(String year) {
        lianAiNormalYearText.setText(year);
    }

    /**
     * Parses the links in the love-timing tip string into clickable text, using the application
     * context for the helper.
     */
    @Override
    public void setLianAiTip2Content() {
        LinkTextHelper helper = new LinkTextHelper(getContext().getApplicationContext());
        lianAiTip2Text.setMovementMethod(new LinkMovementMethod());
        lianAiTip2Text.setText(helper.parseLinks(getString(R.string.bazi_person_analyze_hunlian_fenxi_lianai_tips2)));
    }

    @Override
    public void setLianAiWellYear(String year) {
        lianAiWellYearText.setText(year);
    }

    @Override
    public void setMingDaiTaoHua(String value) {
        mingDaiTaoHuaText.setText(value);
    }

    @Override
    public void setMingZhongGanQing(String value) {
        mingZhongGanQingText.setText(value);
    }

    @Override
    public void setShenGaoTiXing(String value) {
        shenGaoTiXingText.setText(value);
    }

    /**
     * Appends one row per peach from local data, with a drawable background instead of a loaded
     * URL. It does not clear taoHuaLayout first, so rows are added after any that are already
     * there.
     */
    @Override
    public void setTaoHuaView(List<Peach> peachInfoList) {
        LayoutInflater inflater = LayoutInflater.from(getContext());
        for (int i = 0; i < peachInfoList.size(); ++i) {
            View view = inflater.inflate(R.layout.eightcharacters_peach_listview_item, null);
            TextView huaMingView = view.findViewById(R.id.peachName_textView_peach_item);
            TextView jianjieView = view.findViewById(R.id.peachIntroduction_textView_peach_item);
            ImageView photoView = view.findViewById(R.id.peachPhoto_imageView_peach_item);
            Peach peach = peachInfoList.get(i);
            huaMingView.setText(peach.getName());
            jianjieView.setText(peach.getIntroduction());
            photoView.setBackgroundResource(peach.getPhotoId());
            taoHuaLayout.addView(view);
        }
    }

    /**
     * On every visibility change it tracks the change, logs a section-click event when the
     * fragment becomes visible, hides the guide if one exists, and records the flag last.
     * showYiJianPayButton therefore sees the new value only after this method returns.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ClickTracker.trackFragmentUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        onVisible(isVisibleToUser);
        if (isVisibleToUser) {
            MobclickAgent.onEvent(getContext(), "V308_Analysis_Love_Click");
        }
        if (guideView != null) {
            guideView.hide();
        }
        userVisible = isVisibleToUser;
    }


    @Override
    public void setWuXingHunPeiContent(String value) {
        hunPeiContentText.setText(value);
    }

    @Override
    public void setWuXingHunPeiSubTitle(String value) {
        hunPeiSubTitleText.setText(value);
    }

    @Override
    public void setXingGeTeZheng(String value) {
        xingGeTeZhengText.setText(value);
    }

    /**
     * Does nothing here; the interface requires it.
     */
    @Override
    public void setYiJianPayButtonText(String yijianpayText) {
    }

    /**
     * Shows either the content or the fee layout for feelings development, never both. It does
     * nothing until both layouts are bound.
     */
    @Override
    public void showGanQingFaZhanContent(boolean visible) {
        if (ganQingContentLayout == null || ganQingFeeLayout == null)
            return;
        ganQingContentLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        ganQingFeeLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * Switches only the marriage-timing content layout, and only once both of that section's
     * layouts are bound.
     */
    @Override
    public void showHunYinShiJiContent(boolean visible) {
        if (marriageTimeContentLayout == null || marriageTimeFeeLayout == null)
            return;
        marriageTimeContentLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Switches only the love-timing content layout, under the same guard on both layouts being
     * bound.
     */
    @Override
    public void showLianAiShiJiContent(boolean visible) {
        if (lianAiContentLayout == null || loveTimeFeeLayout == null)
            return;
        lianAiContentLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    /**
     * Same either-or switch as showGanQingFaZhanContent, applied to the feelings-analysis layouts.
     */
    @Override
    public void showQingGanFenXiContent(boolean visible) {
        if (qingGanContentLayout == null || qingGanFeeLayout == null)
            return;
        qingGanContentLayout.setVisibility(visible ? View.VISIBLE : View.GONE);
        qingGanFeeLayout.setVisibility(visible ? View.GONE : View.VISIBLE);
    }

    /**
     * Does nothing here; the interface requires it.
     */
    @Override
    public void showShareButton(boolean shareIsVisible) {
    }

    /**
     * Applies the requested visibility only while userVisible is true. Calls made while the
     * fragment is not visible leave the pay view as it was.
     */
    @Override
    public void showYiJianPayButton(boolean paiPanView) {
        if (yiJianPayView == null)
            return;
        if (userVisible) {
            yiJianPayView.setVisibility(paiPanView ? View.VISIBLE : View.GONE);
        }
    }

}
