/*
 * A guide dialog that shows one remote image and, when its button is pressed, tells the host
 * activity to switch to another naming mode. showPayGuide packs the tab name and openModelTime
 * into the arguments. onCreate reads them back and takes the two image URLs from an online
 * parameter with a built-in JSON fallback. initData then picks an image and logs an analytics
 * event from the tab and mode pair. onClick uses the same pair to pick a callback on the host. The
 * host must implement OnGoToModeListener or attaching fails. Images arrive through a static
 * callback that holds the fragment and fills payImageView.
 */
package com.talvavan.appqingmingjieming.ui.dialog;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.ImageView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.lib.base.BaseDialogFragment;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Field;

import app.lifecycle.tracker.ClickTracker;
import mmc.image.ImageLoaderManager;
import mmc.image.LoadImageCallback;
import oms.mmc.tools.OnlineData;
import oms.mmc.util.JsonUtil;

import org.json.JSONObject;

@NBSInstrumented
public class NamePayGuideDialogFragment extends BaseDialogFragment implements View.OnClickListener {
    ImageView payImageView;
    private Button lookAtButton;
    private ImageView closeImageView;
    private String defaultTab;
    private int openModelTime;
    private String img1Url;
    private String img2Url;
    @Override
    protected int getLayoutId() {
        return R.layout.name_pay_dialog_tanchuang;
    }

    @Override
    protected void initView() {
        payImageView = (ImageView) findView(R.id.name_pay_dialog_img);
        lookAtButton = (Button) findView(R.id.name_pay_lookat);
        lookAtButton.setOnClickListener(this);
        closeImageView = (ImageView) findView(R.id.name_dialog_close);
        closeImageView.setOnClickListener(this);
    }

    @Override
    protected void initData(){
        // Relies on onCreate having set defaultTab, openModelTime and both URLs. Example:
        // "dajiming" with 2 loads img1Url, and "dajiming" or "tuijianjiming" with 3 loads img2Url.
        // Any other pair, such as "tuijianjiming" with 2, logs nothing and loads no image.
        if (defaultTab.equals("dajiming")){
            if (openModelTime == 2){
                MobclickAgent.onEvent(getActivity(),"V100_tanchuang_daji","dajiamingzi_tuijiantc");
                ImageLoaderManager.getInstance().loadBitmap(getActivity(), img1Url, new DajiImageCallback(this));
            } else if (openModelTime == 3) {
                MobclickAgent.onEvent(getActivity(),"V100_tanchuang_tuijian","tuijianmignzi_tianjiangtc");
                ImageLoaderManager.getInstance().loadBitmap(getActivity(), img2Url, new TuijianImageCallback(this));
            }
        }else if (defaultTab.equals("tuijianjiming")){
            if (openModelTime == 3) {
                MobclickAgent.onEvent(getActivity(),"V100_tanchuang_tuijian","tuijianmignzi_tianjiangtc");
                ImageLoaderManager.getInstance().loadBitmap(getActivity(), img2Url, new TianjiangImageCallback(this));
            }
        }
    }

    public interface OnGoToModeListener{
        void goToTuiJianJiMing();
        void goToTianJiangJiMing();
    }

    public OnGoToModeListener goToModeListener;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Checked once at attach so that a host without the interface fails at once with a clear
        // message rather than at click time.
        if (context instanceof OnGoToModeListener){
            goToModeListener = (OnGoToModeListener) context;
        }else {
            throw new RuntimeException(context.toString()  +
                    " must implement OnGoToModeListener");
        }
    }

    @Override
    public void onClick(View v) {
        // The enter and exit calls bracket the whole handler for click instrumentation, so every
        // branch has to fall through to the exit at the end.
        NBSActionInstrumentation.onClickEventEnter(v, this);
        ClickTracker.trackClick(v);
        // The close image always dismisses. The button acts only for the same tab and mode pairs
        // that initData handles; for example "tuijianjiming" with 2 does nothing and the dialog
        // stays open.
        if (v == closeImageView){
            dismiss();
        }else if (v == lookAtButton){
            //大吉状态下
            if (defaultTab.equals("dajiming")){
                //打开了推荐之后
                if (goToModeListener != null && openModelTime == 2){
                    goToModeListener.goToTuiJianJiMing();
                    MobclickAgent.onEvent(getActivity(),"V100_tanchuang_daji","dajiamingzi_tuijiantc_dianji");
                    dismiss();
                }
                //打开了天降之后
                else if (goToModeListener != null && openModelTime == 3){
                    goToModeListener.goToTianJiangJiMing();
                    MobclickAgent.onEvent(getActivity(),"V100_tanchuang_tuijian","dajiamingzi_tuijiantc_dianji");
                    dismiss();
                }
            }
            //推荐状态下
            else if (defaultTab.equals("tuijianjiming")){
                if (goToModeListener != null && openModelTime == 3){
                    goToModeListener.goToTianJiangJiMing();
                    MobclickAgent.onEvent(getActivity(),"V100_tanchuang_tuijian","dajiamingzi_tuijiantc_dianji");
                    dismiss();
                }
            }

        }
        NBSActionInstrumentation.onClickEventExit();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The arguments come from showPayGuide. getInt gives 0 when the key is absent, which
        // matches no branch in initData or onClick.
        defaultTab = getArguments().getString("defaultTab");
        openModelTime = getArguments().getInt("openModelTime");
        //获取在线参数
        String onlineResult = "{\"img_url1\":\"https://cdn.example/image/guide/6ca7916ea176a0-602x755.png\",\"img_url2\":\"https://cdn.example/image/guide/027a26be2e6cd5-602x757.png\"}";
        OnlineData onlineData = OnlineData.getInstance();
        // The online value under "jizhi_tanchuang" overrides the inline JSON. optString yields an
        // empty string for a missing key, so a URL absent from the fetched JSON becomes "".
        String result = onlineData.getParamWithContext(getActivity(), "jizhi_tanchuang", onlineResult);
        JSONObject dajiJson = JsonUtil.parseObject(result);
        img1Url = dajiJson.optString("img_url1");
        img2Url = dajiJson.optString("img_url2");
    }

    @Override
    public void onStart() {
        super.onStart();
        // isCancelableOnOutside is false here, so only the close image or the button dismiss the
        // dialog.
        getDialog().setCanceledOnTouchOutside(isCancelableOnOutside());
        Window window = getDialog().getWindow();
        if (window != null) {
            // The transparent window background lets only the layout's own image and button show.
            window.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));
        }
    }

    @Override
    public void show(FragmentManager manager, String tag) {
        // Resets DialogFragment's private dismissed and shown-by-me flags before adding the
        // fragment. A reflection failure is only printed, and the add below still runs.
        try {
            Class<?> dialogFragmentClass = Class.forName("androidx.fragment.app.DialogFragment");//通过Class类的静态方法forName获得类DialogFragment
            Field mDismissed = dialogFragmentClass.getDeclaredField("mDismissed");//获得字段
            mDismissed.setAccessible(true);//设置访问权限
            mDismissed.set(this, false);//给mDismissed字段赋值false
            Field mShownByMe = dialogFragmentClass.getDeclaredField("mShownByMe");
            mShownByMe.setAccessible(true);//同理
            mShownByMe.set(this, false);
        } catch (Exception e) {
            e.printStackTrace();
        }
        FragmentTransaction ft = manager.beginTransaction();
        ft.add(this, tag);
        // Committing while allowing state loss does not throw if the activity has already saved
        // its state. The trade-off is that this add may not survive a state restore.
        ft.commitAllowingStateLoss();
    }

    public static NamePayGuideDialogFragment showPayGuide(FragmentActivity activity, String defaultTab, int openModelTime) {
        if (activity == null) {
            return null;
        }
        Bundle bundle = new Bundle();
        //获取不同模式的bundle
        if (defaultTab.equals("dajiming") || defaultTab.equals("tuijianjiming")){
            bundle.putString("defaultTab",defaultTab);
            bundle.putInt("openModelTime",openModelTime);
        }else {
            return null;
        }
        NamePayGuideDialogFragment fragment = (NamePayGuideDialogFragment) Fragment.instantiate(activity, NamePayGuideDialogFragment.class.getName(), bundle);
        fragment.show(activity.getSupportFragmentManager(), "NamePayGuideDialogFragment");
        return fragment;
    }

    @Override
    protected boolean isFullWidth() {
        return false;
    }

    /**
     * Not marked as an override; onStart calls it to decide whether outside taps cancel.
     */
    protected boolean isCancelableOnOutside() {
        return false;
    }

    /**
     * Shows the loaded guide image; a failed load leaves the image empty.
     */
    static class DajiImageCallback implements LoadImageCallback {
        private final NamePayGuideDialogFragment fragment;

        DajiImageCallback(NamePayGuideDialogFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onSuccess(Bitmap bitmap) {
            // The bitmap is applied only if initView has set the view field.
            if (fragment.payImageView != null) {
                fragment.payImageView.setImageBitmap(bitmap);
            }
        }

        @Override
        public void onFail() {
        }
    }

    /**
     * Both subclasses add no behaviour, so all three callbacks fill the same image view in the
     * same way.
     */
    static class TuijianImageCallback extends DajiImageCallback {
        TuijianImageCallback(NamePayGuideDialogFragment fragment) {
            super(fragment);
        }
    }

    static class TianjiangImageCallback extends DajiImageCallback {
        TianjiangImageCallback(NamePayGuideDialogFragment fragment) {
            super(fragment);
        }
    }
}
