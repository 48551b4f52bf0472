package app.referral

import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Button
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.platform.LocalClipboardManager
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import app.api.ApiClient2
import app.ui.screens.referralItemContent
import auth.FirebaseAuthHolder
import com.airbnb.mvrx.Success
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import dimens.scaledDp
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import org.koin.core.context.GlobalContext
import org.syretec.dorsanix.R
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.referral.ReferralViewModel
import org.syretec.dorsanix.features.referral.data.ReferUserParams
import org.syretec.dorsanix.features.referral.data.ReferralBenefitModel
import referral.ReferralState
import state.ListState

/**
 * The referral page over the app while [showReferral] is true (host of the compiled
 * ScreenHelpersKt.ReferralScreen, which waits): referralItemContent (friends referred, the three
 * steps, invite and copy code), then what referrals unlock (the view model's benefits), the user's
 * own code and the field to redeem a friend's code, which sends referUser to the backend. The back icon, back press and dismiss close it.
 */
@Composable
fun ReferralPage(showReferral: MutableState<Boolean>) {
    if (!showReferral.value) return
    val context = LocalContext.current
    val clipboardManager = LocalClipboardManager.current
    val viewModel: ReferralViewModel = mavericksViewModel<ReferralViewModel, ReferralState>()
    val totalReferrals by viewModel.collectAsState(ReferralState::totalReferrals)
    val referralBenefits by viewModel.collectAsState(ReferralState::referralBenefits)
    val friendsReferredCount = remember { mutableStateOf(totalReferrals) }
    friendsReferredCount.value = totalReferrals
    val referralCode = remember { mutableStateOf(AppSharedPrefs.MY_REFERRAL_CODE) }
    BackHandler(enabled = true) { showReferral.value = false }
    Dialog(
        onDismissRequest = { showReferral.value = false },
        properties = DialogProperties(dismissOnBackPress = true, dismissOnClickOutside = false, usePlatformDefaultWidth = false),
    ) {
        LazyColumn(
            modifier = Modifier
                .fillMaxSize()
                .background(colorResource(R.color.color_FBF8FF), RectangleShape),
        ) {
            item(content = referralItemContent(context, referralCode, clipboardManager, showReferral, friendsReferredCount))
            item { ReferralBenefits(referralBenefits) }
            item { RedeemReferralCode(referralCode.value) }
        }
    }
}

/**
 * What referrals unlock: one row per benefit, its icon and title, once the view model has built
 * the list (nothing before that).
 */
@Composable
private fun ReferralBenefits(benefits: ListState) {
    val items = (benefits as? Success<*>)?.invoke() as? List<*> ?: return
    Column(modifier = Modifier.fillMaxWidth().padding(horizontal = scaledDp(24), vertical = scaledDp(8))) {
        items.filterIsInstance<ReferralBenefitModel>().forEach { benefit ->
            Row(
                modifier = Modifier.fillMaxWidth().padding(vertical = scaledDp(6)),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                Image(
                    painter = painterResource(benefit.icon),
                    contentDescription = null,
                    modifier = Modifier.size(scaledDp(32)),
                )
                Text(benefit.title, modifier = Modifier.padding(start = scaledDp(12)))
            }
        }
    }
}

/**
 * The user's own code, then a friend's code to redeem: Redeem sends it with the user's uid
 * (ApiClient.referUser); the backend credits the code's owner. The outcome is shown below the
 * button: redeemed on status 200, otherwise not redeemed (ApiClient answers an empty response
 * when the backend refuses: unknown code, own code, already referred, or no sign-in).
 */
@Composable
private fun RedeemReferralCode(ownCode: String) {
    val scope = rememberCoroutineScope()
    val code = remember { mutableStateOf("") }
    val sending = remember { mutableStateOf(false) }
    val result = remember { mutableStateOf<Int?>(null) }
    Column(
        modifier = Modifier.fillMaxWidth().padding(horizontal = scaledDp(24), vertical = scaledDp(8)),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        if (ownCode.isNotEmpty()) Text(stringResource(R.string.your_referral_code, ownCode))
        Text(stringResource(R.string.have_a_referral_code), modifier = Modifier.padding(top = scaledDp(16)))
        OutlinedTextField(
            value = code.value,
            onValueChange = { code.value = it; result.value = null },
            label = { Text(stringResource(R.string.enter_referral_code)) },
            singleLine = true,
            modifier = Modifier.fillMaxWidth(),
        )
        Button(
            onClick = {
                sending.value = true
                scope.launch {
                    val response = withContext(Dispatchers.IO) {
                        GlobalContext.get().get<ApiClient2>().referUser(
                            ReferUserParams(
                                referralCode = code.value.trim(),
                                uid = FirebaseAuthHolder.firebaseAuth?.currentUser?.uid ?: "",
                            )
                        )
                    }
                    result.value = if (response.status == 200) R.string.referral_code_redeemed else R.string.referral_code_not_redeemed
                    sending.value = false
                }
            },
            enabled = code.value.isNotBlank() && !sending.value,
            modifier = Modifier.fillMaxWidth().padding(top = scaledDp(8)),
        ) {
            Text(stringResource(R.string.redeem_referral_code))
        }
        result.value?.let { Text(stringResource(it), modifier = Modifier.padding(top = scaledDp(8))) }
    }
}
