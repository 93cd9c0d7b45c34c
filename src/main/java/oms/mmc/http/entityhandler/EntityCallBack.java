/*
 * Progress callback with total length, the amount read so far, and whether reading has finished.
 */
package oms.mmc.http.entityhandler;

/**
 * 读取响应内容的进度
 */
public interface EntityCallBack {

    void callBack(long totalLength, long completeSize, boolean isComplete);
}
