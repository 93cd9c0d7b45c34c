package com.velviria.talvavan.login.helper;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.os.Looper;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * Changing the avatar on the profile: the source the user picks opens once its permission is
 * held, as the start asks for storage.
 */
@RunWith(RobolectricTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public class AvatarUtilTest {

    @Test
    public void choosingTheAlbumOpensTheImagePicker() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Granted before the chooser opens, so no permission request sits between the click and
        // the picker.
        shadowOf(activity.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        new AvatarUtil(activity).showChooseDialog();
        // The looper is paused, so the dialog only shows once queued tasks are idled.
        shadowOf(Looper.getMainLooper()).idle();

        AlertDialog choose = (AlertDialog) ShadowDialog.getLatestDialog();
        // Position 1 is the album entry the test name refers to; a null view is accepted by
        // performItemClick.
        choose.getListView().performItemClick(null, 1, 1);
        shadowOf(Looper.getMainLooper()).idle();

        // Taken from the for-result queue because the picker is started with a request code, which
        // the last assertion pins at 101.
        ShadowActivity.IntentForResult picker = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(Intent.ACTION_GET_CONTENT, picker.intent.getAction());
        assertEquals("image/*", picker.intent.getType());
        assertEquals(101, picker.requestCode);
    }
}
