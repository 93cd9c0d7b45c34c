/*
 * Runs a three-page name analysis screen. onCreate takes the UserInfo from the intent, connects a
 * ViewPager and RadioGroup through NamingPagerAdapter, and registers the activity as its
 * PayComponent's callback. The fragments read shared analysis data through the getters, and most
 * of those cache their result on first use. The wuge value comes either from the intent or from a
 * WugeCallable run on a single-thread executor. A successful payment records the purchase and
 * refreshes the fragments at pages 1 and 2; onResume and showCommentGuide show comment dialogs
 * based on CommentUtil state.
 */
package oms.mmc.fortunetelling.measuringtools.naming;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.Button;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.Calendar;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

import oms.mmc.callback.PayCallback;
import oms.mmc.fortunetelling_lib.measuringtools.naming.R;
import oms.mmc.naming.db.UserInfoDao;
import oms.mmc.naming.component.PayComponent;
import oms.mmc.naming.fragment.NamingBaseFragment2;
import oms.mmc.naming.fragment.NamingBaseFragment3;
import oms.mmc.naming.fragment.NamingJieMingFragment1;
import oms.mmc.naming.fragment.NamingJieMingFragment2;
import oms.mmc.naming.fragment.NamingJieMingFragment3;
import oms.mmc.naming.modul.DictionaryGuide;
import oms.mmc.naming.modul.NameGuide.NameNature;
import oms.mmc.naming.modul.SanCaiWuGeGuide;
import oms.mmc.naming.modul.UserInfo;
import oms.mmc.naming.modul.XiYongGuide;
import oms.mmc.naming.util.CommentUtil;
import oms.mmc.naming.util.PreferenceUtil;
import oms.mmc.naming.util.StateUtil;
import oms.mmc.naming.util.WuGeUtil;
import oms.mmc.naming.widget.CommentGuideDialog;
import oms.mmc.naming.widget.CommentPromptDialog;
import oms.mmc.naming.widget.CommentSuccessDialog;
import oms.mmc.naming.widget.ShareLoadingDialog;
import oms.mmc.numerology.Lunar;
import oms.mmc.numerology.LunarConverter;

public class JieMingAnlaysisActivity extends BaseNamingActivity implements PayCallback {

	/**
	 * onActivityResult matches this request code; a RESULT_OK result carrying it triggers
	 * onPaySuccess with the "pay_serverId" extra.
	 */
	private final int payRequestCode = 10088;
	
	TextView collectView;
	private TextView shareView ,titleView;
	ViewPager pager;
	private NamingPagerAdapter pagerAdapter;

	/**
	 * A value of 0 means not yet known. onCreate sets it from the intent when one is given, and
	 * otherwise getWuge fills it in lazily.
	 */
	int wuge = 0;
	
	public UserInfo userInfo;

	private PayComponent payComponent;

	/**
	 * Only set when the intent carries no "wuge" extra; onDestroy cancels it and then shuts the
	 * executor down.
	 */
	public Future<?> wugeTask;
	public ExecutorService executor = Executors.newSingleThreadExecutor();
	private final Handler refreshHandler = new Handler();
	public com.velviria.base.http.RequestManager httpHelper;

	UserInfoDao savedUsers;

	private DictionaryGuide.WordInfo[] familyNameWords;
	private DictionaryGuide.WordInfo[] givenNameWords;
	private NameNature nameNature;
	private XiYongGuide xiYongGuide;
	private SanCaiWuGeGuide sanCaiWuGeGuide;

	/**
	 * When true, showCommentGuide skips the open-count threshold.
	 */
	boolean commentPrompted;

	  // 与 FragmentPagerAdapter 生成的 Fragment 标签格式一致
	  private static String makeSwitcherTag(int viewId, long itemId) {
		    // For example, viewId 5 with itemId 1 gives "android:switcher:5:1".
		    return "android:switcher:" + viewId + ":" + itemId;
		  }

	public final void selectPage(int index) {
		pager.setCurrentItem(index);
	}

	@Override
	public final void onPaySuccess(String serverId) {

		// The purchase is recorded as a global preference flag and for this user before the
		// visible pages are refreshed.
		PreferenceUtil.putBoolean(this, "isBuy", true);
		PayComponent.savePaidUser(this, userInfo);

		StateUtil.markChanged(this, "is_pay");

		// With three pages and an offscreen limit of 4, the pager keeps every page created, so
		// both tag lookups can find their fragments; index 2 is the third page and index 1 the
		// second.
		NamingBaseFragment3 fragment1 = (NamingBaseFragment3) getSupportFragmentManager().findFragmentByTag(pagerAdapter.getFragmentTag(2));
		fragment1.refreshAfterPay();
		NamingBaseFragment2 fragment2 = (NamingBaseFragment2) getSupportFragmentManager().findFragmentByTag(pagerAdapter.getFragmentTag(1));
		fragment2.refreshAfterPay();

	}

	@Override
	public final void onInfoEmpty() { }

	@Override
	public final void onPayFailed() { }

	/**
	 * ser_class picks the product: SERVICE_SANCAI passes 3 and SERVICE_SHENGXIAO passes 4 as pay's
	 * second argument, and any other value does nothing.
	 */
	public final void handlePayment(UserInfo user, String ser_class) {
		if (PayComponent.SERVICE_SANCAI.equals(ser_class)) {
			payComponent.pay((Activity) payComponent.context, 3, PayComponent.SERVICE_SANCAI, PayComponent.createServiceContent(user), user);
			MobclickAgent.onEvent(JieMingAnlaysisActivity.this, "qiming_sancaiorder");
		} else if (PayComponent.SERVICE_SHENGXIAO.equals(ser_class)) {
			payComponent.pay((Activity) payComponent.context, 4, PayComponent.SERVICE_SHENGXIAO, PayComponent.createServiceContent(user), user);
			MobclickAgent.onEvent(JieMingAnlaysisActivity.this, "qiMing_shengXiaoOrder");
		}
	}

	/** 判断当前用户是否已保存 */
	public final boolean isSavedUser() {
		// Matches only on the joined family and given name. A match copies the stored save time
		// onto userInfo; a null userInfo or no match returns false.
		if(userInfo != null){
			String tag = userInfo.name.familyName + userInfo.name.givenName;
			
			String temp = null;
			savedUsers = new UserInfoDao(JieMingAnlaysisActivity.this);
			savedUsers.queryAll().clear();
			for (UserInfo u : savedUsers.queryAll()) {
				temp = u.name.familyName + u.name.givenName;
				if (tag.equals(temp)) {
					userInfo.setSaveTime(u.getSaveTime());
					return true;
				}
			}
		}

		return false;
	}
	
	public void back(View v){
		finish();
	}

	public final void showCommentGuide() {
		// Shows only if the user has not commented, the guide is enabled, and either
		// commentPrompted is set or the open count exceeds 2; a count of 3 passes and a count of 2
		// does not.
		if (!CommentUtil.hasCommented(this)) {
			if (CommentUtil.isCommentGuideEnabled(this)
					&& (commentPrompted || CommentUtil.getOpenCount(this) > 2)) {
				CommentGuideDialog commentDialog = new CommentGuideDialog(JieMingAnlaysisActivity.this,
						new CommentGuideListener(JieMingAnlaysisActivity.this));

				MobclickAgent.onEvent(JieMingAnlaysisActivity.this, "jieming_pinglunyindao");

				commentDialog.setCancelable(true);
				commentDialog.show();
			}
		}
	}

	@Override
	protected final void hideButton(Button btn) {
		btn.setVisibility(View.GONE);
	}

	@Override
	protected final void setTitleText(TextView tv) {
		tv.setText(R.string.naming_jie_ming);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Results without data, such as most cancellations, are not forwarded to payComponent at
		// all.
		if (data != null) {
			payComponent.onActivityResult(requestCode, resultCode, data);
			switch (requestCode) {
			case payRequestCode:
				if (resultCode == RESULT_OK) {
					onPaySuccess(data.getStringExtra("pay_serverId"));
				}
				break;
			}
		}
	}

	/** 分享 **/
	public final void showShareDialog() {
		// The dialog is shown before the sound starts and is handed to ShareTask, which runs on
		// its own thread so the UI thread stays free.
		ShareLoadingDialog dialog = new ShareLoadingDialog(this, R.style.Yqw_Dialog);
		dialog.show();

		dialog.setMessage(getResources().getString(R.string.name_zhengzaifenxiang));
		MediaPlayer mp = MediaPlayer.create(JieMingAnlaysisActivity.this, R.raw.ziwei_plug_share);
		mp.setOnCompletionListener(new PlayCompleteListener(this));
		mp.start();

		new Thread(new ShareTask(JieMingAnlaysisActivity.this, dialog))
				.start();
	}

	public int[][] grid;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTopBarVisible(false);
		setContentView(R.layout.naming_jieming_analysis);

		httpHelper = com.velviria.base.http.RequestManager.getInstance(this);

		// The pay component is created and given this activity as its callback before any page
		// exists, so payment results can reach onPaySuccess.
		payComponent = (PayComponent) NamingConfig.getInstance().componentFactory.createPayComponent(this);
		payComponent.onCreate(savedInstanceState);
		payComponent.setPayCallback(this);

		pager = (ViewPager) findViewById(R.id.name_viewpager_jiming);
		RadioGroup radioGroup = (RadioGroup) findViewById(R.id.name_jieming_radiogroup);

		pagerAdapter = new NamingPagerAdapter(getSupportFragmentManager(), this,
				pager, radioGroup);

		pager.setOffscreenPageLimit(4);

		userInfo = (UserInfo) getIntent().getSerializableExtra("user_info");

		// 生辰中无五格数据
		int wuge_i = getIntent().getIntExtra("wuge", -1);
		if (wuge_i != -1) {
			wuge = wuge_i;
		} else {
			wugeTask = executor.submit(new WugeCallable(this));
		}

		// All three pages share this one bundle with "isjieming" set, and their tags use item ids
		// 0 to 2.
		Bundle b = new Bundle();
		b.putBoolean("isjieming", true);
		pagerAdapter.addPage(NamingJieMingFragment1.class, b,
				makeSwitcherTag(pager.getId(), 0L));
		pagerAdapter.addPage(NamingJieMingFragment2.class, b,
				makeSwitcherTag(pager.getId(), 1L));
		pagerAdapter.addPage(NamingJieMingFragment3.class, b,
				makeSwitcherTag(pager.getId(), 2L));

		radioGroup.setOnCheckedChangeListener(pagerAdapter);
		pager.setAdapter(pagerAdapter);
		pager.setOnPageChangeListener(pagerAdapter);

		pager.setCurrentItem(0);

		// Posts a refresh to run one minute later; onDestroy removes it if the activity ends
		// first.
		refreshHandler.postDelayed(new DelayedRefresh(this), 60000L);
		
		collectView = (TextView) findViewById(R.id.tv_collect);
		titleView = (TextView) findViewById(R.id.tv_title);
		shareView = (TextView) findViewById(R.id.tv_share);
		
		titleView.setText(getString(R.string.naming_jie_ming));
		// The filled collect icon marks a saved user and the empty one an unsaved user.
		// setCompoundDrawables uses the drawable's own bounds, so each icon is given a 40 by 40
		// box first.
		if (isSavedUser()) {
			Drawable drawable = getResources().getDrawable(oms.mmc.fortunetelling_lib.measuringtools.naming.R.drawable.name_collect1);  
			drawable.setBounds(0, 0, 40, 40);
			collectView.setCompoundDrawables(drawable, null, null, null);  
		} else {
			Drawable drawable = getResources().getDrawable(oms.mmc.fortunetelling_lib.measuringtools.naming.R.drawable.name_collect0);  
			drawable.setBounds(0, 0, 40, 40);
			collectView.setCompoundDrawables(drawable, null, null, null);  
		}
		
		Drawable drawable = getResources().getDrawable(oms.mmc.fortunetelling_lib.measuringtools.naming.R.drawable.name_share);  
		drawable.setBounds(0, 0, 40, 40);
		shareView.setCompoundDrawables(drawable, null, null, null);  

		getApplication();
		findViewById(R.id.tv_share).setOnClickListener(new ShareClickListener(this));
		findViewById(R.id.tv_collect).setOnClickListener(new CollectClickListener(this));
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Teardown stops the background wuge work, drops every pending handler message, and
		// cancels this activity's HTTP requests.
		if (wugeTask != null) {
			wugeTask.cancel(true);
		}
		executor.shutdownNow();
		refreshHandler.removeCallbacksAndMessages(null);

		httpHelper.cancelRequests(this);

		// Clears the pending flag so a later onResume elsewhere does not treat this visit as a
		// return from commenting.
		CommentUtil.setCommentPending(this, false);
	}

	/**
	 * Uses element 1 of WuGeUtil.calculate's result.
	 */
	public final int getWuge() {
		if (wuge == 0) {
			wuge = WuGeUtil.calculate(this, userInfo)[1];
		}
		return wuge;
	}

	public final DictionaryGuide.WordInfo[] getFamilyNameWords() {
		// Locks on the activity, as getGivenNameWords and getUserInfo do, so concurrent first
		// calls build the array only once. The query uses the family name and the birthday's
		// zodiac index.
		synchronized (this) {
			if (familyNameWords == null) {
				familyNameWords = new DictionaryGuide(this).queryWordInfoWithJieShi(
						userInfo.name.familyName,
						userInfo.birthDay.getShengXiaoIndex());
			}
			return familyNameWords;
		}
	}

	public final DictionaryGuide.WordInfo[] getGivenNameWords() {
		synchronized (this) {
			if (givenNameWords == null) {
				givenNameWords = new DictionaryGuide(this).queryWordInfoWithJieShi(
						userInfo.name.givenName,
						userInfo.birthDay.getShengXiaoIndex());
			}
			return givenNameWords;
		}
	}

	/**
	 * Not synchronized. The first call converts the solar birth timestamp to a lunar date and
	 * builds the guide from it.
	 */
	public final XiYongGuide getXiYongGuide() {
		if (xiYongGuide == null) {
			Calendar calendar = Calendar.getInstance();
			calendar.setTimeInMillis(userInfo.birthDay.dateTime);
			Lunar lunar = LunarConverter.solarToLunar(calendar);
			xiYongGuide = new XiYongGuide(lunar, this);
		}
		return xiYongGuide;
	}

	public final SanCaiWuGeGuide getSanCaiWuGeGuide() {
		if (sanCaiWuGeGuide == null) {
			// NameNature is built once from both word arrays, which may trigger their own lazy
			// queries.
			if(nameNature == null) {
				nameNature = new NameNature(getFamilyNameWords(), getGivenNameWords());
			}
			sanCaiWuGeGuide = new SanCaiWuGeGuide(this,
					nameNature, getUserInfo());
		}
		return sanCaiWuGeGuide;
	}

	public final UserInfo getUserInfo() {
		synchronized (this) {
			// Falls back to the intent's "user_info" extra when the field is still null.
			if (userInfo == null) {
				Intent intent = getIntent();
				Serializable serializableExtra = intent
						.getSerializableExtra("user_info");
				userInfo = (UserInfo) serializableExtra;
			}
			return userInfo;
		}
	}

	@Override
	protected void onResume() {
		super.onResume();
		// If a comment is pending and the user has not commented, the return is recorded. An
		// unconfirmed comment shows the prompt dialog and returns before the support button is
		// shown. A confirmed comment shows the success dialog and then continues to the button. If
		// the user has already commented, the method returns without the button. Failures in
		// show() are only printed.
		if (CommentUtil.isCommentPending(JieMingAnlaysisActivity.this)) {
			if (!CommentUtil.hasCommented(this)) {
				CommentUtil.recordCommentReturn(JieMingAnlaysisActivity.this);
				if (!CommentUtil.isCommentConfirmed(JieMingAnlaysisActivity.this)) {
					CommentPromptDialog commentGuideDialog = new CommentPromptDialog(
							JieMingAnlaysisActivity.this);
					commentGuideDialog.listener = new CommentPromptListener(
							JieMingAnlaysisActivity.this, commentGuideDialog);
					try {
						commentGuideDialog.show();
					} catch (Exception e) {
						e.printStackTrace();
					}
					return;
				} else {
					MobclickAgent.onEvent(JieMingAnlaysisActivity.this, "jieming_pinglunchenggong");

					CommentSuccessDialog dialog = new CommentSuccessDialog(
							JieMingAnlaysisActivity.this);
					dialog.listener = new CommentSuccessListener(
							JieMingAnlaysisActivity.this, dialog);
					try {
						dialog.show();
					} catch (Exception e) {
						e.printStackTrace();
					}
				}
			} else {
				return;
			}
		}
		
		NamingMain.showKefuButton(JieMingAnlaysisActivity.this);
	}
	
	
}
