package com.talvavan.lib.base.name.bean;

/**
 * <pre>
 *     desc   : 请求参数
 * </pre>
 */

public class RequestBean {
}
