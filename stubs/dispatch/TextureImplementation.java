// Stand-in for CameraX PreviewView's TextureView implementation.
package dispatch;

import java.util.concurrent.atomic.AtomicReference;

import androidx.camera.view.PreviewView;
import camera.FrameRequest;

public final class TextureImplementation extends PreviewImplementation {
    public boolean detached;
    public AtomicReference<Object> frameCompleter;

    public TextureImplementation(PreviewView previewView, PreviewTransform transform) {
        super(previewView, transform);
    }

    /**
     * Empty here, whereas CameraX supplies a surface built from the TextureView's texture.
     */
    @Override
    public void attachSurface(FrameRequest request, PreviewListener listener) {
    }
}
