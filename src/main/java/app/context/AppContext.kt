package app.context

import android.content.Context
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import org.syretec.dorsanix.R

/** The application context, and the flag set when a block-window offer was clicked. */
object AppContext {
    @JvmField
    var offerClicked = false

    @JvmStatic
    fun get(): Context = AppContextHolder.appContext()

    @JvmStatic
    fun requireContext(): Context = get()

    @JvmStatic
    fun getContext(): Context = get()

    @JvmStatic
    fun context(): Context = get()

    @JvmStatic
    fun applicationContext(): Context = get()

    /**
     * Written from its callers (StringLambda kind 1, beside the focus page's website item): it
     * exists nowhere in the tree. The text as a one-line label.
     */
    @JvmStatic
    @Composable
    fun LabelText(text: String) {
        Text(
            text = text,
            color = colorResource(R.color.color_14213D),
            fontSize = 14.sp,
            maxLines = 1,
            overflow = TextOverflow.Ellipsis,
        )
    }
}
