package oms.mmc.fast.base.util;

import android.content.Context;

/**
 * Holds the application context for the helpers that have none at hand; the Application sets it
 * when it starts.
 */
public class ContextProvider {

    public static ContextProvider instance = new ContextProvider();

    public Context context;

    public static ContextProvider getInstance() {
        return instance;
    }
}
