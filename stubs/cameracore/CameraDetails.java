// Stand-in for CameraX's CameraInfo.
package cameracore;

public interface CameraDetails {
}
