/*
 * Builds settings rows as composable lambdas: an icon, a title taking the free width, and a
 * trailing arrow. SettingsItemContent shows a single title line, while
 * SettingsItemWithMessageContent stacks an optional message under the title. In both builders, the
 * row's icon resource decides two things: when it equals R.drawable.ic_my_account, the title turns
 * white and a right arrow is appended. Otherwise the title uses the dark color and no arrow is
 * drawn. Nothing renders until a caller invokes the returned lambda inside composition.
 */
package app.accountui

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.ui.theme.AppTypography
import app.ui.util.Dimens
import org.syretec.dorsanix.R
import org.syretec.dorsanix.features.settingsPage.data.SettingsPageDataModel

fun SettingsItemContent(
    settingItem: SettingsPageDataModel
): @Composable () -> Unit = {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.scaledDp(16)),
        verticalAlignment = Alignment.CenterVertically
    ) {

        // settingItem.icon must be a drawable resource id for painterResource. ContentScale.None
        // draws it at its own size inside the 24dp box, without scaling it to fit.
        Image(
            painter = painterResource(settingItem.icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            contentScale = ContentScale.None
        )

        Spacer(modifier = Modifier.size(12.dp))

        // weight(1f) gives the title all width left after the icon, spacers and optional arrow, so
        // the arrow sits at the end edge.
        Text(
            text = settingItem.title,
            modifier = Modifier.weight(1f),
            color = colorResource(
                if (settingItem.icon == R.drawable.ic_my_account) {
                    R.color.white
                } else {
                    R.color.color_14213D
                }
            ),
            style = AppTypography.headlineMedium.copy(
                fontSize = Dimens.scaledSp(14).sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Start
            )
        )

        Spacer(modifier = Modifier.size(12.dp))

        // Uses the same icon check as the title color, so a white title and the arrow always
        // appear together.
        if (settingItem.icon == R.drawable.ic_my_account) {
            Image(
                painter = painterResource(R.drawable.ic_right_arrow),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                contentScale = ContentScale.None
            )
        }
    }
}

/**
 * Same row as SettingsItemContent, but the title and an optional message share a weighted Column.
 */
fun SettingsItemWithMessageContent(
    settingItem: SettingsPageDataModel
): @Composable () -> Unit = {
    // Items with a message align to the top so the second line fits
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(Dimens.scaledDp(16)),
        verticalAlignment = if (settingItem.message.length > 0) Alignment.Top else Alignment.CenterVertically
    ) {

        Image(
            painter = painterResource(settingItem.icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            contentScale = ContentScale.None
        )

        Spacer(modifier = Modifier.size(12.dp))

        // Because the Column carries the weight, a long title or message wraps within the
        // remaining width instead of pushing the arrow out.
        Column(modifier = Modifier.weight(1f)) {
            Text(
                text = settingItem.title,
                modifier = Modifier.fillMaxWidth(),
                color = colorResource(
                    if (settingItem.icon == R.drawable.ic_my_account) {
                        R.color.white
                    } else {
                        R.color.color_14213D
                    }
                ),
                style = AppTypography.headlineMedium.copy(
                    fontSize = Dimens.scaledSp(14).sp,
                    fontWeight = FontWeight.SemiBold,
                    textAlign = TextAlign.Start
                )
            )

            // The same length check drives the row alignment. For example, a message of "" has
            // length 0, so the row is centered and shows the title only, while a non-empty message
            // top-aligns the row and adds this second line.
            if (settingItem.message.length > 0) {
                Text(
                    text = settingItem.message,
                    modifier = Modifier.fillMaxWidth(),
                    color = colorResource(R.color.color_53658C),
                    style = AppTypography.headlineMedium.copy(
                        fontSize = Dimens.scaledSp(14).sp,
                        fontWeight = FontWeight.Normal,
                        textAlign = TextAlign.Start
                    )
                )
            }
        }

        Spacer(modifier = Modifier.size(12.dp))

        // The arrow follows the ic_my_account check here too, independent of whether a message is
        // shown.
        if (settingItem.icon == R.drawable.ic_my_account) {
            Image(
                painter = painterResource(R.drawable.ic_right_arrow),
                contentDescription = null,
                modifier = Modifier.size(20.dp),
                contentScale = ContentScale.None
            )
        }
    }
}
