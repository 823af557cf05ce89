// Stand-in for a CameraX display quirk.
package quirks;

public final class DisplayQuirk {
}
