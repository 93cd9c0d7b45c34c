package com.talvavan.appqingmingjieming.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.ClipboardManager;
import android.content.Context;
import android.widget.TextView;

import com.talvavan.appqingmingjieming.R;
import com.talvavan.lib.base.core.AppInitializer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** The WeChat adviser page (job 14) shows the online-configured account and copies it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class NameWeixinTest {

    @Test
    public void theCopyButtonPutsTheShownAccountOnTheClipboard() {
        AppInitializer.init(RuntimeEnvironment.getApplication(), false);
        NameWeixinActivity activity = Robolectric.setupActivity(NameWeixinActivity.class);
        String shown = ((TextView) activity.findViewById(R.id.name_weixin_tv)).getText().toString();
        assertFalse(shown.isEmpty());

        activity.findViewById(R.id.name_weixin_btn).performClick();
        ClipboardManager clipboard = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals(shown, clipboard.getPrimaryClip().getItemAt(0).getText().toString());
        assertEquals("已复制微信号", ShadowToast.getTextOfLatestToast());
    }
}
