/*
 * Builds the block-window customisation UI in two forms, plus the inside and the click handling of
 * a settings option card. The dialog form hands each choice's click to a caller callback, while
 * the card form raises the flag of that choice's editor. Both forms share CustomBlockTitle and
 * CustomBlockOptionRow, so a style change there shows in both. isMmkEnabled decides, in both
 * forms, whether a choice does its own action or raises isShowReferralRedeem, and whether the row
 * shows an arrow or a crown. The option card's content only draws; all tapping goes through
 * optionClickModifier on the card itself. No state is kept here beyond the MutableStates passed
 * in.
 */
package app.ui.screens

import android.content.Context
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.RadioButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import analytics.logAnalyticsEvent
import app.actions.PrefsResetAction
import app.util.sdp
import app.util.ssp
import org.syretec.dorsanix.R

// Written from their callers (CustomBlockDialog, CustomBlockContent and SettingsOptionCard, split
// out of the app/ui/common/ScreenHelpersKt grab-bag): they exist nowhere in the tree.

/**
 * The dialog form of the block-window customisation: the three choices (background, redirect URL,
 * message), each handing its click to the caller, and a close row. Without [isMmkEnabled] (the
 * custom block window is locked) a choice opens the referral-redeem sheet instead. [isFromSettings]
 * only changes the title (the settings list already names the section).
 */
@Composable
fun CustomBlockDialogContent(
    isShowReferralRedeem: MutableState<Boolean>,
    customBlockUrl: String,
    customEvviRoMessage: String,
    onCustomBackgroundClick: () -> Unit,
    onCustomUrlClick: () -> Unit,
    onCustomMessageClick: () -> Unit,
    onDismiss: () -> Unit,
    isMmkEnabled: Boolean,
    isFromSettings: Boolean,
) {
    // One lambda serves all three rows while locked, so every locked choice raises the same sheet
    // flag; when unlocked it is never handed out.
    val locked = { isShowReferralRedeem.value = true }
    // Padding sits both before and after the background: the outer 16 insets the white rounded
    // panel from the dialog edges, and the inner 16 spaces the content inside it.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.sdp)
            .background(Color.White, RoundedCornerShape(16.sdp))
            .padding(16.sdp),
        verticalArrangement = Arrangement.spacedBy(8.sdp),
    ) {
        CustomBlockTitle(if (isFromSettings) R.string.customise else R.string.customise_block_window, isMmkEnabled)
        CustomBlockOptionRow(R.drawable.ic_image, stringResource(R.string.custom_background), stringResource(R.string.custom_background_desc), isMmkEnabled, if (isMmkEnabled) onCustomBackgroundClick else locked)
        // ifEmpty shows the stored value once it is set, and the hint otherwise. For example, ""
        // shows custom_url_desc, while a set URL shows the URL itself, cut to one line by
        // CustomBlockOptionRow.
        CustomBlockOptionRow(R.drawable.ic_link, stringResource(R.string.custom_url), customBlockUrl.ifEmpty { stringResource(R.string.custom_url_desc) }, isMmkEnabled, if (isMmkEnabled) onCustomUrlClick else locked)
        CustomBlockOptionRow(R.drawable.ic_message, stringResource(R.string.custom_message), customEvviRoMessage.ifEmpty { stringResource(R.string.custom_message_desc) }, isMmkEnabled, if (isMmkEnabled) onCustomMessageClick else locked)
        // The label comes from the platform's android.R.string.cancel; align(End) pushes it to the
        // right edge of the Column.
        Text(
            text = stringResource(android.R.string.cancel),
            modifier = Modifier.align(Alignment.End).clickable(onClick = onDismiss).padding(8.sdp),
            color = colorResource(R.color.color_F59B26),
            fontSize = 14.ssp.sp,
            fontWeight = FontWeight.Medium,
        )
    }
}

/**
 * The card form of the block-window customisation (Home / settings list): each choice raises the
 * flag that shows its own editor; without [isMmkEnabled] a choice raises the referral-redeem sheet.
 */
@Composable
fun CustomiseBlockContent(
    isMmkEnabled: Boolean,
    isShowReferralRedeem: MutableState<Boolean>,
    isShowCustomWallpaper: MutableState<Boolean>,
    isFromSettings: Boolean,
    customBlockUrl: String,
    isShowCustomUrl: MutableState<Boolean>,
    customEvviRoMessage: String,
    isShowCustomMessage: MutableState<Boolean>,
) {
    // PrefsResetAction 8-10 log the choice and raise its flag.
    fun open(flag: MutableState<Boolean>, mode: Int): () -> Unit = {
        if (isMmkEnabled) PrefsResetAction(flag, mode).invoke() else isShowReferralRedeem.value = true
    }
    // Unlike the dialog form, this column has no white background or inner padding, so it takes
    // the look of the surface it is placed on.
    Column(modifier = Modifier.fillMaxWidth().padding(16.sdp), verticalArrangement = Arrangement.spacedBy(8.sdp)) {
        CustomBlockTitle(if (isFromSettings) R.string.customise else R.string.customise_block_window, isMmkEnabled)
        // The mode numbers 8, 9 and 10 pair with wallpaper, URL and message in that order; keep
        // each flag with its own mode number when editing these rows.
        CustomBlockOptionRow(R.drawable.ic_image, stringResource(R.string.custom_background), stringResource(R.string.custom_background_desc), isMmkEnabled, open(isShowCustomWallpaper, 8))
        CustomBlockOptionRow(R.drawable.ic_link, stringResource(R.string.custom_url), customBlockUrl.ifEmpty { stringResource(R.string.custom_url_desc) }, isMmkEnabled, open(isShowCustomUrl, 9))
        CustomBlockOptionRow(R.drawable.ic_message, stringResource(R.string.custom_message), customEvviRoMessage.ifEmpty { stringResource(R.string.custom_message_desc) }, isMmkEnabled, open(isShowCustomMessage, 10))
    }
}

/** Inside of a settings option card: icon, title and description, a crown for a premium option, and the selection mark. */
@Composable
fun SettingsOptionCardContent(
    iconRes: Int,
    description: String,
    isSelected: Boolean,
    titleColor: Boolean,
    isPremiumOption: Boolean,
    title: String,
) {
    // weight(1f) on the middle column gives the text whatever width is left after the icon, so the
    // radio button always stays at the end.
    Row(
        modifier = Modifier.fillMaxWidth().padding(12.sdp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.sdp),
    ) {
        Image(painter = painterResource(iconRes), contentDescription = null, modifier = Modifier.size(32.sdp))
        Column(modifier = Modifier.weight(1f)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // titleColor true picks color_F59B26 and false picks color_14213D;
                // optionClickModifier reads the same flag as the premium mark.
                Text(
                    text = title,
                    color = if (titleColor) colorResource(R.color.color_F59B26) else colorResource(R.color.color_14213D),
                    fontSize = 15.ssp.sp,
                    fontWeight = FontWeight.SemiBold,
                )
                if (isPremiumOption) {
                    Image(
                        painter = painterResource(R.drawable.ic_crown),
                        contentDescription = "Premium",
                        modifier = Modifier.padding(start = 6.sdp).size(16.sdp),
                    )
                }
            }
            Text(text = description, color = colorResource(R.color.color_53658C), fontSize = 12.ssp.sp)
        }
        // onClick null makes the radio display-only, so selection changes come only from
        // optionClickModifier on the enclosing card.
        RadioButton(selected = isSelected, onClick = null)
    }
}

/**
 * Click of a settings option card, without the ripple: logs [action] (when there is one) and calls
 * [onClick]; a card that is already selected ignores the click. A premium-marked card ([titleColor])
 * while the referral-redeem sheet is up does nothing either.
 */
fun Modifier.optionClickModifier(
    action: String?,
    titleColor: Boolean,
    isSelected: Boolean,
    isShowReferralRedeem: MutableState<Boolean>,
    context: Context,
    onClick: () -> Unit,
): Modifier = composed {
    // Inside composed, remember keeps one interaction source across recompositions of the card
    // rather than making a new one each time.
    clickable(interactionSource = remember { MutableInteractionSource() }, indication = null) {
        // The guards run before logging, so an ignored click logs nothing. For example, a selected
        // card, or a titleColor card while the sheet flag is true, returns without logging and
        // without calling onClick.
        if (isSelected || (titleColor && isShowReferralRedeem.value)) return@clickable
        // The screen name is the simple class name of the context, so the same card logs under
        // whichever class hosts it.
        if (action != null) logAnalyticsEvent(action, context.javaClass.simpleName, "click")
        onClick()
    }
}

/**
 * Title shared by both customisation forms; the crown appears only while locked, and its
 * description is read from unlock_customizable_bw.
 */
@Composable
private fun CustomBlockTitle(titleRes: Int, unlocked: Boolean) {
    Row(verticalAlignment = Alignment.CenterVertically) {
        Text(
            text = stringResource(titleRes),
            color = colorResource(R.color.color_14213D),
            fontSize = 16.ssp.sp,
            fontWeight = FontWeight.SemiBold,
        )
        if (!unlocked) {
            Image(
                painter = painterResource(R.drawable.ic_crown),
                contentDescription = stringResource(R.string.unlock_customizable_bw),
                modifier = Modifier.padding(start = 6.sdp).size(16.sdp),
            )
        }
    }
}

/**
 * One tappable choice row shared by both forms. The caller decides what the click does; the row
 * only shows the lock state through its trailing icon.
 */
@Composable
private fun CustomBlockOptionRow(iconRes: Int, title: String, subtitle: String, unlocked: Boolean, onClick: () -> Unit) {
    // clickable comes after background but before padding, so the whole rounded tile, padding
    // included, takes taps.
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .background(colorResource(R.color.color_F6F6F6), RoundedCornerShape(12.sdp))
            .clickable(onClick = onClick)
            .padding(12.sdp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.sdp),
    ) {
        Image(painter = painterResource(iconRes), contentDescription = null, modifier = Modifier.size(24.sdp))
        Column(modifier = Modifier.weight(1f)) {
            Text(text = title, color = colorResource(R.color.color_14213D), fontSize = 14.ssp.sp, fontWeight = FontWeight.Medium)
            // maxLines 1 with an ellipsis keeps a long custom URL or message from making the row
            // taller.
            Text(
                text = subtitle,
                color = colorResource(R.color.color_53658C),
                fontSize = 12.ssp.sp,
                maxLines = 1,
                overflow = TextOverflow.Ellipsis,
            )
        }
        // The arrow shows when unlocked and the crown when locked; only the icon changes here, and
        // the row's click is left as the caller passed it.
        Image(
            painter = painterResource(if (unlocked) R.drawable.ic_right_arrow else R.drawable.ic_crown),
            contentDescription = null,
            modifier = Modifier.size(16.sdp),
        )
    }
}
