/*
 * Shows a live wallpaper built around one talisman (LingFu) picked from saved settings. onCreate
 * registers with the shared FuManager as a listener. onCreateEngine opens the "wp_setting"
 * preferences, resolves the talisman into currentFu and creates the engine. A change to any
 * preference except "wp_f_show" makes the engine reload its settings and resolves the talisman
 * again. When the talisman lists or the saved pay id are missing, one load is requested, and
 * onLingFuReady runs the same lookup on the result.
 */
package oms.mmc.fu.core.wallpaper;

import android.annotation.TargetApi;
import android.content.SharedPreferences;
import android.content.SharedPreferences.OnSharedPreferenceChangeListener;
import android.service.wallpaper.WallpaperService;
import android.text.TextUtils;

import java.util.List;

import oms.mmc.fu.core.BaseActivity;
import oms.mmc.fu.core.helper.FuCreator;
import oms.mmc.fu.core.module.loader.FuDataListener;
import oms.mmc.fu.core.module.loader.FuManager;
import oms.mmc.fu.core.module.bean.LingFu;
import oms.mmc.fu.core.ui.creator.DadeFuyunItemsCreator.LingFuWrapper;

/**
 * 动态壁纸
 */
@TargetApi(7)
public class LiveWallpaperService extends WallpaperService implements OnSharedPreferenceChangeListener, BaseActivity, FuDataListener {

	SharedPreferences prefs = null;
	private FuWallpaperEngine engine = null;
	
	private FuManager loader = null;
	LingFu currentFu = null;
	
	@Override
	public void onCreate() {
		super.onCreate();
		
		loader = FuManager.getInstance(this);
		loader.addListener(this);
	}
	
	@Override
	public Engine onCreateEngine() {
		
		// Preferences are opened and watched here, not in onCreate, so initLingFu, which reads
		// them, can only run after this line.
		prefs = getSharedPreferences("wp_setting", 0);
		prefs.registerOnSharedPreferenceChangeListener(this);
		
		// 初始化 灵符
		initLingFu(loader.getFuLists());
		
		return engine = new FuWallpaperEngine(this);
	}

	@Override
	public void onDestroy() {
		
		loader.removeListener(this);
		
		prefs.unregisterOnSharedPreferenceChangeListener(this);
		engine.renderer.stop();
		engine.renderer.recycle();
		engine.renderer.release();
		super.onDestroy();
	}


	@Override
	public void onSharedPreferenceChanged(SharedPreferences prefs, String key) {
		
		if (!key.equals("wp_f_show")) {
			engine.reloadSettings();
			initLingFu(loader.getFuLists());
		}
	}
	
	/**
	 * Set on the first load request and never cleared, so loadFuLists is called at most once per
	 * service instance, even if later lookups still lack data.
	 */
	private boolean loadRequested = false;

	/**
	 * 初始化灵符
	 * @param listsFu
	 */
	private void initLingFu(List<List<LingFuWrapper>> listsFu) {
	
		int flag = prefs.getInt("wp_f_flag", 0);
		String payId = prefs.getString("wp_f_pid", "");
		int index = prefs.getInt("wp_f_index", 0);
		
		new StringBuilder("[wallpager] initLingFu: flag=").
		append(flag).append(", payId=").append(payId);
		
		if (listsFu != null && !TextUtils.isEmpty(payId)) {
			
			// Both the list type and the talisman id are derived from the one stored flag; the
			// type is counted from one, so type - 1 selects the list.
			int type = LingFu.getType(flag);
			int id = LingFu.getId(flag);
			
			LingFu fu = FuCreator.getLingFu(listsFu, type - 1, id);
			if (fu.list != null) {
				for(LingFu f : fu.list) {
					// The first entry whose fu id equals the saved pay id wins and gets the saved
					// index; with no match, currentFu keeps its previous value.
					if (payId.equals(f.getFuId())) {
						currentFu = f;
						currentFu.fiveFuIndex = index;
						break;
					}
				}
			}
			new StringBuilder("[wallpager] initLingFu: fu=").
			append(currentFu);
			
		} else  {

			if (!loadRequested) {
				loadRequested = true;
			} else {
				return;
			}
			loader.loadFuLists();
		}
	}

	/**
	 * 灵符获取成功。
	 */
	@Override
	public final void onLingFuReady(List<List<LingFuWrapper>> fuLists) {
		initLingFu(fuLists);
	}
	
}
