/*
 * Builds the add-website panel as one white rounded card: a title row with a close icon, a
 * numbered guide whose second step depends on mode, a divider, and a URL text field above an add
 * button. The onSearch state is handed both to HintTextField and to submitWebsite. The field's
 * callback and the button run the same submitWebsite call with the same arguments, so both paths
 * submit alike. The close icon only writes false into onDismiss, and nothing here removes the
 * panel itself.
 */
package app.ui.screens

import android.app.Activity
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.homepage.state.ReviewManager
import app.homepage.state.ListState
import org.syretec.dorsanix.R
import app.ui.buttons.AddButton
import app.ui.components.HintTextField
import app.ui.theme.AppTypography
import app.ui.util.scaledDp
import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel

/**
 * Most parameters (viewModel, activity, blockList, whitelistStore, reviewManager, onAddWebsite)
 * are not read by the layout and are only forwarded to submitWebsite, while mode also picks the
 * step-two message.
 */
@Composable
fun AddWebsiteContent(
    mode: Int,
    viewModel: MainActivityPageViewModel,
    onDismiss: MutableState<Boolean>,
    activity: Activity,
    blockList: ListState<*>,
    whitelistStore: ListState<*>,
    reviewManager: ReviewManager,
    onAddWebsite: MutableState<Boolean>,
    onSearch: MutableState<String>
) {
    // Padding of 16.dp is applied before background, so it forms a transparent margin around the
    // white card, and the trailing padding(0.dp) adds no inner inset, leaving spacing to the
    // children.
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .padding(16.dp)
            .background(Color.White, RoundedCornerShape(20))
            .padding(0.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // Vertical gaps use fixed dp values while horizontal insets go through scaledDp, so only
        // the side margins follow that scaling.
        Spacer(modifier = Modifier.fillMaxWidth().height(29.dp))
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .padding(start = scaledDp(29), end = scaledDp(23)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // weight(1f) gives the title all the width left after the 24.dp close icon, which
            // pushes the icon to the row's end.
            Text(
                text = stringResource(R.string.add_website_title),
                modifier = Modifier.weight(1f),
                color = colorResource(R.color.black),
                style = AppTypography.headlineMedium.copy(
                    fontSize = 20.sp,
                    fontWeight = FontWeight.Bold,
                    textAlign = TextAlign.Start
                )
            )
            // Tapping sets onDismiss.value to false, and with contentDescription null the icon has
            // no accessibility label.
            Image(
                painter = painterResource(R.drawable.ic_close_purple_bg),
                contentDescription = null,
                modifier = Modifier
                    .size(24.dp)
                    .clickable { onDismiss.value = false },
                contentScale = ContentScale.FillBounds
            )
        }
        Spacer(modifier = Modifier.fillMaxWidth().height(25.dp))
        Text(
            text = stringResource(R.string.guide),
            modifier = Modifier.fillMaxWidth().padding(horizontal = scaledDp(29)),
            color = colorResource(R.color.black),
            style = AppTypography.headlineMedium.copy(
                fontSize = 16.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Start
            )
        )
        Spacer(modifier = Modifier.fillMaxWidth().height(10.dp))

        // Step numbers are prefixed in code rather than kept in the string resources, so
        // reordering the steps means editing these literals.
        Text(
            text = "1. " + stringResource(R.string.add_website_message_1),
            modifier = Modifier.fillMaxWidth().padding(horizontal = scaledDp(29)),
            color = colorResource(R.color.color_53658C),
            style = AppTypography.headlineMedium.copy(
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Start
            )
        )
        Spacer(modifier = Modifier.fillMaxWidth().height(14.dp))

        // This unnumbered note sits under step one: its start inset of 49 against 29 indents it
        // below the numbered line, and it uses its own colour and weight.
        Text(
            text = stringResource(R.string.add_website_message_2),
            modifier = Modifier.fillMaxWidth().padding(start = scaledDp(49), end = scaledDp(27)),
            color = colorResource(R.color.color_803FF1),
            style = AppTypography.headlineMedium.copy(
                fontSize = 14.sp,
                fontWeight = FontWeight.SemiBold,
                textAlign = TextAlign.Start
            )
        )
        Spacer(modifier = Modifier.fillMaxWidth().height(14.dp))

        // mode == 0 selects the blocklist wording, and any other value, for example 1, falls to
        // the whitelist wording; the same mode also goes to submitWebsite.
        Text(
            text = "2. " + stringResource(if(mode == 0) R.string.add_website_message_3 else R.string.add_website_message_3_whitelist),
            modifier = Modifier.fillMaxWidth().padding(horizontal = scaledDp(29)),
            color = colorResource(R.color.color_53658C),
            style = AppTypography.headlineMedium.copy(
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Start
            )
        )
        // The divider below has no horizontal padding, so unlike the text it spans the card's full
        // width at one scaled dp high.
        Spacer(modifier = Modifier.fillMaxWidth().height(27.dp))
        // Divider line
        Spacer(
            modifier = Modifier
                .fillMaxWidth()
                .height(scaledDp(1))
                .background(colorResource(R.color.color_D9D9D9), RectangleShape)
        )
        Spacer(modifier = Modifier.fillMaxWidth().height(17.dp))
        Text(
            text = stringResource(R.string.enter_url_here),
            modifier = Modifier.fillMaxWidth().padding(horizontal = scaledDp(29)),
            color = colorResource(R.color.color_D2B9FD),
            style = AppTypography.headlineMedium.copy(
                fontSize = 12.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Start
            )
        )
        Box(modifier = Modifier
            .fillMaxWidth()
            .padding(start = scaledDp(28), end = scaledDp(27))) {
            // Arguments are positional, so their order must match HintTextField's parameter list;
            // onSearch is the state shared with submitWebsite, and the thirteenth argument is the
            // submit callback.
            HintTextField(
                stringResource(R.string.add_website_hint_new),
                onSearch,
                1,
                0L,
                5,
                0,
                Color.White,
                colorResource(R.color.color_D2B9FD),
                colorResource(R.color.color_53658C),
                1,
                0,
                7,
                { submitWebsite(onSearch, viewModel, onDismiss, activity, mode, blockList, whitelistStore, reviewManager, onAddWebsite) },
                false
            )
        }
        Spacer(modifier = Modifier.fillMaxWidth().height(12.dp))
        // This is the same submitWebsite call as the field's callback, so any change to its
        // arguments must be made in both places to keep the two submit paths alike.
        AddButton(onClick = { submitWebsite(onSearch, viewModel, onDismiss, activity, mode, blockList, whitelistStore, reviewManager, onAddWebsite) })

        // The bottom gap of 42.dp is larger than the top 29.dp, leaving extra room beneath the add
        // button.
        Spacer(modifier = Modifier.fillMaxWidth().height(42.dp))
    }
}
