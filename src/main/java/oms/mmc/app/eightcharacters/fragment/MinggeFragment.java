/*
 * Shows the current contact's name, birthday and gender images, a set of tiles that open analysis
 * screens, and a column of banner images configured online. onViewCreated reads the contact, looks
 * up views, builds the banners, binds clicks and then fills the header. onUpdataUser fills the
 * header again when the base class reports a user change. Every click goes through one onClick,
 * which logs an event and then picks a target activity and a "type" extra by view. Banners come
 * from a JSON parameter read through OnlineData, with a built-in default, and a tap launches the
 * mini program named by the entry's wxId.
 */
package oms.mmc.app.eightcharacters.fragment;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.talvavan.lib.base.event.EventStats;
import com.talvavan.lib.base.utils.GsonUtils;
import com.talvavan.lib.base.utils.WxMiniProgramLauncher;
import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;

import java.util.List;

import mmc.image.ImageLoaderManager;
import mmc.image.LoadImageCallback;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.activity.MiangeActivity;
import oms.mmc.app.eightcharacters.activity.NotificationActivity;
import oms.mmc.app.eightcharacters.activity.PaipanActvity;
import oms.mmc.app.eightcharacters.activity.UpdatePersonActivity;
import oms.mmc.app.eightcharacters.listener.SendToWebListen;
import oms.mmc.app.eightcharacters.entity.bean.MiniProgramConfigBean;
import oms.mmc.app.eightcharacters.entity.bean.MiniProgramDetailConfig;
import oms.mmc.app.eightcharacters.fragment2.GuideFragment;
import oms.mmc.app.eightcharacters.tools.StringUtils;
import oms.mmc.app.eightcharacters.tools.UserTools;
import oms.mmc.tools.OnlineData;

public class MinggeFragment extends GuideFragment implements View.OnClickListener, SendToWebListen {

    private Button mDetailBtn;
    private Button mPaipan;
    /**
     * A Handler with no Looper argument binds to the Looper of the thread that creates the
     * fragment; refreshUserInfo posts its work here.
     */
    private Handler mHandler = new Handler();

    private ConstraintLayout caiyunLayout;
    private ConstraintLayout loveLayout;
    private ConstraintLayout businessLayout;
    private ConstraintLayout healthLayout;
    private ConstraintLayout tuwenLayout;
    private ConstraintLayout zhuanyeLayout;
    private ConstraintLayout shinianLayout;

    private TextView nameView;
    private TextView birthdayView;
    private TextView fileView;
    private ImageView headView;

    private ImageView sexView;
    private ContactWrapper contact;
    /**
     * Container that loadMiniPrograms fills with one ImageView per shown banner.
     */
    private LinearLayout miniProgramList;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return LayoutInflater.from(getContext()).inflate(R.layout.fragment_mingge_new, container, false);
    }

    @Override
    public void onUpdataUser() {
        // The base class handles the user change first, then the header is redrawn from the
        // now-current contact.
        super.onUpdataUser();
        refreshUserInfo();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contact = UserTools.getCurrentContact(getContext());
        // findViews must run before loadMiniPrograms and bindClickListeners, because both read
        // fields that are assigned only there.
        findViews(view);
        loadMiniPrograms();
        bindClickListeners();
        // Runs last so the header views already exist when the posted refresh executes.
        refreshUserInfo();

    }

    private void bindClickListeners() {
        // fileView is absent here because its listener is set inside findViews.
        mDetailBtn.setOnClickListener(this);
        mPaipan.setOnClickListener(this);
        caiyunLayout.setOnClickListener(this);
        loveLayout.setOnClickListener(this);
        businessLayout.setOnClickListener(this);
        healthLayout.setOnClickListener(this);
        tuwenLayout.setOnClickListener(this);
        zhuanyeLayout.setOnClickListener(this);
        shinianLayout.setOnClickListener(this);
    }

    public void refreshUserInfo() {
        // The update is posted instead of run inline, so it executes on the handler's thread after
        // the current message. The null checks let it run safely when views have not been looked
        // up yet.
        mHandler.post(new Runnable() {

            @Override
            public void run() {
                // The contact is fetched again at run time instead of reusing the field, so the
                // header shows whoever is current when the post executes.
                ContactWrapper currentContact = UserTools.getCurrentContact(getActivity());
                LoginMsgHandler.getInstance().isLoggedIn();

                if (nameView != null) {
                    nameView.setText(currentContact.getName());
                }

                if (birthdayView != null) {
                    birthdayView.setText(StringUtils.getGongliStr2(getContext(), currentContact));
                }

                // Gender 1 selects the boy and man images; every other value selects the girl and
                // woman images. Each early return only skips the single call left in its branch,
                // so each image is still set whenever its view is non-null.
                if (currentContact.getGender() == 1) {
                    if (sexView != null) {
                        sexView.setImageResource(R.drawable.bazi_person_boy_new);
                    }
                    if (headView == null) {
                        return;
                    }
                    headView.setImageResource(R.drawable.bazi_person_man_new);
                } else {
                    if (headView != null) {
                        headView.setImageResource(R.drawable.bazi_person_woman_new);
                    }
                    if (sexView == null) {
                        return;
                    }
                    sexView.setImageResource(R.drawable.bazi_person_girl_new);
                }

            }
        });
    }

    private void findViews(View view) {

        mDetailBtn = (Button) view.findViewById(R.id.bazi_mingge_detail_btn);
        mPaipan = (Button) view.findViewById(R.id.mingpan);

        caiyunLayout = (ConstraintLayout) view.findViewById(R.id.bazi_mingge_caiyun);
        loveLayout = (ConstraintLayout) view.findViewById(R.id.bazi_mingge_love);
        businessLayout = (ConstraintLayout) view.findViewById(R.id.bazi_mingge_business);
        healthLayout = (ConstraintLayout) view.findViewById(R.id.bazi_mingge_health);
        tuwenLayout = (ConstraintLayout) view.findViewById(R.id.bazi_mingge_tuwen);
        zhuanyeLayout = (ConstraintLayout) view.findViewById(R.id.bazi_mingge_zhuanye);
        shinianLayout = (ConstraintLayout) view.findViewById(R.id.bazi_mingge_shinian);
        nameView = (TextView) view.findViewById(R.id.bazi_user_name);
        birthdayView = (TextView) view.findViewById(R.id.bazi_user_birthday);
        headView = (ImageView) view.findViewById(R.id.bazi_user_head);
        sexView = (ImageView) view.findViewById(R.id.bazi_user_sex);
        fileView = (TextView) view.findViewById(R.id.bazi_user_file);
        // This is the only listener bound during lookup; every other click target is bound in
        // bindClickListeners.
        fileView.setOnClickListener(this);
        miniProgramList = view.findViewById(R.id.BaZiMingGe_llMiniProgramList);

    }


    @Override
    public void onClick(View v) {
        // The intent stays null on the fileView and unknown-view paths, and both of those return
        // before the shared startActivity call.
        Intent intent = null;
        // The first two branches match by view id and the rest by view identity against the fields
        // filled in findViews.
        if (v.getId() == R.id.bazi_mingge_detail_btn) {
            EventStats.track("V474_person_analysis_nature|个人分析_性格分析");
            intent = new Intent(getContext(), MiangeActivity.class);
            // With FLAG_ACTIVITY_SINGLE_TOP, an instance already on top receives the intent
            // instead of a new one being stacked.
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        } else if (v.getId() == R.id.mingpan) {
            EventStats.track("V474_person_analysis_paipan|个人分析_专业排盘");
            intent = new Intent(getContext(), PaipanActvity.class);
            intent.putExtra("type", 1);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        } else if (v == caiyunLayout) {
            EventStats.track("V474_person_analysis_forture|个人分析_财运预测");
            intent = new Intent(getContext(), MiangeActivity.class);
            intent.putExtra("type", 2);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        } else if (v == loveLayout) {
            EventStats.track("V474_person_analysis_love|个人分析_爱情发展");
            intent = new Intent(getContext(), MiangeActivity.class);
            intent.putExtra("type", 3);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        } else if (v == businessLayout) {
            EventStats.track("V474_person_analysis_work|个人分析_宝宝工作");
            // Unlike the other branches, this one sets no FLAG_ACTIVITY_SINGLE_TOP.
            intent = new Intent(getContext(), MiangeActivity.class);
            intent.putExtra("type", 4);
        } else if (v == healthLayout) {
            EventStats.track("V474_person_analysis_healthy|个人分析_健康建议");
            intent = new Intent(getContext(), MiangeActivity.class);
            // MiangeActivity receives type 2, 3, 4 or 1 from these tiles, and no type from the
            // detail button; PaipanActvity receives 1, 0, 2 or 3.
            intent.putExtra("type", 1);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        } else if (v == tuwenLayout) {
            EventStats.track("V474_person_analysis_tuwen|个人分析_图文命宫");
            intent = new Intent(getContext(), PaipanActvity.class);
            intent.putExtra("type", 0);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        } else if (v == zhuanyeLayout) {
            EventStats.track("V474_person_analysis_bazi|个人分析_八字命宫");
            intent = new Intent(getContext(), PaipanActvity.class);
            intent.putExtra("type", 2);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        } else if (v == shinianLayout) {
            EventStats.track("V474_person_analysis_shishen|个人分析_十神详解");
            intent = new Intent(getContext(), PaipanActvity.class);
            intent.putExtra("type", 3);
            intent.setFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP);
        } else if (v == fileView) {
            // This path starts its own activity and guards against a detached fragment before
            // tracking and navigating.
            if (getActivity() != null) {
                EventStats.track("V474_person_analysis_files|个人分析_档案管理点击");
                getActivity().startActivity(new Intent(v.getContext(), UpdatePersonActivity.class));
            }
            return;
        } else {
            // Views with no matching branch do nothing.
            return;
        }
        // Reached only when a branch has built an intent.
        getActivity().startActivity(intent);

    }

    @Override
    public void sendToWebListen(String url, String Type) {
        // The Type argument is not used; only the url is opened, with false passed as the third
        // argument.
        NotificationActivity.openWebPage(getContext(), url, false);
    }


    private void onMiniProgramClick(MiniProgramDetailConfig config, View v) {
        // Without a context the launcher cannot start, so the tap is ignored. The same event name
        // is logged for every banner.
        if (getContext() == null) {
            return;
        }
        EventStats.track("V481_person_analysis_doctor|个人分析_点击免费医生答疑");
        WxMiniProgramLauncher.launchMiniProgram(getContext(), config.getWxId(), null);

    }


    private void loadMiniPrograms() {

        // The default JSON applies when no online value is available. This method reads only its
        // baziList entries and ignores paySuccessDialog.
        String json = OnlineData.getInstance().getParam("name_mine_program_config",
                "{\"paySuccessDialog\":{\"imgUrl\":\"https://img.example/other/f7cbf27fc43943-592x776.webp\"," +
                        "\"wxId\":\"YOUR_MINI_PROGRAM_ID\",\"isShow\":true},\"baziList\":[{\"imgUrl\":\"https://img.example/other/6b5a3c74126be6-720x200.webp\"," +
                        "\"wxId\":\"\",\"isShow\":false},{\"imgUrl\":\"https://img.example/other/c37a446ceeb0cd-720x200.webp\",\"wxId\":\"YOUR_MINI_PROGRAM_ID\",\"isShow\":true}]}");

        // An empty parameter hides the banner area entirely and skips parsing.
        if (TextUtils.isEmpty(json)) {
            miniProgramList.setVisibility(View.GONE);
            return;
        }

        // A null parse result skips every banner and leaves the container visible but empty.
        MiniProgramConfigBean config = GsonUtils.fromJson(json, MiniProgramConfigBean.class);

        if (config != null) {
            List<MiniProgramDetailConfig> baziList = config.getBaziList();
            for (MiniProgramDetailConfig detailConfig : baziList) {
                // An entry is shown only when isShow is true and its wxId is non-empty. In the
                // default list the first entry fails both tests and only the second is added.
                if (detailConfig.isShow() && !TextUtils.isEmpty(detailConfig.getWxId())) {
                    ImageView imageView = new ImageView(getContext());
                    // The height stays wrap-content until a bitmap arrives, then the load callback
                    // sets it.
                    imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
                    // The tag records which url this view expects, so the callback can reject a
                    // bitmap meant for a different url.
                    imageView.setTag(detailConfig.getImgUrl());
                    // The bitmap loads asynchronously, so each view is added below in config order
                    // and stays blank until onSuccess.
                    ImageLoaderManager.getInstance().loadBitmap(getActivity(), detailConfig.getImgUrl(), new LoadImageCallback() {

                        @Override
                        public void onSuccess(Bitmap bitmap) {

                            // only apply the bitmap if the view still shows the same image url
                            if (detailConfig.getImgUrl().equals(imageView.getTag())) {
                                // The height is scaled to keep the bitmap's aspect ratio at the
                                // view's width. For example, a 720x200 bitmap gives ratio 3.6, so
                                // a 1080 px wide view gets a height of 300 px.
                                // Posted so the width is read after the view has been laid out.
                                imageView.post(() -> {
                                    final float ratio = (float) bitmap.getWidth() / bitmap.getHeight();
                                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) imageView.getLayoutParams();
                                    layoutParams.height = (int) (imageView.getWidth() / ratio);
                                    imageView.setLayoutParams(layoutParams);
                                    // The image is set after the height is fixed, so it is drawn
                                    // at the scaled size.
                                    imageView.setImageBitmap(bitmap);
                                });
                            }

                        }

                        // On failure the banner stays in the list with no image and its
                        // wrap-content height.
                        @Override
                        public void onFail() {
                            // do nothing
                        }
                    });
                    // Each listener captures its own entry, so a tap launches that entry's wxId.
                    imageView.setOnClickListener(v -> onMiniProgramClick(detailConfig, v));
                    miniProgramList.addView(imageView);
                }
            }

        }
    }
}
