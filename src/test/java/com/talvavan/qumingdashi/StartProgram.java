package com.talvavan.qumingdashi;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.view.View;
import android.view.WindowManager;
import android.view.WindowManagerGlobal;

import com.talvavan.appqingmingjieming.R;

import org.junit.Test;
import org.junit.runner.JUnitCore;
import org.junit.runner.Result;
import org.junit.runner.RunWith;
import org.junit.runner.notification.Failure;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import standin.server.StandInServer;

/**
 * Starts the program as Android would, under Robolectric: the application named in the manifest is
 * created, the launcher activity is started, and the screen is saved as a PNG; on first launch the
 * consent dialog is agreed to and the screen that follows is saved too. The stand-in for the company's
 * servers (stubs/standin/server) starts with it, and the app's forward-domain setting points at it.
 * Run with {@code mvn -q test-compile exec:exec@start}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = StartProgram.WithStandInServer.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class StartProgram {

    /**
     * The application of the manifest; before its onCreate sends anything, the stand-in server starts
     * and the forward-domain setting, kept in the sandbox's own storage, is written.
     */
    public static class WithStandInServer extends NameApplication {
        @Override
        public void onCreate() {
            StandInServer.start(this);
            super.onCreate();
        }
    }

    public static void main(String[] args) {
        Result result = JUnitCore.runClasses(StartProgram.class);
        for (Failure failure : result.getFailures()) {
            System.out.println(failure.getTrace());
        }
        System.exit(result.wasSuccessful() ? 0 : 1);
    }

    @Test
    public void start() throws Exception {
        System.out.println("Application: " + RuntimeEnvironment.getApplication().getClass().getName());
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launcher, 0);
        if (found.isEmpty()) {
            throw new IllegalStateException("the manifest names no launcher activity");
        }
        String name = found.get(0).activityInfo.name;
        Class<? extends Activity> type = Class.forName(name).asSubclass(Activity.class);
        ActivityController<? extends Activity> controller =
                Robolectric.buildActivity(type, launcher.setClassName(RuntimeEnvironment.getApplication(), name));
        controller.setup();
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);

        Activity shown = controller.get();
        Intent next = Shadows.shadowOf(shown).peekNextStartedActivity();
        System.out.println("Launcher activity: " + name);
        System.out.println("Showing: " + shown.getClass().getName()
                + (shown.isFinishing() ? " (finishing)" : ""));
        if (next != null && next.getComponent() != null) {
            System.out.println("Started next: " + next.getComponent().getClassName());
        }
        File png = new File("target/start-screen.png").getAbsoluteFile();
        screenshot(shown, png);
        System.out.println("Screenshot: " + png);

        // On first launch the consent dialog shows: agree, allow what is asked next, and follow on.
        Dialog consent = ShadowDialog.getLatestDialog();
        if (consent == null || !consent.isShowing() || consent.findViewById(R.id.vPrivacy_Agree_Tv) == null) {
            return;
        }
        consent.findViewById(R.id.vPrivacy_Agree_Tv).performClick();
        ShadowLooper.idleMainLooper();
        ShadowActivity.PermissionsRequest asked = Shadows.shadowOf(shown).getLastRequestedPermission();
        if (asked != null) {
            int[] granted = new int[asked.requestedPermissions.length];
            Shadows.shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(asked.requestedPermissions);
            shown.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions, granted);
        }
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        next = Shadows.shadowOf(shown).getNextStartedActivity();
        if (next == null || next.getComponent() == null) {
            System.out.println("After agreeing, still showing: " + shown.getClass().getName());
            return;
        }
        Activity main = Robolectric.buildActivity(
                Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class), next).setup().get();
        ShadowLooper.idleMainLooper(3, java.util.concurrent.TimeUnit.SECONDS);
        System.out.println("After agreeing, showing: " + main.getClass().getName());
        File mainPng = new File("target/start-main-screen.png").getAbsoluteFile();
        screenshot(main, mainPng);
        System.out.println("Screenshot: " + mainPng);
    }

    /** Draws the activity's window, then the dialogs and popups above it, into one PNG. */
    private static void screenshot(Activity activity, File png) throws Exception {
        View decor = activity.getWindow().getDecorView();
        int width = Math.max(decor.getWidth(), 1);
        int height = Math.max(decor.getHeight(), 1);
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        WindowManagerGlobal windows = WindowManagerGlobal.getInstance();
        List<View> roots = new ArrayList<>();
        roots.add(decor);
        for (String root : windows.getViewRootNames()) {
            View view = windows.getRootView(root);
            // Other activities' windows (a finished splash) stay out; dialogs and popups go on top.
            if (view != decor && ((WindowManager.LayoutParams) view.getLayoutParams()).type
                    != WindowManager.LayoutParams.TYPE_BASE_APPLICATION) {
                roots.add(view);
            }
        }
        for (View view : roots) {
            int[] at = new int[2];
            view.getLocationOnScreen(at);
            canvas.save();
            canvas.translate(at[0], at[1]);
            view.draw(canvas);
            canvas.restore();
        }
        png.getParentFile().mkdirs();
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
