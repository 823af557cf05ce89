// Stand-in for CameraX's internal camera.
package cameracore;

import observable.ActivityPolicyBinding;

public interface WhatsAppBinding {
    CameraDetails getCameraInfo();

    ActivityPolicyBinding getStateObservable();
}
