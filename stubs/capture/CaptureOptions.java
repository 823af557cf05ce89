// Stand-in for Camera2 interop's option for a CaptureRequest key.
package capture;

import android.hardware.camera2.CaptureRequest;

import cameracore.ConfigOption;

public final class CaptureOptions {
    private CaptureOptions() {
    }

    public static ConfigOption optionFor(CaptureRequest.Key<?> key) {
        return new ConfigOption("camera2.captureRequest.option." + key.getName());
    }
}
