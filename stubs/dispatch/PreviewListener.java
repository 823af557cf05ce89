// Stand-in for CameraX PreviewView's surface and transform listeners.
package dispatch;

import camera.FrameRequest;
import cameracore.WhatsAppBinding;

public final class PreviewListener {
    public final Object owner;
    public final Object first;
    public final Object second;

    public PreviewListener(Object owner, WhatsAppBinding camera, FrameRequest request, int kind) {
        this.owner = owner;
        this.first = camera;
        this.second = request;
    }

    public PreviewListener(Object owner, FunctionBase observer, WhatsAppBinding camera) {
        this.owner = owner;
        this.first = observer;
        this.second = camera;
    }
}
