// Stand-in for CameraX PreviewView's transformation.
package dispatch;

public class PreviewTransform {
}
