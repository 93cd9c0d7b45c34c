package oms.mmc.versionhelper;

/**
 * Base of the managers that MMCVersionHelper keeps for the screens of a version.
 */
public class BaseUIVersionManager extends BaseVersionManager {
}
