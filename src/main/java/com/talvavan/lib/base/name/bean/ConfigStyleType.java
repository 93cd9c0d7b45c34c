/*
 * Marks int values as one of two style kinds, button 0 or banner 1, and is kept only in source.
 */
package com.talvavan.lib.base.name.bean;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

@Retention(RetentionPolicy.SOURCE)
public @interface ConfigStyleType {
    int TYPE_BTN = 0;
    int TYPE_BANNER = 1;
}
