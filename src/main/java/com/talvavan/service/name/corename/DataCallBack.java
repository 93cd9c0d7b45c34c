package com.talvavan.service.name.corename;

/**
 * Result of a name-service request: get receives the parsed bean (or null when nothing came back).
 */
public interface DataCallBack {

    void get(Object data);

    default void error(Object error) {
    }
}
