// Stand-in for CameraX PreviewView's re-post of a surface request to the main thread.
package compat;

import camera.FrameRequest;
import camera.SurfaceCallback;

public final class TaskRunnable implements Runnable {
    private final SurfaceCallback owner;
    private final FrameRequest request;

    public TaskRunnable(SurfaceCallback owner, int kind, FrameRequest request) {
        this.owner = owner;
        this.request = request;
    }

    @Override
    public void run() {
        owner.provideSurface(request);
    }
}
