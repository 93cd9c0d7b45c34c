/*
 * Drives the person-list screen in a Robolectric sandbox against a local MockWebServer that stands
 * in for the contact server. startServer has to run before any activity is built: it installs the
 * dispatcher, starts the server, initialises the app and rewrites the forward-domain table so that
 * requests to the partner domain reach the local server. addPerson fills in the form through the
 * real birthday picker, saves, and pumps the main looper until the activity finishes. The shared
 * `sent` reference holds the last body sent with PUT; the assertions read it, and so does the
 * DELETE answer. tearDown removes the created contact and clears the default id, so no person
 * carries over to the next test in the sandbox.
 */
package oms.mmc.app.eightcharacters.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.os.Looper;
import android.view.MotionEvent;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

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
import org.robolectric.shadows.ShadowDialog;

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
    /**
     * Copy of the last contact JSON sent with PUT. It stays null until a person is saved, and the
     * DELETE answer reports 1 or 0 depending on that.
     */
    private final AtomicReference<JSONObject> sent = new AtomicReference<>();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
        // addPerson stores the contact under the digest the dispatcher returns, so that is the id
        // to remove here.
        ContactControl.getInstance(RuntimeEnvironment.getApplication()).deleteContact("digest-1");
        AppPrefs.getInstance().setDefaultContactId("");
    }

    /**
     * 档案管理: a person entered with the birthday picker is created on the contact server, kept
     * and made the person being analysed, and the screen closes.
     */
    @Test
    public void aNewPersonIsCreatedOnTheServerAndBecomesTheCurrentOne() throws Exception {
        // The server and the host table are set up before the activity exists, so the save request
        // resolves to the local server.
        startServer();
        Context context = RuntimeEnvironment.getApplication();
        UpdatePersonActivity activity = Robolectric.buildActivity(UpdatePersonActivity.class).setup().get();
        addPerson(activity);

        assertEquals("李四", sent.get().getString("name"));
        // addPerson never touches gender, so 1 is the value the form sends when gender is left as
        // it starts.
        assertEquals(1, sent.get().getInt("gender"));
        // The picker was set to solar 1990, month 5, day 17, hour 10, which is sent as
        // yyyyMMddHHmmss: 1990 05 17 10 00 00.
        assertEquals("19900517100000", sent.get().getString("birthday"));
        assertTrue(activity.isFinishing());
        ContactWrapper current = UserTools.getCurrentContact(context);
        // The id is the contact_digest that the dispatcher adds to its reply, so this proves the
        // client kept the server's answer.
        assertEquals("digest-1", current.getContactId());
        assertEquals("李四", current.getName());
    }

    /** 档案管理: deleting the only person leaves the screen open, empty, with the example as the current person. */
    @Test
    public void deletingTheLastPersonMakesTheExampleTheCurrentOneAgain() throws Exception {
        startServer();
        // A first activity creates the person and finishes. A second, fresh activity is then built
        // so that its list starts out holding that stored person.
        addPerson(Robolectric.buildActivity(UpdatePersonActivity.class).setup().get());
        UpdatePersonActivity activity = Robolectric.buildActivity(UpdatePersonActivity.class).setup().get();
        // One second of looper time lets the list load and lay out its rows before the first child
        // is read.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView list = activity.findViewById(R.id.baZiUserInfoUpdateRecyclerView);

        // A long press brings up the delete confirmation. OK sends a DELETE, which the dispatcher
        // answers with deleted 1 because `sent` is already set.
        list.getChildAt(0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.baZiUserInfoDelButtonOK).performClick();
        // Each pass advances the main looper by 100 ms and sleeps 20 ms of real time, so the
        // network thread can deliver its reply. The loop stops once the list is empty or after 30
        // s.
        long deadline = System.currentTimeMillis() + 30_000;
        while (list.getAdapter().getItemCount() > 0 && System.currentTimeMillis() < deadline) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }

        assertEquals(0, list.getAdapter().getItemCount());
        assertFalse(activity.isFinishing());
        // With no person left, the stored default id points back at the example contact that
        // UserTools builds.
        assertEquals(UserTools.createDefaultContact().getContactId(), AppPrefs.getInstance().getDefaultContactId());
        assertTrue(UserTools.getCurrentContact(activity).getIsExample());
    }

    /**
     * The contact server stores the person it is sent and names it by a digest, and confirms a
     * delete once it holds a person (the digest travels encrypted).
     */
    private void startServer() throws Exception {
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only the /contacts/bazi path is served. Any other request gets a 404, so a wrong
                // endpoint shows up as a failed save.
                if (!"/contacts/bazi".equals(request.getRequestUrl().encodedPath())) {
                    return new MockResponse().setResponseCode(404);
                }
                if ("DELETE".equals(request.getMethod())) {
                    return new MockResponse().setBody("{\"deleted\":" + (sent.get() != null ? 1 : 0) + "}");
                }
                // A create arrives as PUT. Every other method apart from DELETE is refused.
                if (!"PUT".equals(request.getMethod())) {
                    return new MockResponse().setResponseCode(404);
                }
                try {
                    JSONObject contact = new JSONObject(request.getBody().readUtf8());
                    // The copy is taken before put() below changes the parsed object. Without it,
                    // `sent` would also hold contact_digest.
                    sent.set(new JSONObject(contact.toString()));
                    return new MockResponse().setBody(contact.put("contact_digest", "digest-1").toString());
                } catch (Exception e) {
                    // A body that is not valid JSON is answered with 400.
                    return new MockResponse().setResponseCode(400);
                }
            }
        });
        server.start();
        AppInitializer.init(RuntimeEnvironment.getApplication(), false);
        String hosts = "{\"list\":[{\"forward_domains\":[\"https://records.partner.example\"],\"target_domain\":\"http://"
                + server.getHostName() + ":" + server.getPort() + "\"}]}";
        MMCHostManage.getInstance().saveHostData(new Gson().fromJson(hosts, MMCHostBean.MMCHostListData.class));
    }

    /** Enters 李四, born 1990-05-17 10时, with the birthday picker, saves and waits until the screen closes. */
    private void addPerson(UpdatePersonActivity activity) throws Exception {
        ((EditText) activity.findViewById(R.id.baZiAddPersonName)).setText("李四");
        // The birthday field is opened with a raw ACTION_DOWN at (1,1), not with a click. The
        // picker then shows up as the app's latest PopupWindow.
        activity.findViewById(R.id.baZiAddPersonBirthday)
                .dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
        PopupWindow popup = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        LunarDateTimeView picker = (LunarDateTimeView) popup.getContentView();
        // TYPE_SOLAR makes these Gregorian values, which are the ones the first test expects to
        // see sent.
        picker.updateDate(LunarDateTimeView.TYPE_SOLAR, 1990, 5, 17, 10);
        // The picker's last child is clicked to confirm the chosen date before saving.
        picker.getChildAt(picker.getChildCount() - 1).performClick();
        activity.findViewById(R.id.baZiAddPersonSave).performClick();
        // A finishing activity marks a completed save round trip. After 30 s the loop gives up,
        // and the caller's assertions report the failure.
        long deadline = System.currentTimeMillis() + 30_000;
        while (!activity.isFinishing() && System.currentTimeMillis() < deadline) {
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
    }
}
