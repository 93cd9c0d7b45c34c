package oms.mmc.versionhelper;

/**
 * 界面的版本管理器，各界面管理器的基类
 */
public class BaseUIVersionManager extends BaseVersionManager {
}
