// Stand-in for CameraX surface internals: managed surfaces, value consumers and their inputs.
package surface

interface ConsumerInput

interface ValueConsumer {
    fun onValue(input: ConsumerInput)
}

interface ManagedSurface

class SurfaceClosedException(message: String, val surface: ManagedSurface?) : Exception(message)
