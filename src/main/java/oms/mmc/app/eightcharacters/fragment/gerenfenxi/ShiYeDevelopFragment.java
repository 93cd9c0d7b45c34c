/*
 * Shows a person's career analysis as one page of a paged personal-analysis screen, either as paid
 * content or as a purchase prompt. When the view is created, initView binds every widget, and then
 * refreshData decides from sample status and the contact's purchases which of the two panels to
 * show. If the content is unlocked, requestBaziPaiPanData sends the contact's name, birthday,
 * gender and the current year to the server, and setData copies the decoded career fields and
 * three zodiac entries into the views. Taps on the purchase button or the bottom bar go to a
 * shared pay service, whose onPaySuccess callback either refreshes this page or notifies a user
 * update. A four-item guide grid jumps to sibling pages through ScrollChangeHelper.
 */
package oms.mmc.app.eightcharacters.fragment.gerenfenxi;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;
import com.umeng.analytics.MobclickAgent;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

import mmc.image.MMCImageLoader;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.activity.BaZiMainActivity;
import oms.mmc.app.eightcharacters.adapter.HotQuestionAdapter;
import oms.mmc.app.eightcharacters.adapter.GuideAnalyzeAdapter;
import oms.mmc.app.eightcharacters.adapter.baserainadapter.AdapterItemOnClickListener;
import oms.mmc.app.eightcharacters.compent.LibBaZiPayManager;
import oms.mmc.app.eightcharacters.config.WebConfig;
import oms.mmc.app.eightcharacters.datapick.VisionListener;
import oms.mmc.app.eightcharacters.entity.GuideBean;
import oms.mmc.app.eightcharacters.entity.PaiPanBean;
import oms.mmc.app.eightcharacters.fragment.base.BaZiBaseFragment;
import oms.mmc.app.eightcharacters.listener.SendToWebListen;
import oms.mmc.app.eightcharacters.net.ConstantsRequest;
import oms.mmc.app.eightcharacters.pay.ContactOrderMap;
import oms.mmc.app.eightcharacters.tools.AppUtils;
import oms.mmc.app.eightcharacters.tools.BaZiWebIntentHelper;
import oms.mmc.app.eightcharacters.tools.DownGuideUtils;
import oms.mmc.app.eightcharacters.tools.TextFormatTools;
import oms.mmc.app.eightcharacters.tools.LunarUtils;
import oms.mmc.app.eightcharacters.tools.ParseAndReturnResult;
import oms.mmc.app.eightcharacters.tools.ScrollChangeHelper;
import oms.mmc.app.eightcharacters.tools.ShiyeFenxiUtils;
import oms.mmc.app.eightcharacters.tools.UserTools;
import oms.mmc.fast.base.ext.ResourcesExtKt;
import oms.mmc.numerology.Lunar;
import oms.mmc.tools.Umeng;
import oms.mmc.versionhelper.VersionPayListener;

public class ShiYeDevelopFragment extends BaZiBaseFragment implements View.OnClickListener, VersionPayListener, NestedScrollView.OnScrollChangeListener, UserTools.UpDataUserListener, VisionListener, SendToWebListen {

    /**
     * Purchase button inside the paid-prompt panel; onClick compares views against this reference
     * to start the career-analysis payment.
     */
    private ImageView       shiYeFenXiSubmit;
    private TextView        shiYeYunShi;
    private TextView        shiYeSanHeLeft;
    private TextView        shiYeSanHeTwo;
    private TextView        shiYeSanHeRight;
    private ImageView       shiYeSanHeLeftIv;
    private ImageView       shiYeSanHeTwoIv;
    private ImageView       shiYeSanHeRightIv;

    /**
     * Panel shown in place of the content while the career analysis is locked;
     * showShiYeFenXiContent always gives it the opposite visibility of shiYeFenXiContent.
     */
    private LinearLayout shiYeFenXiFuFei;
    private TextView        shiYeChengJiu;
    private TextView shiYeFaZhan;
    private TextView shiYeFaZhanFangXiang;
    private NestedScrollView nestedScrollView;

    /**
     * 设置一个底部布局跳页面
     */
    private RecyclerView rvBottomGuide;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the root's layout_* attributes are ignored and the view is not
        // attached here; the fragment manager attaches the returned view.
        View view = inflater.inflate(R.layout.bazi_person_analyze_shiye_develop, null);
        return view;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        // initView must run first, because refreshData writes to the content panels and the pay
        // bar that initView looks up.
        initView(view);
        refreshData();
        mDownGuideView = DownGuideUtils.addGulde(view);
        initGuildRecyclerView(view);
        getNetData();
        // Logged every time the view is created, so re-creating the view logs it again.
        Umeng.onEvent(getActivity(), "V100_gerenfenxi_content", "事业发展");
    }

    private void initGuildRecyclerView(View view) {
        rvBottomGuide = view.findViewById(R.id.rv_item_bazi_person_analyze);
        // Four columns for four guide items, so the grid forms a single row.
        rvBottomGuide.setLayoutManager(new GridLayoutManager(getContext(), 4));

        List<GuideBean> strings = new ArrayList<>();
        strings.add(new GuideBean(R.drawable.bazi_mingge_mingge, ResourcesExtKt.getString(R.string.minggefenxi)));
        strings.add(new GuideBean(R.drawable.bazi_mingge_caiyun, ResourcesExtKt.getString(R.string.caiyunfenxi)));
        strings.add(new GuideBean(R.drawable.bazi_mingge_emotion, ResourcesExtKt.getString(R.string.hunlianjianyi)));
        strings.add(new GuideBean(R.drawable.bazi_mingge_health, ResourcesExtKt.getString(R.string.jiankuangyangsheng)));

        GuideAnalyzeAdapter guideAdapter = new GuideAnalyzeAdapter(getContext(), strings);
        rvBottomGuide.setAdapter(guideAdapter);
        guideAdapter.setOnItemClickListener(new AdapterItemOnClickListener() {
            @Override
            public void onClick(View view, int item) {
                // Grid positions do not follow page order, so each one is mapped explicitly: item
                // 0 goes to page 0, item 1 to page 2, item 2 to page 3, and item 3 to page 1. For
                // example, tapping the fourth tile, health, opens page 1. Any other position does
                // nothing.
                switch (item) {
                    case 0:
                        ScrollChangeHelper.setCurPage(ShiYeDevelopFragment.this, 0);
                        break;

                    case 1:
                        //财运
                        ScrollChangeHelper.setCurPage(ShiYeDevelopFragment.this, 2);
                        break;

                    case 2:
                        ScrollChangeHelper.setCurPage(ShiYeDevelopFragment.this, 3);
                        break;
                    case 3:
                        ScrollChangeHelper.setCurPage(ShiYeDevelopFragment.this, 1);
                        break;
                }
            }
        });
    }

    /**
     * Bottom bar that offers the combined purchase; it is hidden once any analysis tab has been
     * bought.
     */
    private RelativeLayout mSyAndJkPayLt;

    /**
     * Takes no arguments; all data is read from the host activity and UserTools after the view
     * exists.
     */
    public static ShiYeDevelopFragment getInstance() {
        ShiYeDevelopFragment pageFragment = new ShiYeDevelopFragment();
        return pageFragment;
    }

    @Override
    public void onVisible(boolean isVisibleToUser) {

    }

    /**
     * Returns quietly if the view has not been built yet. A null order map hides the bar, and so
     * does having bought any one of the analysis tabs; otherwise the bar is shown.
     */
    public void hiddenPay(ContactOrderMap orderMap) {
        if (mSyAndJkPayLt == null) {
            return;
        }

        if (orderMap == null) {
            mSyAndJkPayLt.setVisibility(View.GONE);
            return;
        }

        if (orderMap.isBuyOneOfFenXiTab()) {
            mSyAndJkPayLt.setVisibility(View.GONE);
        } else {
            mSyAndJkPayLt.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        onVisible(isVisibleToUser);
        // The click event is logged only when the page becomes visible, not when it is hidden.
        if (isVisibleToUser) {
            MobclickAgent.onEvent(getContext(), "V308_Analysis_Career_Click");
        }
    }

    private LinearLayout shiYeFenXiContent;

    private void initView(View view) {
        mSyAndJkPayLt = view.findViewById(R.id.bazi_syandjk_pay_lt);
        mSyAndJkPayLt.setOnClickListener(this);


        nestedScrollView = view.findViewById(R.id.baZiPersonAnalyzeShiYeNestedScrollView);
        nestedScrollView.setOnScrollChangeListener(this);


        view.findViewById(R.id.bazi_previous_page).setOnClickListener(this);
        view.findViewById(R.id.bazi_next_page).setOnClickListener(this);


        TextView baZiPayDialogViewCountShiYe = view.findViewById(R.id.baZiPayDialogViewCountShiYe);
        // The preference value is used as-is, falling back to the fixed default string when the
        // key is missing, and is formatted into the buyer-count template.
        String submitPersons = sp.getString("shiye_buy_persons", "108938");
        baZiPayDialogViewCountShiYe.setText(String.format(ResourcesExtKt.getString(R.string.bazi_person_analyze_caiyun_fufei_submit_persons), submitPersons));

        shiYeFenXiContent = view.findViewById(R.id.baZiPersonAnalyzeShiYeContent);
        shiYeFenXiFuFei = view.findViewById(R.id.baZiPersonAnalyzeShiYeFuFei);
        shiYeChengJiu = view.findViewById(R.id.baZiPersonAnalyzeShiYeChengJiu);
        shiYeFaZhan = view.findViewById(R.id.baZiPersonAnalyzeShiYeFaZhan);
        shiYeFaZhanFangXiang = view.findViewById(R.id.baZiPersonAnalyzeShiYeFangXiang);
        shiYeYunShi = view.findViewById(R.id.baZiPersonAnalyzeShiYeYunShi);
        shiYeSanHeLeft = view.findViewById(R.id.baZiPersonAnalyzeShiYeSanHeLeft);
        shiYeSanHeTwo = view.findViewById(R.id.baZiPersonAnalyzeShiYeSanHeTwo);
        shiYeSanHeRight = view.findViewById(R.id.baZiPersonAnalyzeShiYeSanHeRight);

        shiYeSanHeLeftIv = view.findViewById(R.id.baZiPersonAnalyzeShiYeSanHeLeftIv);
        shiYeSanHeTwoIv = view.findViewById(R.id.baZiPersonAnalyzeShiYeSanHeTwoIv);
        shiYeSanHeRightIv = view.findViewById(R.id.baZiPersonAnalyzeShiYeSanHeRightIv);
        shiYeFenXiSubmit = (ImageView) view.findViewById(R.id.baZiPersonAnalyzeShiYeFenXiFuFeiButton);
        shiYeFenXiSubmit.setOnClickListener(this);
        view.findViewById(R.id.bazi_found_morequestion_btn).setOnClickListener(this);
        baziFoundMorequestionList = view.findViewById(R.id.bazi_found_morequestion_list);
        // The list starts empty. The fragment is passed in as the second argument, and it
        // implements SendToWebListen, which handles page opens in sendToWebListen.
        baziAdapter = new HotQuestionAdapter(new ArrayList<>(), this);
        baziFoundMorequestionList.setLayoutManager(new LinearLayoutManager(getContext()));
        baziFoundMorequestionList.setAdapter(baziAdapter);
    }

    private void getNetData() {

    }

    public void refreshData() {
        // Requires the host to be a BaZiMainActivity and the fragment to be attached; otherwise
        // the cast or getActivity fails. The purchase state comes from the activity's current
        // contact.
        ContactOrderMap personOrderMap = new ContactOrderMap(((BaZiMainActivity) getActivity()).getCurrentContact());
        boolean isSample = UserTools.isExample(mContext);
        // Sample users always see the content. Otherwise only a career-analysis purchase unlocks
        // it, and each unlocked refresh sends a new network request.
        if (isSample || personOrderMap.isBuyShiYeFenXi()) {
            setShiYeFenXiContent();
            showShiYeFenXiContent(true);
        } else {
            showShiYeFenXiContent(false);
        }

        // 更新底部购买按钮的显示与否
        if (isSample || personOrderMap.isBuyOneOfFenXiTab()) {
            // The bar is updated only while the page is visible, so a hidden page keeps its
            // previous bar state. The bar hides on a purchase of any tab, which is a wider
            // condition than the career-only check above.
            if (mIsVisibleToUser) {
                mSyAndJkPayLt.setVisibility(View.GONE);
            }
        } else {
            if (mIsVisibleToUser) {
                mSyAndJkPayLt.setVisibility(View.VISIBLE);
            }
        }
    }


    /**
     * 设置事业分析的内容
     */
    private void setShiYeFenXiContent() {
        requestBaziPaiPanData();
    }

    /**
     * 显示或者隐藏事业分析的布局 付费与否
     */
    private void showShiYeFenXiContent(boolean show) {
        // The two panels are mutually exclusive: showing the content hides the paid prompt, and
        // the other way round.
        shiYeFenXiContent.setVisibility(show ? View.VISIBLE : View.GONE);
        shiYeFenXiFuFei.setVisibility(show ? View.GONE : View.VISIBLE);
    }

    /**
     * 八字排盘 请求 获取事业数据
     */
    private void requestBaziPaiPanData() {
        // The contact comes from UserTools.getContact, not from the activity's getCurrentContact
        // that refreshData uses. Gender 0 becomes "male", and any other value becomes "female".
        ContactWrapper user = UserTools.getContact(getContext(), false);
        String name = user.getName();
        String birthday = user.getBirthday();
        String gender = user.getGender() == 0 ? "male" : "female";
        // The year argument is the current year and the scope argument is fixed; neither depends on the person.
        ConstantsRequest.getYunChenREquest(name, birthday, gender, String.valueOf(Calendar.getInstance().get(Calendar.YEAR)), "All", new StringCallback() {

            @Override
            public void onSuccess(Response<String> response) {
                // A response that does not decode into a bean is dropped silently, leaving the
                // views as they were.
                PaiPanBean bean = AppUtils.getPaiPanDecode(response);
                if (bean == null) return;
                setData(bean);
            }

            @Override
            public void onCacheSuccess(Response<String> response) {
                // Cached responses take the same path, so the views may be filled twice: once from
                // the cache and then again from the network.
                super.onCacheSuccess(response);
                onSuccess(response);
            }

            @Override
            public void onError(Response<String> response) {
                super.onError(response);
                // The callback can arrive after the fragment has detached, so the toast is shown
                // only while an activity is present.
                if (getActivity() != null) {
                    Toast.makeText(getActivity(), ResourcesExtKt.getString(R.string.data_error), Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onFinish() {
                super.onFinish();
            }
        });
    }

    /**
     * 设置服务器的数据信息
     *
     * @param bean 服务器返回的数据
     */
    private void setData(PaiPanBean bean) {
        // Any exception, such as a missing career section in the bean, ends the update with a
        // toast. Views already set before the failure keep their new text.
        try {
            shiYeChengJiu.setText(bean.getShi_ye_fa_zhan().getShi_ye_cheng_jiu());

            shiYeFaZhan.setText(TextFormatTools.format(bean.getShi_ye_fa_zhan().getFa_zhan_zhi_ye()));
            shiYeFaZhanFangXiang.setText(bean.getShi_ye_fa_zhan().getZhi_ye_fang_xiang());
            shiYeYunShi.setText(bean.getShi_ye_fa_zhan().getJin_qi_shi_ye_yun());

            if (bean.getShi_ye_fa_zhan().getSan_cai_gui_ren() != null) {
                List<PaiPanBean.ShiYeFaZhanBean.SanCaiGuiRenBean> guiRenBeanList = bean.getShi_ye_fa_zhan().getSan_cai_gui_ren();
                // Fewer than three entries leaves all three zodiac slots untouched, and entries
                // beyond the third are ignored. Index 0 fills the left slot, 1 the middle and 2
                // the right.
                if (guiRenBeanList.size() >= 3) {
                    shiYeSanHeLeft.setText(guiRenBeanList.get(0).getSheng_xiao());
                    MMCImageLoader.getInstance().loadUrlImage(getActivity(), guiRenBeanList.get(0).getPhoto_url(), shiYeSanHeLeftIv, 0);


                    shiYeSanHeTwo.setText(guiRenBeanList.get(1).getSheng_xiao());
                    MMCImageLoader.getInstance().loadUrlImage(getActivity(), guiRenBeanList.get(1).getPhoto_url(), shiYeSanHeTwoIv, 0);

                    shiYeSanHeRight.setText(guiRenBeanList.get(2).getSheng_xiao());
                    MMCImageLoader.getInstance().loadUrlImage(getActivity(), guiRenBeanList.get(2).getPhoto_url(), shiYeSanHeRightIv, 0);
                }
            }

        } catch (Exception e) {
            if (getActivity() != null) {
                Toast.makeText(getActivity(), ResourcesExtKt.getString(R.string.data_error), Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * 设置事业成就的内容
     */
    private void setShiYeChengJiuContent() {
        // Derives the lunar birthday and the favourable-element index, turns them into an
        // achievement id, and looks that id up in the bundled XML on the io scheduler. The text is
        // then set on the main thread.
        Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) throws Exception {
                Lunar userLunar = UserTools.getLunarBirthday(mContext);
                String chengJiuId = ShiyeFenxiUtils.getShiyeChengjiuId(userLunar, ShiyeFenxiUtils.getXiyongshenIndex(mContext, userLunar));
                emitter.onNext(ParseAndReturnResult.getNeedContent(mContext, "paipan_data_shiye_shiyechengjiufenxi.xml", String.valueOf(chengJiuId)));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String content) throws Exception {
                        shiYeChengJiu.setText(content);
                    }
                });
    }

    /**
     * 设置事业发展职业与方向的内容
     */
    private void setShiYeFaZhanContent() {
        Observable.create(new ObservableOnSubscribe<String[]>() {
            @Override
            public void subscribe(ObservableEmitter<String[]> emitter) throws Exception {
                Lunar userLunar = UserTools.getLunarBirthday(mContext);
                int xiyongshenIndex = ShiyeFenxiUtils.getXiyongshenIndex(mContext, userLunar);
                // The two requested keys come back in request order, so strings[0] is the
                // occupation text and strings[1] is the direction text.
                emitter.onNext(ParseAndReturnResult.getNeedContent(mContext, "paipan_data_shiye_shiyefangxiang.xml", String.valueOf(xiyongshenIndex), "zhiye", "fangxiang"));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String[]>() {
                    @Override
                    public void accept(String[] strings) throws Exception {
                        shiYeFaZhan.setText(strings[0]);
                        shiYeFaZhanFangXiang.setText(strings[1]);
                    }
                });
    }

    /**
     * 设置事业运势的内容
     */
    private void setShiYeYunShiContent() {
        Observable.create(new ObservableOnSubscribe<String[]>() {
            @Override
            public void subscribe(ObservableEmitter<String[]> emitter) throws Exception {
                // Content is keyed only by the day stem of the lunar birthday, and only the
                // "shiyeyun" key is read.
                int rigan = LunarUtils.getRigan(UserTools.getLunarBirthday(mContext));
                emitter.onNext(ParseAndReturnResult.getNeedContent(mContext, "paipan_data_shiye_shiyeyun.xml", String.valueOf(rigan), "shiyeyun"));
            }
        })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String[]>() {
                    @Override
                    public void accept(String[] strings) throws Exception {
                        shiYeYunShi.setText(strings[0]);
                    }
                });
    }

    /**
     * 设置事业三合的内容
     */
    private void setShiYeSanHeContent() {
        // sanheZodiacs holds three drawable resource ids, in left, middle and right order.
        Lunar userLunar = UserTools.getLunarBirthday(mContext);
        int[] sanheZodiacs = ShiyeFenxiUtils.getSanheZodiacs(mContext, userLunar);
        Drawable drawable = getResources().getDrawable(sanheZodiacs[0]);
        // setCompoundDrawables draws nothing until bounds are set, so each drawable is sized to
        // its minimum width and height first.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        shiYeSanHeLeft.setCompoundDrawables(null, drawable, null, null);

        drawable = getResources().getDrawable(sanheZodiacs[1]);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        shiYeSanHeTwo.setCompoundDrawables(null, drawable, null, null);

        drawable = getResources().getDrawable(sanheZodiacs[2]);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        shiYeSanHeRight.setCompoundDrawables(null, drawable, null, null);

        // Observable.just computes the strings on the calling thread while the chain is being
        // built; the schedulers only move the delivery to the main thread. Index 0, 1 and 2 fill
        // the left, middle and right labels.
        Observable.just(ShiyeFenxiUtils.getSanheZodiacStrs(mContext, userLunar))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String[]>() {
                    @Override
                    public void accept(String[] strings) throws Exception {
                        shiYeSanHeLeft.setText(strings[0]);
                        shiYeSanHeTwo.setText(strings[1]);
                        shiYeSanHeRight.setText(strings[2]);
                    }
                });

    }

    /**
     * Hot-question list and its adapter, created empty in initView.
     */
    private RecyclerView    baziFoundMorequestionList;
    private HotQuestionAdapter baziAdapter;

    @Override
    public void onClick(View v) {
        // The purchase button and the bottom bar are matched by view reference, and the other
        // targets by id. The pay service is created lazily and reused. This fragment is set as its
        // listener on every purchase click so that onPaySuccess comes back here.
        if (v == shiYeFenXiSubmit) {

            if (mPayService == null) {
                mPayService = getPayService();
            }

            ContactWrapper person = ((BaZiMainActivity) getActivity()).getCurrentContact();
            mPayService.setVersionPayListener(this);
            mPayService.goToPayShiYeFenXi(person);
            MobclickAgent.onEvent(mContext, WebConfig.TrackingEvents.careerClick);
        } else if (v.getId() == R.id.bazi_found_morequestion_btn) {
            // Opens a fixed online question list page.
            BaZiWebIntentHelper.gotoOnlineListPage(getContext(), "https://h5.qa-portal.example/scIndex", false);
        } else if (v == mSyAndJkPayLt) {

            if (mPayService == null) {
                mPayService = getPayService();
            }

            ContactWrapper person = ((BaZiMainActivity) getActivity()).getCurrentContact();
            mPayService.setVersionPayListener(this);
            // Starts the combined four-item purchase for the activity's current contact, rather
            // than the career-only purchase.
            mPayService.goToPayFourSelect(person);
        } else if (v.getId() == R.id.bazi_previous_page) {
            ScrollChangeHelper.setBasePerviousPage(this);
        } else if (v.getId() == R.id.bazi_next_page) {
            ScrollChangeHelper.setBaseNextPage(this);
        }
    }

    @Override
    public void onPaySuccess(String taoCan) {
        // taoCan must be non-null. The package at index 1 of personAnalyzeTaoCan triggers a
        // user-updated notification instead of a direct refresh; this fragment's onUpdataUser
        // calls refreshData when it receives that notification. Any other package refreshes this
        // page directly.
        if (taoCan.equals(LibBaZiPayManager.personAnalyzeTaoCan[1])) {
            UserTools.notifyUserUpdated();
        } else {
            refreshData();
        }
    }

    @Override
    public void onUpdataUser() {
        refreshData();
    }

    @Override
    public void sendToWebListen(String url, String title) {
        // Opens the url chosen in the hot-question list through the same helper as the
        // more-questions button.
        BaZiWebIntentHelper.gotoOnlineListPage(getContext(), url, false);
    }
}
