/*
 * Reads an XML stream of data elements, each holding item elements, into a list of XmlResult
 * objects. A call can keep only the data elements whose id attribute matches a requested id. One
 * namespace-aware factory is built statically and shared by every call, and each call makes its
 * own parser. A kept data element gives its name and id attributes, plus a map from each item's
 * name attribute to its value attribute.
 */
package oms.mmc.app.eightcharacters.tools;

import android.text.TextUtils;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import oms.mmc.util.L;

import org.xmlpull.v1.XmlPullParser;
import org.xmlpull.v1.XmlPullParserException;
import org.xmlpull.v1.XmlPullParserFactory;

public class XmlParserUtils {
    private static final boolean DEBUG = false;
    private static final String XML_ROOT = "datas";
    private static final String XML_TAG_DATA = "data";
    private static final String XML_TAG_ITEM = "item";

    private static XmlPullParserFactory sXmlPullParserFactory;

    static {
        try {
            sXmlPullParserFactory = XmlPullParserFactory.newInstance();
            sXmlPullParserFactory.setNamespaceAware(true);
        } catch (XmlPullParserException e) {
        }
    }

    /**
     * One data element: its name and id attributes, and a map from item names to item values.
     */
    public static class XmlResult {
        private String name = null;
        private String id = null;
        private Map<String, String> mKeyMap = null;

        public XmlResult() {
            mKeyMap = new HashMap<String, String>();
        }

        /**
         * Stores the given map itself, so put and clear act on the caller's map.
         */
        public XmlResult(Map<String, String> keyMap) {
            mKeyMap = keyMap;
        }

        /**
         * Returns this so that calls can be chained. A second put with the same key replaces the
         * earlier value.
         */
        public XmlResult put(String key, String value) {
            mKeyMap.put(key, value);
            return this;
        }

        public String getName() {
            return name;
        }

        public XmlResult setName(String name) {
            this.name = name;
            return this;
        }

        public String getId() {
            return id;
        }

        public void setId(String id) {
            this.id = id;
        }

        public String get(String key) {
            return mKeyMap.get(key);
        }

        public void clear() {
            mKeyMap.clear();
        }

        @Override
        public String toString() {
            return "XmlResult [name=" + name + ", id=" + id + ", mKeyMap=" + mKeyMap.toString() + "]";
        }
    }

    public static List<XmlResult> parserXml(InputStream in) {
        // A null id turns off filtering, so every data element is returned.
        return parserXml(in, null);
    }

    public static List<XmlResult> parserXml(InputStream in, int id) {
        return parserXml(in, String.valueOf(id));
    }

    /**
     * The stream is read as UTF-8 and is not closed here, so the caller still owns it.
     */
    public static List<XmlResult> parserXml(InputStream in, String id) {
        List<XmlResult> list = new ArrayList<XmlResult>();

        try {
            XmlPullParser pullParser = sXmlPullParserFactory.newPullParser();
            pullParser.setInput(in, "UTF-8");
            int event = pullParser.getEventType();
            while (event != XmlPullParser.END_DOCUMENT) {
                switch (event) {
                    case XmlPullParser.START_TAG:
                        if (pullParser.getName().equals(XML_TAG_DATA)) {
                            String name = getName(pullParser); // key为name
                            String fid = getId(pullParser);

                            // An element is skipped only when both the requested id and its own id
                            // are non-empty and differ. With id "3", <data id="3"> and a data
                            // element with no id are kept, and <data id="5"> is skipped.
                            if (!TextUtils.isEmpty(id) && !TextUtils.isEmpty(fid) && !fid.equals(id)) {
                                // After a skip the outer loop walks through the skipped element's
                                // children; they are not named data, so they add nothing.
                                event = pullParser.next();
                                continue;
                            }

                            XmlResult result = new XmlResult();
                            result.setId(fid);
                            result.setName(name);

                            int childEvent = pullParser.next();
                            // Reads events until this data element's end tag. The START_TAG check
                            // comes first, so text events, whose name is null, never reach equals.
                            while (!(childEvent == XmlPullParser.END_TAG && pullParser.getName().equals(XML_TAG_DATA))) {
                                String tagName = pullParser.getName();
                                if (childEvent == XmlPullParser.START_TAG && tagName.equals(XML_TAG_ITEM)) {
                                    // A missing name or value attribute is stored as null.
                                    result.put(getName(pullParser), getValue(pullParser));
                                }
                                childEvent = pullParser.next();
                            }

                            list.add(result);
                        }
                        break;
                    default:
                        break;
                }

                // Moves past the data end tag, or past any other event, so that each iteration
                // handles a new event.
                event = pullParser.next();
            }

        } catch (XmlPullParserException exception) {
            // On a parse or read error the error is logged and the list built so far is returned,
            // so a caller can get a partial result.
            L.w(exception.getMessage(), exception);
        } catch (IOException exception) {
            L.w(exception.getMessage(), exception);
        }

        return list;
    }

    private static String getName(XmlPullParser pullParser) {
        // Reads the attribute only when it has no namespace and returns null when it is absent;
        // getId and getValue below work the same way.
        String name = pullParser.getAttributeValue(null, "name");
        return name;
    }

    private static String getId(XmlPullParser pullParser) {
        String id = pullParser.getAttributeValue(null, "id");
        return id;
    }

    private static String getValue(XmlPullParser pullParser) {
        String value = pullParser.getAttributeValue(null, "value");
        return value;
    }
}
