/*
 * Shows the free yearly fortune texts for the current contact. onCreate reads the contact's gender
 * and birthday and converts the birthday to a lunar date. After the view exists, the fragment
 * hides the paid widgets and starts six background text lookups for startYear. Each lookup calls
 * EightCharacterAnalysis on the IO scheduler and sets its string into one TextView on the main
 * thread. All six subscriptions share one CompositeDisposable that is cleared when the view is
 * destroyed. loadUserInfo must run before loadYunShiText, because every lookup reads the cached
 * lunar and gender fields.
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
import oms.mmc.app.eightcharacters.tools.EightCharDateUtil;
import oms.mmc.app.eightcharacters.tools.EightCharacterAnalysis;
import oms.mmc.app.eightcharacters.tools.UserTools;
import oms.mmc.numerology.Lunar;
import oms.mmc.numerology.LunarCalendarConvert;
import oms.mmc.util.DensityUtil;

/**
 * 每年运程(免费)
 *
 */
public class MeiNianYunChengInfoFragment extends oms.mmc.app.fragment.BaseMMCFragment {

    /**
     * Year handed to all six lookups. It is read once, in onViewCreated through onInitData, so a
     * change made after that point does not change the shown text.
     */
    public int startYear = 2017;

    /**
     * Saved in onAttach. It serves both the dp-to-pixel margin conversion and the context each
     * lookup receives on the IO thread.
     */
    private Context context;

    private TextView tip1View;
    private TextView tip2View;
    private TextView emotionView;
    private TextView careerView;
    private TextView wealthView;
    private TextView healthView;

    private ContactWrapper contact;

    private int gender;
    private Lunar lunar;

    /**
     * Holds the six lookup subscriptions for the current view. A cleared CompositeDisposable can
     * still accept new subscriptions, so a later recreated view can add to it again.
     */
    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public View getFragmentView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the root element's XML layout_ attributes are not applied during
        // inflation.
        return inflater.inflate(R.layout.bazi_yuncheng_meinian, null);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestAds(false);
        requestAdsSize(false);
        requestTopView(false);
        // Called here, before onViewCreated starts the lookups, so lunar and gender are already
        // set when the background work reads them.
        loadUserInfo();
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        onInitData();
    }

    @Override
    public void onDestroyView() {
        // Disposing before the view goes away drops any lookup result that arrives later, instead
        // of setting it on detached TextViews.
        disposables.clear();
        super.onDestroyView();
    }

    private void initViews(View view) {
        tip1View = view.findViewById(R.id.baZiMeiNianZhengTiYunShiTip1);
        tip2View = view.findViewById(R.id.baZiMeiNianZhengTiYunShiTip2);
        emotionView = view.findViewById(R.id.baZiMeiNianGanQingYunShi);
        careerView = view.findViewById(R.id.baZiMeiNianShiYeYunShi);
        wealthView = view.findViewById(R.id.baZiMeiNianCaiFuYunShi);
        healthView = view.findViewById(R.id.baZiMeiNianJianKangYunShi);

        // The paid lock button, the paid section and the year selector are hidden, which leaves
        // only the free content block.
        view.findViewById(R.id.fufei_lock_btn).setVisibility(View.GONE);
        view.findViewById(R.id.baZiMeiNianYunChengFuFeiView).setVisibility(View.GONE);
        view.findViewById(R.id.baZiMeiNianRadioGroup).setVisibility(View.GONE);

        LinearLayout layout = view.findViewById(R.id.baZiYunChengContentView);
        layout.setVisibility(View.VISIBLE);
        // The cast requires the content layout's parent to be a FrameLayout. The margins are 14dp
        // left and right and 25dp on top, converted to pixels by DensityUtil.dipToPx.
        FrameLayout.LayoutParams lp = (FrameLayout.LayoutParams)layout.getLayoutParams();
        lp.setMargins(DensityUtil.dipToPx(context, 14), DensityUtil.dipToPx(context, 25), DensityUtil.dipToPx(context, 14), 0);
        layout.setLayoutParams(lp);
    }

    private void onInitData() {
        loadYunShiText(startYear);
    }

    /**
     * Runs once per fragment instance. The gender and lunar birth date cached here serve every
     * later lookup.
     */
    private void loadUserInfo() {
        ContactWrapper contactWrapper = UserTools.getCurrentContact(getContext());
        contact = contactWrapper;
        gender = contactWrapper.getGender();
        // The birthday is parsed as a GMT+8 date, then passed to a GMT+8 Calendar for the
        // lunar conversion.
        long birthMillis = EightCharDateUtil.parseGmt8Date(contact.getBirthday()).getTime();
        // The Calendar uses the same GMT+8 zone as the parse. A Calendar in the device zone could
        // move a birth time near midnight onto the neighbouring day before the lunar conversion.
        Calendar calendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        calendar.setTimeInMillis(birthMillis);
        lunar = LunarCalendarConvert.solarToLundar(calendar);
    }

    /**
     * The six lookups run in parallel on the IO scheduler and each emits once, so the six views
     * can fill in any order.
     */
    private void loadYunShiText(final int year) {
        disposables.add(Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                String tipYunShi = EightCharacterAnalysis.getLiunianYunshiText(context, lunar, gender, year);
                emitter.onNext(tipYunShi);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) {
                tip1View.setText(s);
            }
        }));


        disposables.add(Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                String tipShenSha = EightCharacterAnalysis.getLiunianShenshaText(context, lunar, gender, year);
                emitter.onNext(tipShenSha);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) {
                tip2View.setText(s);
            }
        }));

        disposables.add(Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                String ganqing = EightCharacterAnalysis.getGanqingText(context, lunar, gender, year);
                emitter.onNext(ganqing);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) {
                emotionView.setText(s);
            }
        }));

        disposables.add(Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                String shiye = EightCharacterAnalysis.getShiyeText(context, lunar, gender, year);
                emitter.onNext(shiye);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) {
                careerView.setText(s);
            }
        }));

        // The wealth and health lookups below take no gender argument, unlike the four above.
        disposables.add(Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                String caifu = EightCharacterAnalysis.getCaifuText(context, lunar, year);
                emitter.onNext(caifu);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) {
                wealthView.setText(s);
            }
        }));

        disposables.add(Observable.create(new ObservableOnSubscribe<String>() {
            @Override
            public void subscribe(ObservableEmitter<String> emitter) {
                String jiankang = EightCharacterAnalysis.getJiankangText(context, lunar, year);
                emitter.onNext(jiankang);
            }
        }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new Consumer<String>() {
            @Override
            public void accept(String s) {
                healthView.setText(s);
            }
        }));
    }
}
