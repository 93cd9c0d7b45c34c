/*
 * Fixed endpoint strings. The two order endpoints join paths to apiBase, which is declared first
 * because static fields initialise in textual order.
 */
package oms.mmc.app.eightcharacters.config;

public class ServiceUrls {

    public static final String fuzhouUrl = "https://web.vendor.example/tools/fuzhou"
            .concat("?channel=android_bazipaipan_cn&nologin=0&norecom=1");

    public static final String baziListUrl = "https://records.vendor.example/v3".concat("/bazi/list");

    private static String apiBase = "https://orders.vendor.example/v2";

    public static final String synchOrderUrl = apiBase.concat("/Order_synchOrder");

    public static final String orderListUrl = apiBase.concat("/Order_orderList");

}
