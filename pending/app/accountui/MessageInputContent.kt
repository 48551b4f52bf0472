/*
 * Returns a composable lambda instead of drawing directly, so the caller decides where and when
 * the message input is composed. The lambda builds a padded, full-width box at least 130 dp tall
 * with 10 dp rounded corners, and passes it with a colour resource to a_2.l. Inside the box, a
 * MessageTextField shows a placeholder and three colours, edits messageText and fires a remembered
 * send action. The five state holders go straight to SendMessageAction, which works on them when
 * the field sends.
 */
package app.accountui

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.heightIn
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.actions.SendMessageAction
import app.ui.dialogs.SettingsDialogs
import app.ui.input.MessageTextField
import app.ui.lists.SettingsListContent
import app.ui.overlay.LoadingOverlay
import app.ui.overlay.OverlayDialog
import app.ui.theme.AppTypography
import app.ui.theme.SettingsListBackground
import app.ui.util.Dimens
import com.google.android.gms.internal.mlkit_common.a_2
import org.syretec.dorsanix.R

// Moved verbatim from SettingsScreenContent.kt (now in src/main/java/app/accountui), where it waited for the names below.
fun MessageInputContent(
    messageText: MutableState<String>,
    messagesState: MutableState<*>,
    replyState: MutableState<*>,
    loadingState: MutableState<*>,
    errorState: MutableState<*>
): @Composable () -> Unit = {
    val boxModifier = a_2.l(
        10,
        Modifier
            .padding(
                start = Dimens.scaledDp(19),
                top = Dimens.scaledDp(0),
                end = Dimens.scaledDp(21),
                bottom = Dimens.scaledDp(0)
            )
            .fillMaxWidth()
            .heightIn(min = 130.dp)
            .clip(RoundedCornerShape(10.dp)),
        colorResource(R.color.color_FBFBFB)
    )
    Box(modifier = boxModifier) {
        // Strings and colours are read inside the Box content, so they resolve again on each
        // recomposition and follow the current configuration.
        val placeholder = stringResource(R.string.enter_message_new)
        // This is the same colour resource given with the box modifier, so the field and its
        // container match.
        val backgroundColor = colorResource(R.color.color_FBFBFB)
        val borderColor = colorResource(R.color.color_D8D8D8)
        val textColor = colorResource(R.color.black)
        // Only messagesState is a key. The other holders captured here stay those of the first
        // composition.
        val onSend: () -> Unit = remember(messagesState) {
            // The holders are passed in a different order from this function's parameters:
            // replyState comes before messagesState. Kind 0 is fixed here.
            SendMessageAction(messageText, replyState, messagesState, loadingState, errorState, 0)
        }
        // Every argument is positional, so the colours must stay in the order background, border,
        // text, with onSend second to last.
        MessageTextField(
            placeholder,
            messageText,
            7,
            0L,
            5,
            0,
            backgroundColor,
            borderColor,
            textColor,
            5,
            0,
            7,
            onSend,
            false
        )
    }
}
