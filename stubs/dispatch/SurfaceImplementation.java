// Stand-in for CameraX PreviewView's SurfaceView implementation.
package dispatch;

import androidx.camera.view.PreviewView;
import camera.FrameRequest;

public final class SurfaceImplementation extends PreviewImplementation {
    public SurfaceImplementation(PreviewView previewView, PreviewTransform transform) {
        super(previewView, transform);
    }

    /**
     * Empty here, whereas CameraX supplies the SurfaceView's surface to the request.
     */
    @Override
    public void attachSurface(FrameRequest request, PreviewListener listener) {
    }
}
