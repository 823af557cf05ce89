// Stand-in for a CameraX surface quirk.
package quirks;

public final class SurfaceQuirk {
}
