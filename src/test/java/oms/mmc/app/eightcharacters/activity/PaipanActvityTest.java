package oms.mmc.app.eightcharacters.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lzy.okgo.model.MMCHostBean;
import com.lzy.okgo.utils.MMCHostManage;

import java.util.List;
import java.util.TimeZone;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.slidingmenu.CustomViewPager;

@RunWith(RobolectricTestRunner.class)
public class PaipanActvityTest {

    private final TimeZone zone = TimeZone.getDefault();
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        TimeZone.setDefault(zone);
        server.shutdown();
    }

    /**
     * The chart of the sample person (a woman) opens on the view its "type" extra names, labelled
     * 坤造. The analysis texts' data file isn't shipped, yet every view opens: 命宫 is worked out
     * from the birthday, and the 十神 view, free for the sample, shows its content, not the pay view.
     */
    @Test
    public void theSamplePersonsChartOpensOnTheRequestedView() throws Exception {
        // a device outside China's time zone; the chart server notes the birthday it is asked for
        TimeZone.setDefault(TimeZone.getTimeZone("UTC"));
        List<String> asked = new CopyOnWriteArrayList<>();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if ("/algorithm/v2/bazi/base".equals(request.getRequestUrl().encodedPath())) {
                    asked.add(request.getRequestUrl().queryParameter("birthday"));
                }
                return new MockResponse().setResponseCode(404);
            }
        });
        server.start();
        String hosts = "{\"list\":[{\"forward_domains\":[\"https://gateway.partner.example\"],\"target_domain\":\"http://"
                + server.getHostName() + ":" + server.getPort() + "\"}]}";
        MMCHostManage.getInstance().saveHostData(new Gson().fromJson(hosts, MMCHostBean.MMCHostListData.class));
        Context context = RuntimeEnvironment.getApplication();
        Intent intent = new Intent(context, PaipanActvity.class).putExtra("type", 3);
        PaipanActvity activity = Robolectric.buildActivity(PaipanActvity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();

        CustomViewPager pager = activity.findViewById(R.id.baZiPersonAnalyzeViewPager);
        assertEquals(3, pager.getCurrentItem());
        TextView label = activity.findViewById(R.id.qianzao_kunzao_textView_xiantian_mingpan_graphic);
        assertEquals(context.getString(R.string.eightcharacters_kunzao), label.getText().toString());
        // the chart's texts scroll inside the view's NestedScrollView
        assertSame(activity.findViewById(R.id.baZiPersonAnalyzeProfessionXianTianNestedScrollView),
                label.getParent().getParent());
        TextView mingGongTip = activity.findViewById(R.id.baZiPersonAnalyzeProfessionMingGongTip);
        // worked out off the main thread
        for (long deadline = System.currentTimeMillis() + 30_000;
                mingGongTip.getText().length() == 0 && System.currentTimeMillis() < deadline; ) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        // the chart is asked for the sample person's birthday at the hour entered (17时)
        for (int i = 0; i < 100 && asked.isEmpty(); i++) {
            Thread.sleep(20);
            ShadowLooper.idleMainLooper();
        }
        assertEquals("1978-06-10 17", asked.get(0));
        // 命宫 from the birthday at the hour entered (酉时), as the 图文排盘 view reads it
        String mingGong = mingGongTip.getText().toString();
        assertTrue(mingGong, mingGong.contains("命宫：甲寅"));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.baZiPersonAnalyzeProfessionShiShenContent).getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.baZiPersonAnalyzeProfessionShiShenFuFeiView).getVisibility());
    }
}
