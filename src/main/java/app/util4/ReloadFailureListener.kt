package app.util4

import android.content.Context
import android.widget.Toast
import app.log.LoggerHolder
import com.google.android.gms.tasks.OnFailureListener
import org.syretec.dorsanix.R

/**
 * Failure listener of the signed-in user's reload before the support page (FirebaseUserReloader):
 * logs the failure and tells the user to try again. What the original showed is not in the code;
 * the "something went wrong" message is a guess from the name.
 */
class ReloadFailureListener(private val context: Context) : OnFailureListener {
    override fun onFailure(e: Exception) {
        LoggerHolder.logError("Reloading the user before the support page failed", e)
        Toast.makeText(context, context.getString(R.string.something_went_wrong_try_again), Toast.LENGTH_SHORT).show()
    }
}
