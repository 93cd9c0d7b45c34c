/*
 * Shows the monthly fortune for one lunar month in five sections: overall, wealth, emotion, elders
 * and children. onCreate reads the target year and month from the arguments, or defaults to 2017
 * and 1. It then builds the contact's birth Lunar and the target month's Lunar. onViewCreated
 * hides the title, buy, pay and chooser views, shows the main layout, and starts five background
 * jobs. Each job derives a key from the two Lunar dates, reads the first matching text from an
 * asset XML, and posts it to a TextView on the main thread. The subscriptions are cleared in
 * onDestroyView.
 */
package oms.mmc.app.eightcharacters.fragment.yunchengfazhan;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.Calendar;
import java.util.TimeZone;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.tools.DataLoader;
import oms.mmc.app.eightcharacters.tools.EightCharDateUtil;
import oms.mmc.app.eightcharacters.tools.RelationChecker;
import oms.mmc.app.eightcharacters.tools.UserTools;
import oms.mmc.app.fragment.BaseMMCFragment;
import oms.mmc.numerology.Lunar;
import oms.mmc.numerology.LunarCalendarConvert;
import oms.mmc.util.DensityUtil;

public class LiuyueYunchengFragment extends BaseMMCFragment {

    /**
     * The target month as a Lunar, built by computeTargetLunar from the argument year and month
     * and today's lunar day.
     */
    private Lunar currentLunar;
    private ContactWrapper contact;
    private TextView overallText;
    private TextView emotionText;
    private TextView wealthText;
    private TextView careerText;
    private TextView healthText;
    /**
     * The contact's birth date and hour as a Lunar; together with currentLunar it feeds every
     * lookup key.
     */
    private Lunar birthLunar;
    private int gender;
    /**
     * Stored in onAttach; used for dp conversion and, from background threads, for reading the
     * asset XML files.
     */
    private Context context;
    /**
     * These defaults apply only when no arguments bundle is passed.
     */
    private int beforeYear = 2017;
    private int beforeMonth = 1;
    /**
     * Holds the five lookup subscriptions so onDestroyView can stop them before they write to dead
     * views.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();
    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bazi_meiyue_yuncheng,null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context=context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Passes false to the base class's ad, ad-size and top-view requests.
        requestAds(false);
        requestAdsSize(false);
        requestTopView(false);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // Bundle.getInt returns 0 for a missing key, so a bundle without these keys yields 0
            // rather than the defaults.
            beforeYear = bundle.getInt("keyBeforeYear");
            beforeMonth = bundle.getInt("keyBeforeMonth");
        }
        // Both Lunar values must be ready before onViewCreated starts the lookups; onCreate always
        // runs before that.
        initBirthInfo();
        computeTargetLunar();

    }

    /**
     * 初始化视图
     */
    private void initViews(View view) {
        View secViewTitle = view.findViewById(R.id.bazi_meiyue_title_tv); // 标题
        secViewTitle.setVisibility(View.GONE);
        View secViewBuy = view.findViewById(R.id.baZiMeiYueYiJianPayButton); // 购买按钮
        secViewBuy.setVisibility(View.GONE);

        overallText=view.findViewById(R.id.liuyue_yuncheng_zongti);
        emotionText=(TextView)view.findViewById(R.id.liuyue_yuncheng_ganqing);
        wealthText=(TextView)view.findViewById(R.id.liuyue_yuncheng_caiyun);
        careerText=(TextView)view.findViewById(R.id.liuyue_yuncheng_zhangbei);
        healthText=(TextView)view.findViewById(R.id.liuyue_yuncheng_jianshu_zinv);

        View secViewMain = view.findViewById(R.id.pay_layout_liuyue_yuncheng); // 付费界面
        secViewMain.setVisibility(View.GONE);

        // 将主界面内容显示出来
        LinearLayout thinViewMain = view.findViewById(R.id.main_layout_liuyue_yuncheng);
        thinViewMain.setVisibility(View.VISIBLE);
        // The cast requires the main layout's parent to be a FrameLayout.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams) thinViewMain
                .getLayoutParams();
        // Sets 7 dp side margins and a 25 dp top margin, converted to pixels for the screen
        // density.
        lp.setMargins(DensityUtil.dipToPx(context, 7.0F), DensityUtil.dipToPx(context, 25.0F),
                DensityUtil.dipToPx(context, 7.0F), 0);
        thinViewMain.setLayoutParams(lp);

        // 选择年月
        View viewNianYueChooser = view.findViewById(R.id.radiogroup);
        viewNianYueChooser.setVisibility(View.GONE);

        View footerView = view.findViewById(R.id.baZiMeiYueRadioGroup);
        footerView.setVisibility(View.GONE);

    }

    private void onInitData() {
        // 1. 总体
        {
            // Each of the five blocks follows one pattern: compute a key on the io scheduler, read
            // the first analysis text for that key, add an indent, and set it on a TextView on the
            // main thread.
            disposables.add(Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> e) {
                    //计算组合卦象
                    String zu_he_gua_xiang=RelationChecker.getCombinedCode(birthLunar,currentLunar,gender);
                    String fenxi= DataLoader.readFirstFenxi(context,"paipan_data_liuyue_zhengtiyunshi.xml",zu_he_gua_xiang);
                    // Eight leading spaces serve as a paragraph indent for the displayed text.
                    fenxi="        ".concat(fenxi);
                    e.onNext(fenxi);
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String o) throws Exception {
                            overallText.setText(o);
                        }
                    }));
        }

        // 2. 财运
        {
            disposables.add(Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> e) {
                    //计算财运卦象
                    int zhiRelation=RelationChecker.getZhiRelationSecond(birthLunar,currentLunar);
                    // The integer relation value is turned into a String to match the XML keys.
                    String fenxi= DataLoader.readFirstFenxi(context,"paipan_data_liuyue_caiyun.xml",String.valueOf(zhiRelation));
                    fenxi="        ".concat(fenxi);
                    e.onNext(fenxi);
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String o) throws Exception {
                            wealthText.setText(o);
                        }
                    }));
        }

        // 3. 感情
        {
            disposables.add(Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> e) {
                    //计算感情卦象
                    String combineTwoBazi=RelationChecker.getPairCode(birthLunar,currentLunar);
                    // The emotion, elders and children sections all read this one file; only their
                    // keys differ.
                    String fenxi= DataLoader.readFirstFenxi(context,"paipan_data_liuyue_ganqing_zhangbei_zinv.xml",combineTwoBazi);
                    fenxi="        ".concat(fenxi);
                    e.onNext(fenxi);
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String o) throws Exception {
                            emotionText.setText(o);
                        }
                    }));
        }

        // 4. 长辈
        {
            disposables.add(Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> e) {
                    //计算长辈卦象
                    String changbeigua=RelationChecker.getYearPairCode(birthLunar,currentLunar);
                    String fenxi= DataLoader.readFirstFenxi(context,"paipan_data_liuyue_ganqing_zhangbei_zinv.xml",changbeigua);
                    fenxi="        ".concat(fenxi);
                    e.onNext(fenxi);
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String o) throws Exception {
                            // The elders section goes into careerText.
                            careerText.setText(o);
                        }
                    }));
        }

        // 5. 子女
        {
            disposables.add(Observable.create(new ObservableOnSubscribe<String>() {
                @Override
                public void subscribe(ObservableEmitter<String> e) {
                    //计算子女卦象
                    String zinvguanxi=RelationChecker.getTimePairCode(birthLunar,currentLunar);
                    String fenxi= DataLoader.readFirstFenxi(context,"paipan_data_liuyue_ganqing_zhangbei_zinv.xml",zinvguanxi);
                    fenxi="        ".concat(fenxi);
                    e.onNext(fenxi);
                }
            }).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Consumer<String>() {
                        @Override
                        public void accept(String o) throws Exception {
                            // The children section goes into healthText.
                            healthText.setText(o);
                        }
                    }));
        }
    }

    /**
     * 计算流月对应的农历
     */
    private void computeTargetLunar() {
        Lunar now = Lunar.getInstance();
        // Only the day comes from today's lunar date. For example, with lunar day 12, beforeYear
        // 2017 and beforeMonth 1, this builds lunar 2017-1-12, converts it to solar, then back to
        // a Lunar.
        int day=now.getLunarDay();
        Calendar calendar = LunarCalendarConvert.lundarToSolar(beforeYear,beforeMonth,day);
        this.currentLunar = LunarCalendarConvert.solarToLundar(calendar);
    }

    /**
     * 计算出生年月日的农历
     */
    private void initBirthInfo() {
        // Runs in onCreate, after onAttach, so getContext is available here.
        contact = UserTools.getCurrentContact(getContext());
        gender = contact.getGender();
        // The stored birthday string is parsed as a GMT+8 date.
        long timeMillis = EightCharDateUtil.parseGmt8Date(contact.getBirthday()).getTime();
        // The Calendar uses GMT+8 too, so birthLunar keeps the stored birth date and hour.
        Calendar birth = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        birth.setTimeInMillis(timeMillis);
        birthLunar = LunarCalendarConvert.solarToLundar(birth);
    }
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Views must be bound before onInitData, because its subscribers write to these TextViews.
        initViews(view);
        onInitData();
    }

    @Override
    public void onDestroyView() {
        // clear disposes the current subscriptions but leaves the container usable, so a later
        // onViewCreated can add new ones.
        disposables.clear();
        super.onDestroyView();
    }


}
