/*
 * Serves a 40x40 single-colour PNG from a MockWebServer and waits until the application has set
 * its image loader. It then loads the URL into an ImageView with loadUrlImage2 and polls until the
 * view's centre pixel has the served colour. Native graphics mode makes Bitmap pixels real, and
 * the paused looper lets LoginTestServer.waitFor drive the main thread while the loader fetches
 * and decodes off it.
 */
package mmc.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.talvavan.appqingmingjieming.R;
import com.velviria.talvavan.login.LoginTestServer;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.LooperMode;

import java.io.ByteArrayOutputStream;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okio.Buffer;

/**
 * An image from a URL, as the Mine header and the profile show the uploaded avatar: the application's
 * loader (Glide) decodes it into the view.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LooperMode(LooperMode.Mode.PAUSED)
public class ImageLoaderManagerTest {

    /**
     * A fresh server for each test, shut down in tearDown.
     */
    private final MockWebServer server = new MockWebServer();

    @After
    public void tearDown() throws Exception {
        server.shutdown();
    }

    /**
     * The cast fails for any other drawable type, so callers check instanceof first; the wait
     * lambda relies on && short-circuiting for that.
     */
    private static int centre(Drawable drawable) {
        Bitmap bitmap = ((BitmapDrawable) drawable).getBitmap();
        return bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
    }

    @Test
    public void anAvatarUrlIsDrawnInTheView() throws Exception {
        Bitmap avatar = Bitmap.createBitmap(40, 40, Bitmap.Config.ARGB_8888);
        // A solid fill means the centre pixel keeps this colour however the loader scales the
        // image to the view.
        avatar.eraseColor(Color.rgb(30, 120, 200));
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // PNG is lossless, so the decoded pixel matches the colour exactly; the quality value of
        // 100 has no effect for PNG.
        avatar.compress(Bitmap.CompressFormat.PNG, 100, png);
        // Only one response is queued, so the test expects exactly one fetch.
        server.enqueue(new MockResponse().setHeader("Content-Type", "image/png").setBody(new Buffer().write(png.toByteArray())));
        server.start();
        // the application's start sets the loader off the main thread
        LoginTestServer.waitFor(() -> ImageLoaderManager.getInstance().getImageLoader() != null);

        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ImageView view = new ImageView(activity);
        activity.setContentView(view);
        // The placeholder can be drawn first, so the wait below checks the colour as well as the
        // drawable type.
        ImageLoaderManager.getInstance().loadUrlImage2(activity, server.url("/auth/user/avatar/7").toString(), view,
                R.mipmap.name_ic_login_avatar);

        LoginTestServer.waitFor(() -> view.getDrawable() instanceof BitmapDrawable
                && centre(view.getDrawable()) == Color.rgb(30, 120, 200));
        // The path reaches the server unchanged, with no query or prefix added by the loader.
        assertEquals("/auth/user/avatar/7", server.takeRequest().getPath());
        assertTrue(view.getDrawable() instanceof BitmapDrawable);
        assertEquals(Color.rgb(30, 120, 200), centre(view.getDrawable()));
    }
}
