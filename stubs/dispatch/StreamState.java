// Stand-in for CameraX PreviewView's StreamState.
package dispatch;

public enum StreamState {
    IDLE,
    STREAMING
}
