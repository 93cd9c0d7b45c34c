/*
 * Shows the payment screen for one naming service, chosen by the server ID, user info and
 * display-type code in the launching intent. setupPayView reads those extras and picks the
 * service's display strings and nameType. It then fills a container with one of two views: a
 * result view whose button returns RESULT_OK with the server ID, or a payment-method chooser that
 * passes the chosen type to the PayComponent presenter. The presenter reports back through the
 * PayCallback methods. onPaySuccess either checks the server again behind a loading dialog or
 * finishes with the result.
 */
package oms.mmc.fortunetelling.measuringtools.naming;

import android.app.Dialog;
import android.content.DialogInterface;
import android.content.DialogInterface.OnDismissListener;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.telephony.TelephonyManager;
import android.text.Html;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;
import android.widget.ScrollView;
import android.widget.TextView;

import oms.mmc.app.base.BaseTitleActivity;
import oms.mmc.callback.PayCallback;
import oms.mmc.fortunetelling_lib.measuringtools.naming.R;
import oms.mmc.naming.component.NameApplication;
import oms.mmc.naming.component.PayComponent;
import oms.mmc.naming.component.PayStatusChecker;
import oms.mmc.naming.modul.UserInfo;
import oms.mmc.naming.util.FuUtil;
import oms.mmc.naming.util.ShareTextHelper;
import oms.mmc.naming.widget.NameDialog;
import oms.mmc.naming.widget.RecoverDialog;
import oms.mmc.util.AppUtil;

/**
 * 付费插件页面。
 * 支付成功时在本屏显示获得的大名，
 * 支付未完成时显示支付方式供用户选择。
 */
public class NamingPayPlug extends BaseTitleActivity implements PayCallback{

	/**
	 * Created in onCreate from the component factory and given this activity as its callback
	 * before any view is built, because the pay button's listener calls it.
	 */
	PayComponent presenter;
	/**
	 * Both are read again from the intent on each setupPayView call. onPaySuccess compares
	 * this.serverId, not its parameter, to pick which paid flag to check.
	 */
	String serverId;
	UserInfo userInfo;
	private String infoTemplate;
	private String recommendTip;
	private String highEndName;
	private String highEndTip;
	/**
	 * Set to 1, 0 or 2 for the select, recommend and born server IDs and passed to
	 * ShareTextHelper.getNameTypeText. It keeps its earlier value, initially 0, when the server ID
	 * matches none of them.
	 */
	private int nameType;
	private int typeInfo;
	/**
	 * Read from NameApplication.isPaySupported in onCreate. Together with the subscriber-ID prefix
	 * check, it decides whether the MM pay option stays visible.
	 */
	private boolean mmPayAvailable = false;
	private ScrollView parentView;
	private NameDialog nameDialog;

	/**
	 * Type code 123 makes the activity open straight into the result view. No target class is set,
	 * so the caller must supply one.
	 */
	public static Intent createPayIntent(UserInfo info,String serverId){
		Intent intent = new Intent();
		intent.putExtra("pay_serverid",serverId);
		intent.putExtra("type_info", 123);
		intent.putExtra("pay_userinfo", info);
		return intent;
	}
	
	private RecoverDialog loadingDialog ;
	/**
	 * Lazily creates a single RecoverDialog and reuses it, so startPayCheck and the callbacks show
	 * and dismiss the same instance.
	 */
	final Dialog getLoadingDialog(){
		if(loadingDialog == null){
			loadingDialog = new oms.mmc.naming.widget.RecoverDialog(this);
		}
		return loadingDialog;
	}
	
	
	/**
	 * Returns the server ID to the caller so it can tell which service the result belongs to.
	 */
	private void finishWithResult(int resultCode,String severId){
		Intent data = new Intent();
		data.putExtra("pay_serverid", severId);
		setResult(resultCode, data);
		finish();
	}
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setFatherCanScroll(false);
		titleBarHelper.setup();
		setTopButtonsVisible(false);
		setContentView(R.layout.naming_activity_payplug);
		container = (LinearLayout) findViewById(R.id.naming_pay_plug_contair);
		parentView = (ScrollView) findViewById(R.id.naming_parentView);
		presenter = (PayComponent)ComponentManager.getInstance().payFactory.create(this);
		presenter.onCreate(savedInstanceState);
		presenter.setPayCallback(this);
		mmPayAvailable = ((NameApplication) getApplication()).isPaySupported();
		setupPayView();
	}
	
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
			Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		presenter.onActivityResult(requestCode, resultCode, data);
	}
	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		presenter.onDestroy();
	}
	
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		setupPayView();
	}
	
	private void setupPayView(){
		serverId = getIntent().getStringExtra("pay_serverid");
		new StringBuilder("mSeverId:").append(serverId);
		userInfo =  (UserInfo)getIntent().getSerializableExtra("pay_userinfo");
		typeInfo = getIntent().getIntExtra("type_info", 0);
		// Any missing extra (a null server ID, null user info, or type code 0 from the default)
		// closes the activity without showing anything.
		if(!(serverId == null || userInfo == null || typeInfo == 0)){
			// dateType 0 selects the solar template and any other value the lunar one. The
			// template is filled later with the date, surname, sex and single/double-name text, in
			// that order.
			if(userInfo.birthDay.dateType == 0){
				infoTemplate = getString(R.string.naming_pay_info_zixuanming_part_two);
			}	else{
				infoTemplate = getString(R.string.naming_pay_info_zixuanming_part_two_lunar);
			}
			
			recommendTip = getString(R.string.naming_pay_info_tuijian);
			// An unrecognised server ID leaves highEndName and highEndTip unchanged (null on the
			// first setup), and both are still used below.
			if(PayComponent.SERVER_ID_SELECT_NAME.equals(serverId)){
				highEndName = getString(R.string.naming_zi_xuan_name_gaofen);
				highEndTip = getString(R.string.naming_pay_info_zixuanming_gaofen);
				nameType = 1;
			}else if(PayComponent.SERVER_ID_RECOMMEND.equals(serverId)){
				highEndName = getString(R.string.naming_tui_jian_name_gaofen);
				highEndTip = getString(R.string.naming_pay_info_tuijianming_gaofen);
				nameType = 0;
			}else if(PayComponent.SERVER_ID_BORN.equals(serverId)){
				highEndName = getString(R.string.naming_tian_jiang_name_gaofen);
				highEndTip = getString(R.string.naming_pay_info_tianjiang_gaofen);
				nameType = 2;
			}
			// Code 123 builds the result view and 456 the payment chooser. Any other non-zero code
			// has no branch, so nothing is shown and the activity stays open.
			switch (typeInfo) {
			case 123:
			{
				View sv = LayoutInflater.from(this).inflate(R.layout.naming_payplug_success, null);
				Button button = (Button) sv.findViewById(R.id.naming_btn_look_jiming);
				button.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						finishWithResult(RESULT_OK, serverId);
					}
				});
				sv.findViewById(R.id.naming_pay_suc_fu).setVisibility(
						FuUtil.isShowFu(this)? View.VISIBLE: View.GONE);
				TextView nametv = (TextView)sv.findViewById(R.id.name_pay_name);
				SpannableStringBuilder sb = new SpannableStringBuilder();
				sb.append(getString(R.string.naming_huode));
				// Both spans cover the whole string. For a name "X", all five characters of "*X *
				// " get the dark red colour and the 48px size.
				SpannableString value = new SpannableString("*"+highEndName+" * ");
				value.setSpan(new ForegroundColorSpan(Color.parseColor("#940303")),0, 
						value.length(),
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				value.setSpan(new AbsoluteSizeSpan(48), 0, value.length(), 
						Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
				sb.append(value);
				nametv.setText(sb);
				showView(sv);
			}
				break;
			case 456:
			{
				View fd = LayoutInflater.from(this).inflate(R.layout.naming_payplug_failture,null);
				final RadioGroup group = (RadioGroup) fd.findViewById(R.id.naming_pay_group);
				TelephonyManager tm = (TelephonyManager)getSystemService(TELEPHONY_SERVICE);
				boolean netCanPayMM = false; 
				// MM pay stays visible only if the subscriber ID starts with one of the three
				// listed prefixes and the application reports pay support. An empty or null ID
				// hides it.
				String imsi = tm.getSubscriberId();
				if (!TextUtils.isEmpty(imsi)) {
					if (imsi.startsWith("46000") || imsi.startsWith("46002") || imsi.startsWith("46007")) {
						netCanPayMM = true;
					}
				}
				if(!netCanPayMM || !mmPayAvailable){
					group.findViewById(R.id.naming_mmpay).setVisibility(View.GONE);
				}
				// WeChat is preselected when available. If no option is checked,
				// getCheckedRadioButtonId gives no matching case, so a tap falls to the default
				// branch and does nothing.
				if (!AppUtil.isWeixinAvailable(this)) {
					group.findViewById(R.id.naming_wxpay).setVisibility(View.GONE);
				}else{
					group.check(R.id.naming_wxpay);
				}
				Button fab = (Button) fd.findViewById(R.id.name_pay_button);
				fab.setOnClickListener(new OnClickListener() {
					@Override
					public void onClick(View v) {
						// Scrolling is turned off while a payment runs. onPayFailed and
						// showNameDialog turn it back on.
						setFatherCanScroll(false);
						switch (group.getCheckedRadioButtonId()) {
						case R.id.naming_mmpay:
							presenter.pay(oms.mmc.pay.PayType.TYPE_MMPAY);
							break;
						case R.id.naming_wxpay :
							presenter.pay(oms.mmc.pay.PayType.TYPE_WEIXIN_YUNCHUANG);
							break;
						case R.id.naming_alipay :
							presenter.pay(oms.mmc.pay.PayType.TYPE_ALL);
							break;
						default:
							break;
						}
					}
				});
				TextView gaofentv = (TextView)fd.findViewById(R.id.name_pay_nametype);
				String nameTypeString = getString(R.string.naming_pay_failture_tips, highEndName);
				gaofentv.setText(nameTypeString);
				TextView tv = (TextView)fd.findViewById(R.id.name_pay_failture_userinfo);
				String birthStr = String.valueOf(userInfo.name.familyName);
				String birthDay =userInfo.birthDay.getDateString(this);
				String sex;
				if(userInfo.sex == 0){
					sex = getString(R.string.naming_man);
				}else{
					sex = getString(R.string.naming_woman);
				}
				String nameType;
				if(userInfo.isSingleName){
					nameType = getString(R.string.naming_single_name);
				}else{
					nameType = getString(R.string.naming_double_name);
				}
				tv.setText(String.format(infoTemplate,birthDay,
						birthStr,sex,nameType));
				TextView gaofenjieshao = (TextView)fd.findViewById(R.id.name_pay_failture_nameinfo);
				// this.nameType is the numeric service type, not the local single/double string
				// above. When the helper returns text, it is shown in red; otherwise the service's
				// HTML tip is shown.
				String nametype = ShareTextHelper.getNameTypeText(this, this.nameType);
				if(nametype!=null){
					gaofenjieshao.setText(nametype);
					gaofenjieshao.setTextColor(Color.parseColor("#db0707"));
				}else{
					gaofenjieshao.setText(Html.fromHtml(highEndTip));
				}
				TextView nametv = (TextView)fd.findViewById(R.id.name_pay_failture_namejieshao);
				nametv.setText(Html.fromHtml(recommendTip));
				showView(fd);
			}
				break;
			}
		}else{
			finish();
		}
	}
	
	private LinearLayout container;
	
	/**
	 * 将信息界面显示在容器中
	 * @param v
	 */
	private void showView(View v){
		// Clearing first means repeated setupPayView calls replace the old view instead of
		// stacking. Showing a view also re-enables scrolling.
		container.removeAllViews();
		setFatherCanScroll(true);
		ViewGroup.LayoutParams params = new ViewGroup.LayoutParams(ViewGroup.LayoutParams.FILL_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
		container.addView(v, params );
		parentView.setBackgroundResource(R.drawable.name_bg_main);
	}
	
	/**
	 * Shows the loading dialog while PayStatusChecker queries again. onPaySuccess, onPayFailed and
	 * showNameDialog all dismiss that dialog.
	 */
	private void startPayCheck(){
		getLoadingDialog().show();
		PayStatusChecker.getInstance(this).check();
	}
	
	/**
	 * refreshPayState updates userInfo's paid flags first. If the flag for this screen's service
	 * is still false, another check runs. Otherwise the activity finishes with RESULT_OK and the
	 * ID passed in. A screen server ID matching none of the three always finishes.
	 */
	@Override
	public final void onPaySuccess(String serverId) {
		getLoadingDialog().dismiss();
		PayComponent.refreshPayState(this, userInfo);
		//如果服务器端的支付状态还没有更新，则重新查询。
		if(PayComponent.SERVER_ID_SELECT_NAME.equals(this.serverId) && !userInfo.isPaySelectName()){
			startPayCheck();
		}else if(PayComponent.SERVER_ID_RECOMMEND.equals(this.serverId) && !userInfo.isPayRecommend()){
			startPayCheck();
		}else if(PayComponent.SERVER_ID_BORN.equals(this.serverId) && !userInfo.isPayBorn()){
			startPayCheck();
		} else {
			finishWithResult(RESULT_OK, serverId);
		}
		
	}

	/**
	 * Restores the scrolling that the pay button turned off, so the user can choose a method
	 * again.
	 */
	@Override
	public final void onPayFailed() {
		getLoadingDialog().dismiss();
		setFatherCanScroll(true);
	}

	/**
	 * The base handling runs first, then the button is forced to GONE.
	 */
	@Override
	protected final void hideButton(Button button) {
		super.hideButton(button);
        button.setVisibility(View.GONE);
	}

	/**
	 * Overrides whatever title the base class set with the app name.
	 */
	@Override
	protected final void setTitleText(TextView textView) {
		super.setTitleText(textView);
        textView.setText(getString(R.string.naming_app_name));
	}

	/**
	 * The title-bar button closes the activity without setting a result.
	 */
	@Override
	protected final void bindButtonClick(Button button) {
		button.setOnClickListener(new OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
	}

	/**
	 * The dialog is built once from the userInfo held at that moment. Dismissing it finishes the
	 * activity, so it is the last thing this screen shows.
	 */
	@Override
	public final void showNameDialog() {
		getLoadingDialog().dismiss();
		setFatherCanScroll(true);
		if(nameDialog == null){
			nameDialog = new NameDialog(this, userInfo, new NameDialog.OnSaveClickListener() {
				@Override
				public void onSaveClick(UserInfo user)
                {
                }
			});
			nameDialog.setOnDismissListener(new OnDismissListener() {
				@Override
				public void onDismiss(DialogInterface paramDialogInterface) {
					NamingPayPlug.this.finish();
				}
			});
		}
		nameDialog.show();
	}
	
}
