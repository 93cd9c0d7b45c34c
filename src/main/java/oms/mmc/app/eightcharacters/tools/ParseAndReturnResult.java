/*
 * Reads content from encrypted XML data files. The source name comes from a string resource,
 * DecryptUtil opens the named file, and XmlParserUtils parses it using the config tag. getResult
 * closes the stream after parsing. Both getNeedContent methods read tag values from the first
 * parsed result only and pass them through FormatStringUtils.formatStr.
 */
package oms.mmc.app.eightcharacters.tools;

import android.content.Context;
import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;
import java.util.List;

import com.talvavan.lib.base.BaseApplication;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.encryption.DecryptUtil;

public class ParseAndReturnResult {

    /**
     * 获取xml文件中所需要的内容
     *
     * @param context  上下文
     * @param fileName indexKye 对应文件名
     * @param config   indexKye 对应解析标签
     * @param needTags 需要的标签，可以传递 Strnig[] 可以传递多个参数
     * @return
     */
    public static String[] getNeedContent(Context context, String fileName, String config, String... needTags) {
        // The array length matches needTags, and values line up by position with the requested
        // tags. If nothing is parsed, every slot stays null.
        String[] strings = new String[needTags.length];
        List<XmlParserUtils.XmlResult> results = getResult(context, fileName, config);
        if (results != null && results.size() > 0) {
            // Only the first parsed result is read. Any later entries in the list are ignored.
            XmlParserUtils.XmlResult xmlResult = results.get(0);
            for (int i = 0; i < strings.length; i++) {
                strings[i] = FormatStringUtils.formatStr(xmlResult.get(needTags[i]));
            }
        }
        return strings;
    }

    /**
     * 获取xml文件中所需要的内容
     *
     * @param context  上下文
     * @param fileName indexKye 对应文件名
     * @param config   indexKye 对应解析标签
     * @return
     */
    public static String getNeedContent(Context context, String fileName, String config) {
        // Returned as-is when parsing yields no result. Otherwise the method returns the formatted
        // value of the first result's "fenxi" tag.
        String string = "";
        List<XmlParserUtils.XmlResult> results = getResult(context, fileName, config);
        if (results != null && results.size() > 0) {
            string = FormatStringUtils.formatStr(results.get(0).get("fenxi"));
        }
        return string;
    }


    /**
     * 获取解析后结果
     *
     * @param context
     * @param fileName 对应文件名
     * @param config   对应解析标签
     * @return
     */
    public static List<XmlParserUtils.XmlResult> getResult(Context context, String fileName, String config) {
        InputStream is = null;
        try {
            is = getInputStream(context, fileName);
            List<XmlParserUtils.XmlResult> resultList = XmlParserUtils.parserXml(is, config);
            return resultList;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    private static InputStream getInputStream(Context context, String fileName) {
        // The source name comes from the eightcharacters_data_source string resource through the
        // application instance. The passed context is used only when opening the file.
        String name = BaseApplication.getInstance().getResources().getString(R.string.eightcharacters_data_source);
        return getInputStream(context, name, fileName);
    }

    private static InputStream getInputStream(Context context, String name, String fileName) {
        InputStream is = null;
        // A missing resource or an I/O error is printed and swallowed, and null is handed back
        // instead of a stream.
        try {
            is = DecryptUtil.getInputStream(context, name, fileName);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return is;
    }
}
