/*
 * Hosts the app's main screen: a ViewPager of fragments that can't be swiped, driven by a custom
 * bottom tab bar, a header for the current contact, and a floating guide view that opens a package
 * purchase dialog. onCreate runs initAll in a fixed order, and the current contact and its
 * PurchaseStatus are loaded first because the chart request, guide view and dialog all read them.
 * Deep links arrive as intent extras and become a page index plus an in-page action. They are
 * handled 1.5 s after creation, or at once in onNewIntent. When UserTools reports a user change,
 * the contact, chart, guide view and header are rebuilt.
 */
package oms.mmc.app.eightcharacters.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AlertDialog;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import app.lifecycle.tracker.ClickTracker;

import com.talvavan.lib.base.tabs.TabPagerAdapter;
import com.velviria.base.http.HttpClient;
import com.velviria.base.http.MMCHttpClient;
import com.velviria.talvavan.login.core.LoginMsgHandler;
import com.velviria.talvavan.plugin.talvavan_database.wrapper.base.ContactWrapper;
import com.velviria.push.core.MMCPushAgent;
import com.velviria.push.core.util.UmengPushUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.Date;
import java.util.concurrent.ScheduledExecutorService;

import mmc.sdk.SuanFaApi;
import mmc.sdk.apiBean.BaZiPaiPanBean;

import oms.mmc.app.BaseMMCActionBarActivity;
import com.talvavan.lib.base.BaseApplication;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.app.eightcharacters.api.ContactManager;
import oms.mmc.app.eightcharacters.config.WebConfig;
import oms.mmc.app.eightcharacters.datapick.ServerTimeSync;
import oms.mmc.app.eightcharacters.datapick.VisionListener;
import oms.mmc.app.eightcharacters.dialog.BaZiTipDialog;
import oms.mmc.app.eightcharacters.f.PurchaseStatus;
import oms.mmc.app.eightcharacters.fragment.MinggeFragment;
import oms.mmc.app.eightcharacters.fragment.PersonCenterFragment;
import oms.mmc.app.eightcharacters.fragment.yunchengfazhan.FortuneDevelopFragment;
import oms.mmc.app.eightcharacters.listener.NotifyAction;
import oms.mmc.app.eightcharacters.listener.OnDialogListener;
import oms.mmc.app.eightcharacters.compent.LibBaZiPayManager;
import oms.mmc.app.eightcharacters.manager.BaziPayHelper;
import oms.mmc.app.eightcharacters.slidingmenu.CustomViewPager;
import oms.mmc.app.eightcharacters.tools.AppInfo;
import oms.mmc.app.eightcharacters.tools.BaZiUiUtils;
import oms.mmc.app.eightcharacters.tools.StringUtils;
import oms.mmc.app.eightcharacters.tools.EightCharDateUtil;
import oms.mmc.app.eightcharacters.tools.HotDotUtil;
import oms.mmc.app.eightcharacters.tools.UserTools;
import oms.mmc.app.eightcharacters.view.MultiLineRadioGroup;
import oms.mmc.permissionshelper.PermissionsHelper;
import oms.mmc.permissionshelper.PermissionsListener;
import oms.mmc.tools.OnlineData;
import oms.mmc.util.LogUtil;
import oms.mmc.util.MMCUtil;
import oms.mmc.versionhelper.VersionPayListener;
import oms.mmc.widget.MMCTopBarView;

import org.json.JSONObject;

/**
 * Description:主界面
 */
public class BaZiMainActivity extends BaseMMCActionBarActivity implements View.OnClickListener, VersionPayListener, UserTools.UpDataUserListener {
	//为 true 时按返回键跳转到订单记录页面
	public static boolean fromOrderRecord = false;
	//在线排盘结果
	public static BaZiPaiPanBean paiPanBean;

	/**
	 * Created lazily by getPayService, so it stays null until something asks for it.
	 */
	private LibBaZiPayManager payService;
	/**
	 * The request is made in requestPermissions, and the result must come back through
	 * onRequestPermissionsResult.
	 */
	private PermissionsHelper permissionHelper = new PermissionsHelper();
	private TextView analyzeTab;
	private TextView developTab;
	private TextView paipanTab;
	private TextView jieYiTab;
	private TextView userNameView;
	private TextView userBirthdayView;
	private ImageView userHeadView;
	private ImageView userSexView;
	/**
	 * Shown only when HotDotUtil says so at initView time and hidden once the user opens the jieYi
	 * tab.
	 */
	private ImageView jieYiHotDot;
	private CustomViewPager viewPager;
	private ScheduledExecutorService executor;
	private BaziPayHelper payHelper;
	/**
	 * Always replaced together with purchaseStatus in refreshContact, so the two describe the same
	 * person.
	 */
	private ContactWrapper currentContact;
	/**
	 * Built from currentContact, so it goes stale if the contact changes without a call to
	 * refreshContact.
	 */
	private PurchaseStatus purchaseStatus;
	private HttpClient httpClient;
	private MinggeFragment mingGeFragment;
	private FortuneDevelopFragment fortuneFragment;
	private PersonCenterFragment personCenterFragment;
	/**
	 * Holds the three fragments in the order added by initViewPager, which is the page index order
	 * used by switchToPage and navigateTo.
	 */
	TabPagerAdapter tabAdapter;
	private ConstraintLayout userInfoBox;
	private TextView userFileView;
	/**
	 * The floating entry added on top of the content view, or null when not added yet or removed
	 * by removeGuideView.
	 */
	View guideView;
	private ImageView xuanfuButton;
	/**
	 * Cached result of HotDotUtil.isShowJieYiHotDot, read by onClick to decide whether to clear
	 * the dot.
	 */
	private boolean hotDotShown;
	/**
	 * The label text of the radio button last paid for through the package dialog.
	 */
	private String selectedPackage = "";
	/**
	 * Set by scheduleOpenRule; onDestroy removes delayedRunnable from it, so scheduleOpenRule must
	 * have run first.
	 */
	private Handler handler;
	private Runnable delayedRunnable;
	/**
	 * Created with the activity on the main thread, so refreshUserHeader can post view updates
	 * through it.
	 */
	private Handler mainHandler = new Handler();
	private String[] tabTitles = new String[]{"运程发展", "专业排盘", "解疑专区", "个人分析"}; //tab栏标题集合
	/**
	 * Lets onResume run checkLogin only on the first resume of this instance.
	 */
	private boolean firstResume = true;


	/**
	 * Restyles the bottom bar for the page just selected. It first tells that page's fragment,
	 * then greys every tab, then highlights one tab and shows or hides the action bar. For
	 * example, position 1 highlights the jieYi tab and hides the action bar, and position 3 or any
	 * other value highlights the paipan tab.
	 */
	private void selectTab(int position) {
		notifyFragmentVisible(position);
		resetTabColors();
		if (position == 0) {
			//个人分析
			Drawable analyzeTabDrawableSel = getResources().getDrawable(R.drawable.bazi_main_tab_analyze_sel);
			// Compound drawables set with setCompoundDrawables need explicit bounds, or they draw
			// with zero size.
			analyzeTabDrawableSel.setBounds(0, 0, analyzeTabDrawableSel.getMinimumWidth(), analyzeTabDrawableSel.getMinimumHeight());
			analyzeTab.setCompoundDrawables(null, analyzeTabDrawableSel, null, null);
			analyzeTab.setTextColor(getResources().getColor(R.color.bazi_main_tab_sel));
			findViewById(R.id.action_bar).setVisibility(View.VISIBLE);
		} else if (position == 1) {
			//解疑专区
			Drawable jieYiTabDrawableSel = getResources().getDrawable(R.drawable.bazi_main_tab_jieyi_sel);
			jieYiTabDrawableSel.setBounds(0, 0, jieYiTabDrawableSel.getMinimumWidth(), jieYiTabDrawableSel.getMinimumHeight());
			jieYiTab.setCompoundDrawables(null, jieYiTabDrawableSel, null, null);
			jieYiTab.setTextColor(getResources().getColor(R.color.bazi_main_tab_sel));
			findViewById(R.id.action_bar).setVisibility(View.GONE);
		} else if (position == 2) {
			//运程发展
			Drawable developTabDrawableSel = getResources().getDrawable(R.drawable.bazi_main_tab_develop_sel);
			developTabDrawableSel.setBounds(0, 0, developTabDrawableSel.getMinimumWidth(), developTabDrawableSel.getMinimumHeight());
			developTab.setCompoundDrawables(null, developTabDrawableSel, null, null);
			developTab.setTextColor(getResources().getColor(R.color.bazi_main_tab_sel));
			findViewById(R.id.action_bar).setVisibility(View.VISIBLE);
		} else {
			//专业排盘
			Drawable paipanTabDrawableSel = getResources().getDrawable(R.drawable.bazi_main_tab_paipan_sel);
			paipanTabDrawableSel.setBounds(0, 0, paipanTabDrawableSel.getMinimumWidth(), paipanTabDrawableSel.getMinimumHeight());
			paipanTab.setCompoundDrawables(null, paipanTabDrawableSel, null, null);
			paipanTab.setTextColor(getResources().getColor(R.color.bazi_main_tab_sel));
			findViewById(R.id.action_bar).setVisibility(View.GONE);
		}
	}

	/**
	 * 执行跳转指定
	 */
	private void scheduleOpenRule() {
		// The handler and runnable are kept in fields so onDestroy can cancel the pending call if
		// the activity closes within the delay.
		handler = new Handler();
		delayedRunnable = new Runnable() {
			@Override
			public void run() {
				handleIntentRule();
			}
		};
		// Waits 1500 ms so the ViewPager and its fragments exist before handleIntentRule switches
		// pages and notifies a fragment.
		handler.postDelayed(delayedRunnable, 1500);
	}

	/**
	 * 全部服务付款弹出框
	 */
	private void showAllOrderDialog() {
		MobclickAgent.onEvent(getApplicationContext(), "V308_Analysis_Package_Click"); //全部套餐弹出
		LayoutInflater inflater = LayoutInflater.from(getActivity());
		View view = inflater.inflate(R.layout.bazi_all_order, null);
		final TextView status = (TextView) view.findViewById(R.id.bazi_taocan_title_tv);
		final RadioButton radioQuanPan = (RadioButton) view.findViewById(R.id.radio_quanpan);
		final RadioButton radioFourSelect = (RadioButton) view.findViewById(R.id.radio_fourSelect);
		final RadioButton radioMgss = (RadioButton) view.findViewById(R.id.radio_mgss);
		final RadioButton radioLndy = (RadioButton) view.findViewById(R.id.radio_lndy);
		final Button payButton = (Button) view.findViewById(R.id.btn_bazi_pay);
		final MultiLineRadioGroup radioGroup = view.findViewById(R.id.rdp_select);
		//读取本地保存的套餐详情
		String json = BaZiUiUtils.getOnlineData("bazi_taocan");
		String taocanTitle = null, taocanQuanPan = null, taocanSijin = null, taocanMgss = null, taocanLndy = null;
		if (!TextUtils.isEmpty(json)) {
			try {
				JSONObject object = new JSONObject(json);
				taocanTitle = object.optString("taocanTitle");
				taocanQuanPan = object.optString("taocanAll");
				taocanSijin = object.optString("taocanChsj");
				taocanMgss = object.optString("taocanMgSs");
				taocanLndy = object.optString("taocanLnDy");
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		// Without config text there is no listener, so each radio keeps its layout text when
		// checked.
		if (!(TextUtils.isEmpty(json))) {
			// Copied into final locals because the anonymous listener below can only capture
			// effectively final variables.
			final String finalTaocanQuanPan = taocanQuanPan;
			final String finalTaocanSijin = taocanSijin;
			final String finalTaocanMgss = taocanMgss;
			final String finalTaocanLndy = taocanLndy;
			radioGroup.setOnCheckedChangeListener(new MultiLineRadioGroup.OnCheckedChangeListener() {
				@Override
				public void onCheckedChanged(MultiLineRadioGroup group, int checkedId) {
					radioQuanPan.setText(R.string.bazi_all_order_tip3);
					radioFourSelect.setText(R.string.bazi_all_order_tip4);
					radioMgss.setText(R.string.bazi_all_order_tip5);
					radioLndy.setText(R.string.bazi_all_order_tip6);
					if (checkedId == R.id.radio_quanpan) {
						if (TextUtils.isEmpty(finalTaocanQuanPan)) {
							return;
						}
						BaZiUiUtils.setHtmlText(radioQuanPan, finalTaocanQuanPan);
					} else if (checkedId == R.id.radio_fourSelect) {
						if (TextUtils.isEmpty(finalTaocanSijin)) {
							return;
						}
						BaZiUiUtils.setHtmlText(radioFourSelect, finalTaocanSijin);
					} else if (checkedId == R.id.radio_mgss) {
						if (TextUtils.isEmpty(finalTaocanMgss)) {
							return;
						}
						BaZiUiUtils.setHtmlText(radioMgss, finalTaocanMgss);
					} else {
						if (TextUtils.isEmpty(finalTaocanLndy)) {
							return;
						}
						BaZiUiUtils.setHtmlText(radioLndy, finalTaocanLndy);
					}
				}
			});
		}

		AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
		builder.setView(view);
		builder.setCancelable(true);
		final AlertDialog dialog = builder.create();
		// Reloads the contact first so the purchase flags below match the person currently
		// selected.
		refreshContact();
		boolean isAnyCorePurchased = purchaseStatus.hasAnyCorePurchase();
		boolean isSixOrFiveAnyPurchased = purchaseStatus.hasGroupFourOrFiveAny();
		// The year 2018 annual purchase counts the same as group six for the year-fortune option.
		boolean isNianYunChengPurchased = purchaseStatus.hasGroupSixPurchased() || purchaseStatus.hasYearPurchased(2018);
		// Clears any selection so exactly one default gets checked below.
		radioGroup.clearCheck();
		// The default is the first package not yet covered. With nothing bought it is the full
		// package. With only core items bought it is mgss. With core and group four or five bought
		// it is lndy. With all three bought it is fourSelect, although that option is then
		// disabled.
		if (!isAnyCorePurchased && !isSixOrFiveAnyPurchased && !isNianYunChengPurchased) {
			radioQuanPan.setChecked(true);
		} else if (!isSixOrFiveAnyPurchased) {
			radioMgss.setChecked(true);
		} else if (!isNianYunChengPurchased) {
			radioLndy.setChecked(true);
		} else {
			radioFourSelect.setChecked(true);
		}
		// Each owned part disables its own option and the full package, so when only group six is
		// bought, lndy and quanpan are greyed out while mgss and fourSelect stay open.
		if (isNianYunChengPurchased) {
			radioLndy.setEnabled(false);
			radioQuanPan.setEnabled(false);
		}
		if (isSixOrFiveAnyPurchased) {
			radioMgss.setEnabled(false);
			radioQuanPan.setEnabled(false);
		}
		if (isAnyCorePurchased) {
			radioFourSelect.setEnabled(false);
			radioQuanPan.setEnabled(false);
		}
		// With all three parts owned, nothing is left to buy and the pay button is disabled.
		if (isAnyCorePurchased && isSixOrFiveAnyPurchased && isNianYunChengPurchased) {
			payButton.setEnabled(false);
		}
		// 用户要编辑创建一个联系人才能购买
		final String finalTaocanpanUrl = json;
		View.OnClickListener dialogButtonListener;
		// An example contact can't buy. Every option is disabled, and the button sends the user to
		// create a real contact instead.
		if (currentContact.getIsExample()) {
			radioLndy.setEnabled(false);
			radioMgss.setEnabled(false);
			radioFourSelect.setEnabled(false);
			radioQuanPan.setEnabled(false);

			dialogButtonListener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ClickTracker.trackClick(v);
					Toast.makeText(BaZiMainActivity.this, R.string.bazi_all_order_tip8, Toast.LENGTH_SHORT)
							.show();
					Intent intent = new Intent(BaZiMainActivity.this, UpdatePersonActivity.class);
					startActivity(intent);
					dialog.dismiss();
				}
			};
		} else {
			dialogButtonListener = new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					ClickTracker.trackClick(v);
					payHelper.setVersionPayListener(BaZiMainActivity.this);
					// Reads the checked button's label into selectedPackage before the dialog
					// closes, then picks the unlock call by the checked id.
					int radioButtonId = radioGroup.getCheckedRadioButtonId();
					RadioButton radioButton = (RadioButton) radioGroup.findViewById(radioButtonId);
					selectedPackage = radioButton.getText().toString();
					if (radioButtonId == R.id.radio_quanpan) {
						payHelper.unlockAllServices2018(currentContact);
					} else if (radioButtonId == R.id.radio_fourSelect) {
						payHelper.unlockAllCombo(currentContact);
					} else if (radioButtonId == R.id.radio_mgss) {
						payHelper.unlockMingGongShiShen(currentContact);
					} else if (radioButtonId == R.id.radio_lndy) {
						payHelper.unlockLiunianDayun(currentContact);
					} else {
						Toast.makeText(BaZiMainActivity.this, R.string.bazi_all_order_tip7, Toast.LENGTH_SHORT).show();
					}
					// The dialog closes after the pay call starts; the result comes back through
					// the VersionPayListener set above and onActivityResult.
					dialog.dismiss();

					//套餐统计
					String eventName = !TextUtils.isEmpty(finalTaocanpanUrl) ? WebConfig.TrackingEvents.discountViewPriceClick : WebConfig.TrackingEvents.discountViewClick;
					MobclickAgent.onEvent(BaseApplication.getInstance(), eventName);
				}
			};
		}
		final View.OnClickListener finalDialogButtonListener = dialogButtonListener;
		payButton.setOnClickListener(finalDialogButtonListener);
		dialog.show();

	}

	// 按 tag 查找 ViewPager 中的 Fragment
	private Fragment getFragmentAt(int index) {
		// Returns null if no fragment with that tag is attached yet, for example before the
		// adapter has created the page.
		return getSupportFragmentManager().findFragmentByTag(fragmentTag(index));
	}

	private String fragmentTag(int index) {
		// This is the tag format FragmentPagerAdapter gives the fragments it adds, so lookups only
		// succeed if TabPagerAdapter tags its fragments the same way. For example, index 2 becomes
		// "android:switcher:<pager id>:2".
		return "android:switcher:" + R.id.baziMainViewPager + ":" + index;
	}

	private void initAll(Bundle savedInstanceState) {
		// The order matters here. refreshContact must come before fetchPaiPan and updateGuideView,
		// which read currentContact and purchaseStatus. initView must come before initViewPager,
		// because page changes restyle the tab views. scheduleOpenRule sets the handler that
		// onDestroy relies on.
		requestPermissions();//授权
		OnlineData.getInstance().prefetch(getApplicationContext(), AppInfo.getAppId());
		refreshContact(); // 注意 先刷新当前用户状态
		fetchPaiPan(); //在线排盘
		initView();
		initHttpClient();
		initPayHelper(savedInstanceState);
		initViewPager();
		initPush(); // 初始化推送
		scheduleOpenRule();
		updateGuideView();
		ServerTimeSync.syncServerTime();
		ContactManager.getInstance().syncUser(null);
		ContactManager.getInstance().syncV3Orders(); //查询订单
	}

	private void initHttpClient() {
		httpClient = MMCHttpClient.getInstance(getApplicationContext());
	}

	private void requestPermissions() {
		// Both callbacks are empty, so the result of the storage request changes nothing in this
		// screen.
		permissionHelper.setPermissionsListener(new PermissionsListener() {
			@Override
			public void onGranted() {

			}
			@Override
			public void onDenied(String[] deniedPermissions) {

			}
		}).attach(this).request(this, 100, "android.permission.WRITE_EXTERNAL_STORAGE");
	}

	/**
	 * 初始化push
	 */
	private void initPush() {
		MMCPushAgent.getInstance().register(this, null);
		// Writes the push device token to standard output.
		System.out.println("push_token:" + UmengPushUtil.getDeviceToken(getApplicationContext()));
	}


	private void initViewPager() {
		mingGeFragment = new MinggeFragment();
		fortuneFragment = FortuneDevelopFragment.newInstance();
		personCenterFragment = new PersonCenterFragment();
		// Fragments are added in page order: index 0 mingge, 1 fortune, 2 person center.
		tabAdapter = new TabPagerAdapter(getSupportFragmentManager());
		tabAdapter.addFragment(mingGeFragment);
		tabAdapter.addFragment(fortuneFragment);
		tabAdapter.addFragment(personCenterFragment);
		viewPager = (CustomViewPager) findViewById(R.id.baziMainViewPager);
		// Swiping is off, so pages change only through setCurrentItem calls from tabs and rules.
		viewPager.setScrollable(false);
		viewPager.setAdapter(tabAdapter);
		// Starts on page 2; with three fragments that is the last one.
		viewPager.setCurrentItem(2);//初始化到“运程发展”页面
		int pageLimit = tabAdapter.getCount();
		// Keeping as many offscreen pages as there are pages means no fragment is destroyed when
		// switching, so getFragmentAt can find each one once created.
		viewPager.setOffscreenPageLimit(pageLimit);
		viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
			@Override
			public void onPageScrollStateChanged(int state) {

			}

			@Override
			public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

			}

			@Override
			public void onPageSelected(int position) {
				String tag = "耶拿：" + position;
				// Scrolling is switched off again on every selection in case something turned it
				// back on.
				viewPager.setScrollable(false);
				selectTab(position);
				trackPageSelected(position);
			}
		});
	}

	private void fetchPaiPan() {
		// Without a network the previous paiPanBean, possibly null, is kept.
		if (!BaZiUiUtils.isNetworkOpen()) {
			return;
		}
		String birthday = currentContact.getBirthday();
		// The birthday string is read as a GMT+8 date and sent as epoch milliseconds.
		Date date = EightCharDateUtil.parseGmt8Date(birthday);
		SuanFaApi.getInstance().getBaZiPaiPan(getApplicationContext(), currentContact.getName(), date.getTime(), currentContact.getGender(), new SuanFaApi.ApiResult<BaZiPaiPanBean>() {
			@Override
			public void onSuccess(BaZiPaiPanBean baZiPaiPanBean) {
				paiPanBean = baZiPaiPanBean;
			}

			@Override
			public void onFail(String msg) {
				// A failure clears the shared result rather than leaving an older contact's chart
				// in place.
				paiPanBean = null;
			}
		});
	}

	private void initView() {
		analyzeTab = (TextView) findViewById(R.id.baziMainTabAnalyze);
		developTab = (TextView) findViewById(R.id.baziMainTabDevelop);
		paipanTab = (TextView) findViewById(R.id.baziMainTabProPaiPan);
		xuanfuButton = (ImageView) findViewById(R.id.xuanfu_btn);
		jieYiTab = (TextView) findViewById(R.id.baziMainTabJieYi);
		jieYiHotDot = (ImageView) findViewById(R.id.jieyi_hotdot);
		userNameView = (TextView) findViewById(R.id.bazi_user_name);
		userBirthdayView = (TextView) findViewById(R.id.bazi_user_birthday);
		userHeadView = (ImageView) findViewById(R.id.bazi_user_head);
		userSexView = (ImageView) findViewById(R.id.bazi_user_sex);
		userInfoBox = (ConstraintLayout) findViewById(R.id.bazi_user_info_box_parent);
		userFileView = (TextView) findViewById(R.id.bazi_user_file);
		// The activity itself is the click listener, and onClick tells these views apart by
		// reference.
		userInfoBox.setOnClickListener(this);
		userFileView.setOnClickListener(this);
		analyzeTab.setOnClickListener(this);
		jieYiTab.setOnClickListener(this);
		developTab.setOnClickListener(this);
		paipanTab.setOnClickListener(this);
		hotDotShown = HotDotUtil.isShowJieYiHotDot(this);
		if (hotDotShown) {
			jieYiHotDot.setVisibility(View.VISIBLE);
		}
		if (HotDotUtil.isBotYunChengRed(this)) {
			findViewById(R.id.yuncheng_hotdot).setVisibility(View.VISIBLE);
		}
		findViewById(R.id.test).setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ClickTracker.trackClick(v);
				Intent intent = new Intent(BaZiMainActivity.this, KaiYunToolActivity.class);
				startActivity(intent);
			}
		});
	}

	private void notifyFragmentVisible(int position) {
		Fragment fragment = getFragmentAt(position);
		// Only fragments implementing NotifyAction are told that they became the current page.
		if (fragment != null && fragment instanceof NotifyAction) {
			((NotifyAction) fragment).notifyCurrentItemCheck(viewPager);
		}
	}

	/**
	 * 页面切换 tab 动作
	 *
	 * @param pagePosition  ViewPager 页面索引
	 * @param actionLocPage tab页的切换索引
	 */
	private void switchToPage(int pagePosition, int actionLocPage) {
		// Same as switchToPageWithText with an empty text.
		switchToPageWithText(pagePosition, actionLocPage, "");
	}

	/**
	 * 带text的 页面切换 tab 动作
	 *
	 * @param pagePosition  ViewPager 页面索引
	 * @param actionLocPage tab页的切换索引
	 * @param text          传给页面的文字
	 */
	private void switchToPageWithText(int pagePosition, int actionLocPage, String text) {
		// Changes the page first, then forwards the in-page action and text to that page's
		// fragment. The cast assumes the fragment implements NotifyAction, and a fragment not yet
		// created is skipped.
		viewPager.setCurrentItem(pagePosition);
		Fragment fragment = getFragmentAt(pagePosition);
		if (fragment != null) {
			((NotifyAction) fragment).notifyToDoSomething(actionLocPage, text);
		}
	}

	/**
	 * 执行跳转规则
	 */
	private void handleIntentRule() {
		Intent intent = getIntent();
		if (intent == null) {
			return;
		}
		// A push notification intent goes to page 2, action 0, whatever openRule says.
		boolean isPushIntent = intent.getBooleanExtra("notification", false);
		if (isPushIntent) {
			switchToPage(2, 0);//今日运程
			return;
		}

		// Any other rule value does nothing. For example, "caiyun_fenxi" becomes switchToPage(0,
		// 1), and both the 2017 and 2018 year rules give page 2, action 2.
		String rule = intent.getStringExtra("openRule");
		if (rule == null || rule.isEmpty()) return;
		if (rule.equals("dayun_liunian")) {
			switchToPage(2, 3);//大运流年
		} else if (rule.equals("jinri_yuncheng")) {
			switchToPage(2, 0);//今日运程
		} else if (rule.equals("2017_yuncheng") || rule.equals("2018_yuncheng")) {
			switchToPage(2, 2);//年度运程
		} else if (rule.equals("liuyue_yuncheng")) {
			switchToPage(2, 1);//流月运程
		} else if (rule.equals("xingge_fenxi")) {
			switchToPage(0, 0);//性格分析
		} else if (rule.equals("caiyun_fenxi")) {
			switchToPage(0, 1);//财运分析
		} else if (rule.equals("hunlian_jianyi")) {
			switchToPage(0, 2);//婚恋建议
		} else if (rule.equals("shiye_fenxi")) {
			switchToPage(0, 3);//事业分析
		} else if (rule.equals("jiankang_yangsheng")) {
			switchToPage(0, 4);//健康养身
		} else if (rule.equals("xiantian_mingpan")) {
			switchToPage(3, 0);//先天命盘
		} else if (rule.equals("zhuanye_mingpan")) {
			switchToPage(3, 1);//专业命盘
		} else if (rule.equals("bazi_minggong")) {
			switchToPage(3, 2);//八字命宫
		} else if (rule.equals("shishen_xiangjie")) {
			switchToPage(3, 3);//十神详解
		} else if (rule.equals("add_person")) {
			Intent updateIntent = new Intent(this, UpdatePersonActivity.class);
			startActivity(updateIntent);
		} else if (rule.equals("jieyihome")) {
			// "jieyihome" only changes the page and sends no in-page action.
			if (viewPager != null) {
				viewPager.setCurrentItem(1);
			}
		}
	}

	/**
	 * Refreshes the login token if needed. If the refresh fails, the example contact is deleted,
	 * the user is logged out, and after 500 ms a dialog offers to open the person center.
	 */
	private void checkLogin() {
		LoginMsgHandler.getInstance().refreshTokenIfNeeded(getApplicationContext(), new LoginMsgHandler.IRefresh() {
			@Override
			public void onRefreshFinish(boolean refreshSuccess) {
				if (!refreshSuccess) {
					UserTools.deleteExampleContact();
					UserTools.logout(getApplicationContext());
					// The 500 ms delay puts the dialog after the logout work started above.
					final Handler handler = new Handler();
					handler.postDelayed(new Runnable() {
						@Override
						public void run() {
							BaZiTipDialog dialog = new BaZiTipDialog(BaZiMainActivity.this);
							dialog.showTip(BaZiTipDialog.DialogType.LOGINPAST_CANCEL);
							dialog.setDialogListener(new OnDialogListener() {
								@Override
								public void onCancelListener() {

								}

								@Override
								public void onSureListener() {
									openPersonCenter();
								}
							});
							dialog.show();
						}
					}, 500);

				}
			}
		});
	}

	/**
	 * 所有 tab 恢复未选中样式
	 */
	private void resetTabColors() {
		int defaultColor = getResources().getColor(R.color.bazi_main_tab_default);
		Drawable analyzeTabDrawable = getResources().getDrawable(R.drawable.bazi_main_tab_analyze_gray);
		analyzeTabDrawable.setBounds(0, 0, analyzeTabDrawable.getMinimumWidth(), analyzeTabDrawable.getMinimumHeight());
		analyzeTab.setCompoundDrawables(null, analyzeTabDrawable, null, null);
		analyzeTab.setTextColor(defaultColor);
		Drawable jieYiTabDrawable = getResources().getDrawable(R.drawable.bazi_main_tab_jieyi_gray);
		jieYiTabDrawable.setBounds(0, 0, jieYiTabDrawable.getMinimumWidth(), jieYiTabDrawable.getMinimumHeight());
		jieYiTab.setCompoundDrawables(null, jieYiTabDrawable, null, null);
		jieYiTab.setTextColor(defaultColor);
		Drawable developTabDrawable = getResources().getDrawable(R.drawable.bazi_main_tab_develop_gray);
		developTabDrawable.setBounds(0, 0, developTabDrawable.getMinimumWidth(), developTabDrawable.getMinimumHeight());
		developTab.setCompoundDrawables(null, developTabDrawable, null, null);
		developTab.setTextColor(defaultColor);
		Drawable paipanTabDrawable = getResources().getDrawable(R.drawable.bazi_main_tab_paipan_gray);
		paipanTabDrawable.setBounds(0, 0, paipanTabDrawable.getMinimumWidth(), paipanTabDrawable.getMinimumHeight());
		paipanTab.setCompoundDrawables(null, paipanTabDrawable, null, null);
		paipanTab.setTextColor(defaultColor);
	}

	@Override
	protected void onTopBarCreated(MMCTopBarView v) {
		// The top bar's left area opens the person center and clears the back-to-order-record flag
		// first.
		v.getLeftLayout().setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ClickTracker.trackClick(v);
				fromOrderRecord = false;
				openPersonCenter();
			}
		});
	}

	@Override
	protected void initRightButton(Button rightView) {
		// The right button opens the contact editor and logs the contact-management event.
		rightView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				ClickTracker.trackClick(v);
				MobclickAgent.onEvent(getApplicationContext(), "V308_Analysis_adminuser_Click"); //联系人管理
				Intent intent = new Intent(v.getContext(), UpdatePersonActivity.class);
				startActivity(intent);
			}
		});
	}

	/**
	 * Shows the floating guide view only for a real contact without the complete package; a null
	 * purchaseStatus counts as not purchased.
	 */
	public void updateGuideView() {
		if (!UserTools.isExample(getApplicationContext()) && (purchaseStatus == null || !purchaseStatus.hasCompletePackage())) {
			// Inflated once and added to the activity's content frame at bottom-end, 105 dp up and
			// 12 dp in; later calls only toggle visibility.
			if (guideView == null) {
				guideView = View.inflate(this, R.layout.eightcharacter_view_yindao2, null);
				guideView.setOnClickListener(this);
				ViewGroup content = (ViewGroup) findViewById(android.R.id.content);
				FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
				lp.gravity = Gravity.END|Gravity.BOTTOM;
				lp.bottomMargin = MMCUtil.dipToPx(getApplicationContext(), 105);
				lp.rightMargin = MMCUtil.dipToPx(getApplicationContext(), 12);
				content.addView(guideView, lp);
			} else {
				guideView.setVisibility(View.VISIBLE);
			}
		} else {
			if (guideView != null) {
				guideView.setVisibility(View.GONE);
			}
		}
	}

	public ContactWrapper getCurrentContact() {
		return currentContact;
	}

	public PurchaseStatus getPurchaseStatus() {
		return purchaseStatus;
	}

	public CustomViewPager getViewPager() {
		return viewPager;
	}

	public BaziPayHelper getPayHelper() {
		return payHelper;
	}

	/**
	 * The older pay manager that the earlier analysis pages buy through; made on first use.
	 */
	public LibBaZiPayManager getPayService() {
		// Created on first use with this activity and reused afterwards.
		if (payService == null) {
			payService = new LibBaZiPayManager(this);
		}
		return payService;
	}

	/**
	 * Opens the login page of the login library.
	 */
	public void openLogin() {
		LoginMsgHandler.getInstance().getMsgClick().goLogin(this);
	}

	/**
	 * Reads the selected contact from UserTools and rebuilds PurchaseStatus from it.
	 */
	public void refreshContact() {
		currentContact = UserTools.getCurrentContact(getBaseContext());
		purchaseStatus = new PurchaseStatus(currentContact);
	}

	protected void initPayHelper(Bundle savedInstanceState) {
		// onCreate gets the saved state so the helper can restore pending payment state across
		// recreation.
		payHelper = new BaziPayHelper(getActivity());
		payHelper.onCreate(savedInstanceState);
	}

	public void openPersonCenter() {
		startActivity(new Intent(this, BaZiPersonCenterActivity.class));
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Payment screens report back here, and the result is forwarded to the pay helper.
		payHelper.onActivityResult(requestCode, resultCode, data);
	}

	@Override
	public void onBackPressed() {
		if (fromOrderRecord) {
			fromOrderRecord = false;
			Intent intent = new Intent(this, OrderRecordActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			startActivity(intent);
		} else {
			super.onBackPressed();
		}
	}

	@Override
	public void onClick(View v) {
		ClickTracker.trackClick(v);
		int next;
		if (v == analyzeTab && viewPager.getCurrentItem() != 0) {
			next = 0;
		} else if (v == jieYiTab && viewPager.getCurrentItem() != 1) {
			next = 1;
			// Opening the jieYi tab for the first time clears its stored hot-dot flag and hides
			// the dot.
			if (hotDotShown) {
				HotDotUtil.closeJieYiHotDot(this);
				jieYiHotDot.setVisibility(View.GONE);
			}
		} else if (v == developTab && viewPager.getCurrentItem() != 2) {
			// The develop tab sets the page itself and returns, so it also clears the yuncheng dot
			// when that flag is set.
			viewPager.setCurrentItem(2);
			if (HotDotUtil.isBotYunChengRed(this)) {
				HotDotUtil.closeBotYunChengRed(this);
				findViewById(R.id.yuncheng_hotdot).setVisibility(View.GONE);
			}
			return;
		} else if (v == paipanTab && viewPager.getCurrentItem() != 3) {
			next = 3;
		} else if (v == guideView) {
			showAllOrderDialog();
			return;
		} else if (v == userInfoBox) {
			fromOrderRecord = false;
			openPersonCenter();
			return;
		} else if (v == userFileView) {
			MobclickAgent.onEvent(getApplicationContext(), "V308_Analysis_adminuser_Click"); //联系人管理
			Intent intent = new Intent(v.getContext(), UpdatePersonActivity.class);
			startActivity(intent);
			return;
		} else {
			return;
		}
		viewPager.setCurrentItem(next);
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.bazi_main_activity);
		// Registers for user updates before initAll, so a change reported during startup still
		// reaches onUpdataUser; onDestroy removes it again.
		UserTools.addUpdataUserListener(this);
		initAll(savedInstanceState);
		// requestTopView(false) comes after initAll.
		requestTopView(false);
		// Fills the header with the contact loaded during initAll.
		refreshUserHeader();
	}

	@Override
	protected void onDestroy() {
		// Cancels a pending handleIntentRule so it can't touch views after destruction.
		handler.removeCallbacks(delayedRunnable);
		removeGuideView();
		UserTools.removeUpdataUserListener(this);
		// Cancels HTTP requests tagged with this activity.
		httpClient.cancelRequest(this);
		if (executor != null && !executor.isShutdown()) {
			executor.shutdown();
		}
		if (payHelper != null) {
			payHelper.onDestroy();
		}
		super.onDestroy();
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// Replaces the stored intent so handleIntentRule reads the new extras; here it runs at
		// once, since the pager already exists.
		setIntent(intent);
		handleIntentRule();
	}

	@Override
	public void onPause() {
		super.onPause();
		// Tells the current page it is hidden, if that page implements VisionListener.
		if (tabAdapter != null && tabAdapter.getCurrentFragment() instanceof VisionListener) {
			VisionListener visionListener = (VisionListener) tabAdapter.getCurrentFragment();
			if (visionListener != null) {
				visionListener.onVisible(false);
			}
		}
	}

	@Override
	public void onPayCancel() {

	}

	@Override
	public void onPayFailture() {

	}

	@Override
	public void onPaySuccess(String goodsId) {
		UserTools.notifyUserUpdated();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		permissionHelper.onRequestPermissionsResult(requestCode, permissions, grantResults);
	}

	@Override
	public void onResume() {
		super.onResume();
		// Mirrors onPause, so the current page learns it is visible again.
		if (tabAdapter != null && tabAdapter.getCurrentFragment() instanceof VisionListener) {
			VisionListener visionListener = (VisionListener) tabAdapter.getCurrentFragment();
			if (visionListener != null) {
				visionListener.onVisible(true);
			}
		}
		// The no-network toast shows on every resume while offline.
		if (!BaZiUiUtils.isNetworkOpen()) {
			Toast.makeText(this, R.string.bazi_net_no_open, Toast.LENGTH_LONG).show();
		}
		if (firstResume) {
			checkLogin();
			firstResume = false;
		}
	}

	@Override
	public void onUpdataUser() {
		refreshContact();
		fetchPaiPan();
		updateGuideView();
		refreshUserHeader();
	}

	/**
	 * 移除添加的view
	 */
	public void removeGuideView() {
		if (guideView != null) {
			ViewGroup group = (ViewGroup) findViewById(android.R.id.content);
			group.removeView(guideView);
			guideView = null;
		}
	}

	/**
	 * 根据规则切换到对应的页面和 tab
	 */
	public void navigateTo(String rule, String comboorder) {
		int pagePosition = 2;
		int actionLoctionType = 0;
		String text = comboorder;
		if (!TextUtils.isEmpty(rule)) {
			switch (rule) {
				case "bazi_month":
					actionLoctionType = 1;
					break;
				case "bazi_year":
					actionLoctionType = 2;
					break;
				default:
					//在套餐服务表中查找规则对应的页面和 tab
					for (int i = 0; i < BaziPayHelper.serviceNames.length; i++) {
						for (int j = 0; j < BaziPayHelper.serviceNames[i].length; j++) {
							if (BaziPayHelper.serviceNames[i][j].equals(rule)) {
								switch (i) {
									case 0:
										pagePosition = 0;
										actionLoctionType = 1;
										break;
									case 1:
										pagePosition = 0;
										actionLoctionType = 2;
										break;
									case 2:
										pagePosition = 0;
										actionLoctionType = 3;
										break;
									case 3:
										pagePosition = 0;
										actionLoctionType = 4;
										break;
									case 4:
										pagePosition = 3;
										actionLoctionType = 2;
										break;
									case 5:
										pagePosition = 3;
										actionLoctionType = 3;
										break;
									case 6:
										pagePosition = 2;
										actionLoctionType = 3;
										break;
									default:
										break;
								}
							}
						}
					}
					// Rules other than the month and year cases go with an empty text instead of
					// comboorder.
					text = "";
					break;
			}
		}
		switchToPageWithText(pagePosition, actionLoctionType, text);
	}

	/**
	 * 页面统计
	 *
	 * @param position 页面索引
	 */
	private void trackPageSelected(int position) {
		try {
			String eventName; // 事件名称
			switch (position) {
				case 0: // 个人分析
					eventName = WebConfig.TrackingEvents.personalAnalysisTabClick;
					break;
				case 1: // 解疑专区
					eventName = WebConfig.TrackingEvents.relationTabClick;
					break;
				case 2: // "运程发展",
					eventName = WebConfig.TrackingEvents.fortuneTabClick;
					break;
				default:
					// 专业排盘
					eventName = WebConfig.TrackingEvents.chartTabClick;
					break;
			}

			MobclickAgent.onEvent(getApplicationContext(), eventName);
		} catch (Exception e) {
			LogUtil.debug("主页面的友盟统计失败！");
			e.printStackTrace();
		}
	}

	/**
	 * 刷新用右侧头像信息
	 */
	private void refreshUserHeader() {
		// Posted to the main handler so the update runs on the main thread even when this is
		// called from a listener.
		mainHandler.post(new Runnable() {
			@Override
			public void run() {
				// Reads the contact fresh from UserTools instead of using the field.
				ContactWrapper currentContact = UserTools.getCurrentContact(getApplicationContext());
				LoginMsgHandler.getInstance().isLoggedIn();
				userNameView.setText(currentContact.getName());
				userBirthdayView.setText(StringUtils.getGongliStr2(BaZiMainActivity.this, currentContact));

				// Gender 1 gets the male icons, and any other value gets the female ones.
				if (currentContact.getGender() == 1) {
					userSexView.setImageResource(R.drawable.fslp_person_man);
					userHeadView.setImageResource(R.drawable.male_sel);
				} else {
					userHeadView.setImageResource(R.drawable.female_sel);
					userSexView.setImageResource(R.drawable.fslp_person_woman);
				}
			}
		});
	}
}
