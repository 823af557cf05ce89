// Stand-in for CameraX's Preview.SurfaceProvider.
package camera;

import cameracore.CameraDescriptor;

public interface SurfaceCallback {
    void provideSurface(FrameRequest request);

    CameraDescriptor getDescriptor();
}
