/*
 * Turns literal backslash-n sequences into line breaks and reduces HTML to plain text.
 */
package oms.mmc.app.eightcharacters.tools;

import android.text.Html;

public class FormatStringUtils {


    public static String formatStr(String str){
        return Html.fromHtml(str.replace("\\n", "<br>")).toString();
    }
}
