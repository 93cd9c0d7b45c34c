/*
 * Reads the ShareSDK.xml asset and turns it into a list of platform configurations. A pull parser
 * walks the XML: every start tag creates a new SharePlatformConfig, which is filled from the
 * element's attributes only when the tag names one of nine known platforms, and the matching end
 * tag appends it to the list. The finished list is sorted by SortId before it is returned. A
 * missing asset or malformed XML is printed and gives null, while a bad SortId throws to the
 * caller.
 */
package com.velviria.core.share.utils;

import android.content.Context;
import android.text.TextUtils;

import com.velviria.core.share.constant.MMCShareConstant;
import com.velviria.core.share.model.SharePlatformConfig;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class MMCShareParser {

    /**
     * The private constructor keeps this static-only class from being instantiated.
     */
    private MMCShareParser() {
        // utility class
    }

    public static ArrayList<SharePlatformConfig> parseShareConfig(Context context) {
        // AssetManager.open throws FileNotFoundException when the asset is missing, which the
        // IOException handler below turns into a null result; try-with-resources closes the stream
        // on every path.
        try (InputStream in = context.getApplicationContext().getAssets().open("ShareSDK.xml")) {
            if (in == null) {
                throw new NullPointerException("assets文件夹下的ShareSDK.xml没有配置！");
            }

            XmlPullParserFactory factory = XmlPullParserFactory.newInstance();
            XmlPullParser parser = factory.newPullParser();
            parser.setInput(in, "utf-8");
            int eventType = parser.getEventType();
            ArrayList<SharePlatformConfig> list = null;
            SharePlatformConfig bean = null;
            while (eventType != XmlPullParser.END_DOCUMENT) {
                switch (eventType) {
                    case XmlPullParser.START_DOCUMENT:
                        // After setInput the parser reports START_DOCUMENT first, so the list
                        // exists before any tag is handled.
                        list = new ArrayList<>();
                        break;

                    case XmlPullParser.START_TAG:
                        String name;
                        name = parser.getName();
                        // A fresh bean is made for every tag, known or not; platform elements must
                        // have no child elements, because a child start tag would replace the bean
                        // with an empty one that the platform's end tag then adds.
                        bean = new SharePlatformConfig();
                        if ("Wechat".equalsIgnoreCase(name)
                                || "WechatMoments".equalsIgnoreCase(name)
                                || "QQ".equalsIgnoreCase(name)
                                || "QZone".equalsIgnoreCase(name)
                                || "SinaWeibo".equalsIgnoreCase(name)
                                || "Facebook".equalsIgnoreCase(name)
                                || "Line".equalsIgnoreCase(name)
                                || "Twitter".equalsIgnoreCase(name)
                                || "Email".equalsIgnoreCase(name)) {

                            if ("Wechat".equalsIgnoreCase(name)) {
                                bean.setPlatformType(MMCShareConstant.PlatformType.wechat);
                            } else if ("WechatMoments".equalsIgnoreCase(name)) {
                                bean.setPlatformType(MMCShareConstant.PlatformType.wechatMoments);
                            } else if ("QQ".equalsIgnoreCase(name)) {
                                bean.setPlatformType(MMCShareConstant.PlatformType.qq);
                            } else if ("QZone".equalsIgnoreCase(name)) {
                                bean.setPlatformType(MMCShareConstant.PlatformType.qzone);
                            } else if ("SinaWeibo".equalsIgnoreCase(name)) {
                                bean.setPlatformType(MMCShareConstant.PlatformType.sina);
                            } else if ("Facebook".equalsIgnoreCase(name)) {
                                bean.setPlatformType(MMCShareConstant.PlatformType.fackBook);
                            } else if ("Line".equalsIgnoreCase(name)) {
                                bean.setPlatformType(MMCShareConstant.PlatformType.line);
                            } else if ("Twitter".equalsIgnoreCase(name)) {
                                bean.setPlatformType(MMCShareConstant.PlatformType.twitter);
                            } else if ("Email".equalsIgnoreCase(name)) {
                                bean.setPlatformType(MMCShareConstant.PlatformType.email);
                            }

                            // isEmpty treats both null and "" as missing, so the id falls back
                            // from AppId to AppKey to ConsumerKey. With only AppKey="x" present,
                            // both appId here and appSecret below become "x".
                            String uid = parser.getAttributeValue(null, "AppId");
                            if (TextUtils.isEmpty(uid)) {
                                uid = parser.getAttributeValue(null, "AppKey");
                            }
                            if (TextUtils.isEmpty(uid)) {
                                uid = parser.getAttributeValue(null, "ConsumerKey");
                            }
                            bean.setAppId(uid);

                            String key = parser.getAttributeValue(null, "AppSecret");
                            if (TextUtils.isEmpty(key)) {
                                key = parser.getAttributeValue(null, "AppKey");
                            }
                            if (TextUtils.isEmpty(key)) {
                                key = parser.getAttributeValue(null, "ConsumerSecret");
                            }
                            bean.setAppSecret(key);
                            // Boolean.valueOf is true only for "true" in any case; a missing
                            // attribute gives false.
                            bean.setBypassApproval(Boolean.valueOf(parser.getAttributeValue(null, "BypassApproval")));
                            bean.setEnable(Boolean.valueOf(parser.getAttributeValue(null, "Enable")));
                            // A missing Id becomes the literal string "null" rather than null.
                            bean.setId(String.valueOf(parser.getAttributeValue(null, "Id")));
                            // A missing or non-numeric SortId throws NumberFormatException, which
                            // the catch blocks below do not handle, so it reaches the caller.
                            bean.setSortId(Integer.valueOf(parser.getAttributeValue(null, "SortId")));
                            bean.setByClient(Boolean.valueOf(parser.getAttributeValue(null, "ShareByAppClient")));
                        }
                        break;

                    case XmlPullParser.END_TAG:
                        name = parser.getName();
                        // Only a known platform's end tag adds the bean; clearing it afterwards
                        // stops a stray end tag from adding the same object twice, though two
                        // elements for one platform both end up in the list.
                        if (("Wechat".equalsIgnoreCase(name)
                                || "WechatMoments".equalsIgnoreCase(name)
                                || "QQ".equalsIgnoreCase(name)
                                || "QZone".equalsIgnoreCase(name)
                                || "SinaWeibo".equalsIgnoreCase(name)
                                || "Facebook".equalsIgnoreCase(name)
                                || "Line".equalsIgnoreCase(name)
                                || "Twitter".equalsIgnoreCase(name)
                                || "Email".equalsIgnoreCase(name))
                                && bean != null && list != null) {
                            list.add(bean);
                            bean = null;
                        }
                        break;
                    default:
                        break;
                }
                // Text and other events fall to the default branch and are skipped by advancing
                // here.
                eventType = parser.next();
            }
            in.close();

            if (list == null) {
                throw new IllegalArgumentException("assets文件夹下是否将ShareSDK.xml配置正确了？");
            }

            // Sorts ascending by SortId, e.g. 3, 1, 2 becomes 1, 2, 3; Collections.sort is stable,
            // so equal SortIds keep their file order.
            Collections.sort(list, new Comparator<SharePlatformConfig>() {
                @Override
                public int compare(SharePlatformConfig lhs, SharePlatformConfig rhs) {
                    return Integer.valueOf(lhs.getSortId())
                            .compareTo(Integer.valueOf(rhs.getSortId()));
                }
            });
            return list;
        } catch (IOException e) {
            e.printStackTrace();
        } catch (XmlPullParserException e) {
            e.printStackTrace();
        }
        return null;
    }

}
