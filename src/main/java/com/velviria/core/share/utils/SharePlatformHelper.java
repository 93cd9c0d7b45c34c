/*
 * Builds the list of share targets shown to the user and performs a share when one is picked.
 * getEnableSharePlatform parses ShareSDK.xml through ShareConfigParser and keeps platforms that
 * meet all of these: their Enable attribute is true, their ShareSDK class loads, and their client
 * app is installed when one is mapped. It wraps each in a ShareItem with a title, an icon and its
 * sort id, and caches the result in a static list. handleSharePlatformOnClick turns a ShareContent
 * into ShareSDK parameters, adjusts them per platform, logs an analytics event and calls
 * Platform.share. For Sina Weibo it hands off to an Intent instead when the fallback flag is set.
 * That flag is set only while getEnableSharePlatform builds the list, so the list must be built
 * first.
 */
package com.velviria.core.share.utils;

import android.app.Activity;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.text.TextUtils;
import android.widget.Toast;

import cn.sharesdk.framework.Platform;
import cn.sharesdk.framework.PlatformActionListener;
import cn.sharesdk.framework.ShareSDK;

import com.velviria.core.share.R;
import com.velviria.core.share.constant.MMCShareConstant;
import com.velviria.core.share.d.ShareContent;
import com.velviria.core.share.d.ShareItem;
import com.velviria.core.share.d.ShareParams;

import oms.mmc.tools.AnalyticsTool;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.ListIterator;

/**
 * 分享平台帮助类
 */
public class SharePlatformHelper {
	/**
	 * Filled once by getEnableSharePlatform and returned on later calls. Nothing here clears it,
	 * so config or install changes are not picked up for the life of the process.
	 */
	private static ArrayList<ShareItem> enablePlatforms;
	// 新浪微博未开启ShareByAppClient时，改用Intent调起微博客户端分享
	private static boolean sinaNeedsFallback;

	// 存储对应平台的类名(用来判断该平台是否已经被支持)
	private static HashMap<MMCShareConstant.PlatformType, String> platformClassNames = new HashMap<MMCShareConstant.PlatformType, String>();

	static {
		// These keys are also the only types getPlatformNameFromType can resolve; any other type
		// gives null.
		platformClassNames.put(MMCShareConstant.PlatformType.wechat, "cn.sharesdk.wechat.friends.Wechat");
		platformClassNames.put(MMCShareConstant.PlatformType.wechatMoments, "cn.sharesdk.wechat.moments.WechatMoments");
		platformClassNames.put(MMCShareConstant.PlatformType.qq, "cn.sharesdk.tencent.qq.QQ");
		platformClassNames.put(MMCShareConstant.PlatformType.qzone, "cn.sharesdk.tencent.qzone.QZone");
		platformClassNames.put(MMCShareConstant.PlatformType.sina, "cn.sharesdk.sina.weibo.SinaWeibo");
		platformClassNames.put(MMCShareConstant.PlatformType.fackBook, "cn.sharesdk.facebook.Facebook");
		platformClassNames.put(MMCShareConstant.PlatformType.line, "cn.sharesdk.line.Line");
		platformClassNames.put(MMCShareConstant.PlatformType.twitter, "cn.sharesdk.twitter.Twitter");
		platformClassNames.put(MMCShareConstant.PlatformType.email, "cn.sharesdk.system.email.Email");
	}

	// 用来判断该平台是否已经被安装
	private static HashMap<MMCShareConstant.PlatformType, String> platformPackageNames = new HashMap<MMCShareConstant.PlatformType, String>();

	static {
		// Email has no entry, so the install check keeps it. Wechat and moments share one package,
		// as do qq and qzone.
		platformPackageNames.put(MMCShareConstant.PlatformType.wechat, "com.tencent.mm");
		platformPackageNames.put(MMCShareConstant.PlatformType.wechatMoments, "com.tencent.mm");
		platformPackageNames.put(MMCShareConstant.PlatformType.qq, "com.tencent.mobileqq");
		platformPackageNames.put(MMCShareConstant.PlatformType.qzone, "com.tencent.mobileqq");
		platformPackageNames.put(MMCShareConstant.PlatformType.sina, "com.sina.weibo");
		platformPackageNames.put(MMCShareConstant.PlatformType.fackBook, "com.facebook.katana");
		platformPackageNames.put(MMCShareConstant.PlatformType.line, "jp.naver.line.android");
		platformPackageNames.put(MMCShareConstant.PlatformType.twitter, "com.twitter.android");
	}

	// --------------------------------构造分享参数--------------------------------
	private static Platform.ShareParams buildShareParams(ShareContent shareContent) {
		// Only non-empty fields are copied. titleUrl feeds url, siteUrl and titleUrl alike, so a
		// ShareContent with only a titleUrl sets all three to that link.
		Platform.ShareParams shareParams = new Platform.ShareParams();
		if (!TextUtils.isEmpty(shareContent.title))
			shareParams.setTitle(shareContent.title);
		if (!TextUtils.isEmpty(shareContent.text))
			shareParams.setText(shareContent.text);
		if (!TextUtils.isEmpty(shareContent.address))
			shareParams.setAddress(shareContent.address);
		if (!TextUtils.isEmpty(shareContent.imageUrl))
			shareParams.setImageUrl(shareContent.imageUrl);
		if (!TextUtils.isEmpty(shareContent.titleUrl))
			shareParams.setUrl(shareContent.titleUrl);
		if (!TextUtils.isEmpty(shareContent.titleUrl))
			shareParams.setSiteUrl(shareContent.titleUrl);
		if (!TextUtils.isEmpty(shareContent.titleUrl))
			shareParams.setTitleUrl(shareContent.titleUrl);
		return shareParams;
	}

	// 通过Intent直接调起微博客户端分享
	private void shareViaWeibo(Activity act,
	                           Platform.ShareParams shareParams) {
		// Prefers the image URL and falls back to the local path set in
		// handleSharePlatformOnClick. shareImageToWeibo then picks Uri.parse or the FileProvider
		// by the http prefix.
		String imgUrl = shareParams.getImageUrl();
		if (TextUtils.isEmpty(imgUrl))
			imgUrl = shareParams.getImagePath();
		ShareIntentUtils.shareImageToWeibo(act, imgUrl,
				shareParams.getTitle(), shareParams.getText());
	}

	/**
	 * 获取可用的分享平台列表
	 */
	public static ArrayList<ShareItem> getEnableSharePlatform(Context ctx) {
		// The first call returns the freshly built list, while later calls return the cache object
		// itself. If no platform qualifies, the cache stays empty and every call parses the file
		// again.
		if (enablePlatforms == null) {
			enablePlatforms = new ArrayList<ShareItem>();
		}
		if (enablePlatforms.size() > 0) {
			return enablePlatforms;
		}
		// 从配置文件获取可用平台
		ArrayList<ShareParams> ableSharePlatforms = getImportAndEnableConfigPlatform(ctx);
		ArrayList<ShareItem> platformItems = new ArrayList<ShareItem>();

		for (Iterator<ShareParams> iterator = ableSharePlatforms.iterator(); iterator.hasNext(); ) {
			ShareParams shareParams = iterator.next();
			ShareItem shareItem;
			switch (shareParams.getPlatform()) {
				case wechat:
					shareItem = new ShareItem();
					shareItem.setTitle(ctx.getResources().getString(R.string.share_platform_wechat));
					shareItem.setPlatform(MMCShareConstant.PlatformType.wechat);
					// The sort id travels as a string in the item's content, and the icon's
					// drawable id is stored through setType.
					shareItem.setContent(String.valueOf(shareParams.getActionType()));
					shareItem.setType(R.drawable.ic_share_wechat);
					shareItem.setParams(shareParams);
					platformItems.add(shareItem);
					break;
				case wechatMoments:
					shareItem = new ShareItem();
					shareItem.setTitle(ctx.getResources().getString(R.string.share_platform_moments));
					shareItem.setPlatform(MMCShareConstant.PlatformType.wechatMoments);
					shareItem.setContent(String.valueOf(shareParams.getActionType()));
					shareItem.setType(R.drawable.ic_share_moments);
					shareItem.setParams(shareParams);
					platformItems.add(shareItem);
					break;
				case sina:
					shareItem = new ShareItem();
					shareItem.setTitle(ctx.getResources().getString(R.string.share_platform_sina));
					shareItem.setPlatform(MMCShareConstant.PlatformType.sina);
					shareItem.setContent(String.valueOf(shareParams.getActionType()));
					shareItem.setType(R.drawable.ic_share_sina);
					shareItem.setParams(shareParams);
					platformItems.add(shareItem);
					// isEnabled holds ShareByAppClient; false sets the static fallback flag.
					// Nothing here sets it back to false, so it stays set for the process.
					if (!shareParams.isEnabled()) {
						sinaNeedsFallback = true;
					}
					break;
				case qq:
					shareItem = new ShareItem();
					shareItem.setTitle(ctx.getResources().getString(R.string.share_platform_qq));
					shareItem.setPlatform(MMCShareConstant.PlatformType.qq);
					shareItem.setContent(String.valueOf(shareParams.getActionType()));
					shareItem.setType(R.drawable.ic_share_qq);
					shareItem.setParams(shareParams);
					platformItems.add(shareItem);
					break;
				case qzone:
					shareItem = new ShareItem();
					shareItem.setTitle(ctx.getResources().getString(R.string.share_platform_qzone));
					shareItem.setPlatform(MMCShareConstant.PlatformType.qzone);
					shareItem.setContent(String.valueOf(shareParams.getActionType()));
					shareItem.setType(R.drawable.ic_share_qzone);
					shareItem.setParams(shareParams);
					platformItems.add(shareItem);
					break;
				case fackBook:
					shareItem = new ShareItem();
					shareItem.setTitle(ctx.getResources().getString(R.string.share_platform_facebook));
					shareItem.setPlatform(MMCShareConstant.PlatformType.fackBook);
					shareItem.setContent(String.valueOf(shareParams.getActionType()));
					shareItem.setType(R.drawable.ssdk_oks_classic_facebook);
					shareItem.setParams(shareParams);
					platformItems.add(shareItem);
					break;
				case line:
					shareItem = new ShareItem();
					shareItem.setTitle(ctx.getResources().getString(R.string.share_platform_line));
					shareItem.setPlatform(MMCShareConstant.PlatformType.line);
					shareItem.setContent(String.valueOf(shareParams.getActionType()));
					shareItem.setType(R.drawable.ssdk_oks_classic_line);
					shareItem.setParams(shareParams);
					platformItems.add(shareItem);
					break;
				case twitter:
					shareItem = new ShareItem();
					shareItem.setTitle(ctx.getResources().getString(R.string.share_platform_twitter));
					shareItem.setPlatform(MMCShareConstant.PlatformType.twitter);
					shareItem.setContent(String.valueOf(shareParams.getActionType()));
					shareItem.setType(R.drawable.ssdk_oks_classic_twitter);
					shareItem.setParams(shareParams);
					platformItems.add(shareItem);
					break;
				case email:
					shareItem = new ShareItem();
					shareItem.setTitle(ctx.getResources().getString(R.string.share_platform_email));
					shareItem.setPlatform(MMCShareConstant.PlatformType.email);
					shareItem.setContent(String.valueOf(shareParams.getActionType()));
					shareItem.setType(R.drawable.ssdk_oks_classic_email);
					shareItem.setParams(shareParams);
					platformItems.add(shareItem);
					break;
			}
		}
		// Filling the cache here makes every later call return at the size check above.
		enablePlatforms.addAll(platformItems);
		return platformItems;
	}

	/**
	 * 获取解析ShareSDK.xml文件--已启用、已导入且已安装的平台
	 */
	public static ArrayList<ShareParams> getImportAndEnableConfigPlatform(Context ctx) {
		ArrayList<ShareParams> parseData = null;
		// 解析ShareSDK.xml配置文件
		parseData = ShareConfigParser.parse(ctx);
		// 过滤出已启用的平台
		ArrayList<ShareParams> enableData = new ArrayList<ShareParams>();
		for (ShareParams shareParams : parseData) {
			// showResult holds the Enable attribute, so only platforms with Enable="true" survive.
			if (shareParams.isShowResult()) {
				enableData.add(shareParams);
			}
		}
		// 过滤出已经导入的平台
		ArrayList<ShareParams> importData = new ArrayList<ShareParams>();
		for (ShareParams shareParams : enableData) {
			String platformClassName = platformClassNames.get(shareParams.getPlatform());
			try {
				// A platform whose ShareSDK class isn't on the classpath is dropped silently.
				// Class.forName also runs that class's static initialisation.
				Class.forName(platformClassName);
				importData.add(shareParams);
			} catch (ClassNotFoundException e) {
			}
		}
		// 返回已经导入且已经安装了的平台
		for (ListIterator<ShareParams> iterator = importData.listIterator(); iterator.hasNext(); ) {
			ShareParams platform = iterator.next();
			String pkgName = platformPackageNames.get(platform.getPlatform());
			if (pkgName != null && getPackageInfo(ctx, pkgName) == null)
				iterator.remove();
		}
		return importData;
	}

	/**
	 * Flags 0 ask for basic info only; an uninstalled package gives null instead of an exception.
	 */
	public static PackageInfo getPackageInfo(Context ctx, String pkgName) {
		PackageInfo info = null;
		try {
			info = ctx.getPackageManager().getPackageInfo(
					pkgName, 0);
		} catch (PackageManager.NameNotFoundException ignored) {
		}
		return info;
	}

	/**
	 * 根据type获取其名称
	 */
	public static String getPlatformNameFromType(MMCShareConstant.PlatformType platformType) {
		// Reads the ShareSDK class's public static NAME field by reflection, so wechat maps to
		// cn.sharesdk.wechat.friends.Wechat and then to its NAME value. A missing class, field or
		// access returns null.
		String platformClassName = platformClassNames.get(platformType);
		if (TextUtils.isEmpty(platformClassName)) {
			return null;
		}
		try {
			Class<?> platformCls = Class.forName(platformClassName);
			Field field = platformCls.getField("NAME");
			if (field == null) {
				return null;
			}
			try {
				return (String) field.get(platformCls);
			} catch (IllegalAccessException e) {
				e.printStackTrace();
			}
		} catch (ClassNotFoundException ignored) {
		} catch (NoSuchFieldException e) {
			e.printStackTrace();
		}
		return null;
	}


	/**
	 * 分享动作方法
	 */
	public Platform handleSharePlatformOnClick(Activity act,
	                                           ShareItem shareItem, String imagePath, ShareContent shareContent,
	                                           PlatformActionListener platListener) {

		// Stays null for sina, qq, twitter and email, which skips the client check below for them.
		String errClientMsg = null;
		MMCShareConstant.PlatformType type = shareItem.getPlatform();
		Platform platform = null;
		// The local image path is used only when ShareContent has no image URL, so the URL wins.
		Platform.ShareParams params = buildShareParams(shareContent);
		if (TextUtils.isEmpty(shareContent.imageUrl))
			params.setImagePath(imagePath);

		switch (type) {
			case wechat:
				platform = ShareSDK.getPlatform(getPlatformNameFromType(MMCShareConstant.PlatformType.wechat));
				errClientMsg = act.getString(R.string.ssdk_wechat_client_inavailable);
				// When there is text but no title, the text is dropped. Text "hi" with an empty
				// title therefore shares no text at all; sina, qq and qzone do the same.
				if (!TextUtils.isEmpty(params.getText()) && TextUtils.isEmpty(params.getTitle())) {
					params.setText(null);
				}
				// buildShareParams sets url only from a non-empty titleUrl, so titleUrl decides
				// between an image share and a webpage share.
				if (params.getUrl() == null) {
					params.setShareType(Platform.SHARE_IMAGE);
				} else {
					params.setShareType(Platform.SHARE_WEBPAGE);
				}
				AnalyticsTool.onEvent(act, "share_weixin_click");
				break;
			case wechatMoments:
				platform = ShareSDK.getPlatform(getPlatformNameFromType(MMCShareConstant.PlatformType.wechatMoments));
				errClientMsg = act.getString(R.string.ssdk_wechat_client_inavailable);
				if (!TextUtils.isEmpty(params.getText()) && TextUtils.isEmpty(params.getTitle())) {
					params.setText(null);
				}
				if (params.getUrl() == null) {
					params.setShareType(Platform.SHARE_IMAGE);
				} else {
					params.setShareType(Platform.SHARE_WEBPAGE);
				}
				AnalyticsTool.onEvent(act, "share_weixin_moments_click");
				break;
			case sina:
				platform = ShareSDK.getPlatform(getPlatformNameFromType(MMCShareConstant.PlatformType.sina));
				if (!TextUtils.isEmpty(params.getText()) && TextUtils.isEmpty(params.getTitle())) {
					params.setText(null);
				}
				AnalyticsTool.onEvent(act, "share_sina_click");
				break;
			case qq:
				platform = ShareSDK.getPlatform(getPlatformNameFromType(MMCShareConstant.PlatformType.qq));
				if (!TextUtils.isEmpty(params.getText()) && TextUtils.isEmpty(params.getTitle())) {
					params.setText(null);
				}
				AnalyticsTool.onEvent(act, "share_qq_click");
				break;
			case qzone:
				platform = ShareSDK.getPlatform(getPlatformNameFromType(MMCShareConstant.PlatformType.qzone));
				errClientMsg = act.getString(R.string.ssdk_qq_client_inavailable);
				if (!TextUtils.isEmpty(params.getText()) && TextUtils.isEmpty(params.getTitle())) {
					params.setText(null);
				}
				AnalyticsTool.onEvent(act, "share_qq_zone_click");
				break;
			case fackBook:
				platform = ShareSDK.getPlatform(getPlatformNameFromType(MMCShareConstant.PlatformType.fackBook));
				errClientMsg = act.getString(R.string.ssdk_facebookmessenger_client_inavailable);
				AnalyticsTool.onEvent(act, "share_facebook_click");
				break;
			case line:
				platform = ShareSDK.getPlatform(getPlatformNameFromType(MMCShareConstant.PlatformType.line));
				errClientMsg = act.getString(R.string.ssdk_line_client_inavailable);
				AnalyticsTool.onEvent(act, "share_line_click");
				break;
			case twitter:
				platform = ShareSDK.getPlatform(getPlatformNameFromType(MMCShareConstant.PlatformType.twitter));
				AnalyticsTool.onEvent(act, "share_twitter_click");
				break;
			case email:
				platform = ShareSDK.getPlatform(getPlatformNameFromType(MMCShareConstant.PlatformType.email));
				AnalyticsTool.onEvent(act, "share_email_click");
				break;
		}

		// A null platform gives null without any share.
		if (platform != null) {
			// Only platforms with a message get the client check. An invalid client shows that
			// message and returns null.
			if (!platform.isClientValid() && !TextUtils.isEmpty(errClientMsg)) {
				Toast.makeText(act, errClientMsg, Toast.LENGTH_SHORT).show();
				return null;
			}
			// 新浪微博改用Intent调起客户端分享
			if (type == MMCShareConstant.PlatformType.sina && sinaNeedsFallback) {
				shareViaWeibo(act, params);
				return platform;
			}

			// The listener is attached before share so that callbacks from this share reach
			// platListener.
			platform.setPlatformActionListener(platListener);
			platform.share(params);
			return platform;
		}
		return null;

	}
}
