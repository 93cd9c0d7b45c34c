/*
 * Holds two shared int constants: NONE is 0 and LIMIT is 3.
 */
package com.talvavan.appqingmingjieming;

public class LayoutConstants {

    public static final int NONE = 0;

    public static final int LIMIT = 3;

}
