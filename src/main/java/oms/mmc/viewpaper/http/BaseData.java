/*
 * Holds a status code and content string; toString prints both.
 */
package oms.mmc.viewpaper.http;

public class BaseData {
    int status;
    String content;

    @Override
    public String toString() {
        return "BaseData [status=" + status + ", content=" + content + "]";
    }

}
