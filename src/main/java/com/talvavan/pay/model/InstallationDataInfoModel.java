package com.talvavan.pay.model;

import java.io.Serializable;

/**
 * 设备首次安装的信息
 */
public class InstallationDataInfoModel implements Serializable {
}
