/*
 * Opens the calendar data files as classpath resources next to this class. open wraps openIfExists
 * and throws when the file is missing, instead of returning null.
 */
package app.calendar.data;

import java.io.InputStream;

/**
 * 日历数据文件（节日、节假日表），随代码放在类路径的 app/calendar/data/ 下
 */
public class DataFiles {

    /**
     * @return 文件的输入流，文件不存在时为 null
     */
    public static InputStream openIfExists(String fileName) {
        // A name without a leading slash resolves against this class's package, so "holidays.json"
        // is looked up as app/calendar/data/holidays.json.
        return DataFiles.class.getResourceAsStream(fileName);
    }

    /**
     * @throws IllegalStateException 文件不存在
     */
    public static InputStream open(String fileName) {
        InputStream in = openIfExists(fileName);
        if (in == null) {
            throw new IllegalStateException("calendar data file not found: " + fileName);
        }
        return in;
    }
}
