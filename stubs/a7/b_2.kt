// Joins a grab-bag: mavericks-compose helpers (activity lookup, findFragmentFromView, collectAsState) and ktor ContentTypesKt.charset
package a7

import android.content.Context
import android.content.ContextWrapper
import android.view.View
import androidx.activity.ComponentActivity
import androidx.compose.runtime.Composer
import androidx.compose.runtime.State
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import com.airbnb.mvrx.MavericksState
import com.airbnb.mvrx.MavericksViewModel
import com.airbnb.mvrx.compose.collectAsState
import io.ktor.http.HeaderValueWithParameters
import io.ktor.http.charset
import java.nio.charset.Charset

object b_2 {
    @JvmStatic
    fun G(contentType: HeaderValueWithParameters): Charset? = contentType.charset()

    /** The ComponentActivity behind [context], unwrapping ContextWrappers; null when there is none. */
    @JvmStatic
    fun P(context: Context): ComponentActivity? {
        var current: Context? = context
        while (current != null) {
            if (current is ComponentActivity) return current
            current = (current as? ContextWrapper)?.baseContext
        }
        return null
    }

    @JvmStatic
    fun R(view: View): Fragment? =
        try {
            // FragmentManager.findFragment throws IllegalStateException when the view has no
            // fragment; this stub catches that and returns null instead.
            FragmentManager.findFragment<Fragment>(view)
        } catch (e: IllegalStateException) {
            null
        }

    /** collectAsState(viewModel) called with an explicit composer. */
    @JvmStatic
    fun <S : MavericksState> H(viewModel: MavericksViewModel<S>, composer: Composer): State<S> =
        E0.bridgeValue(composer) { viewModel.collectAsState() }
}
