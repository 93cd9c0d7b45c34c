/*
 * Generic host page: the static helpers pack a Fragment class name and the caller's extras into an
 * Intent, and onCreate instantiates that class through the FragmentFactory inside a container
 * built in code. The whole extras bundle, class-name key included, becomes the fragment's
 * arguments. Results of requests started by the activity itself go to every attached fragment.
 */
package com.velviria.talvavan.login.ui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;

/**
 * 登录模块的页面容器: 显示 extra 中指定的 Fragment, 其余 extras 作为它的参数
 */
public class LoginDisplayActivity extends AppCompatActivity {

    public static final String EXTRA_FRAGMENT_CLASS = "display_fragment_class";

    public static void goDisplay(Context context, Class<?> fragmentClass) {
        goDisplay(context, fragmentClass, null);
    }

    public static void goDisplay(Context context, Class<?> fragmentClass, Bundle extras) {
        Intent intent = createIntent(context, fragmentClass, extras);
        // A non-Activity context has no task to join, so FLAG_ACTIVITY_NEW_TASK is needed or
        // startActivity throws.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    public static void goDisplayWithResult(Activity activity, Class<?> fragmentClass, Bundle extras, int requestCode) {
        activity.startActivityForResult(createIntent(activity, fragmentClass, extras), requestCode);
    }

    private static Intent createIntent(Context context, Class<?> fragmentClass, Bundle extras) {
        Intent intent = new Intent(context, LoginDisplayActivity.class);
        if (extras != null) {
            intent.putExtras(extras);
        }
        // Put after the extras, so a caller's bundle using this key is overwritten by the class
        // name.
        intent.putExtra(EXTRA_FRAGMENT_CLASS, fragmentClass.getName());
        return intent;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        FrameLayout container = new FrameLayout(this);
        // A generated id lets the FragmentManager find the container again when it restores
        // fragments.
        container.setId(View.generateViewId());
        setContentView(container);
        String className = getIntent().getStringExtra(EXTRA_FRAGMENT_CLASS);
        // On recreation the FragmentManager restores the fragment itself, so adding another would
        // duplicate it; with no class name there is nothing to show and the page closes.
        if (savedInstanceState != null || className == null) {
            if (className == null) {
                finish();
            }
            return;
        }
        Fragment fragment = getSupportFragmentManager().getFragmentFactory().instantiate(getClassLoader(), className);
        fragment.setArguments(getIntent().getExtras());
        getSupportFragmentManager().beginTransaction().add(container.getId(), fragment).commit();
    }

    /**
     * 由本页(而非 Fragment)发起的请求, 结果转给页面中的 Fragment
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if ((requestCode & 0xffff0000) != 0) {
            // 高位非零的请求码由 Fragment 自己发起, 框架已转交给发起的 Fragment
            return;
        }
        // Every fragment receives the result, so each must ignore request codes it did not send.
        for (Fragment fragment : getSupportFragmentManager().getFragments()) {
            fragment.onActivityResult(requestCode, resultCode, data);
        }
    }
}
