/*
 * Holds the one endpoint string used to sync a user id.
 */
package oms.mmc.app.eightcharacters.config;

public class SyncUrls {

    public static final String syncUserIdUrl = "http://sync.vendor.example".concat("/zxcs/v1/sync-userid");

}
