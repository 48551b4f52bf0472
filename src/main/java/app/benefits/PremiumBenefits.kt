package app.benefits

import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import org.syretec.dorsanix.R

/**
 * Written from its callers (app.dialogs.PremiumPageContent, and the premium page
 * paywall.PaywallPage, whose feature rows these are): it exists nowhere in the tree.
 *
 * The premium benefits: one row per feature with its icon, title and message, in a plain Column
 * (the callers draw it inside a lazy list item).
 */
@Composable
fun PremiumBenefits(modifier: Modifier) {
    Column(modifier = modifier.fillMaxWidth()) {
        for ((icon, title, message) in BENEFITS) {
            Row(
                modifier = Modifier.fillMaxWidth().padding(horizontal = 20.dp, vertical = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(painterResource(icon), contentDescription = null, modifier = Modifier.size(36.dp))
                Spacer(Modifier.width(12.dp))
                Column {
                    Text(stringResource(title), fontSize = 16.sp, fontWeight = FontWeight.SemiBold, color = Color.Black)
                    Text(stringResource(message), fontSize = 13.sp, color = Color.DarkGray)
                }
            }
        }
    }
}

/** (icon, title, message) of each benefit, in the order the page lists them. */
private val BENEFITS = listOf(
    Triple(R.drawable.ic_block_category, R.string.onboarding_premium_feature_1_title, R.string.onboarding_premium_feature_1_message),
    Triple(R.drawable.ic_block_image, R.string.onboarding_premium_feature_2_title, R.string.onboarding_premium_feature_2_message),
    Triple(R.drawable.ic_prevent_uninstall_new, R.string.onboarding_premium_feature_3_title, R.string.onboarding_premium_feature_3_message),
    Triple(R.drawable.ic_block_in_app_browser, R.string.onboarding_premium_feature_4_title, R.string.onboarding_premium_feature_4_message),
    Triple(R.drawable.ic_add_unlimited_sites, R.string.onboarding_premium_feature_5_title, R.string.onboarding_premium_feature_5_message),
)
