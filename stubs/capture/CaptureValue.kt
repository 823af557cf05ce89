// Stand-in for a CameraX capture value handed to a consumer.
package capture

import surface.ConsumerInput

interface CaptureValue : ConsumerInput
