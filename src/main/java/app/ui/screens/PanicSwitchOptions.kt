package app.ui.screens

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import app.ui.theme.AppTypography
import app.util.sdp
import app.util.ssp
import org.syretec.dorsanix.R
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.strictPage.data.LongSentenceShowStatus

// Written from their callers (PanicSwitchContent, BlockScreenContent.WebCurtainRow): they exist
// nowhere in the tree.

/** The web-curtain switch turned to [checked]: ActionLambda kind 0 (the panic dialog on, the challenge off). */
fun onPanicSwitchChanged(
    activity: Activity,
    curtainState: MutableState<LongSentenceShowStatus>,
    dialogState: MutableState<Boolean>,
    checked: Boolean,
) {
    ActionLambda(activity, curtainState, dialogState, 0).invoke(checked)
}

/** The crown shown inline in the panic-switch message; its placeholder sets the size. */
@Composable
fun CrownImage(isPremiumUser: Boolean) {
    Image(
        painter = painterResource(R.drawable.ic_crown),
        contentDescription = if (isPremiumUser) null else "Premium",
        modifier = Modifier.fillMaxSize(),
    )
}

/** Inside of the panic-switch card: its name and what it does, with a crown until the user subscribes. */
@Composable
fun PanicSwitchPremiumOption() {
    PanicSwitchOptionRow(
        title = stringResource(R.string.panic_switch_title),
        message = stringResource(R.string.panic_switch_title_message_1),
        showCrown = !AppSharedPrefs.PREMIUM_SUB_STATUS,
    )
}

/** Inside of the web-curtain card: its name and what it does, with a crown when it is a premium feature the user lacks. */
@Composable
fun PanicSwitchWebsiteOption(showPremiumHighlight: Boolean) {
    PanicSwitchOptionRow(
        title = stringResource(R.string.web_curtain),
        message = stringResource(R.string.web_curtain_message),
        showCrown = showPremiumHighlight,
    )
}

@Composable
private fun PanicSwitchOptionRow(title: String, message: String, showCrown: Boolean) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(16.sdp),
        verticalAlignment = Alignment.CenterVertically,
        horizontalArrangement = Arrangement.spacedBy(12.sdp),
    ) {
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = title,
                style = AppTypography.headlineMedium.copy(
                    color = colorResource(R.color.color_14213D),
                    fontSize = 16.ssp.sp,
                    fontWeight = FontWeight.SemiBold,
                ),
            )
            Text(
                text = message,
                style = AppTypography.headlineMedium.copy(
                    color = colorResource(R.color.color_53658C),
                    fontSize = 13.ssp.sp,
                    fontWeight = FontWeight.Normal,
                ),
            )
        }
        if (showCrown) {
            Image(
                painter = painterResource(R.drawable.ic_crown),
                contentDescription = "Premium",
                modifier = Modifier.size(20.sdp),
            )
        }
    }
}
