// Stand-in for CameraX's handler holder for camera-device callbacks.
package handlers

import android.os.Handler

class CallbackHandler(val handler: Handler?)
