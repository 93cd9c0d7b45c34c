/*
 * Shows a splash screen with the app version, then opens NamingMain and finishes once two flags,
 * timerDone and loadDone, are both true. onCreate posts a 2000 ms splash timer on a main-thread
 * Handler and starts a LaunchLoadThread; the helper runnables and the thread each receive this
 * activity. onResume is the only place here that tests both flags.
 */
package oms.mmc.fortunetelling.measuringtools.naming;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import oms.mmc.app.BaseActivity;

public class Launcher extends BaseActivity {
    Handler handler;
    boolean timerDone = false;
    boolean loadDone = false;
    Runnable checkTask = new LaunchCheckRunnable(this);
    private Runnable splashTimerTask = new SplashTimerRunnable(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.welcome);
        this.handler = new Handler();
        // The Handler is created on the main thread, so the delayed task runs there.
        this.handler.postDelayed(this.splashTimerTask, 2000);
        oms.mmc.naming.component.NamingSettings info = oms.mmc.naming.component.NamingSettings.getInstance(this);
        if (!info.isEnabled()) {
            // 0 is View.VISIBLE; the layout is shown only when the settings report not enabled.
            findViewById(R.id.start_training_ll).setVisibility(0);
        }
        MobclickAgent.updateOnlineConfig(this);
        String version = oms.mmc.naming.util.AppUtils.getVersionName(this);
        ((TextView) findViewById(R.id.week_train_txt)).setText("V" + version);
        new LaunchLoadThread(this, info).start();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing both callbacks stops queued tasks from touching a destroyed activity.
        this.handler.removeCallbacks(this.splashTimerTask);
        this.handler.removeCallbacks(this.checkTask);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Go on to the main screen only once both the splash delay and the loading have finished.
        if (this.timerDone && this.loadDone) {
            startActivity(new Intent(this, NamingMain.class));
            finish();
        }
    }
}
