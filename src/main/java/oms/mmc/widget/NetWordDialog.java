/*
 * Offers to turn on Wi-Fi or mobile data from a dialog, logging an analytics event for the pop-up
 * and for each button. Tapping Wi-Fi enables it and animates the toggle. Tapping mobile data tries
 * a reflective ConnectivityManager call and falls back to system settings if that throws. Success
 * paths post message 1 to the shared handler, which toasts and dismisses after a delay. When focus
 * returns from settings, the mobile connection is checked again.
 */
package oms.mmc.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimationDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiManager;
import android.os.Bundle;
import android.os.Handler;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.umeng.analytics.MobclickAgent;

import java.lang.reflect.Method;

import oms.mmc.R;
import oms.mmc.pay.MMCPayController;

public class NetWordDialog extends Dialog {
	private ImageView mIvGprs;
	private ImageView mIvGprsAnim;
	private ImageView mIvWifi;
	private ImageView mIvWifiAnim;
	
	private AnimationDrawable animWifiDrawable;
	private AnimationDrawable animGprsDrawable;
	
	private MMCPayController.OnOrderResult onOrderResult;
	
	private Activity context;
	private int status;
	
	/**
	 * Set only when the reflective call fails and settings are opened. Nothing here sets it back
	 * to false, so every later focus gain repeats the mobile check.
	 */
	private boolean mActionSetting = false;
	
	/**
	 * Logs the pop-up event once per constructed dialog, whether or not it is shown.
	 */
	public NetWordDialog(Activity context, int theme) {
		super(context, theme);
		this.context = context;
		MobclickAgent.onEvent(context , "no_ internet_pop-up_number");
	}
	
	public void setOnOrderResult(MMCPayController.OnOrderResult onOrderResult) {
		this.onOrderResult = onOrderResult;
	}
	
	 @Override
	 protected void onCreate(Bundle savedInstanceState) {
		 super.onCreate(savedInstanceState);
		 
		Display display = context.getWindowManager().getDefaultDisplay();
		DisplayMetrics dm = new DisplayMetrics();
		display.getMetrics(dm);
		// Width is 80% of the screen width in pixels and height wraps the content; 1080 pixels
		// gives (int)(1080 * 0.8) = 864.
		int dialoWidth = (int) (dm.widthPixels * 0.8);

		int phoneHeight = dm.heightPixels;
		LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(
				dialoWidth, LinearLayout.LayoutParams.WRAP_CONTENT);	
		LayoutInflater factory = LayoutInflater.from(context);
		View view = factory.inflate(R.layout.oms_mmc_network_dialog, null);
		
		mIvWifi = (ImageView) view.findViewById(R.id.oms_mmc_toggle_wifi);
		mIvWifiAnim = (ImageView) view.findViewById(R.id.iv_network_wifi_anim);
		mIvGprs = (ImageView) view.findViewById(R.id.oms_mmc_toggle_gprs);
		mIvGprsAnim = (ImageView) view.findViewById(R.id.iv_network_gprs_anim);
		// These casts need AnimationDrawable sources in the layout, or a ClassCastException is
		// thrown. Stopping both keeps the frames still until a toggle is tapped.
		animWifiDrawable = (AnimationDrawable) mIvWifiAnim.getDrawable();
		animWifiDrawable.stop();
		animGprsDrawable = (AnimationDrawable) mIvGprsAnim.getDrawable();
		animGprsDrawable.stop();
		
		mIvWifi.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(context , "click_WiFi_switch_number");
				Toast.makeText(context, R.string.oms_mmc_netword_opening_text,
						Toast.LENGTH_SHORT).show();
				mIvWifi.setImageDrawable(context.getResources().getDrawable(R.drawable.oms_mmc_network_toggle_pre));
				WifiManager wifiManager = (WifiManager)context.getSystemService(Context.WIFI_SERVICE);
				wifiManager.setWifiEnabled(true);
				animWifiDrawable.start();
				// A fixed 6000 ms timer; whether Wi-Fi actually connected is not checked before
				// the success toast.
				handler.sendEmptyMessageDelayed(1, 6 * 1000);
			}
		});
		
		mIvGprs.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(context , "click_network_switch_number");
				Toast.makeText(context, R.string.oms_mmc_netword_opening_text,
						Toast.LENGTH_SHORT).show();
				toggleMobileData(context, true);
			}
		});
		TextView tvclose = (TextView)view.findViewById(R.id.tvclose);
		tvclose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				MobclickAgent.onEvent(context , "close_network_button");
				NetWordDialog.this.dismiss();
			}
		});
		
		
		setContentView(view, params);
	 }

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		super.onWindowFocusChanged(hasFocus);
		// Runs only after the settings fallback. If connected, the toggle shows on, a still final
		// frame replaces the animation and dismissal follows after 1500 ms; otherwise the toggle
		// resets to off.
		if (hasFocus && mActionSetting) {
			if (isMoblieActive(getContext())) {
				mIvGprs.setImageDrawable(context.getResources()
						.getDrawable(R.drawable.oms_mmc_network_toggle_pre));
				mIvGprsAnim.setImageDrawable(context.getResources()
						.getDrawable(R.drawable.oms_mmc_network_gprs_icon6));
				handler.sendEmptyMessageDelayed(1, 1500);
			} else {
				mIvGprs.setImageDrawable(context.getResources().getDrawable(
						R.drawable.oms_mmc_network_toggle));
				mIvGprsAnim.setImageDrawable(context.getResources().getDrawable(
						R.drawable.oms_mmc_network_gprs_anim));
				// setImageDrawable replaced the drawable, so the field is re-read; otherwise
				// startGprsAnim would run an animation no longer shown.
				animGprsDrawable = (AnimationDrawable) mIvGprsAnim
						.getDrawable();
				animGprsDrawable.stop();
			}
		}
	}
	@Override
	public void onDetachedFromWindow() {
		// Drops a pending delayed dismissal so the handler does not dismiss after the window is
		// gone.
		handler.removeMessages(1);
		super.onDetachedFromWindow();
	}

	protected void startGprsAnim() {
		mIvGprs.setImageDrawable(context.getResources().getDrawable(R.drawable.oms_mmc_network_toggle_pre));
		animGprsDrawable.start();
	}
	
	/**
	 * 通过反射打开移动数据，失败时跳转到系统设置让用户手动打开
	 */
	private void toggleMobileData(Context context, boolean enabled) {
		ConnectivityManager connectivityManager = (ConnectivityManager) context
				.getSystemService(Context.CONNECTIVITY_SERVICE);
		try {
			Class<?> conMgrClass = connectivityManager.getClass();
			// getDeclaredMethod sees only methods declared in the runtime class, and invoke runs
			// without setAccessible. A missing method, refused access or a throwing call all reach
			// the catch block.
			Method setMobileDataEnabledMethod = conMgrClass.getDeclaredMethod("setMobileDataEnabled", boolean.class);
	        setMobileDataEnabledMethod.invoke(connectivityManager, enabled);
			
			handler.sendEmptyMessageDelayed(1, 6 * 1000);
			startGprsAnim();
		} catch (Exception e) {
			// Opens the general settings screen and sets mActionSetting so onWindowFocusChanged
			// checks again when the user returns.
			Toast.makeText(context, R.string.oms_mmc_netword_hand_open_text,
					Toast.LENGTH_SHORT).show();
			context.startActivity(new Intent(Settings.ACTION_SETTINGS));
			mActionSetting = true;
			e.printStackTrace();
		}
	}
	
	
	 /** 
	  * 判断移动网络是否已连接
	  */
	 public static boolean isMoblieActive(Context context) {

	 ConnectivityManager cm = (ConnectivityManager) context

	 .getSystemService(Context.CONNECTIVITY_SERVICE);

	 // A null result, where no mobile network type exists, counts as not connected; only CONNECTED
	 // returns true.
	 NetworkInfo gprs_info = cm.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);

	 if (gprs_info != null && NetworkInfo.State.CONNECTED == gprs_info.getState()) {
	 return true;
	 }

	 return false;

	 }
	 
	 /**
	  * The no-argument constructor binds it to the Looper of the thread creating the dialog. Only
	  * what == 1 is handled, and all three success paths post it.
	  */
	 Handler handler = new Handler() {
		 @Override
		 public void handleMessage(android.os.Message msg) {
				if (msg.what == 1) {
					Toast.makeText(context, R.string.oms_mmc_netword_open_text,
							Toast.LENGTH_SHORT).show();
					NetWordDialog.this.dismiss();
				}
				super.handleMessage(msg);
			}
	 };
}
