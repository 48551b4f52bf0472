/*
 * Draws one step card of the referral page and provides two helpers that page can use: a share
 * action and a click modifier without a ripple. The card is a row of three parts: a column with
 * the number and header, a thin divider, and a column with the title and bullet lines.
 * shareReferral reads the code and link from AppSharedPrefs when it is called, so the shared text
 * holds only what has been stored before the tap.
 */
package app.ui.screens

import android.content.Context
import android.content.Intent
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.IntrinsicSize
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.util.AppTypography
import dimens.scaledDp
import dimens.scaledSp
import org.syretec.dorsanix.R
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs

/**
 * One step of the referral page (source form of the compiled button.ReferralInfoContent): on the
 * left the step number in [accentColor] over [header], a divider, then [title] in [accentColor]
 * with one "•" line per [description] entry. The current step gets an [accentColor] border.
 */
@Composable
fun ReferralStepCard(
    serialNumber: String,
    header: String,
    title: String,
    description: List<String>,
    accentColor: Color,
    isCurrentStep: Boolean,
) {
    // One grey is used by both the header and the bullet lines.
    val grey = colorResource(R.color.color_53658C)
    // The current step gets a 2-unit border in the accent colour. Every other step gets a 1-unit
    // border in the divider's colour, so both the width and the colour change mark the current
    // step.
    val border = if (isCurrentStep) BorderStroke(scaledDp(2), accentColor) else BorderStroke(scaledDp(1), Color(0xFFEDEDED))
    // Modifier order matters here. The first padding is a margin outside the border, the border is
    // drawn around it, and the last padding sits inside the border. IntrinsicSize.Min gives the
    // row a fixed height, which the divider's fillMaxHeight needs.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(horizontal = scaledDp(24), vertical = scaledDp(6))
            .border(border, RoundedCornerShape(scaledDp(12)))
            .height(IntrinsicSize.Min)
            .padding(vertical = scaledDp(11)),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        Column(
            modifier = Modifier.padding(horizontal = scaledDp(16)),
            horizontalAlignment = Alignment.CenterHorizontally,
        ) {
            Text(serialNumber, style = AppTypography.body1.copy(color = accentColor, fontWeight = FontWeight.Bold, fontSize = scaledSp(24).sp))
            Text(header, style = AppTypography.body1.copy(color = grey, fontSize = scaledSp(12).sp))
        }
        // This empty Row is the vertical divider, 1 unit wide. Its height matches the taller
        // column only because the parent Row has IntrinsicSize.Min; without that it could stretch
        // to the whole available height.
        Row(Modifier.width(scaledDp(1)).fillMaxHeight().background(Color(0xFFEDEDED))) {}
        Column(modifier = Modifier.padding(horizontal = scaledDp(16))) {
            Text(title, style = AppTypography.body1.copy(color = accentColor, fontWeight = FontWeight.SemiBold, fontSize = scaledSp(16).sp))
            // Each entry becomes its own Text with a "• " prefix. An empty list leaves only the
            // title.
            for (line in description) {
                Text("• $line", style = AppTypography.body1.copy(color = grey, fontSize = scaledSp(13).sp))
            }
        }
    }
}

/**
 * Opens the share sheet with the referral message, the user's referral code and, once the sync
 * has stored one, the referral link.
 */
fun shareReferral(context: Context) {
    // Example: with code "ABC" and no link, the text is the message, a space, then "ABC". A link
    // goes on its own line after that. An empty code or link is left out with its separator.
    val text = buildString {
        append(context.getString(R.string.referral_share_message))
        if (AppSharedPrefs.MY_REFERRAL_CODE.isNotEmpty()) append(" ").append(AppSharedPrefs.MY_REFERRAL_CODE)
        if (AppSharedPrefs.MY_REFERRAL_LINK.isNotEmpty()) append("\n").append(AppSharedPrefs.MY_REFERRAL_LINK)
    }
    val send = Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, text)
    val chooser = Intent.createChooser(send, context.getString(R.string.invite_friends))
    // Starting an activity from a context that is not an Activity needs FLAG_ACTIVITY_NEW_TASK, or
    // Android refuses the start.
    if (context !is android.app.Activity) chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
    context.startActivity(chooser)
}

/** A click without the ripple. */
fun Modifier.noRippleClickable(onClick: () -> Unit): Modifier = composed {
    // composed gives each use of the modifier its own remembered interaction source, which lasts
    // across recompositions. indication = null is what removes the ripple.
    clickable(interactionSource = remember { MutableInteractionSource() }, indication = null, onClick = onClick)
}
