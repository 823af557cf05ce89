// Stand-in for CameraX PreviewView's implementation base.
package dispatch;

import androidx.camera.view.PreviewView;
import camera.FrameRequest;

public abstract class PreviewImplementation {
    public final PreviewView previewView;
    public final PreviewTransform transform;

    protected PreviewImplementation(PreviewView previewView, PreviewTransform transform) {
        this.previewView = previewView;
        this.transform = transform;
    }

    public abstract void attachSurface(FrameRequest request, PreviewListener listener);
}
