/*
 * Launch screen that starts font downloads, gates launch on privacy consent and then opens
 * MainActivity. Users who have already agreed go straight on. Others see a consent dialog whose
 * listener initializes the app and asks for storage permission, and either answer continues the
 * launch. continueLaunch fetches the online config and navigates, and the online-params callback
 * fetches the config again once the parameters arrive.
 */
package com.talvavan.qumingdashi.ui;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.LocaleList;

import androidx.appcompat.app.AppCompatActivity;

import com.talvavan.appqingmingjieming.ui.activity.MainActivity;
import com.talvavan.appqingmingjieming.ui.dialog.check.PermissionDialogManager;
import com.talvavan.lib.base.core.AppInitializer;
import com.talvavan.lib.base.event.EventStats;
import com.talvavan.lib.base.utils.UserPreferences;
import com.velviria.sdk.resourceget.ResourceGetManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import oms.mmc.permissionshelper.PermissionsHelper;
import oms.mmc.permissionshelper.PermissionsListener;
import oms.mmc.tools.OnlineData;

public class SplashActivity extends AppCompatActivity {

    /**
     * Shared with the consent dialog; onRequestPermissionsResult feeds it the permission results.
     */
    private PermissionsHelper permissionsHelper = new PermissionsHelper();

    private boolean isNewUser = true;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The startup event is tracked only after privacy consent.
        if (UserPreferences.getInstance().isPrivacyAgreed()) {
            // track app_start
            EventStats.track("V474_start_app|\u542f\u52a8APP");
        }
        loadRemoteResources();
        checkPrivacyAndPermissions();
        // 在线参数请求完成后重新读取配置
        OnlineData.getInstance().requestParams("1001", new OnlineData.OnlineDataFinishCallback() {
            @Override
            public void onFinish(String appId) {
                fetchOnlineConfig();
            }
        });
    }


    private void checkPrivacyAndPermissions() {
        if (UserPreferences.getInstance().isPrivacyAgreed()) {
            continueLaunch();
        } else {
            PermissionDialogManager dialogManager = new PermissionDialogManager(this, permissionsHelper);
            // The permission request runs only when the dialog calls its listener, so the launch
            // waits on the dialog.
            dialogManager.setListener(this::requestStoragePermission);
            dialogManager.show(this);
        }
    }

    private void continueLaunch() {
        fetchOnlineConfig();
        navigateToMain();
    }

    private void requestStoragePermission() {
        // On the consent path, app initialization runs before the permission prompt.
        AppInitializer.init(getApplication(), false);
        // Both granted and denied continue the launch, so storage permission is optional.
        permissionsHelper.with(this).listener(new PermissionsListener() {
            @Override
            public void onGranted() {
                continueLaunch();
            }

            @Override
            public void onDenied(String[] permissions) {
                continueLaunch();
            }
        }).request(this, 100, "android.permission.WRITE_EXTERNAL_STORAGE");
    }

    private void applyOnlineConfig(String value) {
        // Any value other than exactly old, including new, counts as a new user.
        isNewUser = !"old".equals(value);
    }

    private void navigateToMain() {
        // isFinishing is true once finish has run, so later calls from onActivityResult or a
        // second continueLaunch do not open MainActivity again.
        if (!isFinishing()) {
            startActivity(new Intent(SplashActivity.this, MainActivity.class));
            finish();
        }
    }

    /**
     * 加载远程资源，如字体等
     */
    private void loadRemoteResources() {
        Locale locale;
        // LocaleList needs API 24, so older devices fall back to Locale.getDefault.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            locale = LocaleList.getDefault().get(0);
        } else {
            locale = Locale.getDefault();
        }
        List<String> urls = new ArrayList<>();
        // Example: language zh with country CN gives zh_CN and queues the font; zh_TW or en_US
        // queue nothing.
        String language = locale.getLanguage() + "_" + locale.getCountry();// 只针对中文显示字体，其它语言显示系统字体
        if ("zh_CN".equals(language)) {
            urls.add("https://fonts.example/image/DFKaiGB-W5.otf");//设置在线字体的url
            ResourceGetManager.getResourceListManager().addResources(urls);
        }
        // The download service starts for every locale, even when nothing was queued here.
        ResourceGetManager.getManager().startDownloadService();
    }

    /**
     * 获取线上参数
     */
    public void fetchOnlineConfig() {
        OnlineData onlineInstance = OnlineData.getInstance();
        onlineInstance.requestParam("V470_CN_Main", "new", this::applyOnlineConfig);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any activity result, whatever its code, moves on to MainActivity.
        if (!isFinishing()) {
            navigateToMain();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Forwarding the result lets PermissionsHelper call the listener set in
        // requestStoragePermission.
        permissionsHelper.handleResult(requestCode, permissions, grantResults);
    }

}
