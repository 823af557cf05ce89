// Stand-in for library internals: stream end, Reed-Solomon corrector and a resources-bound handle.
package common

import android.content.res.Resources
import core.ResourceHandle
import ecc.CorrectionException
import ecc.GaloisField
import java.io.IOException

class EndOfStreamException : IOException()

class ErrorCorrector(val field: GaloisField) {
    /**
     * Never corrects received or throws, unlike ZXing's Reed-Solomon decoder.
     */
    @Throws(CorrectionException::class)
    fun decode(received: IntArray, twoS: Int): Int = 0
}

class ResourcesBoundHandle(val resources: Resources, val handle: ResourceHandle) : ResourceHandle
