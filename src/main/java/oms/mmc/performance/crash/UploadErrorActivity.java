/*
 * Shown after an uncaught crash. On creation it trims the stored log list and starts an upload. In
 * debug builds it then displays the exception and its stack frames with a close button; otherwise
 * it closes itself after one second. The throwable arrives as a Serializable extra under "data".
 */
package oms.mmc.performance.crash;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import app.lifecycle.tracker.ClickTracker;

import oms.mmc.performance.PerformanceLogger;
import oms.mmc.performance.R;
import oms.mmc.util.LogUtil;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 描    述：处理程序崩溃Activity
 */
public class UploadErrorActivity extends Activity {

    /**
     * 显示崩溃信息
     */
    private void showCrashDetails() {
        Intent intent = getIntent();
        // Null when the activity is started without the extra; in that case no details are filled
        // in and no close listener is set.
        Throwable info = (Throwable) intent.getSerializableExtra("data");
        if (info != null){
            StringBuilder details = new StringBuilder();
            details.append(info.toString()).append("\n").append("\n");
            for (int i = 0; i < info.getStackTrace().length; i++) {
                // Each frame becomes ClassName_methodName(FileName), without line numbers. For
                // example, the frame com.x.Foo.bar in Foo.java gives "com.x.Foo_bar(Foo.java)".
                details.append(info.getStackTrace()[i].getClassName()).append("_").append(info.getStackTrace()[i].getMethodName()).append("(").append(info.getStackTrace()[i].getFileName()).append(")").append("\n");
            }
            findViewById(R.id.ly_crash).setVisibility(View.VISIBLE);
            ((TextView) findViewById(R.id.tv_crash)).setText(details.toString());

            findViewById(R.id.btn_close).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ClickTracker.trackClick(v);
                    finish();
                }
            });
        }
    }

    /**
     * 删除末尾多余的 start_time 日志
     * <p>
     * 当 json数组 中有两个或更多的对象，且最后一个对象的 log_type 为 start_time 时，
     * 删除该对象并保存，随后上传日志
     * <p>
     * 删除只在API>=19的情况下进行
     */
    private void removeTrailingStartLog(){
        String logInfo = PerformanceLogger.getInstance().getLogs();
        try {
            // A parse or key error, such as stored logs that are not a JSON array or a last entry
            // with no log_type, skips the trimming. The upload below still runs.
            JSONArray jsonArray = new JSONArray(logInfo);
            // With a single entry nothing is removed, even if that entry is a start_time log.
            if (jsonArray.length() > 1) {
                // 根据 log_type 确定最后一个是否为 start_time
                JSONObject json = jsonArray.getJSONObject(jsonArray.length() - 1);
                if ("start_time".equals(json.getString("log_type"))) {
                    if (Build.VERSION.SDK_INT >= 19) {
                        // JSONArray.remove exists only from API 19, so on older devices the
                        // trailing entry stays in the saved logs.
                        jsonArray.remove(jsonArray.length() - 1);
                        // 删除后保存 json数组
                        PerformanceLogger.getInstance().saveLogs(jsonArray);
                    }
                }
            }
        }catch (Exception e) {
            e.printStackTrace();
        }
        // Runs in every case: after trimming, when nothing was trimmed, and after a caught error.
        PerformanceLogger.getInstance().upload();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // On API 21 and above, lays the content out behind a transparent status bar.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // clear FLAG_TRANSLUCENT_STATUS and FLAG_TRANSLUCENT_NAVIGATION flags
          window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS
                    | WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
              window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            // add FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS flag to the window
              window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            window.setStatusBarColor(Color.TRANSPARENT);
        }
        setContentView(R.layout.activity_upload_error);
        // Trimming and the upload happen before the debug/release split, so both paths upload.
        removeTrailingStartLog();
        if(LogUtil.debug){
            showCrashDetails();
        }else{
            // Release builds show no details and close after 1000 ms. The Handler is bound to the
            // looper of the thread running onCreate, which is the main thread.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    UploadErrorActivity.this.finish();
                }
            },1000);
        }
    }
}
