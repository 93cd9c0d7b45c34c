/*
 * Holds one process-wide set of library settings: the debug flag, app tag, API key and item click
 * handler.
 */
package calravio.talvavan.com.lib;

import calravio.talvavan.com.lib.myInterface.ClickItemInterface;
import calravio.talvavan.com.lib.myInterface.DefaultClickItem;

public class CalraVioManager {
    private boolean debugMode = false;
    private String appTag = "YOUR_APP_ID";
    private String apiKey = "YOUR_APP_SECRET";
    private ClickItemInterface clickItem;


    public boolean isDebugMode() {
        return debugMode;
    }

    public String getAppTag() {
        return appTag;
    }

    public String getApiKey() {
        return apiKey;
    }

    public ClickItemInterface getClickItem() {
        // While clickItem is null, each call returns a new DefaultClickItem, so callers never
        // receive null.
        return clickItem == null ? new DefaultClickItem() : clickItem;
    }

    /**
     * INSTANCE is built once, when getInstance first loads this holder class.
     */
    private static class InstanceHolder {
        private static final CalraVioManager INSTANCE = new CalraVioManager();
    }
    private CalraVioManager(){

    }
    public static CalraVioManager getInstance(){
        return CalraVioManager.InstanceHolder.INSTANCE;
    }

}
