/*
 * Holds point ids as strings; points is null when the key is absent.
 */
package com.talvavan.pay.model;

import java.io.Serializable;
import java.util.List;

/**
 * 一次查询多个付费点
 */
public class MultiPoints implements Serializable {

    private List<String> points;

    public List<String> getPoints() {
        return points;
    }
}
