/*
 * Holds three string lists keyed by category (daJi, tianJiang, tuiJian) and an int viewStyle. The
 * fields are public and also have accessors, so they can be read or written either way. The lists
 * are null until set, and viewStyle defaults to 0.
 */
package com.talvavan.lib.base.name.bean;

import java.io.Serializable;
import java.util.List;

public class NamePayIntroduceConfig implements Serializable {
    public List<String> daJi;
    public List<String> tianJiang;
    public List<String> tuiJian;
    public int viewStyle;

    public List<String> getDaJi() {
        return daJi;
    }

    public List<String> getTianJiang() {
        return tianJiang;
    }

    public List<String> getTuiJian() {
        return tuiJian;
    }

    public int getViewStyle() {
        return viewStyle;
    }

    public void setDaJi(List<String> daJi) {
        this.daJi = daJi;
    }

    public void setTianJiang(List<String> tianJiang) {
        this.tianJiang = tianJiang;
    }

    public void setTuiJian(List<String> tuiJian) {
        this.tuiJian = tuiJian;
    }

    public void setViewStyle(int viewStyle) {
        this.viewStyle = viewStyle;
    }

}
