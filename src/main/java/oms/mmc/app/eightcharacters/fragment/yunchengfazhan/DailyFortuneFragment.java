/*
 * Shows one day's fortune page for the current contact. It fills score bars, a week chart, lucky
 * items and two product cards from a network reply, and fills an almanac header from local data.
 * Views are bound in onViewCreated, which then starts loadDailyFortune and posts the Handler
 * messages that step the progress bars; onUpdataUser rebuilds the birth data and reloads when the
 * contact changes. The reply's four week lists are kept in fields and charted by onCheckedChanged,
 * whichever subject button is checked. Clicks either open web pages, switch sibling pages through
 * the static ScrollToFragmentListen, save a new contact or start an unlock purchase.
 */
package oms.mmc.app.eightcharacters.fragment.yunchengfazhan;

import app.lifecycle.tracker.ClickTracker;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lzy.okgo.callback.StringCallback;
import com.lzy.okgo.model.Response;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;
import java.util.TimeZone;

import mmc.image.ImageLoaderManager;
import mmc.sdk.crypto.CryptoUtil;
import com.talvavan.lib.base.BaseApplication;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.activity.BaZiMainActivity;
import oms.mmc.app.eightcharacters.activity.NotificationActivity;
import oms.mmc.app.eightcharacters.adapter.HotQuestionAdapter;
import oms.mmc.app.eightcharacters.adapter.QuestionAdapter;
import oms.mmc.app.eightcharacters.adapter.ShiChengAdapter;
import oms.mmc.app.eightcharacters.fragment2.BaseFragment;
import oms.mmc.app.eightcharacters.config.WebConfig;
import oms.mmc.app.eightcharacters.datapick.VisionListener;
import oms.mmc.app.eightcharacters.entity.bean.YunChengDetailBean;
import oms.mmc.app.eightcharacters.entity.bean.YunShiAdBean;
import oms.mmc.app.eightcharacters.api.BaziApi;
import oms.mmc.app.eightcharacters.listener.ChangeShiChengListen;
import oms.mmc.app.eightcharacters.listener.ScrollToFragmentListen;
import oms.mmc.app.eightcharacters.listener.SendToWebListen;
import oms.mmc.app.eightcharacters.tools.BaZiUiUtils;
import oms.mmc.app.eightcharacters.tools.ContactCreator;
import oms.mmc.app.eightcharacters.tools.EightCharDateUtil;
import oms.mmc.app.eightcharacters.tools.FragmentScrollHelper;
import oms.mmc.app.eightcharacters.tools.DownGuideUtils;
import oms.mmc.app.eightcharacters.tools.PillarMatchCalculator;
import oms.mmc.app.eightcharacters.tools.UserTools;
import oms.mmc.app.eightcharacters.view.YunShiChartGuide2;
import oms.mmc.app.eightcharacters.view.HorizontalProgressBarWithNumber;
import oms.mmc.app.eightcharacters.view.RoundProgressBarWidthNumber;
import oms.mmc.numerology.Lunar;
import oms.mmc.numerology.LunarCalendarConvert;
import oms.mmc.plug.widget.data.AlmanacData;
import oms.mmc.plug.widget.data.AlmanacDataSource;
import oms.mmc.util.MMCUtil;
import oms.mmc.widget.LunarDataTimePopupWindow;
import oms.mmc.widget.LunarDateTimeView;
import oms.mmc.widget.graphics.SimpleAnimView;
import oms.mmc.widget.graphics.anim.DrawManager;

import org.json.JSONException;
import org.json.JSONObject;

public class DailyFortuneFragment extends BaseFragment implements RadioGroup.OnCheckedChangeListener, View.OnClickListener, VisionListener, SendToWebListen, LunarDateTimeView.OnDateSetListener2, ChangeShiChengListen{
    // int score
    private static final int HANDEL_SCORE = 272;
    // emotionScore
    private static final int HANDLER_EMOTION = 274;
    // wealthScore
    private static final int HANDLER_WEALTH = 275;
    // caerScore
    private static final int HANDLER_CAREER = 276;

    /**
     * Static, so the most recent newInstance call sets it for every instance; onClick uses it to
     * switch pages and onPaySuccess to notify them, and it is never null-checked before use.
     */
    private static ScrollToFragmentListen mListener;
    SimpleAnimView chartView;
    RadioGroup subjectGroup;
    TextView caiWeiText;
    TextView jiXiangText;
    TextView taoHuaText;
    /**
     * Rebuilt together with baziInfo in onCreate and onUpdataUser from chartHelper; baziInfo is an
     * inner instance of this calculator, and loadDailyFortune only sends its request when baziInfo
     * is non-null.
     */
    PillarMatchCalculator baziCalc;
    PillarMatchCalculator.ResultHolder baziInfo;
    private TextView possibleQuestionText;
    TextView fortuneNumText;
    TextView commentaryText;
    private NestedScrollView rootScroll;
    private Handler handler;
    /**
     * Target values for the four progress animations; they stay 0 until a fortune reply sets them,
     * and an animation whose target is not above the bar's current progress stops on its first
     * message.
     */
    private int todayScore = 0;
    private int emotionScoreValue = 0;
    private int wealthScore = 0;
    private int careerScore = 0;
    /**
     * Week scores from the last reply, one list per chart subject; they start empty, so a chart
     * drawn before any reply gets seven zero points from toChartPoints.
     */
    private List<Integer> careerScores = new ArrayList<>();
    private List<Integer> emotionScores = new ArrayList<>();
    private List<Integer> dailyScores = new ArrayList<>();
    private List<Integer> wealthScores = new ArrayList<>();
    private LinearLayout taoHuaImgList;

    /**
     * Built in onCreate; onUpdataUser calls initFromUser on this same instance again, so its
     * captured current time stays the one from onCreate.
     */
    BirthChart chartHelper;
    /**
     * Contact read in onCreate and onUpdataUser and used by onCheckedChanged; currentUser below is
     * read in onViewCreated and onUpdataUser and is the one passed to the unlock purchase.
     */
    ContactWrapper user;

    private EditText nameInput;
    private Button editDateButton;
    private Button saveButton;
    private RadioGroup sexGroup;
    private ConstraintLayout addUserLayout;
    private InputMethodManager inputMethodManager;

    private ContactWrapper currentUser;
    /**
     * Stays null until the date picker reports a choice in onDateSet; the save button refuses to
     * create a contact while it is null.
     */
    private String dateText;

    /**
     * Birth time of a contact being added, written field by field in onDateSet and passed to
     * ContactCreator on save; the local of the same name in onViewCreated is a separate variable.
     */
    private Calendar birthCalendar;

    /**
     * Picker type and whether the hour was known, copied in onDateSet and forwarded unchanged to
     * ContactCreator.
     */
    private int dateType;
    private boolean dateHourKnown;
    private LunarDataTimePopupWindow datePicker;
    /**
     * Lunar birth date of currentUser, computed in onViewCreated from its birthday read as a GMT+8
     * instant.
     */
    private Lunar birthLunar;
    private String userName;
    private ImageView buyButton;
    private LinearLayout caiWeiImgList;
    private TextView shiPingProductName;
    private TextView shiPingProductPrice;
    private TextView wealthCommentaryText;
    private TextView luckyNumTitle;
    private TextView luckyColorTitle;
    private TextView luckyNumContent;
    private TextView flowerTitle;
    private TextView flowerContent;
    private TextView foodTitle;
    private TextView foodContent;
    private TextView wealthDetailText;
    private TextView careerDetailText;
    private TextView loveDetailText;
    private RecyclerView dangQiangList;
    private QuestionAdapter questionAdapter;
    private HotQuestionAdapter moreQuestionAdapter;
    private RecyclerView questionList;
    private RecyclerView moreQuestionList;
    private TextView yiText;
    private TextView jiText;
    private AlmanacData almanacData;
    private LinearLayout askNowLayout;
    private TextView positionTitle;
    private TextView positionContent;
    private TextView dangQiangText;
    private TextView almanacText;
    private TextView moreQuestionButton;
    private ImageView picOne,picTwo,picThree;
    /**
     * Set once by initDefaultLunar in onViewCreated and passed to the unlock purchase, so a buy
     * click needs the view to have been created first.
     */
    private Lunar lunarDate;
    private int animatedWealth;
    private int animatedLove;
    private int animatedCareer;
    private int animatedScore;
    /**
     * When set, the next onResume clears it and judges the time since haopingStartTime: a positive
     * gap stores the success flag in preferences, otherwise a failure toast is shown.
     */
    private boolean haopingPending;
    /**
     * Written by the ad reply and read only when a product card is clicked, so a click always
     * opens the URL from the latest reply.
     */
    private String taoHuaProductUrl;
    private String caiWeiProductUrl;
    private long haopingStartTime;
    /**
     * Once true it is not re-read; onCheckedChanged loads it from the "is_haoping_success"
     * preference while it is still false.
     */
    boolean haopingSuccess;
    private RoundProgressBarWidthNumber overallProgress;
    private TextView scoreDetailText;
    private HorizontalProgressBarWithNumber wealthProgress;
    private HorizontalProgressBarWithNumber loveProgress;
    private HorizontalProgressBarWithNumber careerProgress;
    private TextView todayAdviseText;
    private TextView kaiYunProductName;
    private TextView kaiYunProductPrice;
    /**
     * Static like mListener, so the value from the latest newInstance applies to every instance;
     * onViewCreated hides the buy button when it is true.
     */
    private static boolean buyButtonHidden;

    /**
     * The listener and hide flag are stored in static fields rather than in fragment arguments, so
     * they hold whatever the last call gave and are shared by all instances.
     */
    public static DailyFortuneFragment newInstance(ScrollToFragmentListen listen, boolean hide) {
        DailyFortuneFragment fragment;
        fragment = new DailyFortuneFragment();
        String tag = listen.hashCode() + "";
        mListener = listen;
        buyButtonHidden = hide;
        return fragment;
    }

    private void onActivityReady() {

    }

    /**
     * Converts a fixed lunar date to solar and back, giving a Lunar object with all fields filled
     * in; the result is the date handed to the unlock purchase.
     */
    private void initDefaultLunar() {
        lunarDate = LunarCalendarConvert.solarToLundar(LunarCalendarConvert.lundarToSolar(2019, 1, 15));
    }

    /**
     * Creates the date picker window on first use with the solar type preselected and this
     * fragment as its date listener, so choices arrive in onDateSet; later calls reuse the same
     * window.
     */
    private LunarDataTimePopupWindow getPopup()  {
        if (datePicker == null) {
            datePicker = new LunarDataTimePopupWindow(getContext(), this);
            datePicker.setDateType(LunarDateTimeView.TYPE_SOLAR);
        }
        return datePicker;
    }

    /**
     * Casts the host to BaZiMainActivity, so this fragment can only live in that activity; the
     * purchase status decides whether the buy button is shown.
     */
    public void refreshExampleVisibility() {
        BaZiUiUtils.updateExampleVisibility(((BaZiMainActivity) getActivity()).getPurchaseStatus(), buyButton);
    }

    /**
     * Posts one message per animation; because each handled message re-posts itself, a single send
     * starts each loop.
     */
    private void sendInitMessages() {
        handler.sendEmptyMessage(HANDEL_SCORE);
        // 没有处理此消息的分支
        handler.sendEmptyMessage(273);
        handler.sendEmptyMessage(HANDLER_EMOTION);
        handler.sendEmptyMessage(HANDLER_WEALTH);
        handler.sendEmptyMessage(HANDLER_CAREER);
    }

    /**
     * 获取yunshi页面数据
     */
    private void loadDailyFortune() {
        // baziInfo is assigned in onCreate before any caller runs, so in practice the request goes
        // out; the birthday is parsed with the GMT+8 helper like in onViewCreated.
        if(baziInfo!=null){
            long timeInMillis = EightCharDateUtil.parseGmt8Date(user.getBirthday()).getTime();
            Calendar birthCalendar = Calendar.getInstance();
            birthCalendar.setTimeInMillis(timeInMillis);
            LunarCalendarConvert.solarToLundar(birthCalendar);//农历出生

            // Gender 0 is sent as "female" and every other value as "male"; the request reads
            // name, birthday and gender from UserTools again rather than from the user field.
            String sex = "female";
            if(UserTools.getCurrentContact(getContext()).getGender()==0){
                sex="female";
            }else{
                sex="male";
            }
            String content = "用户性别为：" + sex +","+UserTools.getCurrentContact(getContext()).getGender();
            BaziApi.getYunShi(UserTools.getCurrentContact(getContext()).getName(), UserTools.getCurrentContact(getContext()).getBirthday(), sex, new StringCallback() {
                // A cached reply is passed straight to onSuccess, so cached and network replies
                // fill the page the same way and the page may be filled twice.
                @Override
                public void onCacheSuccess(Response<String> stringHttpResponse) {
                    super.onCacheSuccess(stringHttpResponse);
                    onSuccess(stringHttpResponse);
                }

                @Override
                public void onError(Response<String> response) {
                    super.onError(response);
                    Throwable exception = response.getException();
                    String emsg = "访问失败" + exception.getLocalizedMessage();
                }

                // The checks below return early so a missing activity, reply or body leaves the
                // page untouched instead of throwing.
                @Override
                public void onSuccess(Response<String> response) {
                    // A reply that comes after the user left the page has no activity to fill.
                    if (getActivity() == null) return;
                    if (response == null) return;
                    if (null == response.body()) return;
                    // The body is JSON whose "data" field holds an encrypted string; it is
                    // decrypted and then mapped by Gson into YunChengDetailBean.
                    Gson gson = new Gson();
                    String s = response.body();

                    // Starts null so that a JSONException, such as a missing "data" field, ends
                    // the callback at the null check below without touching any view.
                    YunChengDetailBean yunChengDetailBean = null;
                    try {
                        JSONObject jsonObject = new JSONObject(s);
                        String data = jsonObject.getString("data");
                        s = CryptoUtil.decrypt(data, "YOUR_AES_KEY", "YOUR_AES_IV");
                        yunChengDetailBean = gson.fromJson(s, YunChengDetailBean.class);
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }

                    if (null == yunChengDetailBean) return;
                    YunChengDetailBean.TodayBean today = yunChengDetailBean.getToday();

                    commentaryText.setText(yunChengDetailBean.getToday().getCommentary());
                    // Each label is a resource string followed by the value in red HTML; the
                    // strings are only rendered later through Html.fromHtml, after the version
                    // check.
                    String caiWei = getActivity().getResources().getString(R.string.bazi_luck_position) + "：<font color='red'>" + today.getCai_wei() + "</font>";
                    String flower = getActivity().getResources().getString(R.string.bazi_luck_flower) + "：<font color='red'>" + today.getTao_hua_wei() + "</font>";
                    String food = getActivity().getResources().getString(R.string.bazi_luck_food) + "：<font color='red'>" + today.getFood() + "</font>";
                    foodContent.setText(today.getFood_content());

                    String color = getActivity().getResources().getString(R.string.bazi_luck_color) + "：<font color='red'>" + today.getColor() + "</font>";
                    wealthCommentaryText.setText(today.getWealth_commentary());
                    String num = getActivity().getResources().getString(R.string.bazi_luck_num) + "：<font color='red'>" + today.getNum() + "</font>";
                    luckyNumContent.setText(today.getNum_content());

                    todayAdviseText.setText("本日建议\n" + today.getEmotion_commentary());
                    // The bar targets are stored for the Handler animations, but the three
                    // horizontal bars are also set straight to their values, so any later
                    // animation message finds nothing left to do.
                    todayScore = today.getScore_today();
                    emotionScoreValue = today.getScore_emotion();
                    wealthScore = today.getScore_wealth();
                    careerScore = today.getScore_career();
                    wealthProgress.setProgress(wealthScore);
                    loveProgress.setProgress(emotionScoreValue);
                    careerProgress.setProgress(careerScore);
                    caiWeiText.setText(today.getCai_wei());
                    taoHuaText.setText(today.getTao_hua_wei());
                    jiXiangText.setText(today.getColor());
                    fortuneNumText.setText("" + today.getNum());
                    scoreDetailText.setText("" + todayScore);
                    // The four week lists replace the chart data. The first subject button is then
                    // checked, but RadioGroup only fires onCheckedChanged when the checked state
                    // actually changes, so an already checked button (onUpdataUser checks it) is
                    // redrawn directly with the new points.
                    dailyScores = yunChengDetailBean.getWeek().getDaily_scores();
                    careerScores = yunChengDetailBean.getWeek().getCareer_scores();
                    emotionScores = yunChengDetailBean.getWeek().getEmotion_scores();
                    wealthScores = yunChengDetailBean.getWeek().getWealth_scores();
                    RadioButton firstSubject = (RadioButton) subjectGroup.getChildAt(0);
                    if (firstSubject.isChecked()) {
                        onCheckedChanged(subjectGroup, firstSubject.getId());
                    } else {
                        firstSubject.setChecked(true);
                    }

                    // Each list entry is prefixed with two spaces and appended, for example
                    // ["a","b"] gives "  a  b"; an empty list gives an empty text.
                    String wealth = "";
                    String emotion = "";
                    String career = "";
                    List<String> wealths = today.getWealth();
                    List<String> emotions = today.getEmotion();
                    List<String> careers = today.getCareer();
                    for (int i = 0; i < wealths.size(); i++) {
                        wealth += "  " + wealths.get(i);
                    }
                    for (int i = 0; i < emotions.size(); i++) {
                        emotion += "  " + emotions.get(i);
                    }
                    for (int i = 0; i < careers.size(); i++) {
                        career += "  " + careers.get(i);
                    }
                    wealthDetailText.setText("" + wealth);
                    loveDetailText.setText("" + emotion);
                    careerDetailText.setText(career);

                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        // FROM_HTML_MODE_LEGACY is the behaviour that was used for versions below android N
                        // we are using this flag to give a consistent behaviour
                        luckyColorTitle.setText(Html.fromHtml(color, Html.FROM_HTML_MODE_LEGACY));
                        luckyNumTitle.setText(Html.fromHtml(num, Html.FROM_HTML_MODE_LEGACY));
                        positionTitle.setText(Html.fromHtml(caiWei, Html.FROM_HTML_MODE_LEGACY));
                        flowerTitle.setText(Html.fromHtml(flower, Html.FROM_HTML_MODE_LEGACY));
                        foodTitle.setText(Html.fromHtml(food, Html.FROM_HTML_MODE_LEGACY));
                    } else {
                        luckyColorTitle.setText(Html.fromHtml(color));
                        luckyNumTitle.setText(Html.fromHtml(num));
                        positionTitle.setText(Html.fromHtml(caiWei));
                        flowerTitle.setText(Html.fromHtml(flower));
                        foodTitle.setText(Html.fromHtml(food));
                    }
                    // The product request is only sent after a fortune reply parsed; its handlers
                    // read today from the enclosing reply to choose which direction's goods to
                    // show.
                    BaziApi.getYunShiAds(new com.lzy.okgo.callback.JsonCallback<YunShiAdBean>() {
                        @Override
                        public void onCacheSuccess(Response<YunShiAdBean> yunShiAdBeanHttpResponse) {
                            super.onCacheSuccess(yunShiAdBeanHttpResponse);
                        }

                        @Override
                        public void onSuccess(Response<YunShiAdBean> response) {
                            // The ad reply can also arrive after the page is gone, and every step
                            // below needs the activity.
                            if (getActivity() == null) return;
                            // Walks down to the peach-blossom direction table, which holds one
                            // goods entry per compass direction; any missing level on the way
                            // throws a NullPointerException.
                            YunShiAdBean.DataBean.FortuneDirectionBean.FortunedirectionContentBean.PeachBlossomBean.PeachblossomContentBean.DirectionBean.DirectionContentBean direction_content = response.body().getData().getFortuneDirection().getFortunedirection_content().getPeachBlossom().getPeachblossom_content().getDirection().getDirection_content();
                            Gson gson = new Gson();
                            List<String> imgs = null;
                            String title = null;
                            String saleTitle = null;
                            String price = null;
                            String desc = null;
                            String log = "获取的商品内容为：" + gson.toJson(response.body());
                            // The peach-blossom direction name picks one of the eight table
                            // entries; a name matching none of them leaves imgs null, which hides
                            // the card below.
                            if (today.getTao_hua_wei().equals("正东")) {
                                imgs = direction_content.getEast().getGoods_info().getImg();
                                title = direction_content.getEast().getGoods_info().getTitle();
                                saleTitle = direction_content.getEast().getGoods_info().getSub_title();
                                price = direction_content.getEast().getGoods_info().getPrice();
                                taoHuaProductUrl = direction_content.getEast().getGoods_info().getUrl();
                                desc = direction_content.getEast().getGoods_info().getDesc();
                            } else if (today.getTao_hua_wei().equals("正西")) {
                                imgs = direction_content.getWest().getGoods_info().getImg();
                                title = direction_content.getWest().getGoods_info().getTitle();
                                saleTitle = direction_content.getWest().getGoods_info().getSub_title();
                                price = direction_content.getWest().getGoods_info().getPrice();
                                taoHuaProductUrl = direction_content.getWest().getGoods_info().getUrl();
                                desc = direction_content.getWest().getGoods_info().getDesc();
                            } else if (today.getTao_hua_wei().equals("正南")) {
                                imgs = direction_content.getSouth().getGoods_info().getImg();
                                title = direction_content.getSouth().getGoods_info().getTitle();
                                saleTitle = direction_content.getSouth().getGoods_info().getSub_title();
                                price = direction_content.getSouth().getGoods_info().getPrice();
                                taoHuaProductUrl = direction_content.getSouth().getGoods_info().getUrl();
                                desc = direction_content.getSouth().getGoods_info().getDesc();
                            } else if (today.getTao_hua_wei().equals("正北")) {
                                imgs = direction_content.getNorth().getGoods_info().getImg();
                                title = direction_content.getNorth().getGoods_info().getTitle();
                                saleTitle = direction_content.getNorth().getGoods_info().getSub_title();
                                price = direction_content.getNorth().getGoods_info().getPrice();
                                taoHuaProductUrl = direction_content.getNorth().getGoods_info().getUrl();
                                desc = direction_content.getNorth().getGoods_info().getDesc();
                            } else if (today.getTao_hua_wei().equals("东南")) {
                                imgs = direction_content.getSouthEast().getGoods_info().getImg();
                                title = direction_content.getSouthEast().getGoods_info().getTitle();
                                saleTitle = direction_content.getSouthEast().getGoods_info().getSub_title();
                                price = direction_content.getSouthEast().getGoods_info().getPrice();
                                taoHuaProductUrl = direction_content.getSouthEast().getGoods_info().getUrl();
                                desc = direction_content.getSouthEast().getGoods_info().getDesc();
                            } else if (today.getTao_hua_wei().equals("西南")) {
                                imgs = direction_content.getSouthWest().getGoods_info().getImg();
                                title = direction_content.getSouthWest().getGoods_info().getTitle();
                                saleTitle = direction_content.getSouthWest().getGoods_info().getSub_title();
                                price = direction_content.getSouthWest().getGoods_info().getPrice();
                                taoHuaProductUrl = direction_content.getSouthWest().getGoods_info().getUrl();
                                desc = direction_content.getSouthWest().getGoods_info().getDesc();
                            } else if (today.getTao_hua_wei().equals("东北")) {
                                imgs = direction_content.getNorthEast().getGoods_info().getImg();
                                title = direction_content.getNorthEast().getGoods_info().getTitle();
                                saleTitle = direction_content.getNorthEast().getGoods_info().getSub_title();
                                price = direction_content.getNorthEast().getGoods_info().getPrice();
                                taoHuaProductUrl = direction_content.getNorthEast().getGoods_info().getUrl();
                                desc = direction_content.getNorthEast().getGoods_info().getDesc();
                            } else if (today.getTao_hua_wei().equals("西北")) {
                                imgs = direction_content.getNorthWest().getGoods_info().getImg();
                                title = direction_content.getNorthWest().getGoods_info().getTitle();
                                saleTitle = direction_content.getNorthWest().getGoods_info().getSub_title();
                                price = direction_content.getNorthWest().getGoods_info().getPrice();
                                taoHuaProductUrl = direction_content.getNorthWest().getGoods_info().getUrl();
                                desc = direction_content.getNorthWest().getGoods_info().getDesc();
                            }
                            // Both card lookups go through the activity rather than the fragment's
                            // own view, so the ids must be present in the activity's view tree.
                            if (imgs == null) {
                                getActivity().findViewById(R.id.bazi_kaiyun_taohua_product).setVisibility(View.GONE);
                            } else {
                                // Clearing first keeps a second reply, such as a network reply
                                // after a cached one, from adding its images after the old ones.
                                taoHuaImgList.removeAllViews();
                                for (int i = 0; i < imgs.size(); i++) {
                                    ImageView view = new ImageView(getContext());
                                    // The -1 sizes are replaced on the next lines; every image
                                    // ends up 180 dp square with a 15 dp gap on its right.
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
                                    params.height = BaZiUiUtils.dpToPx(180);
                                    params.width = BaZiUiUtils.dpToPx(180);
                                    params.setMargins(0, 0, BaZiUiUtils.dpToPx(15), 0);
                                    view.setLayoutParams(params);
                                    ImageLoaderManager.getInstance().loadUrlImage2(getActivity(), imgs.get(i), view, R.drawable.fslp_loadimage_error);
                                    taoHuaImgList.addView(view);
                                }
                                kaiYunProductName.setText(title);
                                kaiYunProductPrice.setText(Html.fromHtml("结缘价：￥<font color='#FE7443'>" + price + "</font>"));
                                flowerContent.setText(desc);
                                // The listener reads taoHuaProductUrl when clicked, not when set,
                                // so it follows the newest reply.
                                getActivity().findViewById(R.id.bazi_kaiyun_taohua_product).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ClickTracker.trackClick(view);
                                        WebConfig.openWebPage("开运饰品", taoHuaProductUrl, getContext().getApplicationContext());
                                    }
                                });
                            }
                            // 财位的商品信息
                            YunShiAdBean.DataBean.FortuneDirectionBean.FortunedirectionContentBean.MoneyBean.MoneyContentBean.DirectionBeanX.DirectionContentBeanX caiWeiDirectionContent = response.body().getData().getFortuneDirection().getFortunedirection_content().getMoney().getMoney_content().getDirection().getDirection_content();

                            // Same selection as the peach-blossom card, but against the
                            // wealth-position table and the cai_wei value.
                            List<String> caiWeiImgs = null;
                            String caiWeiTitle = null;
                            String caiWeiPrice = null;
                            String caiWeiDesc = null;
                            // Unlike the peach-blossom branch, the wealth position also accepts
                            // the traditional 東 spellings for east, south-east and north-east. An
                            // unmatched value leaves caiWeiImgs null, and the product card is hidden.
                            if (today.getCai_wei().equals("正东") || today.getCai_wei().equals("正東")) {
                                caiWeiImgs = caiWeiDirectionContent.getEast().getGoods_info().getImg();
                                caiWeiTitle = caiWeiDirectionContent.getEast().getGoods_info().getTitle();
                                caiWeiPrice = caiWeiDirectionContent.getEast().getGoods_info().getPrice();
                                caiWeiProductUrl = caiWeiDirectionContent.getEast().getGoods_info().getUrl();
                                caiWeiDesc = caiWeiDirectionContent.getEast().getGoods_info().getDesc();
                            } else if (today.getCai_wei().equals("正南")) {
                                caiWeiImgs = caiWeiDirectionContent.getSouth().getGoods_info().getImg();
                                caiWeiTitle = caiWeiDirectionContent.getSouth().getGoods_info().getTitle();
                                caiWeiPrice = caiWeiDirectionContent.getSouth().getGoods_info().getPrice();
                                caiWeiProductUrl = caiWeiDirectionContent.getSouth().getGoods_info().getUrl();
                                caiWeiDesc = caiWeiDirectionContent.getSouth().getGoods_info().getDesc();
                            } else if (today.getCai_wei().equals("正西")) {
                                caiWeiImgs = caiWeiDirectionContent.getWest().getGoods_info().getImg();
                                caiWeiTitle = caiWeiDirectionContent.getWest().getGoods_info().getTitle();
                                caiWeiPrice = caiWeiDirectionContent.getWest().getGoods_info().getPrice();
                                caiWeiProductUrl = caiWeiDirectionContent.getWest().getGoods_info().getUrl();
                                caiWeiDesc = caiWeiDirectionContent.getWest().getGoods_info().getDesc();
                            } else if (today.getCai_wei().equals("正北")) {
                                caiWeiImgs = caiWeiDirectionContent.getNorth().getGoods_info().getImg();
                                caiWeiTitle = caiWeiDirectionContent.getNorth().getGoods_info().getTitle();
                                caiWeiPrice = caiWeiDirectionContent.getNorth().getGoods_info().getPrice();
                                caiWeiProductUrl = caiWeiDirectionContent.getNorth().getGoods_info().getUrl();
                                caiWeiDesc = caiWeiDirectionContent.getNorth().getGoods_info().getDesc();
                            } else if (today.getCai_wei().equals("东南") || today.getCai_wei().equals("東南")) {
                                caiWeiImgs = caiWeiDirectionContent.getSouthEast().getGoods_info().getImg();
                                caiWeiTitle = caiWeiDirectionContent.getSouthEast().getGoods_info().getTitle();
                                caiWeiPrice = caiWeiDirectionContent.getSouthEast().getGoods_info().getPrice();
                                caiWeiProductUrl = caiWeiDirectionContent.getSouthEast().getGoods_info().getUrl();
                                caiWeiDesc = caiWeiDirectionContent.getSouthEast().getGoods_info().getDesc();
                            } else if (today.getCai_wei().equals("西南")) {
                                caiWeiImgs = caiWeiDirectionContent.getSouthWest().getGoods_info().getImg();
                                caiWeiTitle = caiWeiDirectionContent.getSouthWest().getGoods_info().getTitle();
                                caiWeiPrice = caiWeiDirectionContent.getSouthWest().getGoods_info().getPrice();
                                caiWeiProductUrl = caiWeiDirectionContent.getSouthWest().getGoods_info().getUrl();
                                caiWeiDesc = caiWeiDirectionContent.getSouthWest().getGoods_info().getDesc();
                            } else if (today.getCai_wei().equals("东北") || today.getCai_wei().equals("東北")) {
                                caiWeiImgs = caiWeiDirectionContent.getNorthEast().getGoods_info().getImg();
                                caiWeiTitle = caiWeiDirectionContent.getNorthEast().getGoods_info().getTitle();
                                caiWeiPrice = caiWeiDirectionContent.getNorthEast().getGoods_info().getPrice();
                                caiWeiProductUrl = caiWeiDirectionContent.getNorthEast().getGoods_info().getUrl();
                                caiWeiDesc = caiWeiDirectionContent.getNorthEast().getGoods_info().getDesc();
                            } else if (today.getCai_wei().equals("西北") || today.getCai_wei().equals("西北")) {
                                caiWeiImgs = caiWeiDirectionContent.getNorthWest().getGoods_info().getImg();
                                caiWeiTitle = caiWeiDirectionContent.getNorthWest().getGoods_info().getTitle();
                                caiWeiPrice = caiWeiDirectionContent.getNorthWest().getGoods_info().getPrice();
                                caiWeiProductUrl = caiWeiDirectionContent.getNorthWest().getGoods_info().getUrl();
                                caiWeiDesc = caiWeiDirectionContent.getNorthWest().getGoods_info().getDesc();
                            }
                            if (caiWeiImgs == null) {
                                getActivity().findViewById(R.id.bazi_kaiyun_shiping_product).setVisibility(View.GONE);
                            } else {
                                // Rebuilt from empty on every reply for the same reason as the
                                // peach-blossom strip.
                                caiWeiImgList.removeAllViews();
                                for (int i = 0; i < caiWeiImgs.size(); i++) {
                                    ImageView view = new ImageView(getContext());
                                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-1, -1);
                                    params.height = BaZiUiUtils.dpToPx(180);
                                    params.width = BaZiUiUtils.dpToPx(180);
                                    params.setMargins(0, 0, BaZiUiUtils.dpToPx(15), 0);
                                    view.setLayoutParams(params);
                                    ImageLoaderManager.getInstance().loadUrlImage2(getActivity(), caiWeiImgs.get(i), view, R.drawable.fslp_loadimage_error);
                                    caiWeiImgList.addView(view);

                                }
                                positionContent.setText(caiWeiDesc);
                                shiPingProductName.setText(caiWeiTitle);
                                shiPingProductPrice.setText(Html.fromHtml(getActivity().getResources().getString(R.string.bazi_product_value) + "：￥<font color='#FE7443'>" + caiWeiPrice + "</font>"));
                                getActivity().findViewById(R.id.bazi_kaiyun_caiwei_product).setOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        ClickTracker.trackClick(view);
                                        WebConfig.openWebPage(getActivity().getResources().getString(R.string.bazi_kaiyu_decoration), caiWeiProductUrl, getContext().getApplicationContext());
                                    }
                                });

                            }
                        }

                    });

                }
            });
        }
    }

    /**
     * Fills the header from the local almanac for the current device time; it needs no network and
     * runs once from onViewCreated.
     */
    private void fillAlmanac() {
        almanacData = AlmanacDataSource.getAlmanacData(getContext(), Calendar.getInstance());

        // Suitable and unsuitable items are '#'-separated; only the first four of each are shown,
        // for example "a#b#c#d#e" becomes "a b c d ", with two spaces after each unsuitable item
        // instead of one.
        String[] yi = almanacData.yidata.toString().split("#");
        String[] ji =almanacData.jidata.toString().split("#");
        StringBuffer yiText =new StringBuffer();
        StringBuffer jiText =new StringBuffer();

        for (int i = 0; i <yi.length ; i++) {
            if(i<=3)
                yiText.append(yi[i]+" ");
        }
        for (int i = 0; i <ji.length ; i++) {
            if(i<=3)
                jiText.append(ji[i]+"  ");
        }
        this.yiText.setText(yiText.toString());
        this.jiText.setText(jiText.toString());


        // Calendar.MONTH is zero-based; the int addition runs before the string join, so month 0
        // shows as "1月" rather than "01月".
        Calendar calendar = Calendar.getInstance();
        ((TextView) getActivity().findViewById(R.id.bazi_month)).setText(calendar.get(calendar.MONTH) +1+"月" );
        // Days below 10 get a leading zero, for example 7 shows as "07", so the day text is always
        // two digits.
        if(calendar.get(calendar.DAY_OF_MONTH)<10){
            ((TextView) getActivity().findViewById(R.id.bazi_day)).setText("0"+calendar.get(calendar.DAY_OF_MONTH));
        }else {
            ((TextView) getActivity().findViewById(R.id.bazi_day)).setText(calendar.get(calendar.DAY_OF_MONTH)+"");
        }
        ((TextView) getActivity().findViewById(R.id.bazi_week)).setText(almanacData.weekCNStr);
        ((TextView) getActivity().findViewById(R.id.bazi_nongli)).setText(almanacData.lunarDateStr);
    }


    /**
     * Anchors the picker to the bottom of the activity window's decor view.
     */
    private void showPopup() {
        View decorView = getActivity().getWindow().getDecorView();
        getPopup().showAtLocation(decorView, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Reads the bar's current progress each tick and adds one, so from 0 toward a target of 3 it
     * takes three ticks 20 ms apart and the fourth message removes any pending ones; the love and
     * career loops work the same way.
     */
    private void animateWealth(){
        animatedWealth = wealthProgress.getProgress();
        if( animatedWealth < wealthScore){
            animatedWealth++;
            wealthProgress.setProgress(animatedWealth);
            handler.sendEmptyMessageDelayed(HANDLER_WEALTH,20);
        }
        else{
            handler.removeMessages(HANDLER_WEALTH);
        }
    }

    private void animateLove(){
        animatedLove = loveProgress.getProgress();
        if( animatedLove < emotionScoreValue){
            animatedLove++;
            loveProgress.setProgress(animatedLove);
            handler.sendEmptyMessageDelayed(HANDLER_EMOTION,20);
        }
        else{
            handler.removeMessages(HANDLER_EMOTION);
        }
    }

    private void animateCareer(){
        animatedCareer = careerProgress.getProgress();
        if( animatedCareer < careerScore){
            animatedCareer++;
            careerProgress.setProgress(animatedCareer);
            handler.sendEmptyMessageDelayed(HANDLER_CAREER,20);
        }
        else{
            handler.removeMessages(HANDLER_CAREER);
        }
    }

    /**
     * Same 20 ms loop for the round overall bar, which is hidden on each step while the number is
     * shown as text.
     */
    private void animateScore(){
        animatedScore = overallProgress.getProgress();
        if( animatedScore < todayScore){
            animatedScore++;
            overallProgress.setProgress(animatedScore);
            overallProgress.setVisibility(View.GONE);
            // The counter is raised a second time after the bar is set, so the text runs one ahead
            // of the bar: from progress 10 the bar becomes 11 and the text "12分".
            animatedScore++;
            scoreDetailText.setText(animatedScore+"分");
            handler.sendEmptyMessageDelayed(HANDEL_SCORE,20);
        }
        else{
            handler.removeMessages(HANDEL_SCORE);
        }
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        onActivityReady();
    }

    /**
     * Redraws the week chart for the checked subject from the stored score lists; onSuccess calls
     * it directly when the first button is already checked, because the group only reports real
     * changes.
     */
    @Override
    public void onCheckedChanged(RadioGroup group, int checkedId) {
        ClickTracker.trackCheckedChanged(group, checkedId);
        // Old points are cleared before the margin and new points are stored, so a subject without
        // stored data is drawn without old points.
        DrawManager drawManager = chartView.getDrawManager();
        drawManager.clearData();
        drawManager.putData("margin", MMCUtil.dipToPx(getActivity(), 9f));
        int gender = chartHelper.getGender2();
        if (user != null) {
            gender = user.getGender();
        }
        if (gender == 0) {
            gender = 1;
        } else if (gender == 1) {
            gender = 0;
        }


        String event = getString(R.string.lingji_yunshi_whole);
        // The first button charts the daily scores, the fourth career, the second emotion and the
        // third wealth; each list goes through toChartPoints first.
        if (checkedId == R.id.lingji_yunshi_subject1) {
            drawManager.putData("yunshi_piont", toChartPoints(dailyScores));
        }


        else if (checkedId == R.id.lingji_yunshi_subject4) {
            event = getString(R.string.lingji_yunshi_enterprise);
            drawManager.putData("yunshi_piont", toChartPoints(careerScores));
        }

        else if (checkedId == R.id.lingji_yunshi_subject2) {
            String params = "sex=" + gender;
            event = getString(R.string.lingji_yunshi_love);
            drawManager.putData("yunshi_piont", toChartPoints(emotionScores));
        }
        else if (checkedId == R.id.lingji_yunshi_subject3) {
            event = getString(R.string.lingji_yunshi_money);
            drawManager.putData("yunshi_piont", toChartPoints(wealthScores));
        }

        // The preference is read only until it has once been true; after that the field alone
        // decides.
        if (!haopingSuccess) {
            haopingSuccess = preferences.getBoolean("is_haoping_success", false);
        }
        if (checkedId != R.id.lingji_yunshi_subject1 && !haopingSuccess) {
            user.getIsExample();
        }
        // Drawing starts only after all chart data for the chosen subject has been stored.
        drawManager.startDrawGuide(new YunShiChartGuide2());
    }

    /**
     * 把分数换算成图表上的 1-5 档，最多取 7 天
     */
    public int[] toChartPoints(List<Integer> scores){
        // Seven slots start at zero, so fewer than seven scores leave the later days at zero, and
        // scores past the seventh are skipped.
        int[] points = {0,0,0,0,0,0,0};
        for (int i = 0; i < scores.size(); i++) {
            if(i>=7) continue;
            // Bands: up to 17 gives 1, 18 to 34 gives 2, 35 to 68 gives 3, 69 to 85 gives 4, above
            // 85 gives 5; for example [10, 40, 90] becomes [1, 3, 5, 0, 0, 0, 0], and a negative
            // score gives 1.
            if(scores.get(i)<=17){
                points[i] = 1;
            }else if(scores.get(i)<=34 && scores.get(i)>17){
                points[i] = 2;
            }else if(scores.get(i)<=51 && scores.get(i)>34){
                points[i] = 3;
            }else if(scores.get(i)<=68 && scores.get(i)>51){
                points[i] = 3;
            }else if(scores.get(i)<=85 && scores.get(i)>68){
                points[i] = 4;
            }else{
                points[i] = 5;
            }
        }
        return points;
    }

    /**
     * Needs the view to exist, because buyButton is only bound in onViewCreated.
     */
    public void hideBuyButton(){
        buyButton.setVisibility(View.GONE);
    }

    /**
     * Views are matched either by id or by identity with the bound fields; the first match wins,
     * so each click triggers exactly one action.
     */
    @Override
    public void onClick(View v) {
        ClickTracker.trackClick(v);
        int id = v.getId();
        if( id == R.id.bazi_next_page){
            FragmentScrollHelper.notifyParentTabStart(this);
        }

        else if(v == editDateButton){
            // The keyboard is closed before the picker opens so it does not cover the popup.
            inputMethodManager.hideSoftInputFromWindow(nameInput.getWindowToken(),0);
            showPopup();
        }else if(v == saveButton){

            // The name is trimmed, so input of only spaces counts as empty; a contact is created
            // only when a name and a picked date are both present.
            userName = nameInput.getText().toString().trim();
            if(userName==null || userName.isEmpty()){
                Toast.makeText(getContext(), "请输入用户名", Toast.LENGTH_SHORT).show();
            }else{
                if(dateText==null){
                    Toast.makeText(getContext(), "请选择出生日期", Toast.LENGTH_SHORT).show();
                }else {
                    String log = "其他：" + dateText;
                    ContactCreator.getInstance().createContact(birthCalendar, getActivity(), userName, dateText, sexGroup, dateType, dateHourKnown, addUserLayout);
                }
            }
        }else if(v == picOne){
            // The three pictures and the every_month, every_year and ten_year views switch pages
            // 1, 2 and 3 through the shared static listener.
            mListener.changeFragmentListen(1);
        }else if(v == picTwo){
            mListener.changeFragmentListen(2);
        }else if(v == picThree){
            mListener.changeFragmentListen(3);
        }else if(v == possibleQuestionText || v == moreQuestionButton){
            NotificationActivity.openWebPage(getContext(),"https://h5.ask.example/scIndex",false);
        }else if(v==buyButton){

            // The manager is fetched lazily on the first buy click and this fragment is given as
            // the pay listener before the unlock starts; onPaySuccess below is its success
            // callback.
            if (baZiManager == null) {
                baZiManager = getBaZiManager();
            }
            baZiManager.setVersionPayListener(this);
            baZiManager.unlockYearWithMonths(currentUser, lunarDate,"2019");
        }else if(v==askNowLayout){
            NotificationActivity.openWebPage(getContext(),"https://h5.ask.example/scIndex",false);
        }else if(v==almanacText){
            NotificationActivity.openWebPage(getContext(),"http://almanac.example/h5/almanac/dist/index.html",false);
        }else if(v.getId()==R.id.every_year){
            mListener.changeFragmentListen(2);
        }else if(v.getId()==R.id.ten_year){
            mListener.changeFragmentListen(3);
        }else if(v.getId()==R.id.every_month){
            mListener.changeFragmentListen(1);
        }
    }

    /**
     * Sets up the animation handler and builds the birth data for the current contact before any
     * view exists.
     */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The handler is created in onCreate, which runs on the main thread, so its messages run
        // there and can touch views; returning true marks each message as handled.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what){

                    case HANDEL_SCORE:
                        animateScore();
                        break;
                    case HANDLER_WEALTH:
                        animateWealth();
                        break;
                    case HANDLER_EMOTION:
                        animateLove();
                        break;
                    case HANDLER_CAREER:
                        animateCareer();
                        break;
                }
                return true;
            }
        });
        // initFromUser has to run before buildBaziInfo, because buildBaziInfo reads the birth
        // lunar date that initFromUser sets.
        user = UserTools.getCurrentContact(getContext());
        chartHelper = new BirthChart(getActivity());
        chartHelper.initFromUser(user);
        baziCalc = chartHelper.buildBaziInfo();
        baziInfo = baziCalc.new ResultHolder();

        birthCalendar = Calendar.getInstance();


        inputMethodManager = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        BaZiMainActivity activity = (BaZiMainActivity) getActivity();
        activity.getPurchaseStatus();

    }

    /**
     * Inflating with a null parent means the root's layout_ attributes from the layout file are
     * not applied against the container.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.eightcharacters_meiriyunshi_fragment, null);
    }
    /**
     * Keeps the picker's result for the add-contact form: the button shows the text, and the
     * fields below are read by the save button.
     */
    @Override
    public void onDateSet(LunarDateTimeView view, int type, int year, int month, int day, int hour, String text, boolean hourKnown) {
        editDateButton.setText(text);
        dateType = type;
        dateText = text;
        dateHourKnown = hourKnown;

        // The picker month is one-based and is reduced by one for Calendar, for example 3 becomes
        // Calendar.MONTH 2; minutes, seconds and milliseconds are zeroed so only the picked hour
        // remains.
        birthCalendar.set(Calendar.YEAR, year);
        birthCalendar.set(Calendar.MONTH, month -1);
        birthCalendar.set(Calendar.DAY_OF_MONTH, day);
        birthCalendar.set(Calendar.HOUR_OF_DAY, hour);
        birthCalendar.set(Calendar.MINUTE, 0);
        birthCalendar.set(Calendar.SECOND , 0);
        birthCalendar.set(Calendar.MILLISECOND, 0);
        String log= "时间选择器："+type+","+text+","+hourKnown;
    }

    /**
     * After a successful purchase the listener is told about pages 1, 3, 2 and 0, in that order.
     */
    @Override
    public void onPaySuccess(String json) {
        mListener.notifyToDoSomething(1);
        mListener.notifyToDoSomething(3);
        mListener.notifyToDoSomething(2);
        mListener.notifyToDoSomething(0);
    }

    /**
     * Only acts when haopingPending was set; the flag is cleared first, so each pending request is
     * judged once.
     */
    @Override
    public void onResume() {
        super.onResume();
        if(haopingPending){
            haopingPending = false;
            long endTime = System.currentTimeMillis();
            long d = endTime - haopingStartTime;
            FragmentActivity activity = getActivity();
            // Any positive elapsed time counts as success: the preference is written, so later
            // runs and onCheckedChanged see it, and the field is set at once.
            if(d>0){
                Toast.makeText(activity, R.string.bazi_perosn_analyze_xinggefenxi_haoping_success, Toast.LENGTH_SHORT).show();
                SharedPreferences pref = preferences;
                pref.edit().putBoolean("is_haoping_success", true).apply();
                haopingSuccess=true;
            }else{
                Toast.makeText(activity, R.string.bazi_perosn_analyze_xinggefenxi_haoping_fail, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Runs when the current contact changes: both contact fields and the birth calculator are
     * rebuilt before the page is reloaded.
     */
    @Override
    public void onUpdataUser() {
        currentUser = UserTools.getCurrentContact(getContext());
        user = UserTools.getCurrentContact(getContext());
        chartHelper.initFromUser(user);
        baziCalc = chartHelper.buildBaziInfo();
        baziInfo = baziCalc.new ResultHolder();

        // The add-contact form is hidden when the current contact is not the example or more than
        // one contact exists.
        if (!UserTools.isExample(context) || UserTools.getContactCount(context) > 1) {
            addUserLayout.setVisibility(View.GONE);
        }
        ((RadioButton) subjectGroup.getChildAt(0)).setChecked(true);
        loadDailyFortune();
        refreshExampleVisibility();
    }

    /**
     * Binds every view, wires listeners and starts the first load; the order below matters because
     * the reply and the animations use these views.
     */
    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        overallProgress=(RoundProgressBarWidthNumber)view.findViewById(R.id.lingji_yuncheng_zhengti_progress);
        wealthProgress=view.findViewById(R.id.lingji_yunshi_caifu_progress);
        loveProgress=view.findViewById(R.id.lingji_yunshi_aiqing_progress);
        careerProgress=view.findViewById(R.id.lingji_yunshi_shiye_progress);
        scoreDetailText=view.findViewById(R.id.bazi_score_detail);
        chartView = (SimpleAnimView) view.findViewById(R.id.lingji_yunshiu_chart);
        subjectGroup = (RadioGroup) view.findViewById(R.id.lingji_yunshi_chart_subject);
        caiWeiText = view.findViewById(R.id.tv_caiwei);
        jiXiangText = view.findViewById(R.id.tv_jixiangse);
        taoHuaText = view.findViewById(R.id.tv_taohuawei);
        fortuneNumText = view.findViewById(R.id.tv_xinyunshu);
        commentaryText = view.findViewById(R.id.tv_duanpin);
        moreQuestionList = view.findViewById(R.id.bazi_found_morequestion_list);
        luckyColorTitle = view.findViewById(R.id.bazi_kaiyun_jixiang_title);
        wealthCommentaryText = view.findViewById(R.id.bazi_kaiyun_jixiang_content);

        luckyNumTitle = view.findViewById(R.id.bazi_kaiyun_xingyun_title);
        luckyNumContent = view.findViewById(R.id.bazi_kaiyun_xingyun_content);

        positionTitle = view.findViewById(R.id.bazi_kaiyun_position_title);
        positionContent = view.findViewById(R.id.bazi_kaiyun_position_content);

        flowerTitle = view.findViewById(R.id.bazi_kaiyun_taohua_title);
        flowerContent = view.findViewById(R.id.bazi_kaiyun_taohua_content);

        foodTitle = view.findViewById(R.id.bazi_kaiyun_food_title);
        foodContent = view.findViewById(R.id.bazi_kaiyun_food_content);

        saveButton = view.findViewById(R.id.save_persion);
        sexGroup = view.findViewById(R.id.sex_group);
        addUserLayout = view.findViewById(R.id.include_add_user);
        possibleQuestionText = view.findViewById(R.id.bazi_possible_question);
        kaiYunProductName = view.findViewById(R.id.bazi_yuncheng_kaiyun_productname);
        kaiYunProductPrice = view.findViewById(R.id.bazi_yuncheng_kaiyun_productsubtitle);
        askNowLayout = view.findViewById(R.id.bazi_ask_now);
        almanacText = view.findViewById(R.id.bazi_sendto_huangli);
        almanacText.setOnClickListener(this);
        picOne = view.findViewById(R.id.bazi_yuncheng_tj_pic_one);
        picTwo = view.findViewById(R.id.bazi_yuncheng_tj_pic_two);
        picThree = view.findViewById(R.id.bazi_yuncheng_tj_pic_three);
        moreQuestionButton = view.findViewById(R.id.bazi_found_morequestion_btn);
        dangQiangText = view.findViewById(R.id.bazi_yuncheng_dangqiang);

        buyButton = view.findViewById(R.id.bazi_buy_yunshi_all);

        shiPingProductName = view.findViewById(R.id.bazi_yuncheng_kaiyun_shiping_productname);
        shiPingProductPrice = view.findViewById(R.id.bazi_yuncheng_kaiyun_shiping_productsubtitle);

        caiWeiImgList = view.findViewById(R.id.bazi_caiwei_img_list_content);
        taoHuaImgList = view.findViewById(R.id.bazi_taohua_img_list_content);
        wealthDetailText = view.findViewById(R.id.caifu);
        careerDetailText = view.findViewById(R.id.business);
        loveDetailText = view.findViewById(R.id.love);
        dangQiangList = view.findViewById(R.id.bazi_yuncheng_dangqiang_detail);
        yiText = view.findViewById(R.id.bazi_yi);
        jiText = view.findViewById(R.id.bazi_ji);

        buyButton.setOnClickListener(this);
        moreQuestionButton.setOnClickListener(this);
        possibleQuestionText.setOnClickListener(this);
        picOne.setOnClickListener(this);
        picTwo.setOnClickListener(this);
        picThree.setOnClickListener(this);
        view.findViewById(R.id.ten_year).setOnClickListener(this);
        view.findViewById(R.id.every_month).setOnClickListener(this);
        view.findViewById(R.id.every_year).setOnClickListener(this);

        todayAdviseText=view.findViewById(R.id.bazi_today_advise);

        nameInput = (EditText)view.findViewById(R.id.include_edit_name);
        editDateButton = (Button)view.findViewById(R.id.include_edit_date_btn);
        editDateButton.setOnClickListener(this);
        saveButton.setOnClickListener(this);

        askNowLayout.setOnClickListener(this);
        // Sets lunarDate before any buy click can reach unlockYearWithMonths.
        initDefaultLunar();

        chartView.getDrawManager();

        view.findViewById(R.id.bazi_previous_page).setVisibility(View.INVISIBLE);

        View nextPage = view.findViewById(R.id.bazi_next_page);
        nextPage.setOnClickListener(this);
        // The checked-change listener has to be set before loadDailyFortune, since the reply
        // checks the first subject button and expects the chart to redraw.
        subjectGroup.setOnCheckedChangeListener(this);

        rootScroll =(NestedScrollView)view.findViewById(R.id.root_scroll);
        rootScroll.setOnScrollChangeListener(this);

        // The request runs in the background, while the animation messages run on the next
        // main-thread passes, so the animations may start before the reply has set their targets.
        loadDailyFortune();
        sendInitMessages();
        // The guide view is created and then hidden right away; downGuideView may be null, which
        // the check allows for.
        downGuideView = DownGuideUtils.addGulde(view);
        if (downGuideView != null) downGuideView.setVisibility(View.GONE);

        questionList=(RecyclerView)view.findViewById(R.id.question_list);
        questionAdapter=new QuestionAdapter(new ArrayList<>(),this);
        questionList.setLayoutManager(new GridLayoutManager(getContext(),2));
        questionList.setAdapter(questionAdapter);

        moreQuestionList.setLayoutManager(new LinearLayoutManager(getActivity()));
        moreQuestionAdapter=new HotQuestionAdapter(new ArrayList<>(),this);
        moreQuestionList.setAdapter(moreQuestionAdapter);
        if (!UserTools.isExample(context) || UserTools.getContactCount(context) > 1) {
            addUserLayout.setVisibility(View.GONE);
        }
        // Unlike BirthChart, this birthday is read into a GMT+8 calendar before the lunar
        // conversion, so the two lunar dates can differ near midnight.
        currentUser = UserTools.getCurrentContact(getContext());
        long timeInMillis = EightCharDateUtil.parseGmt8Date(currentUser.getBirthday()).getTime();
        Calendar birthCalendar = Calendar.getInstance(TimeZone.getTimeZone("GMT+8"));
        birthCalendar.setTimeInMillis(timeInMillis);
        birthLunar = LunarCalendarConvert.solarToLundar(birthCalendar);//农历出生
        // Twelve columns in one grid for the time-period adapter; this fragment is its listener,
        // so a choice arrives in setShiCheng.
        GridLayoutManager gridLayoutManager=new GridLayoutManager(getContext(),12);
        dangQiangList.setLayoutManager(gridLayoutManager);
        dangQiangList.setAdapter(new ShiChengAdapter(getContext(),this));
        fillAlmanac();
        refreshExampleVisibility();
        // Runs after refreshExampleVisibility, so the static hide flag wins over whatever the
        // purchase status set.
        if (buyButtonHidden) {
            buyButton.setVisibility(View.GONE);
        }
        UserTools.isExample(getContext());
        // The floating view is looked up in the activity, so its id must exist there.
        getActivity().findViewById(R.id.bazi_person_float_Ft).setVisibility(View.GONE);
    }

    @Override
    public void onVisible(boolean visible) {

    }

    /**
     * Adapters call this to open a page; the URL goes to NotificationActivity as it is, with the
     * same false flag used by the other web links.
     */
    @Override
    public void sendToWebListen(String url, String title) {
        NotificationActivity.openWebPage(getContext(),url,false);
    }

    /**
     * Called by the time-period adapter with the chosen label, which replaces the current-period
     * text.
     */
    @Override
    public void setShiCheng(String shicheng) {
        dangQiangText.setText(shicheng);
    }

    /**
     * Pairs the current moment's cyclical year, month, day and hour with the contact's birth
     * values for PillarMatchCalculator; as an inner class it keeps a reference to the fragment.
     */
    public class BirthChart{
        private Calendar now;
        private Lunar currentLunar;
        private int birthYear;
        private int birthMonth;
        private int birthDay;
        private int birthHour;
        private int birthMinute;
        private String name;
        private Lunar birthLunar;
        private int gender;
        private Context context;

        public BirthChart(Context ctx) {
            this.context = ctx;

            // The current time is captured once here, so every later buildBaziInfo on this
            // instance compares against the construction moment.
            this.now = Calendar.getInstance();
            this.currentLunar = LunarCalendarConvert.solarToLundar(now);
        }

        public PillarMatchCalculator buildBaziInfo(){
            // The four current cyclical values come first and the birth values second, each in
            // year, month, day, hour order.
            int[] chouFuParam = new int[]{
                            currentLunar.getCyclicalYear(),
                            currentLunar.getCyclicalMonth(),
                            currentLunar.getCyclicalDay(),
                            currentLunar.getCyclicalTime()};
            int[] contactParam = new int[]{
                            birthLunar.getCyclicalYear(),
                            birthLunar.getCyclicalMonth(),
                            birthLunar.getCyclicalDay(),
                            birthLunar.getCyclicalTime()};
            PillarMatchCalculator baziCalc = new PillarMatchCalculator(context, chouFuParam, contactParam);
            return baziCalc;
        }

        /**
         * Must be called before buildBaziInfo; it replaces gender, name and the birth lunar date
         * but leaves the captured current time alone.
         */
        public void initFromUser(ContactWrapper user){
            this.gender = user.getGender();
            this.name = user.getName();
            // The parsed fields are read as year, one-based month, day and hour, so the array must
            // hold at least four entries; minutes are always set to zero.
            int[] dateFields = EightCharDateUtil.parseDateFields(user.getBirthday());
            this.birthYear = dateFields[0];
            this.birthMonth = dateFields[1];
            this.birthDay = dateFields[2];
            this.birthHour = dateFields[3];
            this.birthMinute =0;

            // Uses the device time zone, unlike the GMT+8 calendar in onViewCreated; set() clears
            // seconds but leaves the instance's current milliseconds.
            Calendar birthCal = Calendar.getInstance();
            birthCal.set(birthYear, birthMonth -1, birthDay, birthHour, birthMinute, 0);
            this.birthLunar = LunarCalendarConvert.solarToLundar(birthCal);
        }

        /**
         * Returns the gender stored by the last initFromUser call; onCheckedChanged overrides it
         * with user's gender when user is set.
         */
        public int getGender2() {
            return gender;
        }
    }
    /**
     * Passes the visibility on to onVisible, which does nothing here, and logs the analytics event
     * on every switch to visible, so each return to this page is counted again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

        onVisible(isVisibleToUser);
        if (isVisibleToUser) {
            // 上报友盟统计事件
            MobclickAgent.onEvent(BaseApplication.getInstance(), "V308_Fortune_Day_Click");
        }
    }

}
