/*
 * Starts the app through its splash screen and consent dialog, then opens the WeChat adviser page
 * and checks that its copy button puts exactly the shown account on the clipboard and confirms
 * with a toast.
 */
package com.talvavan.appqingmingjieming.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.qumingdashi.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/** The WeChat adviser page shows the online-configured account and copies it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NameWeixinTest {

    @Test
    public void theCopyButtonPutsTheShownAccountOnTheClipboard() {
        // The page is reached after the first launch's consent, which starts the app's services.
        Robolectric.setupActivity(SplashActivity.class);
        // Runs the splash screen's posted work so the consent dialog exists before it is looked
        // up.
        ShadowLooper.idleMainLooper();
        ShadowDialog.getLatestDialog().findViewById(R.id.vPrivacy_Agree_Tv).performClick();
        // Lets the work started by the consent run before the adviser page is built.
        ShadowLooper.idleMainLooper();
        NameWeixinActivity activity = Robolectric.setupActivity(NameWeixinActivity.class);
        String shown = ((TextView) activity.findViewById(R.id.name_weixin_tv)).getText().toString();
        // An empty account would let the clipboard comparison below pass without proving anything.
        assertFalse(shown.isEmpty());

        activity.findViewById(R.id.name_weixin_btn).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        // Compares with the text read from the page, not a fixed account, so the test holds
        // whatever account the configuration supplies.
        assertEquals(shown, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制微信号", ShadowToast.getTextOfLatestToast());
    }
}
