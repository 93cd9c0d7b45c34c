/*
 * Shows a name analysis result for the user case held in the activity-scoped
 * NameUserCaseViewModel. loadData subscribes to that view model's live data and also runs a first
 * request, asking CoreNameService for analysis of kind "ShengXiao". Every later change of the user
 * case sends a new request. The callback matches the returned info text against two resource
 * string arrays to pick an index. That index selects one of twelve images and a label that is
 * formatted into five buttons, while the HTML text and the ziwei text fill two text views.
 */
package com.talvavan.appqingmingjieming.ui.fragment;

import android.os.Bundle;
import android.text.Html;
import android.widget.ImageView;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.ui.viewmodel.NameUserCaseViewModel;
import com.talvavan.lib.base.BaseViewModelFragment;
import com.talvavan.lib.base.event.EventHandle;
import com.talvavan.lib.base.name.bean.ApiShengxiaoBean;
import com.talvavan.lib.base.name.bean.UserCaseBean;
import com.talvavan.lib.base.widget.FontButton;
import com.talvavan.lib.base.widget.FontTextView;
import com.talvavan.service.manager.ServiceManager;
import com.talvavan.service.name.corename.CoreNameService;
import com.talvavan.service.name.corename.DataCallBack;

import oms.mmc.tools.Umeng;

public class NameAnalysisShengxiaoFragment extends BaseViewModelFragment {
    /**
     * The four arrays are parallel by index: position i found in zodiacTraditional or
     * zodiacSimplified selects image zodiac[i] and label zodiacStringArray[i]. Resource arrays
     * must keep the same order, and any index found in a matched array must also exist in zodiac
     * (twelve entries) and zodiacStringArray.
     */
    String[] zodiacSimplified;
    String[] zodiacTraditional;
    String[] zodiacStringArray;
    int[] zodiac;
    private ImageView mIvImage;
    private FontTextView mTvContent;
    private FontTextView mTvZiwei;
    private FontTextView mTvTitleShengxiao;
    private FontButton mIbtnFortune;
    private FontTextView mTvTitleZi;
    private ImageView mIvImageShop;
    private FontButton mIbtnShop;
    private FontButton mIbtnFortuneWealth;
    private FontButton mIbtnFortuneCareer;
    private FontButton mIbtnFortuneMarriage;
    private FontButton mIbtnFortuneHealth;
    private NameUserCaseViewModel mViewModel;
    /**
     * Read from the "openAnalyzeGender" argument and passed on to getNameAnalysis; it stays false
     * when the fragment comes from the no-argument factory.
     */
    private boolean mIsMale;
    private UserCaseBean mUserCaseBean;

    /**
     * Sets no arguments, so onCreate leaves mIsMale at false.
     */
    public static NameAnalysisShengxiaoFragment newInstance() {
        return new NameAnalysisShengxiaoFragment();
    }


    /**
     * The flag is stored in the arguments Bundle, which onCreate reads back, and the framework
     * keeps arguments when it recreates the fragment.
     */
    public static NameAnalysisShengxiaoFragment newInstance(boolean openAnalyzeGender) {
        NameAnalysisShengxiaoFragment fragment = new NameAnalysisShengxiaoFragment();
        Bundle args = new Bundle();
        args.putBoolean("openAnalyzeGender", openAnalyzeGender);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getActivity() != null) {
            // Scoping to the activity means every fragment of the same activity gets the same
            // NameUserCaseViewModel instance and so sees the same user case.
            mViewModel = ViewModelProviders.of(getActivity()).get(NameUserCaseViewModel.class);
        }
        if (getArguments() != null) {
            mIsMale = getArguments().getBoolean("openAnalyzeGender");
        }
        Umeng.onEvent(getActivity(), "V100_jieming_tab", "\u751f\u8096\u559c\u5fcctab");
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.name_fragment_shengxiao;
    }

    @Override
    protected void initView() {
        mIvImage = (ImageView) findViewById(R.id.iv_image);
        mTvContent = (FontTextView) findViewById(R.id.tv_content);
        mTvZiwei = (FontTextView) findViewById(R.id.tv_ziwei);
        mTvTitleShengxiao = (FontTextView) findViewById(R.id.tv_title_shengxiao);
        mIbtnFortune = (FontButton) findViewById(R.id.ibtn_fortune);
        mTvTitleZi = (FontTextView) findViewById(R.id.tv_title_zi);
        mIvImageShop = (ImageView) findViewById(R.id.iv_image_shop);
        mIbtnShop = (FontButton) findViewById(R.id.ibtn_shop);
        mIbtnFortuneWealth = (FontButton) findViewById(R.id.ibtn_fortune_wealth);
        mIbtnFortuneCareer = (FontButton) findViewById(R.id.ibtn_fortune_career);
        mIbtnFortuneMarriage = (FontButton) findViewById(R.id.ibtn_fortune_marriage);
        mIbtnFortuneHealth = (FontButton) findViewById(R.id.ibtn_fortune_health);


    }

    @Override
    protected void loadData() {
        // The observer covers user cases set later, and the direct call covers one that is already
        // present when the view is built.
        observeViewModel();
        loadDataAfterViewModel();

        // These tables are read only inside the request callback, through getZodiacIndex and
        // loadZodiacMsg.
        zodiacSimplified = getResources().getStringArray(R.array.name_zodiac_simplified);
        zodiacTraditional = getResources().getStringArray(R.array.name_zodiac_traditional);
        zodiacStringArray = getResources().getStringArray(R.array.name_zodiac);
        zodiac = new int[]{R.mipmap.name_iamge_zodiac_1, R.mipmap.name_iamge_zodiac_2, R.mipmap.name_iamge_zodiac_3, R.mipmap.name_iamge_zodiac_4, R.mipmap.name_iamge_zodiac_5, R.mipmap.name_iamge_zodiac_6,
                R.mipmap.name_iamge_zodiac_7, R.mipmap.name_iamge_zodiac_8, R.mipmap.name_iamge_zodiac_9, R.mipmap.name_iamge_zodiac_10, R.mipmap.name_iamge_zodiac_11, R.mipmap.name_iamge_zodiac_12};
    }

    @Override
    protected void loadDataAfterViewModel() {

        // Nothing is requested while the view model or its user case is missing; the observer
        // calls this again once a user case arrives.
        if (mViewModel != null && mViewModel.getUserCase() != null) {
            mUserCaseBean = mViewModel.getUserCase();

            // If no CoreNameService is available, no request is made and the views keep their
            // layout content.
            CoreNameService coreNameService = ServiceManager.getInstance().getCoreNameService();
            if (coreNameService != null) {
                coreNameService.getNameAnalysis(getActivity(), mUserCaseBean, "ShengXiao", mIsMale, new DataCallBack() {
                    @Override
                    public void get(Object o) {
                        // Any other result type is ignored, leaving every view unchanged.
                        if (o instanceof ApiShengxiaoBean) {
                            ApiShengxiaoBean bean = (ApiShengxiaoBean) o;

                            int zodiacIndex = getZodiacIndex(bean.getShengXiao().getTips().getShengXiaoInfo());
                            loadZodiacMsg(zodiacIndex);
                            StringBuffer sb = new StringBuffer();
                            sb.append(Html.fromHtml(bean.getShengXiao().getData().getShengXiaoXi()));
                            mTvContent.setText(sb);
                            mTvZiwei.setText(bean.getShengXiao().getData().getZiweiTv());


                        }
                    }
                });
            }


        }


    }

    /**
     * Traditional entries are checked before simplified ones, and within each array the lowest
     * index whose entry occurs as a substring wins. For example, if the info text contains entry 4
     * of zodiacTraditional, 4 is returned without looking at zodiacSimplified. If no entry of
     * either array occurs, 0 is returned, so the first image and label are shown.
     */
    private int getZodiacIndex(String zodiac) {

        if (zodiacTraditional != null) {
            for (int i = 0; i < zodiacTraditional.length; i++) {
                if (zodiac.contains(zodiacTraditional[i])) {
                    return i;
                }
            }
        }
        if (zodiacSimplified != null) {
            for (int i = 0; i < zodiacSimplified.length; i++) {
                if (zodiac.contains(zodiacSimplified[i])) {
                    return i;
                }
            }
        }

        return 0;
    }

    /**
     * index must be valid for both zodiac and zodiacStringArray. Each button text is a format
     * string that receives the same label as its argument.
     */
    private void loadZodiacMsg(int index) {
        mIvImage.setImageResource(zodiac[index]);
        mIbtnShop.setText(getString(R.string.nameShop, zodiacStringArray[index]));
        mIbtnFortuneWealth.setText(getString(R.string.nameFortuneWealth, zodiacStringArray[index]));
        mIbtnFortuneCareer.setText(getString(R.string.nameFortuneCarrer, zodiacStringArray[index]));
        mIbtnFortuneMarriage.setText(getString(R.string.nameFortuneMarriage, zodiacStringArray[index]));
        mIbtnFortuneHealth.setText(getString(R.string.nameFortuneHealth, zodiacStringArray[index]));
    }

    private void observeViewModel() {
        if (getActivity() != null) {
            // The fragment is the lifecycle owner, so the observer lives only as long as this
            // fragment; its root view is kept across view recreation and observed once.
            mViewModel.getUserCaseLiveData().observe(this, new Observer<UserCaseBean>() {
                @Override
                public void onChanged(UserCaseBean userCaseBean) {
                    loadDataAfterViewModel();
                }
            });
        }

    }

    @Override
    public void onResume() {
        super.onResume();
        EventHandle.onEvent("V474_list_name_analysis_tab_shengxiao|\u59d3\u540d\u5206\u6790_\u751f\u8096\u559c\u5fcc");
    }
}
