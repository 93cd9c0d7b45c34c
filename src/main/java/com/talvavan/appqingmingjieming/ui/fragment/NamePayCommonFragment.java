/*
 * Drives a pay page shared by several name tiers, with subclasses supplying the style index and
 * which intro images to use. createPayParams reads the fragment arguments into fields and builds
 * the pay parameters. onViewCreated then loads the remotely configured intro images and view
 * style, sets up the floating drag button and picks between a single pay button and a channel
 * list. The pay entry points first ask isContinueFlow, which sends a logged-out user to login and
 * records the pending item in PayContinueManager. Scrolling to the bottom can open a retention
 * dialog, gated by a per-style preference flag that onDestroy sets.
 */
package com.talvavan.appqingmingjieming.ui.fragment;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.repository.singleton.PayContinueManager;
import com.talvavan.appqingmingjieming.ui.base.BaseNamePayFragment;
import com.talvavan.appqingmingjieming.ui.dialog.PayStayDialog;
import com.talvavan.appqingmingjieming.utils.FloatViewHelper;
import com.talvavan.appqingmingjieming.view.CanDragLayout;
import com.talvavan.lib.base.event.EventStats;
import com.talvavan.lib.base.name.bean.NamePayIntroduceConfig;
import com.talvavan.lib.base.name.bean.UserCaseBean;
import com.talvavan.lib.base.utils.AppMetaUtils;
import com.talvavan.lib.base.utils.GsonUtils;
import com.talvavan.lib.base.utils.UserPreferences;
import com.talvavan.pay.ToastUtil;
import com.talvavan.pay.model.PayParams;
import com.velviria.talvavan.login.core.LoginMsgHandler;

import java.util.List;

import kotlin.Unit;

import mmc.image.ImageLoaderManager;
import mmc.image.LoadImageCallback;

import oms.mmc.fastlist.util.ScreenUtils;
import oms.mmc.tools.OnlineData;

public abstract class NamePayCommonFragment extends BaseNamePayFragment {
    /**
     * Height multiplier for intro images. A value of 1 means it has not been computed yet, and the
     * first bitmap to load fixes it for all later images.
     */
    private float imageScale = 1f;
    private LinearLayout imageListLayout;
    private String payPointId;
    private int screenWidth;
    private boolean allPayTypes;
    private PayStayDialog unlockDialog;

    protected UserCaseBean userCase;
    private int viewStyle = 0;

    @Override
    protected int getLayoutId() {
        return R.layout.name_fragment_name_pay_common;
    }

    @Override
    protected String getProductType() {
        // userCase is only assigned in createPayParams, so this needs that call to have run first.
        return userCase.getRecordId();
    }


    @Override
    public void initPayViews() {
        recyclerView = (RecyclerView) findViewById(R.id.CommonPay_lvPayWay);
        statusText = (TextView) findViewById(R.id.CommonPay_tvTopGoPay);
        logoImage = (ImageView) findViewById(R.id.CommonPayTopMaster);
        imageListLayout = (LinearLayout) findViewById(R.id.CommonPay_llImgList);
        Button btnPackage = (Button) findViewById(R.id.btn_pay_package);
        btnPackage.setOnClickListener((view) -> {
            onPackageClick(view);
        });

        NestedScrollView nestedScrollView = (NestedScrollView) findViewById(R.id.CommonPay_nslContent);
        nestedScrollView.setOnScrollChangeListener((NestedScrollView.OnScrollChangeListener) (v, scrollX, scrollY, oldScrollX, oldScrollY) -> {
            onScrolledToBottom(nestedScrollView, v, scrollX, scrollY, oldScrollX, oldScrollY);
        });
    }


    public String getPayPointId() {
        return payPointId;
    }

    @Override
    protected void onPayPointReady(Object object) {

    }

    private void initDragLayout() {
        CanDragLayout dragLayout = (CanDragLayout) findViewById(R.id.dragLayout);
        ImageView dragContent = (ImageView) findViewById(R.id.can_drag_content);
        FloatViewHelper.showFloatView(getActivity(), dragLayout, dragContent);
        // allPayTypes comes from the arguments read in createPayParams; the floating button shows
        // only when the page is not in all-pay-types mode.
        dragLayout.setVisibility(allPayTypes ? View.GONE : View.VISIBLE);
        dragLayout.setOnDragLayoutClickListener(() -> onDragLayoutClick());
    }


    private void loadIntroduceConfig() {
        // Takes the online parameter, falling back to the built-in JSON, which holds image lists
        // for three tiers and a viewStyle of 0.
        String introduceConfig = OnlineData.getInstance().getParam("name_pay_introduce_img_config_from632",
                "{\"daJi\":[\"https://images.example/other/09bafb6e8b1cd2-750x900.webp\",\"https://images.example/other/20c54b700ce791-750x1700.webp\",\"https://images.example/other/7f9607e7aed971-750x960.webp\",\"https://images.example/other/079df72f162f1a-750x1030.webp\",\"https://images.example/other/8d15f8fdd10f17-750x968.webp\"],\"tuiJian\":[\"https://images.example/other/37053e88df4006-750x900.webp\",\"https://images.example/other/73ecc063f7384e-750x1094.webp\",\"https://images.example/other/d1746e100a4181-750x1570.webp\",\"https://images.example/other/ebe3e5839ef0f0-750x1337.webp\",\"https://images.example/other/97368f0e632446-750x1438.webp\"],\"tianJiang\":[\"https://images.example/other/a93e881d76b9e2-750x900.webp\",\"https://images.example/other/a998c2e904c214-750x1372.webp\",\"https://images.example/other/e8cfb419ebefde-750x1608.webp\",\"https://images.example/other/0a1c88a8e729dc-750x1320.webp\",\"https://images.example/other/b8269b3a4b64c2-750x1435.webp\"],\"viewStyle\":0}");

        if (!TextUtils.isEmpty(introduceConfig)) {
            NamePayIntroduceConfig config = GsonUtils.fromJson(introduceConfig, NamePayIntroduceConfig.class);
            if (config != null) {
                // viewStyle is set here before onViewCreated calls updateGoPayView, which reads
                // it.
                viewStyle = config.viewStyle;
                List<String> imgList = getIntroduceImages(config);
                if (imgList != null && imgList.size() > 0) {
                    showIntroduceImages(imgList);
                }
            }
        }
    }


    private void payOrShowLogin() {
        // In the continue flow nothing is paid here; the manager is disabled and given payPointId
        // as its order number.
        if (isContinueFlow()) {
            PayContinueManager.obtainInstance().setEnabled(false);
            PayContinueManager.obtainInstance().setOrderNo(payPointId);
        } else {
            // With two or more channels the second one (index 1) is chosen, otherwise the first: 3
            // channels give index 1, and 1 channel gives index 0.
            selectedIndex = payChannels != null && payChannels.size() > 1 ? 1 : 0;
            payNow();
            EventStats.track(getToastMessage(3));
        }
    }

    private void onPayButtonClick(View view) {
        payOrShowLogin();
    }


    private void onDragLayoutClick() {
        // Does nothing while payCallback is unset.
        if (payCallback != null) {
            if (isContinueFlow()) {
                PayContinueManager.obtainInstance().setEnabled(false);
                // Stores "package" as the order number, unlike the single-item paths, which store
                // payPointId.
                PayContinueManager.obtainInstance().setOrderNo("package");
            } else {
                payCallback.payPackage();
            }
        }
    }

    private void onPackageClick(View view) {
        payOrShowLogin();
    }

    abstract int getStyleIndex();

    public Unit payPackage() {
        showPayPopup();
        return null;
    }

    private Unit showPayPopup() {
        if (isContinueFlow()) {
            PayContinueManager.obtainInstance().setEnabled(false);
            PayContinueManager.obtainInstance().setOrderNo(payPointId);
        } else {
            // Style indexes 0 to 2 each track their own event. Any other index tracks no event but
            // still opens the pay way choice.
            if (getStyleIndex() == 0) {
                EventStats.track("V474_name_list_daji_dibu_Popup_pay|名字列表_大吉名_滑到页面底部_弹窗解锁");
            } else if (getStyleIndex() == 1) {
                EventStats.track("V474_name_list_fugui_dibu_Popup_pay|名字列表_富贵吉名_滑到页面底部_弹窗解锁");
            } else if (getStyleIndex() == 2) {
                EventStats.track("V474_name_list_tianjiang_dibu_Popup_pay|名字列表_天降吉名_滑到页面底部_弹窗解锁");
            }
            choosePayWay(selectedIndex);
        }
        return null;
    }


    @Override
    public PayParams createPayParams() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            // Arguments are required: a missing bundle or a null userCase throws
            // IllegalArgumentException, so instances must be created with the full bundle.
            userCase = (UserCaseBean) bundle.getSerializable("userCaseBean");

            payPointId = bundle.getString("payPointId");
            payCode = bundle.getString("service");
            allPayTypes = bundle.getBoolean("isPayAllTypes");

            if (userCase == null) {
                throw new IllegalArgumentException("UserCaseBean 参数错误");
            }
        } else {
            throw new IllegalArgumentException("参数缺失");
        }


        return payHelper.buildSingleServiceParams(userCase, payPointId, payCode);
    }


    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        screenWidth = ScreenUtils.getScreenWidth(getActivity());
        loadIntroduceConfig();
        initDragLayout();
        updateGoPayView();
    }


    @Override
    protected void initListeners() {

    }

    abstract List<String> getIntroduceImages(NamePayIntroduceConfig config);


    private void onScrolledToBottom(NestedScrollView scrollView, View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Ignores the top position and scroll steps under 10 px. For example, a move from 400 to
        // 405 is skipped, so small jitter does not rerun the check.
        if (scrollY == 0) {
            return;
        }

        if (Math.abs(scrollY - oldScrollY) < 10) {
            return;
        }

        // The per-style flag must be true before the dialog can appear; onDestroy sets it to true
        // for this style.
        boolean alreadyDisplayed = UserPreferences.getInstance().isFirstItemIntoDisplay(getStyleIndex());

        if (!alreadyDisplayed) {
            return;
        }

        // Reached the bottom of the content: offer the unlock dialog unless it is already showing
        if (!scrollView.canScrollVertically(1)) {
            // Only one dialog shows at a time: a new one is built when none exists or the previous
            // one has closed.
            if (unlockDialog == null || !unlockDialog.isShowing()) {
                unlockDialog = new PayStayDialog(getStyleIndex(), new ReloadAction(this));
                unlockDialog.showDialog(getActivity());
            }
        }
    }

    private void loadImage(String url, ImageView imageView) {
        ImageLoaderManager.getInstance().loadBitmap(getActivity(), url, new LoadImageCallback() {
            @Override
            public void onSuccess(Bitmap bitmap) {
                if (imageScale == 1) {
                    // Example: a screen width of 1080 and an image width of 750 give 1.44, so a
                    // 900 px tall image gets 1296 px. Later images reuse 1.44 whatever their
                    // width. Loads finish asynchronously, so the scale comes from whichever image
                    // succeeds first.
                    imageScale = screenWidth / (float) bitmap.getWidth();
                }
                ViewGroup.LayoutParams layoutParams = imageView.getLayoutParams();
                if (layoutParams != null) {
                    layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
                    layoutParams.height = (int) ((float) bitmap.getHeight() * imageScale);
                    imageView.setLayoutParams(layoutParams);

                }

                imageView.setImageBitmap(bitmap);
            }

            @Override
            public void onFail() {

            }
        });
    }

    private void updateGoPayView() {
        // viewStyle 1 shows one text button that pays through payOrShowLogin and hides the channel
        // list; any other value shows the list.
        if (viewStyle == 1) {
            statusText.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            statusText.setOnClickListener((v) -> {
                onPayButtonClick(v);
            });
        } else {
            statusText.setVisibility(View.GONE);
            recyclerView.setVisibility(View.VISIBLE);
        }
    }

    private void showIntroduceImages(List<String> imgList) {
        // Clearing first keeps repeated calls from stacking duplicate images.
        imageListLayout.removeAllViews();
        // The first URL fills the top logo view, both through loadImage for sizing and through the
        // loader directly. The remaining URLs are inflated and appended in order.
        String topImage = imgList.get(0);
        loadImage(topImage, logoImage);
        ImageLoaderManager.getInstance().loadUrlImage2(getActivity(), topImage, logoImage, 0);
        for (int i = 1; i < imgList.size(); i++) {
            String url = imgList.get(i);
            ImageView view = (ImageView) View.inflate(getContext(), R.layout.name_view_pay_introduce_img, null);
            imageListLayout.addView(view);
            loadImage(url, view);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Sets this style's flag, which the bottom-of-page dialog check requires, for pages of the
        // same style that open later.
        UserPreferences.getInstance().setFirstItemIntoDisplay(getStyleIndex(), true);
    }

    @Override
    public boolean isContinueFlow() {
        // Returns true only for a logged-out user when the channel check passes, after starting
        // login and showing a toast. In every other case it returns false and payment goes ahead.
        if (!LoginMsgHandler.getInstance().isLogin()) {
            if (AppMetaUtils.isVivoChannel(getContext())) {
                LoginMsgHandler.getInstance().getLoginCallback().goLogin(getContext());
                ToastUtil.showToast(getContext(), "请先登录");
                return true;
            }
        }
        return false;
    }
}
