/*
 * Provides the account page's building blocks: a row card and an overlay layer with a ready-made
 * confirmation question. AccountPageRow wraps the content of one SettingsPageDataModel in a white
 * card. AccountPageOverlay is the base layer: a full-size dimmed box holding a centred card, which
 * lays out the caller's content as a column. AccountPageConfirmOverlay fills that card with a
 * title, a message and two buttons. Every text and colour is passed as a resource id and looked up
 * when it is composed.
 */
package app.ui.util

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.accountui.SettingsItemWithMessageContent
import org.syretec.dorsanix.R
import org.syretec.dorsanix.features.settingsPage.data.SettingsPageDataModel
import theme.AppTypography

/*
 * The account page's own pieces (AppUiHelpers.AccountPageScreen): its rows and the overlays it
 * draws above its list. The overlays are drawn inside the page, not as platform dialogs, so they
 * sit in the page's window above the list.
 */

/** One account row as a white card; [onClick] null leaves the row without a tap action. */
@Composable
internal fun AccountPageRow(row: SettingsPageDataModel, onClick: (() -> Unit)?) {
    // clickable is added only when onClick is not null, so rows without an action get no ripple
    // and no click semantics.
    Card(
        modifier = Modifier.fillMaxWidth().let { if (onClick != null) it.clickable(onClick = onClick) else it },
        shape = RoundedCornerShape(Dimens.scaledDp(16)),
        colors = CardDefaults.cardColors(containerColor = colorResource(R.color.white)),
    ) {
        // SettingsItemWithMessageContent(row) returns a composable lambda; the trailing () calls
        // it here, inside the card.
        SettingsItemWithMessageContent(row)()
    }
}

/** A dimmed layer over the page; tapping outside the card calls [onDismiss]. */
@Composable
internal fun AccountPageOverlay(
    onDismiss: () -> Unit,
    containerColor: Int = R.color.white,
    content: @Composable ColumnScope.() -> Unit,
) {
    // The dimmed box fills the whole page and catches taps. Its remembered interaction source with
    // indication = null means a tap on the dim area shows no ripple.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .background(colorResource(R.color.overlay_dark_40))
            .clickable(remember { MutableInteractionSource() }, indication = null, onClick = onDismiss),
        contentAlignment = Alignment.Center,
    ) {
        // The side padding of 24 keeps a strip of the dim layer visible next to the card.
        // containerColor is a resource id, white by default.
        Card(
            modifier = Modifier.fillMaxWidth().padding(horizontal = Dimens.scaledDp(24)),
            shape = RoundedCornerShape(Dimens.scaledDp(16)),
            colors = CardDefaults.cardColors(containerColor = colorResource(containerColor)),
        ) {
            // The content runs in ColumnScope, so callers can use column modifiers such as align;
            // the prevented-logout notice uses this to push its OK button to the end.
            Column(modifier = Modifier.padding(Dimens.scaledDp(20)), content = content)
        }
    }
}

/** A question with a confirming and a cancelling answer. */
@Composable
internal fun AccountPageConfirmOverlay(
    title: Int,
    message: Int,
    confirmLabel: Int,
    dismissLabel: Int,
    onConfirm: () -> Unit,
    onDismiss: () -> Unit,
) {
    // onDismiss serves both the tap on the dim area and the cancel button, so the two close the
    // question the same way.
    AccountPageOverlay(onDismiss) {
        Text(
            text = stringResource(title),
            color = colorResource(R.color.color_14213D),
            style = AppTypography.h5.copy(fontSize = Dimens.scaledSp(18).sp, fontWeight = FontWeight.Bold),
        )
        Text(
            text = stringResource(message),
            modifier = Modifier.padding(top = Dimens.scaledDp(10)),
            color = colorResource(R.color.color_53658C),
            style = AppTypography.body1.copy(fontSize = Dimens.scaledSp(14).sp),
        )
        // Arrangement.End puts both buttons on the right: cancel first, then confirm at the far
        // right in the accent colour.
        Row(
            modifier = Modifier.fillMaxWidth().padding(top = Dimens.scaledDp(16)),
            horizontalArrangement = Arrangement.End,
        ) {
            // Neither button hides the overlay itself. Callers show it from their own flag and
            // must lower that flag in both onConfirm and onDismiss.
            TextButton(onClick = onDismiss) { Text(stringResource(dismissLabel), color = colorResource(R.color.color_53658C)) }
            TextButton(onClick = onConfirm) { Text(stringResource(confirmLabel), color = colorResource(R.color.color_803FF1)) }
        }
    }
}
