// Stand-in for CameraX PreviewView's ImplementationMode.
package dispatch;

public enum ImplementationMode {
    PERFORMANCE,
    COMPATIBLE
}
