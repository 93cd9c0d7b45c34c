/*
 * Shows a personality-analysis page for the current contact: once its view exists it binds the
 * text fields, requests chart data for that contact and writes each returned section into its own
 * text block. A HaoPingPresenter, created in onCreate, drives the rating block and gets load,
 * resume, scroll and click events from this fragment. Scrolling also hides the download prompt and
 * is reported to FragmentScrollHelper, which, with the bottom grid and the next-page button, lets
 * the parent tabs move. A user-change event reruns the data request, and links from the question
 * list or its button open in NotificationActivity.
 */
package oms.mmc.app.eightcharacters.fragment.gerenfenxi.xinggefenxi.View;

import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.activity.NotificationActivity;
import oms.mmc.app.eightcharacters.adapter.HotQuestionAdapter;
import oms.mmc.app.eightcharacters.adapter.GuideAnalyzeAdapter;
import oms.mmc.app.eightcharacters.adapter.baserainadapter.AdapterItemOnClickListener;
import oms.mmc.app.eightcharacters.adapter.baserainadapter.BaseRecyclerAdapter;
import oms.mmc.app.eightcharacters.api.BaziApi;
import oms.mmc.app.eightcharacters.datapick.VisionListener;
import oms.mmc.app.eightcharacters.entity.GuideBean;
import oms.mmc.app.eightcharacters.entity.PaiPanBean;
import oms.mmc.app.eightcharacters.fragment.gerenfenxi.haoping.presenter.HaoPingPresenter;
import oms.mmc.app.eightcharacters.listener.SendToWebListen;
import oms.mmc.app.eightcharacters.tools.BaZiUiUtils;
import oms.mmc.app.eightcharacters.tools.FragmentScrollHelper;
import oms.mmc.app.eightcharacters.tools.DownGuideUtils;
import oms.mmc.app.eightcharacters.tools.TextFormatTools;
import oms.mmc.app.eightcharacters.tools.UserTools;
import oms.mmc.app.eightcharacters.view.DownGuideView;
import oms.mmc.tools.AnalyticsTool;

public class XingGeFenXiFragment extends Fragment implements IXingGeView, View.OnClickListener,
        UserTools.UpDataUserListener, NestedScrollView.OnScrollChangeListener, VisionListener, SendToWebListen {
    /**
     * Text blocks for the four analysis sections; showAnalysis and the IXingGeView setters both
     * write into them, so the later call wins.
     */
    private TextView zhenShiTitle, zhenShiFenXi, zhenShiBiaoXian,
            zhenShiJianYi, yinXiangTitle, yinXiangKanFa, yinXiangBiaoXian,
            yinXiangJianYi, xingGeTeZhengText, youShiText, youShiJianYi;
    private LinearLayout yinXiangLayout;
    private LinearLayout haoPingLayout;
    /**
     * Created in onCreate, before any view callback, because loadData, onResume, onScrollChange
     * and onClick all call it.
     */
    private HaoPingPresenter presenter;
    private Button haoPingButton;
    private NestedScrollView scrollView;
    /**
     * Stays null until onViewCreated adds it, so scroll and visibility callbacks check it first.
     */
    private DownGuideView downGuideView;
    private RecyclerView moreQuestionList;
    private HotQuestionAdapter moreQuestionAdapter;
    private RecyclerView personList;

    public static XingGeFenXiFragment newInstance() {
        return new XingGeFenXiFragment();
    }

    private void initPlaceholder() {
    }

    /**
     * Builds a four-column grid of four entries. A tap passes the entry position to
     * FragmentScrollHelper as a different tab index, for example position 0 becomes 2 and position
     * 3 becomes 1. Reordering the data list therefore needs the switch below changed to match.
     */
    private void initPersonList(View view) {
        personList = view.findViewById(R.id.rv_item_bazi_person_analyze);
        personList.setLayoutManager(new GridLayoutManager(getContext(), 4));
        List<GuideBean> data = new ArrayList<>();
        data.add(new GuideBean(R.drawable.bazi_mingge_caiyun, getString(R.string.caiyunfenxi)));
        data.add(new GuideBean(R.drawable.bazi_mingge_emotion, getString(R.string.hunlianjianyi)));
        data.add(new GuideBean(R.drawable.bazi_mingge_business, getString(R.string.shiyefazhan)));
        data.add(new GuideBean(R.drawable.bazi_mingge_health, getString(R.string.jiankuangyangsheng)));

        BaseRecyclerAdapter<GuideBean> adapter = new GuideAnalyzeAdapter(getContext(), data);
        personList.setAdapter(adapter);
        adapter.setOnItemClickListener(new AdapterItemOnClickListener() {

            @Override
            public void onClick(View view, int position) {
                switch (position) {
                    case 0:
                        FragmentScrollHelper.trackBottomEntryClick(XingGeFenXiFragment.this, 2);//财运分析
                        break;
                    case 1:
                        FragmentScrollHelper.trackBottomEntryClick(XingGeFenXiFragment.this, 3);//婚恋建议
                        break;
                    case 2:
                        FragmentScrollHelper.trackBottomEntryClick(XingGeFenXiFragment.this, 4);//事业发展
                        break;
                    case 3:
                        FragmentScrollHelper.trackBottomEntryClick(XingGeFenXiFragment.this, 1);//健康养生
                        break;
                    default:
                        break;
                }
            }
        });

    }

    /**
     * Requests chart data for the contact UserTools returns; gender 0 is sent as "male" and any
     * other value as "female". The request is asynchronous, so loadHaoPingView runs right after it
     * is sent, whatever the request's outcome.
     */
    private void loadData() {
        ContactWrapper wrapper = UserTools.getContact(getContext(), false);
        String userGenger = wrapper.getGender() == 0 ? "male" : "female";
        BaziApi.getPaipan(wrapper.getName(), wrapper.getBirthday(), userGenger, "2019", "All", new StringCallback() {
            @Override
            public void onCacheSuccess(Response<String> response) {
                super.onCacheSuccess(response);
                // A cached response goes through the same parse-and-show path as a network one, so
                // cached text can appear first and later be overwritten.
                onSuccess(response);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The callback can arrive after the fragment has lost its context; a toast is only
                // shown while a context is present.
                if (getContext() == null) {
                    return;
                }
                Toast.makeText(getContext(), "数据获取失败，请稍后重试！", Toast.LENGTH_SHORT).show();

            }

            @Override
            public void onFinish() {
                super.onFinish();
            }

            @Override
            public void onSuccess(Response<String> response) {
                PaiPanBean paiPanBean = BaZiUiUtils.parsePaiPanResponse(response);
                // An unparsable response leaves the page unchanged and shows no error.
                if (paiPanBean == null) {
                    return;
                }
                showAnalysis(paiPanBean);
            }
        });
        presenter.loadHaoPingView();
    }

    /**
     * Each of the four sections is written only when its sub-object is present; a missing one
     * keeps whatever text that block already held. Every field except the two titles passes
     * through TextFormatTools.format before display.
     */
    private void showAnalysis(PaiPanBean paiPanBean) {
        if (paiPanBean.getXing_ge_fen_xi().getXing_ge_fen_xi() != null) {
            xingGeTeZhengText.setText(TextFormatTools.format(paiPanBean.getXing_ge_fen_xi().getXing_ge_fen_xi().getFen_xi()));
        }
        if (paiPanBean.getXing_ge_fen_xi().getZhen_shi_de_nin() != null) {
            zhenShiTitle.setText(paiPanBean.getXing_ge_fen_xi().getZhen_shi_de_nin().getBiao_ti());
            zhenShiFenXi.setText(TextFormatTools.format(paiPanBean.getXing_ge_fen_xi().getZhen_shi_de_nin().getFen_xi()));
            zhenShiBiaoXian.setText(TextFormatTools.format(paiPanBean.getXing_ge_fen_xi().getZhen_shi_de_nin().getBiao_xian()));
            zhenShiJianYi.setText(TextFormatTools.format(paiPanBean.getXing_ge_fen_xi().getZhen_shi_de_nin().getJian_yi()));
        }
        if (paiPanBean.getXing_ge_fen_xi().getBie_ren_yin_xiang() != null) {
            yinXiangTitle.setText(paiPanBean.getXing_ge_fen_xi().getBie_ren_yin_xiang().getBiao_ti());
            yinXiangKanFa.setText(TextFormatTools.format(paiPanBean.getXing_ge_fen_xi().getBie_ren_yin_xiang().getKan_fa()));
            yinXiangBiaoXian.setText(TextFormatTools.format(paiPanBean.getXing_ge_fen_xi().getBie_ren_yin_xiang().getBiao_xian()));
            yinXiangJianYi.setText(TextFormatTools.format(paiPanBean.getXing_ge_fen_xi().getBie_ren_yin_xiang().getJian_yi()));
        }
        if (paiPanBean.getXing_ge_fen_xi().getWo_de_you_shi() != null) {
            youShiText.setText(TextFormatTools.format(paiPanBean.getXing_ge_fen_xi().getWo_de_you_shi().getYou_shi()));
            youShiJianYi.setText(TextFormatTools.format(paiPanBean.getXing_ge_fen_xi().getWo_de_you_shi().getJian_yi()));
        }
    }

    /**
     * Every click is reported to ClickTracker first. The rating button is matched by reference and
     * the other two targets by view id.
     */
    @Override
    public void onClick(View v) {
        ClickTracker.trackViewClick(v);
        if (v == haoPingButton) {
            presenter.goHaoPing();
        } else if (v.getId() == R.id.bazi_next_page) {
            FragmentScrollHelper.notifyParentTabStart(this);
        } else if (v.getId() == R.id.bazi_found_morequestion_btn) {
            NotificationActivity.openWebPage(getContext(), "https://h5.question-site.example/scIndex", false);
        }
    }

    /**
     * Registers for user changes here and unregisters in onDestroy, so reloads can be triggered
     * across the whole fragment lifetime, not only while the view exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        UserTools.addUpdataUserListener(this);
        presenter = new HaoPingPresenter(getActivity(), this);
        AnalyticsTool.onEvent(getActivity(), "V100_gerenfenxi_content", "性格分析");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.bazi_person_analyze_xinggefenxi, null);
        return inflate;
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

    /**
     * The presenter checks the rating result on every resume, for example on return from another
     * screen.
     */
    @Override
    public void onResume() {
        ClickTracker.onFragmentResume(this);
        super.onResume();
        presenter.checkHaoPingResult();
    }

    /**
     * The presenter sees each scroll first. Once DownGuideUtils reports the scroll offset past its
     * hide height, the download prompt is set to GONE, and nothing here shows it again. The scroll
     * is then passed to FragmentScrollHelper.
     */
    @Override
    public void onScrollChange(NestedScrollView v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        presenter.handleScroll(v, scrollY, oldScrollY);

        if (downGuideView != null && DownGuideUtils.isHideHeight(scrollY)) {
            downGuideView.setVisibility(View.GONE);
        }
        FragmentScrollHelper.onScrollChanged(this, v, scrollY);
    }

    /**
     * Reloads the analysis whenever the user changes; the new data overwrites the text blocks.
     */
    @Override
    public void onUpdataUser() {
        loadData();
    }

    /**
     * Binds every text block before calling loadData, because showAnalysis writes into them. The
     * download prompt is added only after the request starts, which is safe since callbacks check
     * it for null.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        ClickTracker.onFragmentViewCreated(this, view, savedInstanceState);
        xingGeTeZhengText = view.findViewById(R.id.baZiXingGeFenXiTeZheng);
        scrollView = view.findViewById(R.id.baZiPersonAnalyzeXingGeFenXiNestedScrollView);
        scrollView.setOnScrollChangeListener(this);
        zhenShiTitle = view.findViewById(R.id.baZiXingGeFenXiZSUTitle);
        zhenShiFenXi = view.findViewById(R.id.baZiXingGeFenXiZSU);
        zhenShiBiaoXian = view.findViewById(R.id.baZiXingGeFenXiZSBX);
        zhenShiJianYi = view.findViewById(R.id.baZiXingGeFenXiZSJY);

        yinXiangTitle = view.findViewById(R.id.baZiXingGeFenXiYXTitle);
        yinXiangKanFa = view.findViewById(R.id.baZiXingGeFenXiYX);
        yinXiangBiaoXian = view.findViewById(R.id.baZiXingGeFenXiYXBX);
        yinXiangJianYi = view.findViewById(R.id.baZiXingGeFenXiYXJY);
        youShiText = view.findViewById(R.id.baZiXingGeFenXiYS);
        youShiJianYi = view.findViewById(R.id.baZiXingGeFenXiYSJY);
        yinXiangLayout = view
                .findViewById(R.id.baZiPersonAnalyzeXingGeFenXiYinXiang);

        haoPingLayout = view.findViewById(R.id.baZiPersonAnalyzeXingGeFenXiHaoPingView);

        // INVISIBLE hides the previous-page control but keeps its space in the layout.
        view.findViewById(R.id.bazi_previous_page).setVisibility(View.INVISIBLE);
        view.findViewById(R.id.bazi_next_page).setOnClickListener(this);
        moreQuestionList = view.findViewById(R.id.bazi_found_morequestion_list);
        moreQuestionList.setLayoutManager(new LinearLayoutManager(getContext()));
        // The question list starts empty, and this fragment serves as its link listener through
        // sendToWebListen.
        moreQuestionAdapter = new HotQuestionAdapter(new ArrayList<>(), this);
        moreQuestionList.setAdapter(moreQuestionAdapter);
        view.findViewById(R.id.bazi_found_morequestion_btn).setOnClickListener(this);

        haoPingButton = view.findViewById(R.id.baZiPersonAnalyzeXingGeFenXiHaoPing);
        haoPingButton.setOnClickListener(this);

        TextView haoPingNumText = view.findViewById(R.id.bazi_haoping_num_tv);
        // The rating count is read as a string from default preferences and falls back to a fixed
        // default when the key is absent; the string resource's format pattern inserts it.
        String totalFuFeiHaoPingPersonNum = PreferenceManager.getDefaultSharedPreferences(getContext()).getString("nianyun_buy_persons", "189676");
        haoPingNumText.setText(String.format(getString(R.string.bazi_person_analyze_caiyun_fufei_submit_persons), totalFuFeiHaoPingPersonNum));

        initPersonList(view);
        loadData();
        downGuideView = DownGuideUtils.addGulde(view);//当前fragment的下载框
        initPlaceholder();
        yinXiangLayout.setVisibility(View.VISIBLE);
    }

    @Override
    public void onVisible(boolean visible) {
    }

    /**
     * Opens the given url; the name argument is not used.
     */
    @Override
    public void sendToWebListen(String url, String name) {
        NotificationActivity.openWebPage(getContext(), url, false);
    }

    /**
     * Expects at least four entries in the order title, analysis, behaviour, advice; a shorter
     * array throws ArrayIndexOutOfBoundsException. Unlike showAnalysis, the texts are shown
     * without formatting.
     */
    @Override
    public void setRealYou(String[] mOtherViewArray) {
        zhenShiTitle.setText(mOtherViewArray[0]);
        zhenShiFenXi.setText(mOtherViewArray[1]);
        zhenShiBiaoXian.setText(mOtherViewArray[2]);
        zhenShiJianYi.setText(mOtherViewArray[3]);
    }

    /**
     * Can be called before onViewCreated, so the prompt refresh is guarded by the null check. Each
     * time the page becomes visible, one analytics click event is sent.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        ClickTracker.setFragmentUserVisibleHint(this, isVisibleToUser);
        super.setUserVisibleHint(isVisibleToUser);
        onVisible(isVisibleToUser);
        if (isVisibleToUser) {
            //友盟添加点击数
            MobclickAgent.onEvent(getContext(), "grrentab_grfxlj", "性格分析点击数");
        }
        if (downGuideView != null) {
            downGuideView.refresh();
        }
    }

    @Override
    public void setXingGeTeZheng(String content) {
        xingGeTeZhengText.setText(content);
    }

    /**
     * Uses the same four-entry order as setRealYou: title, view, behaviour, advice.
     */
    @Override
    public void setYinXiang(String[] mOtherViewArray) {
        yinXiangTitle.setText(mOtherViewArray[0]);
        yinXiangKanFa.setText(mOtherViewArray[1]);
        yinXiangBiaoXian.setText(mOtherViewArray[2]);
        yinXiangJianYi.setText(mOtherViewArray[3]);
    }

    /**
     * Expects two entries: the strengths text, then its advice.
     */
    @Override
    public void setYouShi(String[] mOtherViewArray) {
        youShiText.setText(mOtherViewArray[0]);
        youShiJianYi.setText(mOtherViewArray[1]);
    }

    @Override
    public void showHaoPingView(boolean visibility) {
    }
}
