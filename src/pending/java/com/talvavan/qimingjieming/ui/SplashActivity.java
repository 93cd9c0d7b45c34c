/*
 * Launch screen that keeps the user out of NameMainActivity until privacy consent is given.
 * onCreate makes the system bars transparent, tracks a start event only when consent is already
 * stored, and then either goes straight to the main screen or shows the consent dialog. Agreeing
 * stores consent, initialises the app and requests storage permission; the app moves on to the
 * main screen whether the permission is granted or denied. Refusing shows a tip dialog that either
 * reopens the consent dialog or closes the activity.
 */
package com.talvavan.qimingjieming.ui;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.FragmentActivity;

import com.talvavan.appqingmingjieming.ui.activity.NameMainActivity;
import com.talvavan.appqingmingjieming.ui.dialog.PermissionPrivacyDialog;
import com.talvavan.appqingmingjieming.ui.dialog.PrivacyRejectTipDialog;
import com.talvavan.appqingmingjieming.utils.PrivacyConfig;
import com.talvavan.lib.base.stat.EventTracker;

import kotlin.Unit;

import oms.mmc.permissionshelper.PermissionsListener;

public class SplashActivity extends FragmentActivity {

    /**
     * Used by both requestStoragePermission and onRequestPermissionsResult; the latter passes the
     * system result on so that the listener fires.
     */
    private final oms.mmc.permissionshelper.PermissionsHelper permissionsHelper = new oms.mmc.permissionshelper.PermissionsHelper();

    private void gotoMain() {
        startMainActivity();
    }

    private void checkPrivacy() {
        if (PrivacyConfig.getInstance().isPrivacyAgreed()) {
            gotoMain();
        } else {
            showPrivacyDialog();
        }
    }

    private void requestStoragePermission() {
        // AppInitializer runs only on the first-consent path. When consent was already stored,
        // checkPrivacy goes straight to the main screen without this call.
        com.talvavan.appqingmingjieming.init.AppInitializer.init(getApplication(), false);
        permissionsHelper.attach(this);
        permissionsHelper.setPermissionsListener(new PermissionsListener() {
            @Override
            public void onDenied(String[] strings) {
                gotoMain();
            }

            @Override
            public void onGranted() {
                gotoMain();
            }
        });
        // Request code 100 comes back through onRequestPermissionsResult to the helper; both
        // outcomes end in gotoMain.
        permissionsHelper.requestPermissions(this, 100, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    }

    /**
     * Callback handed to the consent dialog. True stores consent before asking for the permission;
     * false shows the reject tip instead.
     */
    private Unit onPrivacyAgreed(Boolean isAgreed){
        if(isAgreed){
            PrivacyConfig.getInstance().setPrivacyAgreed(true);
            //第一次授权，先申请SD卡读写权限，申请完再跳转
            requestStoragePermission();
        }else {
            showPrivacyRejectDialog();
        }
        return null;
    }

    /**
     * Callback of the reject tip: true reopens the consent dialog, and false finishes the activity
     * without starting the main screen.
     */
    private Unit onPrivacyDecided(Boolean isAgree){
        if(isAgree){
            showPrivacyDialog();
        }else{
            finish();
        }
        return null;
    }

    private void startMainActivity() {
        startActivity(new Intent(SplashActivity.this, NameMainActivity.class));
        // Finishing removes the splash from the back stack, so pressing back on the main screen
        // does not return here.
        finish();
    }

    private void showPrivacyDialog() {
        new PermissionPrivacyDialog(this, this::onPrivacyAgreed).showDialog();
    }

    private void showPrivacyRejectDialog() {
        new PrivacyRejectTipDialog(this, this::onPrivacyDecided).showDialog();
    }

    @Override
    protected void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // requestFeature must run before any content is set, so it comes first in onCreate.
        getWindow().requestFeature(Window.FEATURE_NO_TITLE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS|
                    WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
            View decorView = window.getDecorView();
            // These layout flags let content draw behind the status and navigation bars; both bars
            // are then made transparent below.
            int option = View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                    | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                    | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
            decorView.setSystemUiVisibility(option);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            // finally change the color
            window.setStatusBarColor(Color.TRANSPARENT);
            window.setNavigationBarColor(Color.TRANSPARENT);
        }
        // The event is tracked only when consent was already stored, so the launch on which the
        // user first agrees is not counted.
        if (PrivacyConfig.getInstance().isPrivacyAgreed()) {
            EventTracker.track("V421_start_app|\u542f\u52a8APP");
        }
        checkPrivacy();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        permissionsHelper.handleRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    /**
     * The empty body ignores the back key on this screen.
     */
    @Override
    public void onBackPressed() {
    }
}
