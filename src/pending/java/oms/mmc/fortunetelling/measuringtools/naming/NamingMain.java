/*
 * Hosts the app's main screen: four tab fragments whose switching is driven by a radio group
 * rather than the tab widget, plus startup work done in onCreate (daily open counting, push and
 * service start-up, share listeners, rate-limited update checks, data recovery and pending WeChat
 * order checks). onResume either hands off to the refresh handler or runs one-shot prompts such as
 * the follow dialog, the promotion dialog and the floating support button. State moves between
 * calls through instance flags (needsRefresh, showGuanzhuDialog, forceGuide), the static
 * pendingTabIndex and shared preferences that later launches read back. onDestroy releases what
 * onCreate set up, including the broadcast receiver, which must stay registered and unregistered
 * in pairs.
 */
package oms.mmc.fortunetelling.measuringtools.naming;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;
import android.preference.PreferenceManager;
import android.support.v4.app.FragmentTabHost;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.Toast;

import com.velviria.base.http.HttpManager;
import com.velviria.base.http.HttpRequest;
import com.velviria.core.share.ShareListener;
import com.velviria.core.share.ShareManager;
import com.velviria.core.share.platform.SharePlatforms;
import com.velviria.core.share.platform.ShareSession;
import com.velviria.mmconline.OnLineActivityProvider;
import com.velviria.mmconline.OnLineMeaDetailActivity;
import com.velviria.mmconline.OnLineMeaHehunActivity;
import com.velviria.mmconline.OnLineUserManagerActivity;
import com.velviria.push.core.PushManager;
import com.velviria.push.core.bizs.handler.PushBizHandler;
import com.umeng.analytics.MobclickAgent;

import java.text.SimpleDateFormat;
import java.util.Date;

import oms.mmc.app.MMCApplication;
import oms.mmc.app.WebBrowserActivity;
import oms.mmc.app.fragment.BaseFragment;
import oms.mmc.fortunetelling_lib.measuringtools.naming.R;
import oms.mmc.fu.core.helper.FuNavigator;
import oms.mmc.fu.core.helper.FuPrefs;
import oms.mmc.fu.core.module.settings.PushSettings;
import oms.mmc.init.ServiceStarter;
import oms.mmc.naming.component.DataRecover;
import oms.mmc.naming.component.PushCallback;
import oms.mmc.naming.fragment.NamingJieMingFragment;
import oms.mmc.naming.fragment.NamingMyFragment;
import oms.mmc.naming.fragment.NamingQiMingFragment;
import oms.mmc.naming.fragment.NamingShiPuFragment;
import oms.mmc.naming.helper.NamingHelper;
import oms.mmc.naming.helper.NotifyHelper;
import oms.mmc.naming.modul.DataManager;
import oms.mmc.naming.modul.UserInfo;
import oms.mmc.naming.util.ChannelUtils;
import oms.mmc.naming.util.GuanzhuUtils;
import oms.mmc.naming.util.NewTagUtils;
import oms.mmc.naming.util.PromotionUtils;
import oms.mmc.naming.util.SharedPrefsUtil;
import oms.mmc.naming.widget.GuanzhuDialog;
import oms.mmc.naming.widget.PromotionDialog;
import oms.mmc.pay.WxOrderCheckTask;
import oms.mmc.pay.WxOrderChecker;
import oms.mmc.pay.service.SaveOrderService;
import oms.mmc.pay.util.PayLog;
import oms.mmc.pay.util.PayNetUtils;
import oms.mmc.payment.PayController;
import oms.mmc.tools.AppInitializer;
import oms.mmc.tools.DateUtils;
import oms.mmc.tools.EnvUtils;
import oms.mmc.tools.LaunchStats;
import oms.mmc.version.update.OnlineParams;
import oms.mmc.version.update.UpdateCallback;
import oms.mmc.version.update.UpdateManager;
import oms.mmc.version.update.UpdatePrefs;
import oms.mmc.version.update.UpdateTask;
import oms.mmc.web.WebIntentParams;
import oms.mmc.widget.NewRadioButton;

/**
 * Listens to its own radio group for tab changes and supplies the online module with its activity
 * classes and a web browser launcher.
 */
public class NamingMain extends BaseNamingActivity implements RadioGroup.OnCheckedChangeListener, OnLineActivityProvider {	
	public UserInfo userInfo;
	public boolean needsRefresh;	
    /**
     * Together with the stored open count, lets the follow dialog show even when that count is not
     * above two.
     */
    boolean forceGuide;
    /**
     * Static, so it is shared by every instance; onResume shows the follow dialog only when it is
     * 0 and resets it to -1 so the prompt fires once per request.
     */
    public static int pendingTabIndex = -1;
    /**
     * Tags are given to the tabs in this order (0 to 3) and onKeyDown looks up the current
     * fragment by them, so the order must match the selectTab indices used in onCheckedChanged.
     */
    static final String[] tabTags = new String[] {
    	"jieming_fragment", "qiming_fragment",
    	"wode_fragment", "shipu_fragment"
    };        
	private FragmentTabHost tabHost;
	private RadioGroup tabRadioGroup;
	private NewRadioButton mingliRadioButton;
    private NamingHelper namingHelper;  
	/**
	 * Only saved and restored through the instance state bundle; nothing else here reads it.
	 */
	private int currentIndex;    
	private boolean isFirstOpen;
	/**
	 * Set only in onSaveInstanceState, not from onCreate's parameter, so onDestroy sees it
	 * non-null only after a state save.
	 */
	private Bundle savedInstanceState;
	public boolean showGuanzhuDialog = true;
	/**
	 * Time of the last back press that showed the exit toast, compared against a 2000 ms window.
	 */
	private long lastBackPressTime;
	GuanzhuDialog guanzhuDialog = null;
	ShareManager shareManager = ShareManager.getInstance();	
	/**
	 * Registered in onCreate for the "goto_qiming" action and unregistered in onDestroy.
	 */
	BroadcastReceiver gotoReceiver = new GotoReceiver(this);
	/** 主线程Handler，需要刷新时在 onResume 中发送消息 */
    public Handler handler = new RefreshHandler(this);

    /**
     * Creates the helper on first call and returns the same instance afterwards.
     */
    public final NamingHelper getNamingHelper()
	{
        if(namingHelper == null)
            namingHelper = new NamingHelper(this);
        return namingHelper;
    }
	
    /* 显示悬浮客服按钮 */
    public static void showKefuButton(Activity activity)
    {
    	// The overlay is added only when the online parameter isShowKeFu is anything other than
    	// the literal "false" and the stored isBuy flag is true; isBuy defaults to false when
    	// never stored.
    	OnlineParams.getInstance();
    	String isShowKefu = OnlineParams.getParam(activity, "isShowKeFu");
        boolean isBuy = (Boolean)SharedPrefsUtil.get(activity, "isBuy", Boolean.valueOf(false));
        if(!isShowKefu.equals("false") && isBuy){
	    	ViewGroup contentView = (ViewGroup)activity.findViewById(android.R.id.content);
	        // -1 in both dimensions is MATCH_PARENT, so the inflated layout covers the whole
	        // content area on top of the existing views.
	        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(-1, -1);
	        View view = View.inflate(activity, R.layout.item_xuanfu, null);
	        ImageView ivXuanfu = (ImageView) view.findViewById(R.id.iv_xuanfu);
	        ivXuanfu.setOnClickListener(new KefuClickListener(activity));
	        contentView.addView(view, lp);
        }
    }	
	
	@Override
	protected final void setupLeftButton(Button btn) {
	    btn.setVisibility(View.GONE);
	}
	
	@Override
	protected final void setupRightButton(Button btn) {
	}
	
	private void selectTab(int index) {
		tabHost.setCurrentTab(index);
	}
	
	/**
	 * Indexes the radio group's children by position, not by tab index; checking a button fires
	 * onCheckedChanged, which is what actually switches the tab.
	 */
	public final void checkTabButton(int index) {
		((RadioButton) tabRadioGroup.getChildAt(index)).setChecked(true);
	}
	
	@Override
	public final Class<?> getUserManagerActivityClass() {
		return OnLineUserManagerActivity.class;
	}

	@Override
	public final Class<?> getMeaDetailActivityClass() {
		return OnLineMeaDetailActivity.class;
	}

	@Override
	public final Class<?> getMeaHehunActivityClass() {
		return OnLineMeaHehunActivity.class;
	}
	
	@Override
	public final void openWebBrowser(WebIntentParams params) {
		WebBrowserActivity.start(this, params);
	}	
	
	@Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Any result carrying this code switches to tab 1 and checks its radio button, whatever
        // the request code was.
        if(resultCode == 10086)
        {
        	selectTab(1);
            ((RadioButton)findViewById(R.id.name_main_rdb_qiming)).setChecked(true);
        }
    }
	
	@Override
	public void onCheckedChanged(RadioGroup group, int checkedId) {
		// Radio buttons do not map to tab indices in layout order: shipu goes to tab 3 and wo to
		// tab 2, matching the order of tabTags, and each choice logs its own analytics event.
		if (checkedId == R.id.name_main_rdb_jieming)
		{
			selectTab(0);
			MobclickAgent.onEvent(this, "Tab_1");
		}
		else if (checkedId == R.id.name_main_rdb_qiming)
		{
			selectTab(1);
			MobclickAgent.onEvent(this, "Tab_2");
		}
		else if (checkedId == R.id.name_main_rdb_shipu)
		{
			selectTab(3);
			MobclickAgent.onEvent(this, "Tab_4");
		}
		else if (checkedId == R.id.name_main_rdb_wo)
		{
			selectTab(2);
			MobclickAgent.onEvent(this, "Tab_3");
		}		
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	    super.onCreate(savedInstanceState);
        setTitleBarVisible(false);
        setContentView(R.layout.naming_viewpager_main);
        
		// 记录当天打开次数
		SharedPreferences sp = PreferenceManager.getDefaultSharedPreferences(this);
		// Counts opens per calendar day: the same day as the stored date increments the count, so
		// a third open on one day stores 3, while a new day stores the date and resets the count
		// to 1.
		int count = sp.getInt("key_open_time", 0);
		String cacheTime = sp.getString("key_day_time", "");
		String nowDate = DateUtils.getToday();
		if(nowDate.equals(cacheTime)){
			sp.edit().putInt("key_open_time", ++count).apply();
		}else{
			sp.edit().putString("key_day_time", nowDate).apply();
			sp.edit().putInt("key_open_time", 1).apply();
		}
        
        // Startup work runs 1500 ms after creation rather than inline.
        new Handler().postDelayed(new StartupRunnable(this), 1500);
        
        // 推送初始化
        AppInitializer.init(this);
        PushManager.getInstance().init(getApplicationContext(), "oms.mmc.fortunetelling.measuringtools.naming");
        PushManager.getInstance().handlers.add(new PushBizHandler());
        PushManager.getInstance().register(getApplicationContext());
        ServiceStarter.start(this);
		SaveOrderService.start(this);
		LaunchStats.record(this);
        
        // Tab页面
        tabHost = (FragmentTabHost) findViewById(android.R.id.tabhost);
        // The tab widget is hidden below, so tabs change only through selectTab.
        tabHost.setup(this, getSupportFragmentManager(), R.id.realtabcontent);
        tabHost.addTab(tabHost.newTabSpec(tabTags[0]).setIndicator("jieming"), NamingJieMingFragment.class, null);
        tabHost.addTab(tabHost.newTabSpec(tabTags[1]).setIndicator("qiming"), NamingQiMingFragment.class, null);
        tabHost.addTab(tabHost.newTabSpec(tabTags[2]).setIndicator("wode"), NamingMyFragment.class, null);
        tabHost.addTab(tabHost.newTabSpec(tabTags[3]).setIndicator("shipu"), NamingShiPuFragment.class, null);
        tabHost.getTabWidget().setVisibility(View.GONE);
        // Tab切换用的RadioGroup
        tabRadioGroup = (RadioGroup) findViewById(R.id.name_main_radiogroup);
        tabRadioGroup.setOnCheckedChangeListener(this);
        mingliRadioButton = (NewRadioButton)findViewById(R.id.name_main_rdb_mingli);
        if(NewTagUtils.hasNew(this))
            mingliRadioButton.setNewDrawableResource(R.drawable.ziwei_new_image);
        else
            mingliRadioButton.setNewDrawableResource(R.drawable.name_drawable_tran);
        checkTabButton(0);
        
        // Concatenating with "" turns a null channel into the string "null" instead of throwing;
        // the huaWei channel gets the ps_enable push setting turned off.
        String channelId = ""+ ChannelUtils.getChannel(this);
		if(channelId.equals("huaWei")){
        	PushSettings.getInstance(this).getPreferences().edit().putBoolean("ps_enable", false).apply();
        }else{        	
            if(EnvUtils.isEnabled(this)){
    
            }
        }
		
		// 已显示新消息弹窗时取消通知
		if(getIntent().getBooleanExtra("key_is_showed_new_dialog", false)){
		    NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
            FuNavigator.navigate(this, 5);
            notificationManager.cancel(NotifyHelper.NOTIFY_ID);
		}
		
		// Channel 1's listener is set twice and ends up as the PushCallback; channel 2 gets the
		// share callback.
		shareManager.setListener((Context) this, 1, (ShareListener) null);
        shareManager.setListener(NamingMain.this, 1, new PushCallback());
        shareManager.setListener(NamingMain.this, 2, new ShareCallback(this));
        // Runs 180000 ms, three minutes, after creation.
        new Handler().postDelayed(new DelayedRunnable(this), 180000);
       
        // The preference defaults to true, and onResume writes false once a pending follow action
        // is seen, so later launches start with the dialog disabled.
        boolean isOpenGuanZhuDialog = (Boolean)SharedPrefsUtil.get(this, "isOpenGuanZhuDialog", Boolean.valueOf(true));
        if(!isOpenGuanZhuDialog)
        {
        	this.showGuanzhuDialog = false;
        }
        
        // 跳转起名页
        IntentFilter filter = new IntentFilter();
        filter.addAction("goto_qiming");
        registerReceiver(gotoReceiver, filter);
        
        // 记录第一次打开本应用
        isFirstOpen = (Boolean)SharedPrefsUtil.get(this,"isFirstOpen", true);
        if(isFirstOpen)
        {
        	FuPrefs.setOpened(this,false);
        	SharedPrefsUtil.put(this,"isFirstOpen",false);
        }else{
        	FuPrefs.setOpened(this,true);
        }
        
    	//版本更新添加
		getApplicationContext();
		UpdateManager updateInfo = UpdateManager.getInstance();
		// 首次打开或距上次请求超过两小时时重新请求参数
		long lastOpenTime = Long.parseLong("" + UpdatePrefs.get(this, "openTime", "0"));
		long currentTime = System.currentTimeMillis();
		boolean isTwoHour;
		if (lastOpenTime == 0L) {
			UpdatePrefs.put(this, "openTime", String.valueOf(currentTime));
			isTwoHour = true;
		} else if (currentTime - lastOpenTime > 7200000L) {
			UpdatePrefs.put(this, "openTime", String.valueOf(currentTime));
			isTwoHour = true;
		} else {
			isTwoHour = false;
		}
		// The forceUpdate flag forces the parameter request even inside the two-hour window.
		boolean isToUpdate = isTwoHour | updateInfo.forceUpdate;
		if (isToUpdate) {
			HttpRequest.Builder builder = new HttpRequest.Builder("https://api.example/app/parameter?appid=" + "YOUR_APP_ID");
			builder.method = 0;
	   		HttpRequest request = builder.build();
			HttpManager.getInstance(this).send(request, new UpdateCallback(updateInfo, this));
		}
		// 当天尚未显示过时延迟显示
		String forceSign = UpdatePrefs.get(this, "SP_DATE", "");
		SimpleDateFormat sdf =new SimpleDateFormat("yyyy-MM-dd");  
		Date date = new Date();
		String currentDate = sdf.format(date);
		// Shows the update prompt when the stored SP_DATE differs from today's yyyy-MM-dd date or
		// an update is forced.
		if (!forceSign.equals(currentDate) || updateInfo.forceUpdate) {
			// Math.random() is in [0, 1), so the expression is in [1, 6) and truncates to 1 to 5,
			// giving a delay of 1000 to 5000 ms.
			int delayTime = (int) (Math.random() * 5 + 1);
			new Handler().postDelayed(new UpdateTask(updateInfo, NamingMain.this, "YOUR_APP_ID"), delayTime * 1000);
		}
        
        // 需要时恢复数据
        SharedPreferences sharedPreferences = PreferenceManager.getDefaultSharedPreferences(this);
        boolean isNeedRecover = sharedPreferences.getBoolean("isNeedRecover", false);
        // The flag is cleared and committed synchronously before recovery starts, so the next
        // launch will not run recovery again even if this one fails.
        if(isNeedRecover){
        	SharedPreferences.Editor edit = sharedPreferences.edit();
        	edit.putBoolean("isNeedRecover", false);
        	edit.commit();
        }
        if(isNeedRecover){
        	DataRecover.getInstance(this).recover();
        }
        
        // The cast requires the application's pay controller to be a NamingPayController; its
        // order checker is replaced with one that reports through this activity's PayCallback.
        PayController myHelper = (NamingPayController) MMCApplication.getInstance(this).getPayController(this);
        myHelper.orderChecker = new WxOrderChecker((Activity) myHelper.context, new PayCallback(this));
        // 检查本地未完成的微信订单
        WxOrderChecker orderChecker = myHelper.orderChecker;
        // Pending orders are re-checked only when the network is up and the list is non-null and
        // non-empty; otherwise only a debug log is written.
        if (PayNetUtils.isNetworkAvailable(orderChecker.context) && orderChecker.orders != null && orderChecker.orders.size() > 0) {
        	new WxOrderCheckTask(orderChecker.context, orderChecker.orders, orderChecker.preferences, orderChecker.listener).execute(new Void[0]);
        } else {
        	PayLog.d(WxOrderChecker.TAG, "\u672c\u5730\u6ca1\u6709\u5fae\u4fe1\u8ba2\u5355");
        }
	}	
	
	@Override
	protected void onDestroy() {
		super.onDestroy();		
		// Each share platform is released only if it was created; the share session is released
		// regardless.
		SharePlatforms platforms = shareManager.platforms;
		if (platforms.primary != null)
			platforms.primary.release(this);
		if (platforms.secondary != null)
			platforms.secondary.release(this);
		ShareSession.release();
        if((guanzhuDialog != null) && (guanzhuDialog.isShowing()))
            guanzhuDialog.dismiss();
        // Data is closed only when no state save has happened during this activity's life.
        if(savedInstanceState == null)
            DataManager.close();
        GuanzhuUtils.setPending(this, false);
        // Pairs with registerReceiver in onCreate, which is why the receiver must be registered on
        // every creation.
        unregisterReceiver(gotoReceiver); 
	}
	
	@Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
		// The fragment under the current tab tag gets the key first; only a missing fragment or
		// one that declines the key falls through to the activity.
		String currentTag = tabHost.getCurrentTabTag();
		BaseFragment currentF = (BaseFragment) getSupportFragmentManager().findFragmentByTag(currentTag);
        if (currentF == null || !currentF.onKeyDown(keyCode, event))
			if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
				long now = System.currentTimeMillis();
				// Two back presses within 2000 ms exit. Example: a press at 10000 shows the toast;
				// a second at 11500 (1500 ms later) finishes, but one at 12500 (2500 ms later)
				// shows the toast again and becomes the new reference time.
				if (now - lastBackPressTime < 2000) {
					finish();
				} else {
					lastBackPressTime = now;
					Toast.makeText(this, getString(R.string.naming_exit_tips),	Toast.LENGTH_SHORT).show();
				}
			} else {
				return super.onKeyDown(keyCode, event);
			}
            // Returns true for the back key and for any key the fragment took; other keys fall
            // through to the default handling.
            return true;
    }

	@Override
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
	    super.onRestoreInstanceState(savedInstanceState);
        // Restores the index stored by onSaveInstanceState, defaulting to 0 if it is missing.
        if (savedInstanceState != null)
            currentIndex = savedInstanceState.getInt("key_current_index", 0);
	}
	
	@Override
	protected void onResume()
	{
	    super.onResume();
        // A pending refresh is handed to the handler with message 0 and skips every prompt below
        // for this resume; pendingTabIndex is cleared so no follow dialog fires later from a stale
        // request.
        if(needsRefresh) {
            pendingTabIndex = -1;
            handler.sendEmptyMessage(0);
        } else {
            // A pending follow action is consumed once and turns the dialog off both for this
            // instance and, through the stored preference, for later launches.
            if(GuanzhuUtils.isPending(this))
            {
            	GuanzhuUtils.setPending(this, false);
            	showGuanzhuDialog = false;
            	SharedPrefsUtil.put(this, "isOpenGuanZhuDialog", Boolean.valueOf(false));
            }

            if(showGuanzhuDialog)
            {
            	if(pendingTabIndex == 0) {
            		pendingTabIndex = -1;
            		getApplication();
            		// The follow dialog needs a user who is not an mmc user, is logged in through
            		// Sina, and either has forceGuide set or a stored count above two; it is built
            		// now and shown 500 ms later.
            		if(!GuanzhuUtils.isMmcUser(this) && GuanzhuUtils.isSinaLogin(this)
            				&&	(forceGuide || GuanzhuUtils.getCount(this) > 2))
                    {
                        guanzhuDialog = new GuanzhuDialog(this, new GuanzhuListener(this));
                        MobclickAgent.onEvent(this, "jieming_guanzhuyindao");
                        new Handler().postDelayed(new GuanzhuRunnable(this), 500);
                    }            		            		
            	}
            }
            
            // 更新新标识状态
			if( mingliRadioButton != null) {
	    		if(NewTagUtils.hasNew(this))
	    			mingliRadioButton.setNewDrawableResource(R.drawable.ziwei_new_image);
	            else
	            	mingliRadioButton.setNewDrawableResource(R.drawable.name_drawable_tran);
				
				// 满足条件时显示弹窗
				boolean isShow = PromotionUtils.shouldShow(this);
				// The analytics event is logged before the dialog is shown, once for each resume
				// where shouldShow returns true.
				if(isShow){
					MobclickAgent.onEvent(this, "qimingshouye_dadetankuang");
					new PromotionDialog(this).show();
				}
				
				// Runs on every resume that reaches this point, with the same conditions as the
				// static helper above.
				NamingMain.showKefuButton(this);
			}
        }
	}
	
	@Override
    protected void onSaveInstanceState(Bundle outState) {
	    // Also copies the outgoing bundle into the field so onDestroy can tell a state save
	    // happened; "mainac" is written with the value "2".
	    outState.putInt("key_current_index", currentIndex);
		outState.putString("mainac","2");
        savedInstanceState = outState;
        super.onSaveInstanceState(outState);
    }
}
