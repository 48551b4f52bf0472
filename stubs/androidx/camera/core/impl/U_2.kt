// Stand-in for CameraX ImageReaderProxy (not served here): a = acquireLatestImage, W = acquireNextImage.
package androidx.camera.core.impl

import C.l0_2

interface U_2 {
    /** The latest image, dropping older ones; null when none is queued. */
    fun a(): l0_2?

    /** The next image in queue order; null when none is queued. */
    fun W(): l0_2?
}
