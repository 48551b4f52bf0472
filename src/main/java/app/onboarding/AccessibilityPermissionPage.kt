/*
 * Lays out the accessibility onboarding page in two parts: a scrollable column holding the
 * heading, the demo video and three title/description pairs, and below it the Agree and Not now
 * buttons, which stay fixed. The buttons only call onAgree and onNotNow, and the page keeps no
 * state besides its scroll position.
 */
package app.onboarding

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.syretec.dorsanix.R
import player.VideoPlayer

/** Where the accessibility page's looping demo video is packed (the play step's asset uri). */
const val ACCESSIBILITY_VIDEO_URI = "asset:///onboarding_accessibility_video.mp4"

/**
 * The last onboarding page: why the accessibility permission is needed (message, the three
 * title/description pairs), a looping demo video, "Agree" and "Not now". The layout is guessed (no
 * page composable was left in the app); colours are the onboarding screen's.
 */
@Composable
fun AccessibilityPermissionPage(onAgree: () -> Unit, onNotNow: () -> Unit) {
    // The padding comes after the background, so the 24dp inset stays white.
    Column(
        modifier = Modifier.fillMaxSize().background(whiteColor).padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        // weight(1f) gives the scrolling part all the height the buttons leave, which keeps the
        // buttons on screen however long the text grows.
        Column(
            modifier = Modifier.weight(1f).fillMaxWidth().verticalScroll(rememberScrollState()),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // With the 12dp spacing, this puts the heading 36dp below the top of the scroll area.
            Spacer(Modifier.height(24.dp))
            Text(
                stringResource(R.string.accessibility_permission_page_message),
                color = textColor,
                fontSize = 20.sp,
                fontWeight = FontWeight.Bold,
                textAlign = TextAlign.Center
            )
            // The clip comes before the background, so the card-coloured backing under the
            // 240dp-high video gets 20dp rounded corners.
            VideoPlayer(
                Modifier.fillMaxWidth().height(240.dp).clip(RoundedCornerShape(20.dp)).background(cardColor),
                ACCESSIBILITY_VIDEO_URI
            )
            // Each pair becomes one inner Column, so the 12dp spacing falls between pairs, not
            // between a title and its description.
            listOf(
                R.string.accessibility_permission_page_description_t1 to R.string.accessibility_permission_page_description_m1,
                R.string.accessibility_permission_page_description_t2 to R.string.accessibility_permission_page_description_m2,
                R.string.accessibility_permission_page_description_t3 to R.string.accessibility_permission_page_description_m3,
            ).forEach { (title, message) ->
                Column(Modifier.fillMaxWidth()) {
                    Text(stringResource(title), color = textColor, fontSize = 16.sp, fontWeight = FontWeight.SemiBold)
                    // Descriptions use the text colour at 60% alpha, the same muted tone as Not
                    // now.
                    Text(stringResource(message), color = textColor.copy(alpha = 0.6f), fontSize = 14.sp)
                }
            }
        }
        // The 28dp corner radius is half the 56dp height, which rounds the button's ends fully.
        Button(
            onClick = onAgree,
            modifier = Modifier.fillMaxWidth().height(56.dp),
            shape = RoundedCornerShape(28.dp),
            colors = ButtonDefaults.buttonColors(containerColor = accentColor)
        ) {
            Text(stringResource(R.string.agree))
        }
        // Not now spans the full width below Agree, so the whole row is tappable.
        TextButton(onClick = onNotNow, modifier = Modifier.fillMaxWidth()) {
            Text(stringResource(R.string.not_now), color = textColor.copy(alpha = 0.6f))
        }
    }
}
