/*
 * Reads assets/ShareSDK.xml with a pull parser, turns each recognised platform element into a
 * ShareParams, and returns the list sorted by SortId. The attributes are stored in ShareParams
 * fields whose names don't match them: the app id goes into text, the secret into imageUrl,
 * BypassApproval into showToast, Enable into showResult, Id into titleUrl, SortId into actionType,
 * and ShareByAppClient into enabled. SharePlatformHelper reads Enable, SortId and ShareByAppClient
 * back through those getters. I/O and XML errors are printed and give null; the other failures
 * below reach the caller.
 */
package com.velviria.core.share.utils;

import android.content.Context;
import android.text.TextUtils;

import com.velviria.core.share.constant.MMCShareConstant;
import com.velviria.core.share.d.ShareParams;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

/**
 * 用来解析资源文件夹assets下的ShareSDK.xml文件，获取分享平台的配置信息
 * 需要使用assets文件夹下的ShareSDK.xml文件
 */
public class ShareConfigParser {
	/**
	 * 解析ShareSDK.xml，获取该配置文件中所有分享平台的配置信息
	 *
	 * @param context 上下文
	 * @return 按SortId排序的平台配置列表，读取或解析失败时为null
	 */
	public static ArrayList<ShareParams> parse(Context context) {
		InputStream is = null;
		try {
			is = context.getApplicationContext().getAssets().open("ShareSDK.xml");
			if (is == null) {
				throw new NullPointerException("assets文件夹下的ShareSDK.xml没有配置！");
			}
			XmlPullParserFactory pullFactory = XmlPullParserFactory.newInstance();
			XmlPullParser xmlPullParser = pullFactory.newPullParser();
			xmlPullParser.setInput(is, "utf-8");

			int eventType = xmlPullParser.getEventType();
			// Stays null until START_DOCUMENT is seen; if it is still null after the loop, the
			// method throws instead of returning an empty list.
			ArrayList<ShareParams> resultList = null;
			ShareParams currentPlatform = null;
			while (eventType != XmlPullParser.END_DOCUMENT) {
				switch (eventType) {
					case XmlPullParser.START_DOCUMENT:
						resultList = new ArrayList<ShareParams>();
						break;
					case XmlPullParser.START_TAG:
						String tag = xmlPullParser.getName();
						// 初始化字段
						currentPlatform = new ShareParams();

						// Names are matched case-insensitively, so <wechat> and <WECHAT> both
						// count as Wechat.
						if (!"Wechat".equalsIgnoreCase(tag)
								&& !"WechatMoments".equalsIgnoreCase(tag)
								&& !"QQ".equalsIgnoreCase(tag)
								&& !"QZone".equalsIgnoreCase(tag)
								&& !"SinaWeibo".equalsIgnoreCase(tag)
								&& !"Facebook".equalsIgnoreCase(tag)
								&& !"Line".equalsIgnoreCase(tag)
								&& !"Twitter".equalsIgnoreCase(tag)
								&& !"Email".equalsIgnoreCase(tag)) {
							break;
						}

						//平台名
						if ("Wechat".equalsIgnoreCase(tag)) {
							currentPlatform.setPlatform(MMCShareConstant.PlatformType.wechat);
						} else if ("WechatMoments".equalsIgnoreCase(tag)) {
							currentPlatform.setPlatform(MMCShareConstant.PlatformType.wechatMoments);
						} else if ("QQ".equalsIgnoreCase(tag)) {
							currentPlatform.setPlatform(MMCShareConstant.PlatformType.qq);
						} else if ("QZone".equalsIgnoreCase(tag)) {
							currentPlatform.setPlatform(MMCShareConstant.PlatformType.qzone);
						} else if ("SinaWeibo".equalsIgnoreCase(tag)) {
							currentPlatform.setPlatform(MMCShareConstant.PlatformType.sina);
						} else if ("Facebook".equalsIgnoreCase(tag)) {
							currentPlatform.setPlatform(MMCShareConstant.PlatformType.fackBook);
						} else if ("Line".equalsIgnoreCase(tag)) {
							currentPlatform.setPlatform(MMCShareConstant.PlatformType.line);
						} else if ("Twitter".equalsIgnoreCase(tag)) {
							currentPlatform.setPlatform(MMCShareConstant.PlatformType.twitter);
						} else if ("Email".equalsIgnoreCase(tag)) {
							currentPlatform.setPlatform(MMCShareConstant.PlatformType.email);
						}

						//ap_id
						String ap_id = xmlPullParser.getAttributeValue(null,
								"AppId");
						if (TextUtils.isEmpty(ap_id)) {//没有AppId，则查找AppKey
							ap_id = xmlPullParser.getAttributeValue(null,
									"AppKey");
						}
						if (TextUtils.isEmpty(ap_id)) {//没有AppId和AppKey，则查找ConsumerKey
							ap_id = xmlPullParser.getAttributeValue(null,
									"ConsumerKey");
						}
						currentPlatform.setText(ap_id);

						//ap_key
						String ap_key = xmlPullParser.getAttributeValue(null,
								"AppSecret");
						if (TextUtils.isEmpty(ap_key)) {
							ap_key = xmlPullParser.getAttributeValue(null,
									"AppKey");
						}
						if (TextUtils.isEmpty(ap_key)) {
							ap_key = xmlPullParser.getAttributeValue(null,
									"ConsumerSecret");
						}
						currentPlatform.setImageUrl(ap_key);
						// Boolean.valueOf is true only for a case-insensitive "true"; a missing
						// attribute gives false.
						currentPlatform.setShowToast(Boolean.valueOf(xmlPullParser.getAttributeValue(null,
								"BypassApproval")));
						currentPlatform.setShowResult(Boolean.valueOf(xmlPullParser.getAttributeValue(null,
								"Enable")));//是否启用平台
						// String.valueOf on a missing Id gives the text "null", not a null
						// reference.
						currentPlatform.setTitleUrl(String.valueOf(xmlPullParser.getAttributeValue(null,
								"Id")));
						// A missing or non-numeric SortId makes Integer.valueOf throw
						// NumberFormatException. The catches below don't handle it, so it reaches
						// the caller.
						currentPlatform.setActionType(Integer.valueOf(xmlPullParser.getAttributeValue(null,
								"SortId")));//该平台的排列顺序

						currentPlatform.setEnabled(Boolean.valueOf(xmlPullParser.getAttributeValue(null, "ShareByAppClient")));

						break;
					case XmlPullParser.END_TAG:
						String endTag = xmlPullParser.getName();
						// The object is added only when a platform end tag closes it. Clearing it
						// afterwards stops a later end tag from adding it twice.
						if (("Wechat".equalsIgnoreCase(endTag)
								|| "WechatMoments".equalsIgnoreCase(endTag)
								|| "QQ".equalsIgnoreCase(endTag)
								|| "QZone".equalsIgnoreCase(endTag)
								|| "SinaWeibo".equalsIgnoreCase(endTag)
								|| "Facebook".equalsIgnoreCase(endTag)
								|| "Line".equalsIgnoreCase(endTag)
								|| "Twitter".equalsIgnoreCase(endTag)
								|| "Email".equalsIgnoreCase(endTag))
								&& currentPlatform != null
								&& resultList != null) {
							resultList.add(currentPlatform);
							currentPlatform = null;
						}
						break;
				}
				eventType = xmlPullParser.next();
			}
			is.close();
			if (resultList != null) {
				// Sorts ascending by SortId, so SortIds 3, 1, 2 come out as 1, 2, 3.
				// Collections.sort is stable, so equal SortIds keep their file order.
				Collections.sort(resultList, new Comparator<ShareParams>() {
					@Override
					public int compare(ShareParams p1, ShareParams p2) {
						int i1 = p1.getActionType();
						int i2 = p2.getActionType();
						return Integer.valueOf(i1).compareTo(Integer.valueOf(i2));
					}
				});
			} else {
				// This is not an IOException or XmlPullParserException, so it escapes the catches
				// and reaches the caller.
				throw new IllegalArgumentException("assets文件夹下是否将ShareSDK.xml配置正确了？");
			}
			return resultList;
		} catch (IOException e) {
			e.printStackTrace();
		} catch (XmlPullParserException e) {
			e.printStackTrace();
		} finally {
			if (is != null) {
				try {
					is.close();
				} catch (IOException e) {
					e.printStackTrace();
				}
			}
		}
		// Reached only after an IOException or XmlPullParserException has been caught and printed.
		return null;
	}
}
