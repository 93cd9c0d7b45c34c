/*
 * Decides whether to show a dialog that promotes another app. The decision uses a JSON record
 * fetched from MMCApi.getNewLingjiInfoUrl() and cached in the "ADLOGIC" preferences. The
 * constructor refetches that record when none is cached or the last fetch was not today, then
 * downloads its image to a file named by the MD5 of the image URL. startShowAD parses the cached
 * record into a NewLingInfo and, when every gate passes, actionShow opens the dialog after a
 * one-second delay. Preferences also keep a call count, the last show time and the record last
 * marked as shown.
 */
package oms.mmc.model;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageInfo;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowManager;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.velviria.base.http.DefaultHttpListener;
import com.velviria.base.http.HttpRequest;
import com.velviria.base.http.MMCHttpClient;
import com.umeng.analytics.MobclickAgent;

import java.io.File;
import java.util.Calendar;

import oms.mmc.R;
import oms.mmc.encryption.MD5;
import oms.mmc.numerology.LunarCalendarConvert;
import oms.mmc.util.L;
import oms.mmc.util.MMCApi;
import oms.mmc.util.MMCConstants;
import oms.mmc.util.MMCUtil;
import oms.mmc.util.PackageUtil;
import oms.mmc.util.Util;

import org.json.JSONObject;

public class NewLingjiADLogic {

	private static final String SHARE_ACTION_DATA = "json";
	private static final String SHARE_COUNT = "total_count";
	private static final String SHARE_LAST_SHOW_TIME = "last_show_time";
	private static final String SHARE_LAST_REQUEST_TIME = "last_request_time";
	private static final String SHARE_LAST_SHOW = "last_show_action";
	private SharedPreferences mADsharedPre;
	private String mAction;
	private Context context;
	private static final String SHAREDPREFENAME = "ADLOGIC";
	private static final String IMAGPATH = MMCConstants.DEFAULT_SDCARD_WORK_DIR + "/picture/";
	/**
	 * Stops requestImage from starting a second download while one is in flight; onFinish clears
	 * it.
	 */
	private boolean isDownloading = false;

	public NewLingjiADLogic(final Context context) {
		this.context = context;
		mADsharedPre = context.getSharedPreferences(SHAREDPREFENAME, Context.MODE_PRIVATE);
		// mAction is read only here. A record fetched by the request below goes to preferences but
		// reaches startShowAD only on a later instance.
		mAction = mADsharedPre.getString(SHARE_ACTION_DATA, null);
		if (mAction == null || !isRequestToday()) {
			HttpRequest request = new HttpRequest.Builder(MMCApi.getNewLingjiInfoUrl())
					.setRetryPolicy(7000, 2, 1.0F)
					.setMethod(0)
					.build();
			MMCHttpClient.getInstance(context).request(request, new DefaultHttpListener<String>() {
				@Override
				public void onSuccess(String data) {
					if (TextUtils.isEmpty(data)) {
						return;
					}
					try {
						L.i("灵机广告:" + data);
						// The record and fetch time are stored only for a non-empty body, so an
						// empty response leaves the next construction fetching again.
						mADsharedPre.edit().putString(SHARE_ACTION_DATA, data).apply();
						setRequestToday();
						requestImage(data);
					} catch (Exception e) {
						L.w(e.getMessage(), e);
					}
				}
			});
		}
	}

	private void requestImage(String data) {
		if (isDownloading) {
			return;
		}
		try {
			JSONObject obj = new JSONObject(data);
			// Only type 1 records get an image download. A missing "type" or "img" throws
			// JSONException, which is logged below.
			int type = obj.getInt("type");
			if (type == 1) {
				String imgUrl = obj.getString("img");
				String file_path = getImagePath(imgUrl);
				final File file = new File(file_path);
				// The file name depends only on the URL, so an existing file counts as already
				// downloaded.
				if (file.exists()) {
					return;
				}
				isDownloading = true;
				if (!file.getParentFile().exists()) {
					file.getParentFile().mkdirs();
				}
				HttpRequest request = new HttpRequest.Builder(imgUrl)
						.setRetryPolicy(7000, 2, 1.0F)
						.setMethod(0)
						.build();
				MMCHttpClient.getInstance(context).download(request, file, new DefaultHttpListener<String>() {
					@Override
					public void onSuccess(String data) {
					}

					@Override
					public void onFinish() {
						isDownloading = false;
					}
				});
			}
		} catch (Exception e) {
			L.w(e.getMessage(), e);
		}
	}

	private String getImagePath(String url) {
		return IMAGPATH + MD5.getMD5Str(url);
	}

	/**
	 * Returns null if any of the keys v, type, img, package, vc or enable is missing or has the
	 * wrong type. startShowAD treats null as no ad.
	 */
	private NewLingInfo getLingInfo(String data) {
		try {
			JSONObject obj = new JSONObject(data);
			int version = obj.getInt("v");
			int type = obj.getInt("type");
			String imgUrl = obj.getString("img");
			String pkg = obj.getString("package");
			int versionCode = obj.getInt("vc");
			boolean enable = obj.getBoolean("enable");
			File file = new File(getImagePath(imgUrl));
			NewLingInfo info = new NewLingInfo(data);
			info.setEnable(enable);
			info.setImageUrl(imgUrl);
			info.setPkg(pkg);
			info.setType(type);
			info.setV(version);
			info.setVc(versionCode);
			info.setImageFile(file);
			return info;
		} catch (Exception e) {
			L.w(e.getMessage(), e);
		}
		return null;
	}

	public void startShowAD() {
		// getTotalCount increments on every call, so calls one to three return 1, 2 and 3 and
		// never show; the fourth returns 4, which passes the check.
		int count = getTotalCount();
		if (count > 3 && mAction != null) {
			NewLingInfo info = getLingInfo(mAction);
			if (info != null && info.isEnable() && !isLastShowAction(mAction) && isEnableShowTime()) {
				// Without the image on disk it only starts the download and returns, so the ad can
				// appear on a later call.
				if (!info.getImageFile().exists()) {
					requestImage(mAction);
					return;
				}
				try {
					PackageInfo packageInfo = PackageUtil.getPackageInfo(context, info.getPkg());
					// When the target package is installed at version code vc or higher, the
					// record is marked shown so it is not offered again. No dialog opens in that
					// case.
					if (packageInfo != null && packageInfo.versionCode >= info.getVc()) {
						setLastShowAction(mAction);
						return;
					}
				} catch (Exception e) {
				}
				// An exception from the package lookup is swallowed, and control falls through to
				// showing the dialog.
				actionShow(info);
			}

		}
	}

	public class ShowNewLingjiAD extends Dialog implements View.OnClickListener {
		Context mContext;
		NewLingInfo info;

		CheckBox checkBox;

		public ShowNewLingjiAD(Context context, NewLingInfo info) {
			super(context, R.style.OMSMMCTRANSLUCENTDialog);
			this.mContext = context;
			this.info = info;
		}

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			this.setContentView(R.layout.oms_mmc_new_lingji_ad);
			WindowManager.LayoutParams params = this.getWindow().getAttributes();
			DisplayMetrics dm = getContext().getResources().getDisplayMetrics();
			// Sizes the dialog to 90% of screen width and 75% of screen height; for example,
			// 1080x1920 gives 972x1440.
			params.width = (int) (dm.widthPixels * 0.9);
			params.height = (int) (dm.heightPixels * 0.75);
			this.getWindow().setAttributes(params);

			LinearLayout layout = findViewById(R.id.linearLayout_bg);
			try {
				Drawable bg = Drawable.createFromPath(info.getImageFile().getAbsolutePath());
				if (bg != null) {
					layout.setBackgroundDrawable(bg);
				}
			} catch (Exception e) {

			}
			this.setCanceledOnTouchOutside(true);
			// Called after setCanceledOnTouchOutside, so the back key does not cancel the dialog.
			setCancelable(false);

			checkBox = findViewById(R.id.checkBox1);
			findViewById(R.id.btn_colse).setOnClickListener(this);
			findViewById(R.id.btn_goNewlingji).setOnClickListener(this);
		}

		@Override
		public void onClick(View view) {
			int id = view.getId();
			// Going to the store always marks the record as shown. Closing marks it only when the
			// checkbox is ticked; otherwise the ad is eligible again once the show-time gate
			// allows.
			if (id == R.id.btn_goNewlingji) {
				MMCUtil.goMark(mContext, info.getPkg());
				MobclickAgent.onEvent(mContext, "gotonewlingji");
				dismiss();
				setLastShowAction(info.getContent());
			} else if (id == R.id.btn_colse) {
				dismiss();
				if (checkBox.isChecked()) {
					setLastShowAction(info.getContent());
				}
			}
		}
	}

	public void actionShow(final NewLingInfo info) {
		// A Handler built without a Looper binds to the calling thread's looper, so actionShow
		// must run on a thread that has one.
		Handler handler = new Handler();
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				// Skips the show if the activity began finishing during the delay.
				if (context instanceof Activity) {
					if (((Activity) context).isFinishing()) {
						return;
					}
				}
				new ShowNewLingjiAD(context, info).show();
				// The show time is stored whenever the dialog opens, whatever the user then does.
				setLastShowTime();
			}
		}, 1000);

	}

	private boolean isEnableShowTime() {
		long time = mADsharedPre.getLong(SHARE_LAST_SHOW_TIME, -1);
		// Allows a show when none was recorded, or when LunarCalendarConvert.daysBetween reports
		// at least 2 between the last show and now.
		if (time == -1) {
			return true;
		}
		Calendar last = Calendar.getInstance();
		last.setTimeInMillis(time);
		long days = LunarCalendarConvert.daysBetween(last, Calendar.getInstance());
		if (days >= 2) {
			return true;
		}
		return false;
	}

	private void setLastShowTime() {
		mADsharedPre.edit().putLong(SHARE_LAST_SHOW_TIME, System.currentTimeMillis()).apply();
	}

	private boolean isLastShowAction(String lastAction) {
		String lastShow = mADsharedPre.getString(SHARE_LAST_SHOW, null);
		if (Util.isEmpty(lastShow)) {
			return false;
		}
		// Compares the whole raw JSON, so any change in the fetched record counts as a new ad.
		return lastShow.equals(lastAction);
	}

	private void setLastShowAction(String lastAction) {
		mADsharedPre.edit().putString(SHARE_LAST_SHOW, lastAction).apply();
	}

	private boolean isRequestToday() {
		long preTime = mADsharedPre.getLong(SHARE_LAST_REQUEST_TIME, -1);
		if (preTime == -1) {
			return false;
		}
		Calendar last = Calendar.getInstance();
		last.setTimeInMillis(preTime);
		int lastyear = last.get(Calendar.YEAR);
		int lastmonth = last.get(Calendar.MONTH);
		int lastday = last.get(Calendar.DAY_OF_MONTH);

		Calendar now = Calendar.getInstance();
		int nowyear = now.get(Calendar.YEAR);
		int nowmonth = now.get(Calendar.MONTH);
		int nowday = now.get(Calendar.DAY_OF_MONTH);
		// Compares calendar fields in the default time zone, so a fetch at 23:59 checked at 00:01
		// counts as not today.
		return lastyear == nowyear && lastmonth == nowmonth && lastday == nowday;
	}

	private int getTotalCount() {
		// On the first call this reads the default 0, stores 1 and returns 1.
		int count = mADsharedPre.getInt(SHARE_COUNT, 0);
		int total = count + 1;
		mADsharedPre.edit().putInt(SHARE_COUNT, total).apply();
		return total;
	}

	private void setRequestToday() {
		mADsharedPre.edit().putLong(SHARE_LAST_REQUEST_TIME, System.currentTimeMillis()).apply();
	}
}
