package oms.mmc.app.eightcharacters.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.google.gson.Gson;
import com.lzy.okgo.model.MMCHostBean;
import com.lzy.okgo.utils.MMCHostManage;
import com.talvavan.lib.base.core.AppInitializer;
import com.talvavan.lib.base.utils.AppPrefs;
import com.velviria.talvavan.plugin.talvavan_database.control.impl.ContactControl;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.Shadows;

import java.time.Duration;
import java.util.concurrent.atomic.AtomicReference;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.tools.UserTools;
import oms.mmc.widget.LunarDateTimeView;

/** Runs after consent, as the program does (AppInitializer), in the sandbox of the other started-app tests. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UpdatePersonActivityTest {

    private final MockWebServer server = new MockWebServer();
    private final AtomicReference<JSONObject> sent = new AtomicReference<>();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        ContactControl.getInstance(RuntimeEnvironment.getApplication()).deleteContact("digest-1");
        AppPrefs.getInstance().setDefaultContactId("");
    }

    /**
     * 档案管理: a person entered with the birthday picker is created on the contact server, kept
     * and made the person being analysed, and the screen closes.
     */
    @Test
    public void aNewPersonIsCreatedOnTheServerAndBecomesTheCurrentOne() throws Exception {
        // The contact server stores the person it is sent and names it by a digest.
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (!"PUT".equals(request.getMethod()) || !"/contacts/bazi".equals(request.getRequestUrl().encodedPath())) {
                    return new MockResponse().setResponseCode(404);
                }
                try {
                    JSONObject contact = new JSONObject(request.getBody().readUtf8());
                    sent.set(new JSONObject(contact.toString()));
                    return new MockResponse().setBody(contact.put("contact_digest", "digest-1").toString());
                } catch (Exception e) {
                    return new MockResponse().setResponseCode(400);
                }
            }
        });
        server.start();
        Context context = RuntimeEnvironment.getApplication();
        AppInitializer.init(RuntimeEnvironment.getApplication(), false);
        String hosts = "{\"list\":[{\"forward_domains\":[\"https://records.partner.example\"],\"target_domain\":\"http://"
                + server.getHostName() + ":" + server.getPort() + "\"}]}";
        MMCHostManage.getInstance().saveHostData(new Gson().fromJson(hosts, MMCHostBean.MMCHostListData.class));
        UpdatePersonActivity activity = Robolectric.buildActivity(UpdatePersonActivity.class).setup().get();

        ((EditText) activity.findViewById(R.id.baZiAddPersonName)).setText("李四");
        activity.findViewById(R.id.baZiAddPersonBirthday)
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        LunarDateTimeView picker = (LunarDateTimeView) popup.getContentView();
        picker.updateDate(LunarDateTimeView.TYPE_SOLAR, 1990, 5, 17, 10);
        picker.getChildAt(picker.getChildCount() - 1).performClick();
        activity.findViewById(R.id.baZiAddPersonSave).performClick();
        long deadline = System.currentTimeMillis() + 30_000;
        while (!activity.isFinishing() && System.currentTimeMillis() < deadline) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }

        assertEquals("李四", sent.get().getString("name"));
        assertEquals(1, sent.get().getInt("gender"));
        assertEquals("19900517100000", sent.get().getString("birthday"));
        assertTrue(activity.isFinishing());
        ContactWrapper current = UserTools.getCurrentContact(context);
        assertEquals("digest-1", current.getContactId());
        assertEquals("李四", current.getName());
    }
}
