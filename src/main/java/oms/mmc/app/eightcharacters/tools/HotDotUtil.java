/*
 * Keeps three show-or-hide flags for red dots in the SharedPreferences file named by HotDotName.
 * Each is* method reads its flag with a default of true, and the matching close method writes
 * false. A dot therefore shows until its close method has run once, and stays hidden afterwards
 * because nothing here sets a flag back to true.
 */
package oms.mmc.app.eightcharacters.tools;

import android.content.Context;
import android.content.SharedPreferences;

public class HotDotUtil {

	public static final String HotDotName = "ShowHotDot";

	/**
	 * 判断 节艺的红点
	 */
	public static boolean isShowJieYiHotDot(Context context) {
		SharedPreferences sp = context.getSharedPreferences(HotDotName, Context.MODE_PRIVATE);
		boolean showJieYiHotDotkey = sp.getBoolean(SHOW_JIE_YI_HOT_DOTKEY, true);
		return showJieYiHotDotkey;
	}

	public static final String SHOW_JIE_YI_HOT_DOTKEY = "showJieYiHotDotkey_";

	public static void closeJieYiHotDot(Context context) {
		SharedPreferences sp = context.getSharedPreferences(HotDotName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sp.edit();
		edit.putBoolean(SHOW_JIE_YI_HOT_DOTKEY, false);
		// apply updates the in-memory preferences at once and writes to disk in the background, so
		// a later is* call in the same process already sees false.
		edit.apply();
	}

	/**
	 * 判断 运程下面的红点
	 */
	public static boolean isShowYunChengHotDot(Context context) {
		SharedPreferences sp = context.getSharedPreferences(HotDotName, Context.MODE_PRIVATE);
		boolean showYunChengHotDotkey = sp.getBoolean(SHOW_YUN_CHENG_HOT_DOTKEY, true);
		return showYunChengHotDotkey;
	}

	public static final String SHOW_YUN_CHENG_HOT_DOTKEY = "showYunChengHotDotkey_";

	public static void closeYunChengHotDot(Context context) {
		SharedPreferences sp = context.getSharedPreferences(HotDotName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sp.edit();
		edit.putBoolean(SHOW_YUN_CHENG_HOT_DOTKEY, false);
		edit.apply();
	}
	
	
	/**
	 * 判断 底部导航栏运程是否红点
	 */
	public static boolean isBotYunChengRed(Context context) {
		SharedPreferences sp = context.getSharedPreferences(HotDotName, Context.MODE_PRIVATE);
		boolean showBotYunChengkey = sp.getBoolean(SHOW_YUN_CHENG_HOT_DOTKEY_MAIN, true);
		return showBotYunChengkey;
	}

	/**
	 * This key is separate from SHOW_YUN_CHENG_HOT_DOTKEY, so closing the bottom-bar dot leaves
	 * the other yuncheng dot as it was.
	 */
	public static final String SHOW_YUN_CHENG_HOT_DOTKEY_MAIN = "SpShowYunChengMain";
	/**
	 * 关闭底部导航栏运程的红点
	 */
	public static void closeBotYunChengRed(Context context) {
		SharedPreferences sp = context.getSharedPreferences(HotDotName, Context.MODE_PRIVATE);
		SharedPreferences.Editor edit = sp.edit();
		edit.putBoolean(SHOW_YUN_CHENG_HOT_DOTKEY_MAIN, false);
		edit.apply();
	}
}
