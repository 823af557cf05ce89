// Stand-in for CameraX's SurfaceRequest.
package camera;

import java.util.concurrent.Executor;

import cameracore.WhatsAppBinding;
import dispatch.PreviewListener;

public class FrameRequest {
    public WhatsAppBinding camera;

    /**
     * Never calls the listener in this stub, while CameraX sends it transformation info.
     */
    public void setTransformListener(Executor executor, PreviewListener listener) {
    }
}
