/*
 * Drives the app's real start through the splash screen (consent dialog, refused storage
 * permission, main screen), then opens module screens by module name and checks the texts and
 * views they show against a MockWebServer. A dispatcher answers by path: page 92's ad
 * configuration with a vaccines block and a tool grid, the vaccination schedule unless
 * failVaccines is set, the nutrition guide, the duplicate-name analysis and a banner picture; any
 * other path gets 404. With the looper paused, the helpers until and idle move the main looper on
 * in 100 ms steps with short real sleeps, so that results from network threads get delivered.
 */
package com.velviria.name;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.lzy.okgo.model.MMCHostBean;
import com.lzy.okgo.utils.MMCHostManage;
import com.talvavan.lib.base.core.PluginAppController;
import com.talvavan.qumingdashi.ui.SplashActivity;
import com.velviria.name.duplicatename.R;
import com.velviria.name.duplicatename.ui.activity.DuplicateNameInputActivity;
import com.velviria.name.duplicatename.ui.activity.RepeatNameActivity;
import com.velviria.name.nutrition.ui.activity.NutritionActivity;
import com.velviria.name.vaccines.ui.activity.VaccinesActivity;

import oms.mmc.fast.multitype.RAdapter;
import oms.mmc.liba_name.bean.NamesApiBean;
import oms.mmc.liba_name.function.analysis.ui.AnalysisInputActivity;
import oms.mmc.liba_name.function.analysis.ui.NameAnalysisActivity;
import oms.mmc.util.AppSetupUtil;

import org.json.JSONObject;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;
import okio.Buffer;

/**
 * Screens that server-set module jumps lead to open once the app has started, and show what their
 * servers answer: the baby tools (whose vaccines page's configured tools open their modules), the
 * duplicate-name check and the name modules' analysis. Like the
 * start test, these run in the native graphics sandbox, where the start's process-wide state stays.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class ModuleJumpScreensTest {

    /**
     * One server per test, started in setUp only after its dispatcher is set.
     */
    private final MockWebServer server = new MockWebServer();

    /** The nutrition banner's picture, served at /banner.png. */
    private final Buffer banner = new Buffer();

    /** When set, the vaccination schedule is not found. */
    private volatile boolean failVaccines;

    @Before
    public void setUp() throws Exception {
        // Set before start, so no request ever falls to the default queue dispatcher.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getRequestUrl().encodedPath();
                String body = null;
                // The configuration is served only for page_id 92. The tool's content value is
                // itself JSON naming module nameAnalysis, escaped once for Java and once inside
                // the outer JSON.
                if (path.equals("/calravio-ad/ad") && "92".equals(request.getRequestUrl().queryParameter("page_id"))) {
                    body = "{\"data\":[{\"id\":1,\"page_id\":92,\"title\":\"疫苗\",\"flag\":\"vaccines_rv\",\"layout_type\":6},"
                            + "{\"id\":2,\"page_id\":92,\"title\":\"更多工具\",\"layout_type\":2,\"show_title\":1,\"height\":40,"
                            + "\"calravioList\":[{\"title\":\"姓名分析\",\"show_title\":1,\"width\":60,\"height\":60,"
                            + "\"content_type\":\"model\",\"content\":\"{\\\"modulename\\\":\\\"nameAnalysis\\\"}\","
                            + "\"enable_click\":true}]}]}";
                } else if (path.equals("/qmjm/baby/vaccines") && !failVaccines) {
                    // While failVaccines is true this branch is skipped, and the request falls
                    // through to 404.
                    body = "{\"code\":200,\"data\":[{\"age_stage\":\"出生当天\",\"vaccines\":[{\"name\":\"卡介苗\","
                            + "\"step\":\"第1剂\",\"cost\":\"免费\",\"effect\":\"预防结核病\"}]}]}";
                } else if (path.equals("/qmjm/baby/nutrition_guide")) {
                    body = "{\"code\":200,\"data\":{\"guide_table\":{\"title\":\"表\",\"items\":[{\"elements\":\"营养素\","
                            + "\"effect\":\"作用\",\"age_stage\":\"阶段\",\"suggest\":\"来源\"},{\"elements\":\"铁\","
                            + "\"effect\":\"造血\",\"age_stage\":\"6个月起\",\"suggest\":\"红肉\"}]},"
                            + "\"age_group\":[{\"age_stage\":\"0-6个月\",\"text\":\"纯母乳喂养\"}]}}";
                } else if (path.equals("/qmjm/baobaoqiming/jiexi")) {
                    body = "{\"code\":200,\"data\":{\"chongMingAnalysis\":{\"title\":\"重名分析\",\"unlock\":true,"
                            + "\"graphList\":[{\"title\":\"全国同名人数\",\"values\":[1234],\"percent\":[\"同名的约有\"]},"
                            + "{\"title\":\"同名最多的省份\",\"labels\":[\"广东\"],\"values\":[300],\"percent\":[\"24%\"]}]}}}";
                }
                // Checked after the body chain and returned early. clone() serves a copy, because
                // reading an okio Buffer consumes it and a second request would otherwise get no
                // bytes.
                if (path.equals("/banner.png")) {
                    return new MockResponse().setHeader("Content-Type", "image/png").setBody(banner.clone());
                }
                // Any path without a body gets 404, including vaccines when failVaccines is set.
                return body == null ? new MockResponse().setResponseCode(404) : new MockResponse().setBody(body);
            }
        });
        server.start();
    }

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /** The launcher's start as a user makes it: consent agreed, storage refused, the main screen. */
    private Activity startTheApp() throws Exception {
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // setup() has run the splash through create, start and resume; the consent dialog comes
        // later, so the looper is run until it shows.
        until(() -> ShadowDialog.getLatestDialog() != null);
        ShadowDialog.getLatestDialog().findViewById(com.talvavan.appqingmingjieming.R.id.vPrivacy_Agree_Tv).performClick();
        until(() -> shadowOf(splash).getLastRequestedPermission() != null);
        // The refusal is sent back with the request code of the last permission asked for; the
        // start must still go on to the next screen.
        splash.onRequestPermissionsResult(shadowOf(splash).getLastRequestedPermission().requestCode,
                new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, new int[]{PackageManager.PERMISSION_DENIED});
        // peek only waits for the intent; get then consumes it.
        until(() -> shadowOf(splash).peekNextStartedActivity() != null);
        Intent next = shadowOf(splash).getNextStartedActivity();
        // The main screen is built from the class named in the splash's intent, with that intent.
        Activity main = Robolectric.buildActivity(Class.forName(next.getComponent().getClassName())
                .asSubclass(Activity.class), next).setup().get();
        // Lets the main screen's startup work run for about half a second of real time.
        idle(500);
        // The servers of these screens answer from this machine.
        String hosts = "{\"list\":[{\"forward_domains\":[\"https://api.platform.example\"],\"target_domain\":\"http://127.0.0.1:"
                + server.getPort() + "\"},{\"forward_domains\":[\"https://api.fortune-app.example\"],\"target_domain\":\"http://127.0.0.1:"
                + server.getPort() + "\"}]}";
        // Saved only after the start, so this forwarding applies to the module screens opened
        // next.
        MMCHostManage.getInstance().saveHostData(new Gson().fromJson(hosts, MMCHostBean.MMCHostListData.class));
        // ARouter is one per process and keeps the application it was first started with; on a device
        // that is the running one, so here it is pointed at this test's application.
        ReflectionHelpers.setStaticField(Class.forName("com.alibaba.android.arouter.launcher._ARouter"),
                "mContext", RuntimeEnvironment.getApplication());
        return main;
    }

    /** Jumps to the module as the server-set popups, banners and floating button do; the screen it opens. */
    private Activity jump(Activity from, String module) throws Exception {
        // The module is opened through the application, so its intent is read from the
        // application's shadow below.
        PluginAppController.getInstance().openModule(from, module, "");
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        return open(shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity());
    }

    private static Activity open(Intent intent) throws Exception {
        // setup() and then 1500 ms of looper time for the screen's first posted work.
        Activity screen = Robolectric.buildActivity(Class.forName(intent.getComponent().getClassName())
                .asSubclass(Activity.class), intent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        return screen;
    }

    private static void idle(long millis) throws Exception {
        // Runs for real wall time, not looper time. Each pass moves the looper clock 100 ms and
        // sleeps at least 20 ms, so idle(500) makes at most 25 passes, up to 2.5 s of looper time.
        for (long end = System.currentTimeMillis() + millis; System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /** Runs the main looper, its clock going on, while the servers answer, until the condition holds or 30 s pass. */
    private static void until(BooleanSupplier done) throws Exception {
        // Returns early once done holds. After 30 s it returns without failing, so callers assert
        // on the condition afterwards.
        for (long end = System.currentTimeMillis() + 30_000; !done.getAsBoolean() && System.currentTimeMillis() < end; ) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }

    /**
     * Depth-first over the whole tree, with no visibility check, so hidden views count too;
     * EditText and Button texts are included because both extend TextView.
     */
    private static List<String> texts(View view, List<String> into) {
        if (view instanceof TextView) {
            into.add(((TextView) view).getText().toString());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                texts(((ViewGroup) view).getChildAt(i), into);
            }
        }
        return into;
    }

    /**
     * Returns the first depth-first match of the exact text, or null when none matches.
     */
    private static TextView find(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return (TextView) view;
        }
        // The ViewGroup test sits in the loop condition, so a leaf view ends the loop at once.
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            TextView found = find(((ViewGroup) view).getChildAt(i), text);
            if (found != null) {
                return found;
            }
        }
        return null;
    }

    /**
     * Reads from the activity window's decor view, so texts in dialogs, which have windows of
     * their own, are not collected.
     */
    private static List<String> texts(Activity screen) {
        return texts(screen.getWindow().getDecorView(), new ArrayList<>());
    }

    @Test
    public void vaccinesJumpShowsTheScheduleInTheVaccinesBlockOfItsPageAndItsToolsOpenTheirModules() throws Exception {
        Activity screen = jump(startTheApp(), "vaccines");

        assertEquals(VaccinesActivity.class, screen.getClass());
        List<String> expected = List.of("出生当天", "卡介苗", "第1剂", "免费", "预防结核病", "更多工具", "姓名分析");
        // Waits for all expected texts, then reads them again so that a failure message shows
        // everything on screen.
        until(() -> texts(screen).containsAll(expected));
        List<String> shown = texts(screen);
        assertTrue(shown.toString(), shown.containsAll(expected));

        // A tap on a tool of the page's grid block opens the module it names.
        View tool = (View) find(screen.getWindow().getDecorView(), "姓名分析").getParent();
        // The tool's label and its image share a parent; the image click must open the module
        // named in the tool's content, nameAnalysis, which is expected to be
        // AnalysisInputActivity.
        tool.findViewById(oms.mmc.bcpage.R.id.vAdBlockContentImage).performClick();
        until(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        assertEquals(AnalysisInputActivity.class.getName(),
                shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void vaccinesPageWhoseScheduleFailedStillShowsItsOtherBlocks() throws Exception {
        // Set before the start, so every vaccines request of this test gets 404.
        failVaccines = true;
        Activity screen = jump(startTheApp(), "vaccines");

        // The page's other blocks must still render when the schedule request fails.
        until(() -> texts(screen).contains("姓名分析"));
        List<String> shown = texts(screen);
        assertTrue(shown.toString(), shown.containsAll(List.of("更多工具", "姓名分析")));
    }

    @Test
    public void nutritionJumpShowsTheTableAndTheAgeGroups() throws Exception {
        Activity screen = jump(startTheApp(), "nutrition");

        assertEquals(NutritionActivity.class, screen.getClass());
        // Expects the table's header row and a data row, plus the one age group.
        List<String> expected = List.of("营养素", "铁", "造血", "红肉", "0-6个月", "纯母乳喂养");
        until(() -> texts(screen).containsAll(expected));
        List<String> shown = texts(screen);
        assertTrue(shown.toString(), shown.containsAll(expected));
    }

    @Test
    public void nutritionJumpShowsTheBannerPictureOfTheOnlineParameter() throws Exception {
        // A solid-colour 71×28 PNG is written into banner before anything can request /banner.png.
        Bitmap picture = Bitmap.createBitmap(71, 28, Bitmap.Config.ARGB_8888);
        picture.eraseColor(Color.rgb(30, 120, 200));
        picture.compress(Bitmap.CompressFormat.PNG, 100, banner.outputStream());
        Activity main = startTheApp();
        // Stored after the start and before the jump. The value of baby_nutrition_banner is a JSON
        // string, not an object, holding the server's picture URL in img_url.
        AppSetupUtil.putString("onlineData", new JSONObject().put("baby_nutrition_banner",
                new JSONObject().put("img_url", server.url("/banner.png").toString()).toString()).toString());
        Activity screen = jump(main, "nutrition");

        ImageView image = screen.findViewById(com.velviria.name.nutrition.R.id.vTopBannerImg);
        // Waits until the banner view gets a drawable from the served picture.
        until(() -> image.getDrawable() != null);
        assertNotNull(image.getDrawable());
    }

    @Test
    public void duplicateNameJumpAsksForTheNameAndShowsHowManyShareIt() throws Exception {
        Activity input = jump(startTheApp(), "repeatName");
        assertEquals(DuplicateNameInputActivity.class, input.getClass());

        ((EditText) input.findViewById(R.id.InputUserInfo_etName)).setText("王");
        ((EditText) input.findViewById(R.id.InputUserInfo_RealName)).setText("一");
        // Save must start RepeatNameActivity with fullName formed from family and given name: "王"
        // + "一" = "王一".
        input.findViewById(R.id.vNameDuplicateInput_tvSave).performClick();
        Intent search = shadowOf(input).getNextStartedActivity();
        assertEquals(RepeatNameActivity.class.getName(), search.getComponent().getClassName());
        assertEquals("王一", search.getStringExtra("fullName"));

        Activity result = open(search);
        // The second expected text joins the first graph's percent string and its value with 人:
        // 同名的约有 + 1234 + 人.
        List<String> expected = List.of("全国同名人数", "同名的约有1234人", "广东", "24%");
        until(() -> texts(result).containsAll(expected));
        List<String> shown = texts(result);
        assertTrue(shown.toString(), shown.containsAll(expected));
    }

    @Test
    public void theNameModulesAnalysisOpensWithItsListBoundToTheAdapter() throws Exception {
        // Runs the start only for the process-wide state it leaves; its main screen is not used.
        startTheApp();
        Activity screen = open(NameAnalysisActivity.Companion.getAnalysisIntent(RuntimeEnvironment.getApplication(),
                "王一", "202005120800", "male", 0, 1, false, new NamesApiBean.NameBean()));

        RecyclerView list = screen.findViewById(oms.mmc.liba_name.R.id.Analysis_recyclerView);
        // Waits until layout has put the list below the top bar, because before layout both tops
        // and bottoms can be zero.
        until(() -> list.getTop() > screen.findViewById(oms.mmc.liba_name.R.id.Analysis_topBar).getBottom());
        assertEquals(RAdapter.class, list.getAdapter().getClass());
        // The list starts under the top bar and the name's header, not over them.
        assertTrue(list.getTop() >= screen.findViewById(oms.mmc.liba_name.R.id.Analysis_appBarLayout).getBottom()
                && list.getTop() > screen.findViewById(oms.mmc.liba_name.R.id.Analysis_topBar).getBottom());
    }
}
