/*
 * Shows the zodiac tab of a name analysis. onCreate takes the activity-scoped
 * NameUserCaseViewModel and the openAnalyzeGender flag, and initView binds views and
 * online-configured buttons. initListeners then observes the user case, requests the analysis and
 * loads the name arrays and images. A result of type ApiShengxiaoBean is matched to a zodiac index
 * by searching its tips text; that index selects the image and button labels, while the body and
 * ziwei text come straight from the result's data.
 */
package com.talvavan.appqingmingjieming.ui.fragment;

import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.ui.viewmodel.NameUserCaseViewModel;
import com.talvavan.appqingmingjieming.utils.OnlineConfigUtils;
import com.talvavan.lib.base.BaseSimpleFragment;
import com.talvavan.lib.base.event.EventStats;
import com.talvavan.lib.base.name.bean.ApiShengxiaoBean;
import com.talvavan.lib.base.name.bean.UserCaseBean;
import com.talvavan.lib.base.widget.FontButton;
import com.talvavan.lib.base.widget.FontTextView;
import com.talvavan.service.manager.ServiceManager;
import com.talvavan.service.name.corename.CoreNameService;
import com.talvavan.service.name.corename.DataCallBack;

import oms.mmc.tools.AnalyticsTool;

public class ZodiacFragment extends BaseSimpleFragment {
    /**
     * Parallel arrays filled in initListeners. Index i in the traditional and simplified lists is
     * used as the same entry as zodiacNames[i] and zodiacImages[i]; indexOfZodiac returns indexes
     * into all of them.
     */
    String[] zodiacNamesTraditional, zodiacNamesSimplified, zodiacNames;
    int[] zodiacImages;
    private ImageView zodiacImageView;
    private FontTextView contentText;
    private FontTextView ziweiText;
    private FontTextView zodiacTitleText;
    private FontButton fortuneButton;
    private FontTextView ziTitleText;
    private ImageView shopImageView;
    private FontButton shopButton;
    private FontButton wealthButton;
    private FontButton careerButton;
    private FontButton marriageButton;
    private FontButton healthButton;
    private NameUserCaseViewModel viewModel;
    /**
     * Read from the arguments in onCreate and passed unchanged to the analysis request.
     */
    private boolean openAnalyzeGender;
    /**
     * Last user case sent for analysis, overwritten on each loadAnalysis.
     */
    private UserCaseBean userCase;

    /**
     * 查找文本中包含的生肖
     *
     * @param title 生肖信息文本
     * @return 十二生肖的下标
     */
    private int indexOfZodiac(String title) {
        // Traditional names are checked before simplified ones, and the first name found in the
        // text wins; title must not be null. For example, a title holding only the simplified name
        // at index 4 passes the traditional loop and returns 4. Arrays not yet loaded are skipped.
        if (zodiacNamesTraditional != null) {
            for (int i = 0; i < zodiacNamesTraditional.length; i++) {
                if (title.contains(zodiacNamesTraditional[i])) {
                    return i;
                }
            }
        }
        if (zodiacNamesSimplified != null) {
            for (int j = 0; j < zodiacNamesSimplified.length; j++) {
                if (title.contains(zodiacNamesSimplified[j])) {
                    return j;
                }
            }
        }
        // If nothing matches or neither array is loaded, the result falls back to index 0, so
        // unknown text still shows the first zodiac.
        return 0;
    }

    private void showZodiac(int num) {
        // num must be a valid index into both zodiacImages (12 entries) and zodiacNames. Each
        // button label is its format string filled with the zodiac name.
        zodiacImageView.setImageResource(zodiacImages[num]);
        shopButton.setText(getString(R.string.nameShop, zodiacNames[num]));
        wealthButton.setText(getString(R.string.nameFortuneWealth, zodiacNames[num]));
        careerButton.setText(getString(R.string.nameFortuneCarrer, zodiacNames[num]));
        marriageButton.setText(getString(R.string.nameFortuneMarriage, zodiacNames[num]));
        healthButton.setText(getString(R.string.nameFortuneHealth, zodiacNames[num]));
    }

    /**
     * The flag is stored in the fragment arguments and read back in onCreate, so it survives the
     * fragment being recreated by the system.
     */
    public static ZodiacFragment newInstance(boolean openAnalyzeGender) {
        ZodiacFragment fragment = new ZodiacFragment();
        Bundle args = new Bundle();
        args.putBoolean("openAnalyzeGender", openAnalyzeGender);
        fragment.setArguments(args);
        return fragment;
    }

    private void observeUserCase() {
        if (getActivity() != null) {
            // The fragment is the lifecycle owner, so this observer lives as long as the fragment,
            // and each user case change requests the analysis again.
            viewModel.getUserCaseLiveData().observe(this, new Observer<UserCaseBean>() {
                @Override
                public void onChanged(UserCaseBean userCaseBean) {
                    loadAnalysis();
                }
            });
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.name_fragment_shengxiao;
    }

    @Override
    protected void initView() {
        zodiacImageView = (ImageView) findViewById(R.id.iv_image);
        contentText = (FontTextView) findViewById(R.id.tv_content);
        ziweiText = (FontTextView) findViewById(R.id.tv_ziwei);
        zodiacTitleText = (FontTextView) findViewById(R.id.tv_title_shengxiao);
        fortuneButton = (FontButton) findViewById(R.id.ibtn_fortune);
        ziTitleText = (FontTextView) findViewById(R.id.tv_title_zi);
        shopImageView = (ImageView) findViewById(R.id.iv_image_shop);
        shopButton = (FontButton) findViewById(R.id.ibtn_shop);
        wealthButton = (FontButton) findViewById(R.id.ibtn_fortune_wealth);
        careerButton = (FontButton) findViewById(R.id.ibtn_fortune_career);
        marriageButton = (FontButton) findViewById(R.id.ibtn_fortune_marriage);
        healthButton = (FontButton) findViewById(R.id.ibtn_fortune_health);
        //按钮埋点
        OnlineConfigUtils.bindOnlineBtn(getActivity(), fortuneButton, OnlineConfigUtils.getShengxiaoFortuneBtn(), "V474_list_name_analysis_tab_shengxiao_yunshi", "姓名分析_生肖喜忌_查看生肖运势");
        OnlineConfigUtils.bindOnlineBtn(getActivity(), shopButton, OnlineConfigUtils.getShengxiaoShopBtn(), "V474_list_name_analysis_tab_shengxiao_benminfo", "姓名分析_生肖喜忌_购买本命佛");
        OnlineConfigUtils.bindOnlineBtn(getActivity(), wealthButton, OnlineConfigUtils.getShengxiaoWealthBtn(), "V474_list_name_analysis_tab_shengxiao_caiyun", "姓名分析_生肖喜忌_查看财运");
        OnlineConfigUtils.bindOnlineBtn(getActivity(), careerButton, OnlineConfigUtils.getShengxiaoCareerBtn(), "V474_list_name_analysis_tab_shengxiao_shiye", "姓名分析_生肖喜忌_查看事业");
        OnlineConfigUtils.bindOnlineBtn(getActivity(), marriageButton, OnlineConfigUtils.getShengxiaoMarriageBtn(), "V474_list_name_analysis_tab_shengxiao_aiqing", "姓名分析_生肖喜忌_查看爱情");
        OnlineConfigUtils.bindOnlineBtn(getActivity(), healthButton, OnlineConfigUtils.getShengxiaoHealthBtn(), "V474_list_name_analysis_tab_shengxiao_jiankan", "姓名分析_生肖喜忌_查看健康");
    }

    @Override
    protected void initListeners() {
        observeUserCase();
        loadAnalysis();
        // The name arrays and image table are filled here, after the first request has been sent;
        // indexOfZodiac and showZodiac read them from the request's callback.
        zodiacNamesSimplified = getResources().getStringArray(R.array.name_zodiac_simplified);
        zodiacNamesTraditional = getResources().getStringArray(R.array.name_zodiac_traditional);
        zodiacNames = getResources().getStringArray(R.array.name_zodiac);
        zodiacImages = new int[]{R.mipmap.name_iamge_zodiac_1, R.mipmap.name_iamge_zodiac_2, R.mipmap.name_iamge_zodiac_3,
                R.mipmap.name_iamge_zodiac_4, R.mipmap.name_iamge_zodiac_5, R.mipmap.name_iamge_zodiac_6,
                R.mipmap.name_iamge_zodiac_7, R.mipmap.name_iamge_zodiac_8, R.mipmap.name_iamge_zodiac_9,
                R.mipmap.name_iamge_zodiac_10, R.mipmap.name_iamge_zodiac_11, R.mipmap.name_iamge_zodiac_12};

    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            // Scoped to the activity, so this fragment shares the user case with other fragments
            // of the same activity.
            viewModel = ViewModelProviders.of(getActivity()).get(NameUserCaseViewModel.class);
        }
        if (getArguments() != null) {
            openAnalyzeGender = getArguments().getBoolean("openAnalyzeGender");
        }
        // Logged once per fragment creation, while onResume logs on every resume.
        AnalyticsTool.onEvent(getActivity(), "V100_jieming_tab", "生肖喜忌tab");

    }

    @Override
    public void onResume() {
        super.onResume();
        EventStats.onEvent("V474_list_name_analysis_tab_shengxiao|姓名分析_生肖喜忌");
    }

    /**
     * 加载分析列表内容
     */
    protected void loadAnalysis() {
        // Nothing is requested until the shared view model has a user case; the observer requests
        // again when the case changes.
        if (viewModel != null && viewModel.getUserCase() != null) {
            userCase = viewModel.getUserCase();

            CoreNameService coreNameService = ServiceManager.getInstance().getCoreNameService();
            if (coreNameService != null) {
                // The "ShengXiao" key selects this tab's analysis. The callback ignores results of
                // any other type, including null.
                coreNameService.getNameAnalysis(getActivity(), userCase, "ShengXiao", openAnalyzeGender, new DataCallBack() {
                    @Override
                    public void get(Object object) {
                        if (object instanceof ApiShengxiaoBean) {
                            ApiShengxiaoBean apiShengxiaoBean = (ApiShengxiaoBean) object;
                            // The zodiac is found by searching the tips text for a known name
                            // rather than read from a structured field, and the resulting index
                            // drives both the image and the labels.
                            int indexShengxiao = indexOfZodiac(apiShengxiaoBean.getShengXiao().getTips().getShengXiaoInfo());
                            showZodiac(indexShengxiao);
                            // Html.fromHtml turns the markup into styled text. Appending it to a
                            // StringBuffer keeps only its characters, so the tags are gone and the
                            // styling is not shown.
                            StringBuffer contentBuffer = new StringBuffer().append(Html.fromHtml(apiShengxiaoBean.getShengXiao().getData().getShengXiaoXi()));
                            contentText.setText(contentBuffer);
                            ziweiText.setText(apiShengxiaoBean.getShengXiao().getData().getZiweiTv());
                        }
                    }
                });
            }
        }
    }
}
