// Stand-in for CameraX's zoom value.
package zoom

interface ZoomValue
