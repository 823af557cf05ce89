/*
 * Java entry point that cannot be instantiated. Its getInstance returns the SharedAppContext
 * singleton.
 */
package analytics;

import app.pinning.SharedAppContext;

public final class EventHub {
    private EventHub() {
    }

    public static SharedAppContext getInstance() {
        return SharedAppContext.getSharedInstance();
    }
}
