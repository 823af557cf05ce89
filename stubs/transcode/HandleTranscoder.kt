// Stand-in for Glide's ResourceTranscoder.
package transcode

import core.ResourceHandle
import options.LoadOptions

interface HandleTranscoder {
    fun wrapResources(resources: ResourceHandle?, details: LoadOptions): ResourceHandle?
}
