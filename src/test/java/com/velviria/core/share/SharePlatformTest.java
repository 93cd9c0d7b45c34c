/*
 * Fakes installed apps through Robolectric's package manager shadow and checks what
 * SharePlatformHelper.getEnableSharePlatform offers. A second test wraps the platform adapter in
 * the "more" decorator and watches the wrapper for change notifications.
 */
package com.velviria.core.share;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.PackageInfo;

import androidx.recyclerview.widget.RecyclerView;

import com.velviria.core.share.adapter.ShareMoreDecorateAdapter;
import com.velviria.core.share.adapter.SharePlatformChooseAdapter;
import com.velviria.core.share.constant.MMCShareConstant;
import com.velviria.core.share.d.ShareItem;
import com.velviria.core.share.utils.SharePlatformHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * The share chooser offers the platforms that the shipped ShareSDK.xml enables, in its order, and
 * only those whose app is installed.
 */
@RunWith(RobolectricTestRunner.class)
public class SharePlatformTest {

    /**
     * An installed PackageInfo with only a package name is enough for the helper to count that app
     * as present.
     */
    private static void install(Application app, String packageName) {
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        shadowOf(app.getPackageManager()).installPackage(info);
    }

    @Test
    public void theChooserOffersConfiguredPlatformsWhoseAppIsInstalled() {
        Application app = RuntimeEnvironment.getApplication();
        // With no share apps installed, nothing is offered.
        assertTrue(SharePlatformHelper.getEnableSharePlatform(app).isEmpty());

        install(app, "com.sina.weibo");
        install(app, "com.tencent.mm");
        // Two installs give three items, because the wechat package serves both chat and moments.
        // Weibo was installed first but comes last, so the order follows the configuration, not
        // the installs.
        ArrayList<ShareItem> items = SharePlatformHelper.getEnableSharePlatform(app);
        // Three items from two packages: wechat and moments share one app.
        assertEquals(3, items.size());
        assertEquals(MMCShareConstant.PlatformType.wechat, items.get(0).getPlatform());
        assertEquals(MMCShareConstant.PlatformType.wechatMoments, items.get(1).getPlatform());
        assertEquals(MMCShareConstant.PlatformType.sina, items.get(2).getPlatform());
        // Titles come from string resources, so this check follows the current locale's text.
        assertEquals(app.getString(R.string.share_platform_wechat), items.get(0).getTitle());
    }

    /** New platforms set on the wrapped list reach the list shown through the "more" wrapper. */
    @Test
    public void theWrapperPassesOnChangesOfTheWrappedPlatforms() {
        Application app = RuntimeEnvironment.getApplication();
        install(app, "com.tencent.mm");
        // Starts empty, so setting items below is a real change.
        SharePlatformChooseAdapter platforms = new SharePlatformChooseAdapter();
        ShareMoreDecorateAdapter shown = new ShareMoreDecorateAdapter(app, platforms);
        final AtomicBoolean refreshed = new AtomicBoolean();
        // The observer sits on the wrapper, not the inner adapter, so it fires only if the change
        // is passed on.
        shown.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                refreshed.set(true);
            }
        });

        // The wrapper must forward this change; otherwise the chooser would show a stale list.
        platforms.setItems(SharePlatformHelper.getEnableSharePlatform(app));
        assertTrue(refreshed.get());
    }
}
