/*
 * Three composables wrap screen content from app.ui.screens in containers: CustomBlockDialog puts
 * the custom-block content in a dialog, CustomBlockContent puts the customise content in a flat
 * card, and SettingsOptionCard puts an option in an outlined, clickable card. Each one only passes
 * its parameters through and adds the container. The MutableState flags, such as
 * isShowReferralRedeem and the three show flags, are handed down unread, so the content decides
 * when to flip them. The two file annotations merge these top-level functions into the
 * ScreenHelpersKt facade class, together with the other files that declare the same JvmName.
 */
@file:JvmMultifileClass
@file:JvmName("ScreenHelpersKt")

package app.ui.common

// Moved out of the pending grab-bag app/ui/common/ScreenHelpersKt.kt (the Java callers name the
// class app.ui.common.ScreenHelpersKt): the custom-block dialog, the custom-block card and the
// settings option card.

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import org.syretec.dorsanix.R
import app.ui.screens.CustomBlockDialogContent
import app.ui.screens.CustomiseBlockContent
import app.ui.screens.SettingsOptionCardContent
import app.ui.screens.optionClickModifier

/**
 * Closing the dialog by back press or by a tap outside it calls onDismiss, and the same onDismiss
 * also goes to the content, so its own close control ends the same way.
 */
@Composable
fun CustomBlockDialog(
    isShowReferralRedeem: MutableState<Boolean>,
    isFromSettings: Boolean,
    onDismiss: () -> Unit,
    onCustomBackgroundClick: () -> Unit,
    onCustomMessageClick: () -> Unit,
    onCustomUrlClick: () -> Unit,
    customEvviRoMessage: String,
    customBlockUrl: String,
    isMmkEnabled: Boolean
) {
    // usePlatformDefaultWidth = false drops the platform's fixed dialog width, so the content sets
    // its own width.
    Dialog(
        onDismissRequest = { onDismiss() },
        properties = DialogProperties(
            dismissOnBackPress = true,
            dismissOnClickOutside = true,
            usePlatformDefaultWidth = false
        )
    ) {
        // The arguments are positional and follow CustomBlockDialogContent's order, not this
        // function's. The URL comes before the message, and the URL click comes before the message
        // click. Any change to either signature has to keep these lined up, because same-typed
        // values would swap without an error.
        CustomBlockDialogContent(
            isShowReferralRedeem,
            customBlockUrl,
            customEvviRoMessage,
            onCustomBackgroundClick,
            onCustomUrlClick,
            onCustomMessageClick,
            onDismiss,
            isMmkEnabled,
            isFromSettings
        )
    }
}

/**
 * A full-width card with 16 scaled dp corners and no elevation wraps CustomiseBlockContent. The
 * three show flags are passed through so that the content can set them, and the arguments again
 * follow the callee's positional order.
 */
@Composable
fun CustomBlockContent(
    isShowCustomWallpaper: MutableState<Boolean>,
    isShowCustomMessage: MutableState<Boolean>,
    isShowCustomUrl: MutableState<Boolean>,
    customEvviRoMessage: String,
    customBlockUrl: String,
    isMmkEnabled: Boolean,
    isFromSettings: Boolean,
    isShowReferralRedeem: MutableState<Boolean>
) {
    val subscriptionDialogState = remember { mutableStateOf(false) }
    val context = LocalContext.current

    Card(
        modifier = Modifier.fillMaxWidth(),
        shape = RoundedCornerShape(Dimens.scaledDp(16)),
        backgroundColor = Color(X0.y_2.h.toULong()),
        elevation = Dimens.scaledDp(0)
    ) {
        CustomiseBlockContent(
            isMmkEnabled,
            isShowReferralRedeem,
            isShowCustomWallpaper,
            isFromSettings,
            customBlockUrl,
            isShowCustomUrl,
            customEvviRoMessage,
            isShowCustomMessage
        )
    }
}

/**
 * A tap is handled by optionClickModifier, which gets action, titleColor, isSelected, the referral
 * flag, context and onClick. The outline depends only on isSelected and isPremiumOption.
 */
@Composable
fun SettingsOptionCard(
    iconRes: Int,
    isSelected: Boolean,
    title: String,
    description: String,
    isPremiumOption: Boolean,
    titleColor: Boolean,
    isShowReferralRedeem: MutableState<Boolean>,
    action: String?,
    onClick: () -> Unit
) {
    val context = LocalContext.current

    // composed lets the click modifier read composition locals per card.
    val cardModifier = Modifier.composed {
        // context is read outside the composed block and is captured here, so every card uses the
        // context of the composition that drew it.
        optionClickModifier(action, titleColor, isSelected, isShowReferralRedeem, context, onClick)
    }
    // Options that are neither selected nor premium get an outline
    val borderWidth = if (!isSelected && !isPremiumOption) Dimens.scaledDp(1) else Dimens.scaledDp(0)
    // For example, isSelected = false and isPremiumOption = false give a 1 scaled dp outline in
    // color_F59B26. isSelected = true gives width 0, so no outline is drawn and the colour is
    // never seen.
    val borderColor = if (!isSelected && !isPremiumOption) colorResource(R.color.color_F59B26) else Color(X0.y_2.h.toULong())

    Card(
        modifier = cardModifier,
        shape = RoundedCornerShape(Dimens.scaledDp(16)),
        backgroundColor = Color(X0.y_2.e.toULong()),
        border = BorderStroke(borderWidth, borderColor)
    ) {
        // The arguments follow SettingsOptionCardContent's positional order, which differs from
        // this function's parameter order.
        SettingsOptionCardContent(iconRes, description, isSelected, titleColor, isPremiumOption, title)
    }
}

