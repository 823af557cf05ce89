// Stand-in for CameraX's camera identifier.
package cameracore;

public interface CameraDescriptor {
}
