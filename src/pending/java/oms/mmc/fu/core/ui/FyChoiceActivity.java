/*
 * Shows the LingFu items that FuManager parses into groups, as rows of three boxes, with a top
 * group selector, a first-use guide overlay and a detail dialog. onCreate wires the views and
 * builds a CreatorAdapter around a DadeFuyunItemsCreator, which reports box and qing-label taps
 * back to this activity through ItemActionListener. It then calls loadGroups(true). While the
 * activity is resumed it is registered with FuManager, so onGroupsLoaded re-runs
 * loadGroups(false), and so does a returned ext_flag in onActivityResult; that path plays the
 * list's out animation instead of only selecting a tab. Intent extras pick the starting group and
 * any pages to open on top.
 */
package oms.mmc.fu.core.ui;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.animation.AnimationSet;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.ListView;

import java.util.List;

import oms.mmc.app.adapter.CreatorAdapter;
import oms.mmc.util.ViewUtils;
import oms.mmc.fu.core.R;
import oms.mmc.fu.core.util.FuNavigator;
import oms.mmc.fu.core.util.FuPageLauncher;
import oms.mmc.fu.core.util.FuPrefs;
import oms.mmc.fu.core.module.data.FuDataListener;
import oms.mmc.fu.core.module.data.FuManager;
import oms.mmc.fu.core.module.bean.LingFu;
import oms.mmc.fu.core.module.order.OrderManager;
import oms.mmc.fu.core.ui.dialog.FuDetailDialog;
import oms.mmc.fu.core.ui.creator.DadeFuyunItemsCreator;
import oms.mmc.fu.core.ui.creator.DadeFuyunItemsCreator$LingFuWrapper;
import oms.mmc.fu.core.ui.creator.ItemActionListener;
import oms.mmc.fu.core.view.DadeTopLayout;
import oms.mmc.fu.core.view.UserGuideView;
import zhy.com.highlight.a_2;

public class FyChoiceActivity extends BaseActivity implements View.OnClickListener, FuDataListener, ItemActionListener {

	private static String TAG = "FyChoiceActivity";

    private UserGuideView userGuideView;
    private ViewGroup contentLayout;

	/**
	 * clickKnown acts only while this is non-null: it opens the detail dialog for group 4 and then
	 * calls c() on it.
	 */
	a_2 highlightGuide;

	/**
	 * 福禄寿的聚合列表
	 */
	ListView listView = null;

	/**
	 * ListView聚合数据的适配器
	 */
	CreatorAdapter<DadeFuyunItemsCreator$LingFuWrapper> adapter = null;

	/**
	 * ListView聚合的数据
	 */
	List<List<DadeFuyunItemsCreator$LingFuWrapper>> groups = null;

	/**
	 * 福运管理类的单例
	 */
	private FuManager fuManager = null;

	/**
	 * 聚合列表的顶部视图
	 */
	DadeTopLayout topLayout = null;

	/**
	 * 解析封包列表时的底部视图的退出动画
	 */
	private AnimationSet bottomOutAnimation = null;

	/**
	 * 解析封包完成后，底部视图的进入动画
	 */
	AnimationSet bottomInAnimation = null;

	/**
	 * 初始化的时候需要去解析的底部视图的分组
	 */
	int selectedIndex = 0;

	boolean pending = false;

        @Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.fy_activity_dadefuyun);
		// Only on the first run is an OrderListener, built around this activity, added to the
		// OrderManager singleton.
		if (FuPrefs.isFirstRun(this)) {
			OrderListener orderListener = new OrderListener(this);
			OrderManager.getInstance(this).addListener(orderListener);
		}

		ImageView menuImage = (ImageView) ViewUtils.findViewWithClick(this, R.id.fy_top_menu_image, this);
		menuImage.setBackgroundResource(R.drawable.fy_selector_top_shuoming);

		View title = ViewUtils.findView(this, R.id.fy_top_title_text);
		title.setBackgroundResource(R.drawable.fy_dade_title);

		topLayout = (DadeTopLayout) ViewUtils.findView(this, R.id.fy_dadefuyun_top);

		userGuideView = (UserGuideView) findViewById(R.id.guideView);
		contentLayout = (ViewGroup) findViewById(R.id.content);
		new StringBuilder("是否第一次启动").append(FuPrefs.isGuideShown(this, "2017"));

        // The overlay is shown when isGuideShown returns true for this key; it highlights the menu
        // image, and its dismissal is handled by UserGuideDismissListener.
        if(FuPrefs.isGuideShown(this,"2017")){
            userGuideView.setVisibility(View.VISIBLE);
            userGuideView.setTipView(
                    ((BitmapDrawable) getResources().getDrawable(R.drawable.fy_yindaotip11)).getBitmap());
            userGuideView.setOnDismissListener(new UserGuideDismissListener(this));
            userGuideView.setHighLightView(menuImage);
        }

		topLayout.setOnItemSelectedListener( new TopItemSelectedListener(this));

		// ext_data is 1-based: the default of 1 selects group 0 and a value of 3 selects group 2.
		selectedIndex = getIntent().getIntExtra("ext_data", 1) - 1;

		// Each of these extras equal to 1 launches its page over this one, and if several are set
		// they open in the order 7, 6, 5.
		if ( getIntent().getIntExtra("ext_data_7", 0) == 1 ) {
			FuPageLauncher.launchPage7(this);
		}

		if ( getIntent().getIntExtra("ext_data_6", 0) == 1 ) {
			FuPageLauncher.launchPage6(this);
		}

		if ( getIntent().getIntExtra("ext_data_5", 0) == 1 ) {
			FuPageLauncher.launchPage5(this);
		}

		new StringBuilder("current selected =").append(selectedIndex);

		ViewUtils.findViewWithClick(this, R.id.fy_top_back_image, this);

		// 初始化聚合
		listView = (ListView) ViewUtils.findView(this, R.id.fy_dadefuyun_listview);
		// Passing this activity as the listener routes every box tap, qing-label tap and tip
		// request from the rows back to the methods below.
		adapter = new CreatorAdapter<DadeFuyunItemsCreator$LingFuWrapper>(getLayoutInflater(), new DadeFuyunItemsCreator(this));
		listView.setAdapter(adapter);

		bottomInAnimation = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.fy_dade_bottom_in);
		bottomOutAnimation = (AnimationSet) AnimationUtils.loadAnimation(this, R.anim.fy_dade_bottom_out);
		// With fill-after the list stays at the out animation's final frame after it ends instead
		// of snapping back.
		bottomOutAnimation.setFillAfter(true);

		fuManager = FuManager.getInstance(this);
		// Passing true means that data already parsed only selects the top tab, with no animation.
		loadGroups(true);
		System.out.println("是否插件版：true");
	}

	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);

		// Unlike onCreate, a value of 1 or a missing extra keeps the current group; a value of 4
		// selects group 3.
		int current = intent.getIntExtra("ext_data", 1);

		if (current != 1) {
			selectedIndex = current - 1;
		}
		new StringBuilder("current selected= ").append(selectedIndex);
		topLayout.setSelection(selectedIndex);
	}

	/**
	 * 弹出指定分组的详情对话框
	 * 
	 * @param group 分组
	 */
	private void showPopup(int group) {
		// The dialog is widened to the full display width; Back cancels it but a touch outside
		// does not. DialogDismissListener receives both this activity and the dialog.
		final FuDetailDialog dialog = new FuDetailDialog(this, group);

		Display d = getWindowManager().getDefaultDisplay();
		WindowManager.LayoutParams p = dialog.getWindow().getAttributes();
		p.width = d.getWidth();
		dialog.getWindow().setAttributes(p);

		dialog.setCancelable(true);
		dialog.setCanceledOnTouchOutside(false);
		dialog.setOnDismissListener(new DialogDismissListener(this, dialog));
		dialog.show();
	}

	/**
	 * 执行 解析封包的飞行列表退回动画
	 * 
	 * @param selected 解析封包的飞行列表的分组
	 * @param showPopup 是否显示详情
	 */
	private void playOutAnimation(int selected, boolean showPopup) {
		// Both listeners are set again on each call, so the out listener carries this call's group
		// and popup flag; only the out animation is started here.
		bottomInAnimation.setAnimationListener(new BottomInAnimationListener(this));

		bottomOutAnimation.setAnimationListener(new BottomOutAnimationListener(this, selected, showPopup));

		listView.startAnimation(bottomOutAnimation);
	}

	/**
	 * 读取分组数据，已有数据时选中当前分组或播放动画，否则请求加载
	 * @param showPopup 为 true 时直接选中当前分组
	 */
	private void loadGroups(boolean showPopup) {
		// groups is re-read on every call, and null means nothing has been parsed yet, which
		// triggers requestLoad.
		groups = fuManager.getGroups();
		if (groups != null) {
			// The log reads index 6, so a non-null result must hold at least seven groups.
			Log.i(TAG, groups.get(6).toString());
			// 已经解析
			if (showPopup) {
				// 初始化
				topLayout.setSelection(selectedIndex);
			} else {
				// 解析
				playOutAnimation(selectedIndex, false);
			}
		} else {
			// 没有解析或者需要解析
			fuManager.requestLoad();
		}
	}

	// 实现FuManager.FuDataListener 解析封包成功
	@Override
	public final void onGroupsLoaded(List<List<DadeFuyunItemsCreator$LingFuWrapper>> groups) {
		// The passed list is ignored; loadGroups re-reads FuManager and animates to selectedIndex.
		loadGroups(false);
	}

	/**
	 * A box tap and a qing-label tap open the same item by type and id, differing only in the last
	 * argument: 0 here, 1 below.
	 */
	@Override
	public final void onLingFuClicked(final LingFu lingfu) {
		// 开箱
		new StringBuilder("lingfu clicked. fu= ").append(lingfu);
		FuNavigator.openLingFu(this, lingfu.getType(), lingfu.getId(), 0);
	}

	@Override
	public final void onLingFuLongClicked(final LingFu lingFu) {
		// 请
		FuNavigator.openLingFu(this, lingFu.getType(), lingFu.getId(), 1);
	}

	public void clickKnown(View view) {
		if (highlightGuide != null) {
			showPopup(4);
			highlightGuide.c();
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);

		// Only a result with ext_flag true reloads with animation; a null Intent or a false or
		// missing flag leaves the list as it is.
		if (data != null) {
			boolean isUnLock = data.getBooleanExtra("ext_flag", false);
			if (isUnLock) {
				loadGroups(false);
			}
		}
	}

	@Override
	public void onClick(View v) {
		// Back finishes the activity, and the menu image opens the detail dialog for group 0.
		if (v.getId() == R.id.fy_top_back_image) {
			finish();
		}
		if (v.getId() == R.id.fy_top_menu_image) {
			showPopup(0);
		}
	}

	@Override
	protected void onPause() {
		// Pairing remove here with add in onResume means load callbacks reach the activity only
		// while it is resumed.
		fuManager.removeListener(this);
		super.onPause();
	}

	@Override
	protected void onResume() {
		fuManager.addListener(this);
		super.onResume();
	}

	@Override
	public final void showTip(View qingBtn) {
		// showTip is called from inside bindBox while a row is being bound, so the tip runnable is
		// handed to postDelayed with zero delay instead of being run inline.
		postDelayed(new TipShowRunnable(this, qingBtn), 0L);
	}
}
