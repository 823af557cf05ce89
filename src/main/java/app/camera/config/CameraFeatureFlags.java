/*
 * Captures two feature-presence flags once at construction, one from the given component lookup
 * and one from the global feature registry; neither changes afterward.
 */
package app.camera.config;

import captureconfig.ComponentLookup;

import camerafeatures.CameraFeatureMarker;
import camerafeatures.FeatureRegistry;
import camerafeatures.FlashFeatureMarker;

public final class CameraFeatureFlags {
    public final boolean hasLimitFeature;
    public final boolean hasFlashFeature;

    public CameraFeatureFlags(ComponentLookup lookup) {
        hasLimitFeature = lookup.has(CameraFeatureMarker.class);
        hasFlashFeature = FeatureRegistry.instance.find(FlashFeatureMarker.class) != null;
    }
}
