/*
 * Endpoint strings are joined to apiHost when the class loads. apiHost must stay declared above
 * them because static fields initialise in textual order.
 */
package oms.mmc.app.eightcharacters.config;

public class ApiUrls {

    private static String apiHost = "https://records.partner.example";

    public static final String accountBindUrl = apiHost.concat("/account/bind");

    public static final String oldContactsBaziUrl = apiHost.concat("/old/contacts/bazi");

    public static final String contactsBaziUrl = apiHost.concat("/contacts/bazi");

    public static String getApiHost(){
        return "gateway.partner.example";
    }

    /**
     * Prefixes the https scheme and the host from getApiHost, so api should begin with a slash.
     */
    public static String buildUrl(String api){
        return "https://" + getApiHost() + api;
    }

}
