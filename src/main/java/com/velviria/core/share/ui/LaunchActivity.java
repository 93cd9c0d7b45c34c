/*
 * Shows a launch image for a few seconds and then closes, or runs a configured action when the
 * image is tapped. The intent supplies the image URL, which is looked up through ImageCache, along
 * with the display time in seconds and the action type and content. The MMCLaunchImageTools
 * singleton supplies the optional show/click callback, the message handler for the action and the
 * finish notification. Whichever of the timer or the click comes first wins, because finish clears
 * the pending timer.
 */
package com.velviria.core.share.ui;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.os.Handler;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;

import app.lifecycle.tracker.ClickTracker;

import com.velviria.core.action.messagehandle.ActionDealWith;
import com.velviria.core.launch.R;
import com.velviria.core.share.MMCLaunchImageTools;
import com.velviria.core.share.d.ImageCache;
import com.velviria.core.share.util.LaunchMobEventUtil;

public class LaunchActivity extends Activity {
    private ImageView launchImage;
    private final Handler handler = new Handler();

    /**
     * 延迟停留几秒.过后finish
     */
    private void finishDelayed(int showTime) {
        // Skips scheduling when the activity is already closing.
        if (isFinishing()) return;
        Runnable runnable = new Runnable() {
            @Override
            public void run() {
                finish();
                overridePendingTransition(R.anim.fade_in, R.anim.fade_out);
            }
        };
        // 执行 runnable 的 run 方法
        handler.postDelayed(runnable, showTime * 1000);
    }

    private void initViews() {
        launchImage = (ImageView) findViewById(R.id.mmc_launch_img_main);
        // 打点
        LaunchMobEventUtil.recordLaunchEvent(LaunchActivity.this, LaunchMobEventUtil.Event.SHOW_LAUNCH_IMAGE);
    }

    private void performAction(int actionType, String actionContent) {
        // 执行操作
        ActionDealWith handle4MessageAction = new ActionDealWith();
        handle4MessageAction.setiMessageHandlerBiz(MMCLaunchImageTools.getInstance().getMessageHandler());
        handle4MessageAction.dealAction(this, String.valueOf(actionType), actionContent);
    }

    private void showLaunchImage(final int actionType, final String actionContent, String imgUrl) {
        ImageCache cacheProvider = new ImageCache(this);
        Bitmap bitmap = cacheProvider.getBitmap(imgUrl);
        // getBitmap yields null when the image is not in the cache, which leaves the view empty.
        launchImage.setImageBitmap(bitmap);
        launchImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ClickTracker.trackViewClick(v);
                if (null != MMCLaunchImageTools.getInstance().getLaunchCallback()) {
                    MMCLaunchImageTools.getInstance().getLaunchCallback().click(1);
                }
                // 打点
                LaunchMobEventUtil.recordLaunchEvent(LaunchActivity.this, LaunchMobEventUtil.Event.ONCLICK_LAUNCH_IMAGE);
                // The activity is finished before the action starts, and the action still receives
                // this activity as its context.
                finish();
                performAction(actionType, actionContent);
            }
        });
    }

    @Override
    public void finish() {
        super.finish();
        // Removes the delayed close so it cannot fire a second finish after a click.
        handler.removeCallbacksAndMessages(null);
        MMCLaunchImageTools.getInstance().notifyActivityFinish(true);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (null != MMCLaunchImageTools.getInstance().getLaunchCallback()) {
            MMCLaunchImageTools.getInstance().getLaunchCallback().show(1);
        }
        Intent launchIntent = getIntent();
        String imgUrl = launchIntent.getStringExtra("img_url");
        // The layout must be set before initViews looks up the image view.
        setContentView(R.layout.mmc_launch_guide_layout);
        initViews();
        showLaunchImage(launchIntent.getIntExtra("action", 0), launchIntent.getStringExtra("actioncontent"), imgUrl);
        finishDelayed(launchIntent.getIntExtra("show_time", 0));
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back presses return false without reaching the superclass; other keys keep the default
        // handling.
        if (keyCode == KeyEvent.KEYCODE_BACK)
            return false;

        return super.onKeyDown(keyCode, event);
    }

}
