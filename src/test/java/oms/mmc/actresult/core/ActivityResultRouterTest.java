/*
 * Shows that ActivityLifecycleCallbacks must be registered before an activity is created for that
 * activity to get a launcher. An activity created earlier gets none, and registerForActivityResult
 * on it starts nothing. An activity created after registration starts the target, and receives the
 * result code and data in its callback. Destroying it removes its launcher from the shared map,
 * keyed by the caller intent's "activityResultApi" extra.
 */
package oms.mmc.actresult.core;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;

/**
 * The ActivityResult router: activities created while it is registered get a launcher under the
 * key in their intent, and a page started through it hands its result back to the caller.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivityResultRouterTest {

    @Test
    public void aStartedPageHandsItsResultBackToTheCaller() {
        Application app = RuntimeEnvironment.getApplication();
        FragmentActivity before = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        Intent target = new Intent(before, Activity.class);
        // an activity from before the router was registered has no launcher, so nothing starts
        assertNull(ActivityResultApiExKt.activityResultLauncher(before));
        ActivityResultApiExKt.registerForActivityResult(before, target, (resultCode, data) -> Unit.INSTANCE);
        // Without a launcher the call returns quietly rather than starting the target.
        assertNull(shadowOf(before).getNextStartedActivity());

        // Must come before the caller is built, since a launcher is attached only to activities
        // created after registration.
        app.registerActivityLifecycleCallbacks(new ActivityLifecycleCallbacks());
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        FragmentActivity caller = controller.get();

        List<Integer> codes = new ArrayList<>();
        List<String> answers = new ArrayList<>();
        // The callback records the code and the "answer" extra, or null when no data comes back;
        // the Kotlin function type needs Unit as its return value.
        ActivityResultApiExKt.registerForActivityResult(caller, target, (resultCode, data) -> {
            codes.add(resultCode);
            answers.add(data == null ? null : data.getStringExtra("answer"));
            return Unit.INSTANCE;
        });

        ShadowActivity.IntentForResult started = shadowOf(caller).getNextStartedActivityForResult();
        assertEquals(Activity.class.getName(), started.intent.getComponent().getClassName());
        // Feeds the result as if the started page had finished; the idle below lets it reach the
        // callback.
        shadowOf(caller).receiveResult(started.intent, Activity.RESULT_OK, new Intent().putExtra("answer", "42"));
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(Activity.RESULT_OK), codes);
        assertEquals(List.of("42"), answers);

        // a destroyed activity's launcher is dropped
        String key = caller.getIntent().getStringExtra("activityResultApi");
        // Drives the caller through to destroy so the lifecycle callback can drop its entry.
        controller.pause().stop().destroy();
        assertNull(ActivityLifecycleCallbacks.getResultLauncherMap().get(key));
    }
}
