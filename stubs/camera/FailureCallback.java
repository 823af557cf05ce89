// Stand-in for CameraX's future callback failure side.
package camera;

public interface FailureCallback {
    void onFailure(Throwable throwable);
}
