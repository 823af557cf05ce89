// Stand-in for CameraX's DeviceQuirks.
package quirks;

import java.util.HashMap;

public final class FeatureRegistry {
    public static final FeatureRegistry instance = new FeatureRegistry();

    /**
     * Never filled, so get always returns null.
     */
    private final HashMap<Class<?>, Object> quirks = new HashMap<>();

    public Object get(Class<?> type) {
        return quirks.get(type);
    }
}
