package com.talvavan.lib.base.name.bean;

import java.io.Serializable;

/**
 * Content of a server-configured "model" action: the name of the module it opens.
 */
public class ActionContentBean implements Serializable {

    private String modulename;

    public String getModulename() {
        return modulename;
    }
}
