package oms.mmc.versionhelper;

/**
 * Told by a pay version manager how a payment ended.
 */
public interface VersionPayListener {

    void onPaySuccess(String serverId);

    void onPayFailture();

    void onPayCancel();
}
