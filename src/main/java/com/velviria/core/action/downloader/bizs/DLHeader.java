/*
 * Holds one header as a key and value pair, both final and set once.
 */
package com.velviria.core.action.downloader.bizs;

public class DLHeader {

    public final String key;

    public final String value;

    public DLHeader(String key, String value) {
        this.key = key;
        this.value = value;
    }
}
