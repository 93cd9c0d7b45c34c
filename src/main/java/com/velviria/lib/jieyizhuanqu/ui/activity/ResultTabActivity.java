/*
 * Shows a fortune-test result screen for one order. On create it disables ads, sets the layout,
 * takes the window's decor view as the overlay root, reads questId and orderId from the intent,
 * and requests resultUrl + orderId. A reply with code 200 sets the title from ask_title. It parses
 * testing_people into UserData and testing_result into TabResultData, then fills one or two
 * user-info blocks and builds the result pages. A non-200 code, a JSON failure or a network error
 * shows a refresh view, and clicking it removes that view and requests again. The loading overlay
 * is added before each request and removed in onFinish.
 */
package com.velviria.lib.jieyizhuanqu.ui.activity;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.DrawableRes;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lzy.okgo.model.Response;
import com.velviria.lib.jieyizhuanqu.Interface.jsbridge.JieYiWebCallback;
import com.velviria.lib.jieyizhuanqu.R;
import com.velviria.lib.jieyizhuanqu.adapter.TabPagerAdapter;
import com.velviria.lib.jieyizhuanqu.bean.TabResultData;
import com.velviria.lib.jieyizhuanqu.bean.UserData;
import com.velviria.lib.jieyizhuanqu.common.JieYiUtils;
import com.velviria.lib.jieyizhuanqu.net.OrderApiFacade;
import com.velviria.lib.jieyizhuanqu.fragment.ResultFragment;
import com.velviria.lib.jieyizhuanqu.util.LoadingViewUtil;
import com.velviria.lib.jieyizhuanqu.view.CustomViewPager;
import app.lifecycle.tracker.ClickTracker;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

import oms.mmc.app.fragment.BaseMMCFragmentActivity;

import org.json.JSONException;
import org.json.JSONObject;

public class ResultTabActivity extends BaseMMCFragmentActivity {
    /**
     * 错误资源id
     */
    @DrawableRes
    private int errorImageRes = 0;
    /**
     * 信息容器
     */
    private ViewGroup userInfoContainer;
    /**
     * 用户头像
     */
    private ImageView userHeaderImage;
    /**
     * 底部容器
     */
    private ViewGroup rootView;
    /**
     * 加载中页面
     */
    private View loadingView;
    /**
     * 加载失败页面
     */
    private View errorView;
    /**
     * 问题id
     */
    private String questId;
    /**
     * 订单id
     */
    private String orderId;
    /**
     * tab适配器
     */
    private TabPagerAdapter pagerAdapter;
    /**
     * 用户测试信息
     */
    private List<UserData> userDataList;
    /**
     * 问题标题
     */
    private String askTitle;
    /**
     * tab结果数据
     */
    private List<TabResultData> tabResultList;
    /**
     * Tab布局
     */
    private TabLayout tabLayout;
    /**
     * Tab分页
     */
    public CustomViewPager viewPager;

    /**
     * Writes name, sex and birthday into one user-info block through format strings. The block may
     * be the single block or either block of the two-person layout.
     */
    private void fillUserInfo(View view, UserData userData) {
        ((TextView) view.findViewById(R.id.baZiUserInfoName)).setText(String.format(getString(R.string.bazi_person_user_info_name), userData.getName()));
        ((TextView) view.findViewById(R.id.baZiUserInfoSex)).setText(String.format(getString(R.string.bazi_person_user_info_sex), userData.getGender()));
        ((TextView) view.findViewById(R.id.baZiUserInfoBirthday)).setText(String.format(getString(R.string.bazi_person_user_info_birthday), userData.getDateString()));
        // The field is overwritten on every call, so with two users it ends up holding the second
        // block's header image.
        userHeaderImage = view.findViewById(R.id.baZiUserInfoHeader);
        // Only a gender exactly equal to "男" gets the man's head image; any other value gets the
        // default head image.
        userHeaderImage.setImageResource(userData.getGender().equals("男") ? R.drawable.jieyi_person_user_head_man : R.drawable.jieyi_person_user_head);
    }

    private void loadResult() {
        // Kept in a field so onFinish can remove exactly this overlay from the decor view.
        loadingView = LoadingViewUtil.addLoadingView(this, rootView);
        String url = JieYiUtils.UrlConfig.resultUrl + orderId;
        OrderApiFacade.getInstance().requestResult(url, new JieYiWebCallback() {
            @Override
            public void onSuccess(Response response) {
                try {
                    String json = (String) response.body();
                    JSONObject object = new JSONObject(json);
                    // A missing code makes optInt return 0, so any reply without code 200 goes to
                    // the error view.
                    if (object.optInt("code") == 200) {
                        Gson gson = new Gson();
                        // The anonymous TypeToken subclasses keep the generic List element types,
                        // which Gson needs to build typed lists instead of raw maps.
                        Type userType = new TypeToken<List<UserData>>() {
                        }.getType();
                        Type tabResultType = new TypeToken<List<TabResultData>>() {
                        }.getType();
                        askTitle = object.optJSONObject("data").optString("ask_title");
                        setTitle(askTitle);
                        // optString on a JSON array returns the array's text, which Gson then
                        // parses into the typed list.
                        userDataList = gson.fromJson(object.optJSONObject("data").optString("testing_people"), userType);
                        tabResultList = gson.fromJson(object.optJSONObject("data").optString("testing_result"), tabResultType);
                        // Runs only after both lists and the title are set, because showUserInfo
                        // and setupTabs read all three.
                        showUserInfo();
                    } else {
                        showError();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    showError();
                }
            }

            @Override
            public void onError(Response response) {
                super.onError(response);
                showError();
            }

            @Override
            public void onFinish() {
                super.onFinish();
                // The overlay is removed only here and not in onSuccess or onError.
                LoadingViewUtil.removeLoadingView(rootView, loadingView);
            }
        });
    }

    /**
     * 读取意图参数
     */
    private void readIntentExtras() {
        questId = getIntent().getStringExtra("questId");
        orderId = getIntent().getStringExtra("orderId");
    }

    /**
     * 配置tab
     */
    private void setupTabs() {
        /*只有一个tab*/
        if (tabResultList.size() == 1) {
            pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
            pagerAdapter.addFragment(ResultFragment.newInstance().setData(tabResultList.get(0)).setAppSpell("问题答案_" + askTitle));
            // The pager is looked up once; a later reload reuses the same view and gives it a new
            // adapter.
            if (viewPager == null) {
                viewPager = findViewById(R.id.baZiPersonAnalyzeViewPager);
            }
            viewPager.setAdapter(pagerAdapter);
            // Keeps up to 4 pages on each side of the current one alive, so switching pages does
            // not rebuild their fragments.
            viewPager.setOffscreenPageLimit(4);
        } else {
            pagerAdapter = new TabPagerAdapter(getSupportFragmentManager());
            List<String> titles = new ArrayList<>();
            for (TabResultData tabResultData : tabResultList) {
                /**
                 * getData空数组，不创建fragment
                 */
                if (tabResultData.getData().length == 0) {
                    continue;
                }

                titles.add(tabResultData.getTabName());
                pagerAdapter.addTitle(tabResultData.getTabName());
                ResultFragment fragment1 = ResultFragment.newInstance();
                // The tracking name joins the question title and tab name, for example
                // 问题答案_<title>_<tab name>.
                pagerAdapter.addFragment(fragment1.setData(tabResultData).setAppSpell("问题答案_" + askTitle + "_" + tabResultData.getTabName()));
            }
            if (viewPager == null) {
                // The container holding the tab strip is made visible only on the multi-tab path.
                findViewById(R.id.appLayout).setVisibility(View.VISIBLE);
                viewPager = findViewById(R.id.baZiPersonAnalyzeViewPager);
                tabLayout = findViewById(R.id.baZiPersonAnalyzeTabLayout);
            }
            viewPager.setAdapter(pagerAdapter);
            viewPager.setOffscreenPageLimit(4);
            viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                @Override
                public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                }

                @Override
                public void onPageSelected(int position) {
                }

                @Override
                public void onPageScrollStateChanged(int state) {

                }
            });
            // Builds one tab per adapter page, using the titles added above.
            tabLayout.setupWithViewPager(viewPager);
            // Scrollable mode lets tabs overflow sideways instead of being squeezed to fit the
            // width.
            tabLayout.setTabMode(TabLayout.MODE_SCROLLABLE);
        }
    }

    /**
     * 重新加载数据
     */
    private void reload() {
        loadResult();
    }

    /**
     * 显示用户信息
     */
    private void showUserInfo() {
        // Exactly one person uses the single layout. Any other count uses the two-person layout,
        // which reads entries 0 and 1.
        if (userDataList.size() == 1) {
            // Inflating with attachToRoot true returns userInfoContainer itself, so the id lookup
            // searches the whole container.
            fillUserInfo(LayoutInflater.from(this).inflate(R.layout.jieyi_result_one_user_info, userInfoContainer, true).findViewById(R.id.baZiLayoutUserInfo_user_one), userDataList.get(0));
        } else {
            View layout = LayoutInflater.from(this).inflate(R.layout.jieyi_result_two_user_info, userInfoContainer, true);
            fillUserInfo(layout.findViewById(R.id.baZiLayoutUserInfo_user_one), userDataList.get(0));
            fillUserInfo(layout.findViewById(R.id.baZiLayoutUserInfo_user_two), userDataList.get(1));
        }
        // The container is shown only after its blocks are filled.
        userInfoContainer.setVisibility(View.VISIBLE);
        setupTabs();
    }

    /**
     * 显示加载失败的提示布局
     */
    private void showError() {
        // The refresh view is stored so its own click handler can detach exactly this view.
        errorView = LoadingViewUtil.addRefreshView(getActivity(), rootView, errorImageRes, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackClick(v);
                // Detached before reloading so the error view does not stay on top of the new
                // loading overlay.
                LoadingViewUtil.detachView(rootView, errorView);
                reload();
            }
        });
    }

    private void initView() {
        // Because the decor view is the root, the loading and refresh overlays cover the whole
        // window, title bar included.
        rootView = (ViewGroup) getWindow().getDecorView();
        userInfoContainer = findViewById(R.id.baZiLayoutUserInfo);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        requestAds(false);
        requestAdsSize(false);

        setContentView(R.layout.jieyi_zhuanqu_activity_tab_result);

        // initView and readIntentExtras must run before reload, because loadResult needs rootView
        // for the overlay and orderId for the URL.
        initView();
        readIntentExtras();
        reload();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    protected void initRightButton(Button btn) {
        // The inherited top bar's right button is hidden on this screen.
        btn.setVisibility(View.GONE);
    }
}
