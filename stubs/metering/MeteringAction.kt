// Stand-in for CameraX's focus-metering action.
package metering

interface MeteringAction
