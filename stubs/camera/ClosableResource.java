// Stand-in for CameraX's closable surface resource.
package camera;

public interface ClosableResource {
    void close();
}
