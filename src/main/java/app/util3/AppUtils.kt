package app.util3

import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Search
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import app.actions.ActionThunk
import app.evviro.ui.ClearMessageAction
import app.evviro.ui.TextFieldLambda
import app.ui.util.AppUiHelpers
import blocker.util.BlockerUtils
import calsaro.CalsaRoWindowState
import com.airbnb.mvrx.compose.collectAsState
import org.syretec.dorsanix.R
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.calsaRoWindow.CalsaRoWindowViewModel
import theme.AppTypography

/** UI helpers shared by the screens. */
object AppUtils {
    /** The magnifier icon shown at the start of search fields. */
    @JvmStatic
    fun createSearchIcon(): ImageVector = Icons.Filled.Search

    /** [value] dp scaled to the screen width ([dimens.Dimens]). */
    @JvmStatic
    fun scaledDp(value: Number): androidx.compose.ui.unit.Dp = dimens.Dimens.scaledDp(value)

    /** [value] sp scaled to the screen width, as a plain number (callers add `.sp`). */
    @JvmStatic
    fun scaledTextSize(value: Number): Float = dimens.Dimens.scaled(value)

    /**
     * The block window's redirect page, drawn as the compiled form in the pending app/util3/AppUtils.kt
     * grab-bag lays it out (that file can't come back: see README): shown while [isShowCustomUrl]
     * holds, it starts from the saved address, the field (TextFieldLambda 1, with EvviRoScreen's
     * hint) edits the view model's customUrl, an address that is not one says "incorrect URL" and
     * dims Set; Set checks it (ActionThunk 8, ActionLambda 6: a bad address or one on the blocklist
     * is refused with a toast, another saved in CUSTOM_BLOCK_URL, which the block window sends the
     * browser to, and the page closes); "Remove URL" clears the saved one.
     */
    @Composable
    @JvmStatic
    fun CustomUrlScreen(isShowCustomUrl: MutableState<Boolean>, viewModel: CalsaRoWindowViewModel, onBackClick: () -> Unit) {
        if (!isShowCustomUrl.value) return
        val url = viewModel.collectAsState(CalsaRoWindowState::customUrl)
        val scope = rememberCoroutineScope()
        val savedUrl = remember { mutableStateOf(AppSharedPrefs.CUSTOM_BLOCK_URL) }
        // The blocklist as it stands now, which a saved address is checked against (ActionLambda 6).
        LaunchedEffect(Unit) { viewModel.submitUrl(savedUrl.value); viewModel.loadBlocklist() }
        val isValid = BlockerUtils.matchesUrl(url.value.trim().replace("www.", ""))
        val save = remember(url, viewModel, scope) { ActionThunk(url, isShowCustomUrl, viewModel, scope, 8) }
        AppUiHelpers.CustomBlockPage(R.string.set_custom_url, if (isValid) 1f else 0.3f, onBackClick, { save() }) {
            androidx.compose.foundation.layout.Box(
                Modifier.fillMaxWidth().border(scaledDp(1), colorResource(R.color.color_E5E5E5), RoundedCornerShape(scaledDp(16))),
            ) { TextFieldLambda(viewModel, url, 1)() }
            if (url.value.isNotEmpty() && !isValid) {
                Text("incorrect URL", Modifier.padding(scaledDp(8)), color = Color(4293212469L))
            }
            Spacer(Modifier.size(scaledDp(16)))
            Text(
                stringResource(R.string.when_you_press_go_back_on_the_blocking_screen),
                style = AppTypography.body1.copy(color = colorResource(R.color.color_53658C)),
            )
            if (savedUrl.value.isNotEmpty()) {
                Spacer(Modifier.size(scaledDp(19)))
                Text(
                    stringResource(R.string.remove_url),
                    Modifier.fillMaxWidth().clickable {
                        ClearMessageAction(viewModel, { AppSharedPrefs.CUSTOM_BLOCK_URL = ""; savedUrl.value = "" }, 1).invoke()
                    },
                    style = AppTypography.body1.copy(color = colorResource(R.color.color_14213D)),
                )
            }
        }
    }
}
