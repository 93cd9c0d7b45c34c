/*
 * A response wrapper; getData returns null when the JSON has no data key.
 */
package com.talvavan.pay.model;

import java.io.Serializable;

/**
 * 设备首次安装信息的接口返回
 */
public class InstallationModel implements Serializable {

    private InstallationDataInfoModel data;

    public InstallationDataInfoModel getData() {
        return data;
    }
}
