package com.talvavan.lib.base.name.bean;

import java.io.Serializable;

/**
 * One naming archive (GET /qmjm/v2/archives/{id}).
 */
public class ApiArchiveBean implements Serializable {

    private int code;
    private BaseArchiveBean data;
}
