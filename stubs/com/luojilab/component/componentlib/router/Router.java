// Stand-in for DDComponent's Router (com.luojilab.ddcomponent:componentlib, not served): the
// registry through which components publish services by name.
package com.luojilab.component.componentlib.router;

import java.util.HashMap;
import java.util.Map;

public class Router {

    private static final Router INSTANCE = new Router();

    private final Map<String, Object> services = new HashMap<>();

    public static Router getInstance() {
        return INSTANCE;
    }

    public synchronized void addService(String serviceName, Object serviceImpl) {
        if (serviceName != null && serviceImpl != null) {
            services.put(serviceName, serviceImpl);
        }
    }

    /**
     * The service registered under the name, or null.
     */
    public synchronized Object getService(String serviceName) {
        return serviceName == null ? null : services.get(serviceName);
    }
}
