// Stand-in for CameraX's CameraDeviceCompat implementations.
package camera

import android.hardware.camera2.CameraDevice
import handlers.CallbackHandler

class CameraDeviceWrapper(val device: CameraDevice?, val params: Any?)

class LegacyCameraDeviceWrapper(val device: CameraDevice?, val handler: CallbackHandler)
