package qrscan

import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import com.google.zxing.BinaryBitmap
import com.google.zxing.DecodeHintType
import com.google.zxing.ReaderException
import com.google.zxing.RGBLuminanceSource
import com.google.zxing.common.HybridBinarizer
import com.google.zxing.qrcode.QRCodeReader

/**
 * Camera analyzer that reads QR codes with zxing: each frame's pixels -> luminance -> binarized
 * -> QRCodeReader. A decoded text goes to [onQrCodeScanned] once: the same text again in the
 * following frames (the code still in view) is not reported again until another text is read.
 * Frames without a readable code report nothing. Every frame is closed, so the camera can send the
 * next one.
 */
class QrCodeAnalyzer(private val onQrCodeScanned: (String) -> Unit) : ImageAnalysis.Analyzer {
    private val reader = QRCodeReader()
    private val hints = mapOf(DecodeHintType.TRY_HARDER to true)

    @Volatile
    private var lastText: String? = null

    override fun analyze(image: ImageProxy) {
        try {
            val text = decode(image) ?: return
            if (text == lastText) return
            lastText = text
            onQrCodeScanned(text)
        } finally {
            image.close()
        }
    }

    private fun decode(image: ImageProxy): String? {
        val bitmap = image.toBitmap()
        val pixels = IntArray(bitmap.width * bitmap.height)
        bitmap.getPixels(pixels, 0, bitmap.width, 0, 0, bitmap.width, bitmap.height)
        val binary = BinaryBitmap(HybridBinarizer(RGBLuminanceSource(bitmap.width, bitmap.height, pixels)))
        return try {
            reader.decode(binary, hints).text
        } catch (e: ReaderException) {
            // No code in view, or one that cannot be read (NotFound / Checksum / Format).
            null
        } finally {
            reader.reset()
        }
    }
}
