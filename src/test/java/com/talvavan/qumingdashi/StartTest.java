/*
 * Drives a first launch from the launcher entry through the splash screen's consent dialog, its
 * refusal tip, agreement and a refused storage permission, into the main screen. The two later
 * tests repeat that path in short to check that agreement is remembered and that the closed main
 * screen leaves NetworkMonitor's listener map. With the looper paused, posted work runs only at
 * each ShadowLooper.idleMainLooper call. Every click is therefore followed by an idle before the
 * next dialog or intent is read.
 */
package com.talvavan.qumingdashi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import androidx.viewpager2.widget.ViewPager2;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.appqingmingjieming.ui.activity.MainActivity;
import com.talvavan.lib.base.utils.UserPreferences;
import com.talvavan.qumingdashi.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import oms.mmc.network.NetworkMonitor;

/**
 * The start as the start command runs it. Native graphics, as there, also gives the test a sandbox of its
 * own, so the process-wide state that the start sets up (OkGo's common parameters, the push agent)
 * doesn't reach the other tests.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartTest {

    @Test
    public void firstLaunchAsksForConsentThenOpensTheMainScreenWithFiveTabs() {
        // The startup under test is the one the app's own application class performs, so the
        // runner must have built that class.
        assertTrue(RuntimeEnvironment.getApplication() instanceof NameApplication);
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        // Resolves the manifest's launcher entry for this package; the first match is taken as the
        // activity a launcher would open.
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0);
        assertEquals(SplashActivity.class.getName(), found.get(0).activityInfo.name);

        // setup carries the splash through create, start and resume; the idle that follows lets
        // the posted consent dialog appear.
        Activity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();
        ShadowLooper.idleMainLooper();
        // getLatestDialog returns the most recently shown dialog, which is why it is read again
        // after each click that swaps dialogs.
        Dialog consent = ShadowDialog.getLatestDialog();
        assertNotNull("the consent dialog shows", consent);
        assertTrue(consent.isShowing());
        // The two links fall on the policy and on the agreement.
        Spanned content = (Spanned) ((TextView) consent.findViewById(R.id.vPrivacy_content)).getText();
        List<String> links = new ArrayList<>();
        // The checks below rely on getSpans listing the policy link first and the agreement link
        // second.
        for (ClickableSpan link : content.getSpans(0, content.length(), ClickableSpan.class)) {
            links.add(content.subSequence(content.getSpanStart(link), content.getSpanEnd(link)).toString());
        }
        assertTrue(links.get(0), links.get(0).startsWith("隐私政策"));
        assertTrue(links.get(1), links.get(1).endsWith("协议》"));

        // Disagreeing tells why consent is needed; "再看看" shows the consent again.
        consent.findViewById(R.id.vPrivacy_Disagree_Tv).performClick();
        ShadowLooper.idleMainLooper();
        // The refusal tip is the newest dialog now, and it reuses the consent layout's content id
        // for its text.
        Dialog tip = ShadowDialog.getLatestDialog();
        assertEquals(splash.getString(R.string.name_privacy_reject_tip),
                ((TextView) tip.findViewById(R.id.vPrivacy_content)).getText().toString());
        // Back leaves the tip up, as it does the consent: else nothing is left to go on from.
        tip.onBackPressed();
        // Idling first lets any dismissal posted by the back press run before the dialog is
        // checked.
        ShadowLooper.idleMainLooper();
        assertTrue(tip.isShowing());
        tip.findViewById(R.id.vPrivacy_LetMeLookLook_Tv).performClick();
        ShadowLooper.idleMainLooper();
        // Read again rather than reusing the earlier reference, so the check holds whether the
        // consent comes back as the same dialog or as a new one.
        consent = ShadowDialog.getLatestDialog();
        consent.findViewById(R.id.vPrivacy_Agree_Tv).performClick();
        ShadowLooper.idleMainLooper();
        // The agreement is stored in UserPreferences; the second test depends on it lasting past
        // the main screen.
        assertTrue(UserPreferences.getInstance().isPrivacyAgreed());
        // The storage permission is asked next; a refusal still goes on to the main screen.
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(splash).getLastRequestedPermission();
        assertEquals(Manifest.permission.WRITE_EXTERNAL_STORAGE, asked.requestedPermissions[0]);
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();
        // The splash finishes itself once it hands over to the main screen.
        assertTrue(splash.isFinishing());
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

        // The main screen is built from the very intent the splash started, so any extras the
        // splash put there reach it.
        Activity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        ShadowLooper.idleMainLooper();
        ViewPager2 pager = main.findViewById(R.id.vViewPager);
        assertEquals(5, pager.getAdapter().getItemCount());
        // The pages end where the navigation begins, so nothing of them lies under it.
        int[] pagerAt = new int[2];
        int[] navigationAt = new int[2];
        pager.getLocationOnScreen(pagerAt);
        main.findViewById(R.id.vBCNavigation).getLocationOnScreen(navigationAt);
        // Compares screen y positions: a pager at y 200 with height 1500 passes only if the
        // navigation starts at y 1700.
        assertEquals(navigationAt[1], pagerAt[1] + pager.getHeight());
        // The analytics SDK started on consent finds the modules it works with and warns the user of nothing.
        assertEquals(0, ShadowToast.shownToastCount());
    }

    @Test
    public void consentIsNotAskedAgainAfterTheMainScreenCloses() {
        // Goes through consent and the permission refusal quickly so that agreement is recorded
        // before the main screen is closed.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.vPrivacy_Agree_Tv).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(splash).getLastRequestedPermission();
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        // The main screen is taken through its full lifecycle to destroy before the app is started
        // again.
        Robolectric.buildActivity(MainActivity.class, next).setup().pause().stop().destroy();
        ShadowLooper.idleMainLooper();

        // Built without the launcher intent; a second start with agreement stored must skip the
        // dialog and forward straight to the main screen.
        Activity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        assertTrue(UserPreferences.getInstance().isPrivacyAgreed());
        assertTrue(again.isFinishing());
        assertEquals(MainActivity.class.getName(),
                Shadows.shadowOf(again).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void theMainScreenIsNoLongerKeptForNetworkChangesOnceClosed() throws Exception {
        // Gets to a running main screen the same way as the test above.
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.vPrivacy_Agree_Tv).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(splash).getLastRequestedPermission();
        splash.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[]{PackageManager.PERMISSION_DENIED});
        ShadowLooper.idleMainLooper();
        Intent next = Shadows.shadowOf(splash).getNextStartedActivity();
        ActivityController<MainActivity> main = Robolectric.buildActivity(MainActivity.class, next).setup();
        ShadowLooper.idleMainLooper();
        // The main screen's settlement refetches its records whenever the network comes back.
        Field field = NetworkMonitor.class.getDeclaredField("listeners");
        field.setAccessible(true);
        Map<?, ?> listeners = (Map<?, ?>) field.get(NetworkMonitor.getInstance());
        assertTrue(listeners.containsKey(main.get()));

        // Destroying the main screen must take it out of the map; otherwise the monitor would keep
        // the closed activity reachable.
        main.pause().stop().destroy();
        ShadowLooper.idleMainLooper();
        assertFalse(listeners.containsKey(main.get()));
    }
}
