// Stand-in for HighLight's log helper (com.isanwenyu.highlight:highlight, not served).
package zhy.com.highlight.util;

import android.util.Log;

public class L {

    public static void e(String msg) {
        Log.e("HighLight", String.valueOf(msg));
    }
}
