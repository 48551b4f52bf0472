/*
 * Draws the pieces of the account-deletion prompt in Compose. Each shared instance in the
 * companion fixes one Type, and Content picks what to draw from that Type. The title puts an alert
 * icon above bold text at Dimens.spValueOf(18). The description is normal-weight text at
 * Dimens.spValueOf(14). Both texts take a copy of the typography's `e` style, recoloured with the
 * theme's white and aligned to the start.
 */
package app.accountui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp
import androidx.compose.material.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import app.res.ColorResources
import app.res.Drawable2
import app.res.StringResources
import app.util2.SharedUtils
import components.VerticalSpacer
import app.ui.Dimens
import x0.e

/**
 * Account-delete content composables.
 *
 * - [EMPTY]: no-op.
 * - [TITLE]: image + title text.
 * - [DESCRIPTION]: description text about the deletion action.
 */
internal class AccountDeleteContent(private val type: Type) {
    /**
     * EMPTY lets a caller keep one slot for this content that sometimes draws nothing.
     */
    internal enum class Type { EMPTY, TITLE, DESCRIPTION }

    /**
     * The instances hold only their Type, so one shared instance per Type is enough and callers
     * need not build new ones.
     */
    companion object {
        val EMPTY       = AccountDeleteContent(Type.EMPTY)
        val TITLE       = AccountDeleteContent(Type.TITLE)
        val DESCRIPTION = AccountDeleteContent(Type.DESCRIPTION)
    }

    @Composable
    fun Content() {
        // Each Type maps to exactly one branch, and EMPTY emits no UI at all.
        when (type) {
            Type.EMPTY       -> Unit
            Type.TITLE       -> Title()
            Type.DESCRIPTION -> Description()
        }
    }

    @Composable
    private fun Title() {
        // The column fills the width and centres its children, so the icon sits in the middle
        // above the heading.
        Column(
            modifier              = Modifier.fillMaxWidth(),
            verticalArrangement   = Arrangement.Top,
            horizontalAlignment   = Alignment.CenterHorizontally,
        ) {
            Image(
                painter            = painterResource(Drawable2.ic_alert),
                contentDescription = null,
                modifier           = Modifier.size(Dimens.dpOf(32)),
            )
            VerticalSpacer(10, Modifier)
            Text(
                text       = stringResource(StringResources.account_delete_and_logout),
                style      = MaterialTheme.typography
                    .e
                    .copy(
                        color      = SharedUtils.getThemeColor(ColorResources.white),
                        fontSize   = Dimens.spValueOf(18).sp,
                        fontWeight = FontWeight.Bold,
                        textAlign  = TextAlign.Start,
                    ),
            )
        }
    }

    @Composable
    private fun Description() {
        // Unlike the title, this text has no enclosing layout, so its width and placement come
        // from the caller.
        Text(
            text       = stringResource(StringResources.account_delete_and_logout_desc),
            style      = MaterialTheme.typography
                .e
                .copy(
                    color      = SharedUtils.getThemeColor(ColorResources.white),
                    fontSize   = Dimens.spValueOf(14).sp,
                    fontWeight = FontWeight.Normal,
                    textAlign  = TextAlign.Start,
                ),
        )
    }
}
