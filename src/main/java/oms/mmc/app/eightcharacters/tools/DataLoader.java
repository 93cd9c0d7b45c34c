/*
 * Reads records from a data source named in string resources and pulls formatted field text out of
 * the first record. openDataSource resolves the source name and openDataStream opens it through
 * DecryptUtil. readRecords parses the stream with XmlParserUtils and then closes it. readFields
 * and readFirstFenxi reduce the records to strings. If the source can't be opened, the result is
 * null records, not an exception.
 */
package oms.mmc.app.eightcharacters.tools;

import android.content.Context;
import android.content.res.Resources;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.List;

import com.talvavan.lib.base.BaseApplication;
import oms.mmc.app.eightcharacters.R;
import oms.mmc.encryption.DecryptUtil;

public class DataLoader {

    /**
     * The source name comes from the eightcharacters_data_source string of the application
     * instance's resources, not from the passed context. The context is only handed on to
     * DecryptUtil.
     */
    private static InputStream openDataSource(Context context, String fileName) {
        String dataSource = BaseApplication.getInstance().getResources().getString(R.string.eightcharacters_data_source);
        return openDataStream(context, dataSource, fileName);
    }

    /**
     * Only Resources.NotFoundException and IOException are caught; each is logged and the method
     * returns null. Any other exception propagates to readRecords.
     */
    private static InputStream openDataStream(Context context, String dataSource, String fileName) {
        try {
            return DecryptUtil.getInputStream(context, dataSource, fileName);
        } catch (Resources.NotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String[] readFields(Context context, String fileName, String name, String... fields) {
        // One slot per field, filled only from the first record. Slots stay null when no record is
        // found, and are empty when the data source can't be opened.
        String[] texts = new String[fields.length];
        List<XmlParserUtils.XmlResult> records = readRecords(context, fileName, name);
        if (records == null) {
            Arrays.fill(texts, "");
        } else if (records.size() > 0) {
            XmlParserUtils.XmlResult rc = records.get(0);
            for (int i = 0; i < texts.length; ++i) {
                texts[i] = rc.get(fields[i]);
                texts[i] = FormatStringUtils.formatStr(texts[i]);
            }
        }
        return texts;
    }

    /**
     * The finally block closes the stream even when parsing throws. Null is returned only when the
     * stream could not be opened; otherwise the list comes from parserXml with name passed
     * through.
     */
    public static List<XmlParserUtils.XmlResult> readRecords(Context context, String fileName, String name) {
        InputStream is = null;
        try {
            is = openDataSource(context, fileName);
            // null when the data source can't be opened
            return is == null ? null : XmlParserUtils.parserXml(is, name);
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

    /**
     * Returns "" when the source can't be opened and also when no record comes back. Otherwise it
     * returns the formatted "fenxi" field of the first record.
     */
    public static String readFirstFenxi(Context context, String fileName, String name) {
        List<XmlParserUtils.XmlResult> records = readRecords(context, fileName, name);
        if (records != null && records.size() > 0) {
            return FormatStringUtils.formatStr(records.get(0).get("fenxi"));
        }
        return "";
    }

}
