package app.dialogs

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.widget.Toast
import androidx.compose.foundation.clickable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import app.brarono.ui.saveQrCode
import app.util.PlayStoreUrl
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.syretec.dorsanix.R

// Written from their callers (app.dialogs.StarRatingAndQrContent): they exist nowhere in the tree.

/**
 * A tap on star [star] (1-based) sets [selectedRating] to it. A rating of 4 or 5 then opens this
 * app's store page and closes the popup through [onSkipClicked], as the rating popup does with a
 * high rating; a lower rating only lights the stars.
 */
@Suppress("UNUSED_PARAMETER")
fun starSelectionModifier(
    star: Int,
    context: Context,
    scope: CoroutineScope,
    selectedRating: MutableState<Int>,
    onSkipClicked: () -> Unit,
): Modifier = Modifier.clickable {
    selectedRating.value = star
    if (star >= 4) {
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(PlayStoreUrl.APP_PLAY_STORE.value))
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        runCatching { context.startActivity(intent) }
        onSkipClicked()
    }
}

/**
 * Saves the QR image in [qrBitmap] (see [saveQrCode]) off the main thread and says so in a toast (qr_code_downloaded, as the setup dialog does).
 * While the image is still being made (null) the tap does nothing.
 */
fun downloadQrCode(qrBitmap: MutableState<Bitmap?>, scope: CoroutineScope, context: Context) {
    val bitmap = qrBitmap.value ?: return
    scope.launch {
        val saved = withContext(Dispatchers.IO) { runCatching { saveQrCode(context, bitmap) }.isSuccess }
        if (saved) {
            Toast.makeText(context, R.string.qr_code_downloaded, Toast.LENGTH_SHORT).show()
        }
    }
}
