/*
 * Shows a version statement screen. onCreate inflates the layout, then initAppInfo fills an image
 * view with the app's installed icon and a text view with its formatted version name. The action
 * bar title is set through the base class hook. Each lifecycle and key callback passes through to
 * the superclass, with NetworkBench tracing or state-monitor calls around it.
 */
package oms.mmc.app.eightcharacters.activity;

import android.content.pm.PackageManager;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.KeyEvent;
import android.widget.ImageView;
import android.widget.TextView;

import com.networkbench.agent.impl.background.NBSApplicationStateMonitor;
import com.networkbench.agent.impl.instrumentation.NBSActionInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSAppInstrumentation;
import com.networkbench.agent.impl.instrumentation.NBSInstrumented;
import com.networkbench.agent.impl.instrumentation.NBSTraceEngine;

import oms.mmc.app.BaseMMCActionBarActivity;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.tools.BaZiUiUtils;

/**
 * 版本声明界面
 */
@NBSInstrumented
public class VersonSmActivity extends BaseMMCActionBarActivity {
	private ImageView appIconView;
	private TextView versionView;

	@Override
	protected void initTopTextView(TextView actionBarTitleView) {
		actionBarTitleView.setText(R.string.bazi_version_sm);
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Tracing starts before super.onCreate, so the whole creation, including layout inflation
		// and initAppInfo, falls inside the trace that activityCreateEndIns closes.
		NBSTraceEngine.startTracing(VersonSmActivity.class.getName());
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_version);
		// This must run after setContentView, because findViewById searches the inflated layout
		// and returns null before it exists.
		initAppInfo();
		NBSAppInstrumentation.activityCreateEndIns();
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		NBSActionInstrumentation.onKeyDownAction(keyCode, VersonSmActivity.class.getName());
		return super.onKeyDown(keyCode, event);
	}

	private void initAppInfo() {
		appIconView = (ImageView) this.findViewById(R.id.bazi_appicon_iv);
		versionView = (TextView) this.findViewById(R.id.bazi_appversion_tv);

		// The bundled icon is used in two cases: when no package manager is available, and when
		// looking up the app's own icon throws.
		PackageManager pm = getActivity().getPackageManager();
		if (pm != null) {
			try {
				Drawable icon = pm.getApplicationIcon(getActivity().getPackageName());
				appIconView.setImageDrawable(icon);
			} catch (Exception e) {
				appIconView.setImageResource(R.drawable.eightcharacters_icon);
				e.printStackTrace();
			}
		} else {
			appIconView.setImageResource(R.drawable.eightcharacters_icon);
		}

		// The version name from BaZiUiUtils fills the placeholder in the bazi_version_tip1
		// resource string.
		versionView.setText(String.format(getResources().getString(R.string.bazi_version_tip1),BaZiUiUtils.getVersionName(this.getBaseContext())));
	}
	
	@Override
	protected void onRestart() {
		NBSAppInstrumentation.activityRestartBeginIns(VersonSmActivity.class.getName());
		super.onRestart();
		NBSAppInstrumentation.activityRestartEndIns();
	}
	
	@Override
	protected void onResume() {
		NBSAppInstrumentation.activityResumeBeginIns(VersonSmActivity.class.getName());
		super.onResume();
		NBSAppInstrumentation.activityResumeEndIns();
	}
	
	@Override
	protected void onStart() {
		NBSApplicationStateMonitor.getInstance().activityStarted(VersonSmActivity.class.getName());
		super.onStart();
		NBSAppInstrumentation.activityStartEndIns();
	}
	
	@Override
	protected void onStop() {
		// The stop is reported to the state monitor before super, mirroring onStart.
		NBSApplicationStateMonitor.getInstance().activityStopped(VersonSmActivity.class.getName());
		super.onStop();
	}
}
