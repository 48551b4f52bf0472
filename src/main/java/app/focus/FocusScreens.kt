/*
 * Draws the focus-challenge history screen from a Mavericks view model, separate composables for
 * blocked apps and websites, a pattern lock screen, and a dialog that counts down a pending
 * action. FocusSessionScreen requests history once on entry and shows a spinner, an empty state or
 * a lazy list of cards. PendingActionDialog re-reads the action's end time through
 * formatRemainingTime every second and dismisses itself at 0s. The companion also holds reflection
 * helpers that find a composable method by name and call it with Composer, changed-flag and
 * default-mask slots filled in. It also has small independent utilities for characters, header
 * logging, blend modes, emoji data and thread checks.
 */
package app.focus
import D1.*

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.ArrowBack
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import androidx.compose.ui.zIndex
import androidx.core.graphics.drawable.toBitmap
import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.animation.core.tween
import androidx.compose.material.Surface
import app.init.PendingActionsManager
import app.strings.StringHelper
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import patternlock.PatternLockContent
import patternlock.patternDotsState
import org.syretec.dorsanix.R
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import dimens.ResponsiveSize
import app.focus.session.FocusSessionState
import org.syretec.dorsanix.features.focusSession.FocusSessionViewModel
import org.syretec.dorsanix.features.focusSession.data.FocusChallengeApp
import org.syretec.dorsanix.features.focusSession.data.FocusChallengeHistory
import theme.AppTypography
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import kotlinx.coroutines.delay
import uc.PendingActionType
import android.graphics.PorterDuff
import android.os.Looper
import android.util.Log
import androidx.compose.runtime.Composer
import androidx.core.graphics.BlendModeCompat
import java.lang.reflect.Method
import java.util.Collections
import kotlin.math.ceil

/**
 * The focus challenge history screen and the pieces it draws, the pattern lock screen, and the
 * time-delay countdown dialog (PendingActionDialog, formatRemainingTime) (split from the rest of
 * FocusScreens, which waits in pending/app/focus/FocusScreensPendingKinds.kt).
 */
abstract class FocusScreens {

    companion object {

        /**
         * Apps are blockedItems minus website entries, while websites arrive as a separate string
         * list. The empty message appears only when both inputs are empty, so if blockedItems
         * holds only website entries and websites is empty, no section is drawn. Each section has
         * a count header and its own horizontally scrolling row. The 4 dp spacers at both ends of
         * a row add to the 12 dp gaps between items.
         */
        @Composable
        fun BlockedItemsList(
            blockedItems: List<FocusChallengeApp>,
            websites: List<String>
        ) {
            Column(
                modifier = Modifier.fillMaxWidth(),
            ) {
                val apps = blockedItems.filterNot { it.isWebsite }
                // If there are literally no items at all specific to this session
                if (blockedItems.isEmpty() && websites.isEmpty()) {
                    Text(
                        text = stringResource(R.string.no_apps_were_blocked),
                        style = AppTypography.body2.copy(
                            color = colorResource(R.color.color_53658C),
                            fontSize = ResponsiveSize.scaledSp(14).sp,
                            fontStyle = FontStyle.Italic
                        )
                    )
                } else {
                    // Render Apps
                    if (apps.isNotEmpty()) {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = stringResource(R.string.apps_blocked) + " (" + apps.size + ")",
                                style = AppTypography.h5.copy(
                                    color = colorResource(R.color.color_14213D),
                                    fontSize = ResponsiveSize.scaledSp(14).sp,
                                    fontWeight = D1.u_2.L
                                )
                            )
                        }
                        Spacer(modifier = Modifier.height(ResponsiveSize.scaledDp(8)))
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .horizontalScroll(rememberScrollState()),
                            horizontalArrangement = Arrangement.spacedBy(ResponsiveSize.scaledDp(12))
                        ) {
                            Spacer(modifier = Modifier.width(ResponsiveSize.scaledDp(4)))
                            apps.forEach { app ->
                                AppRow(app)
                            }
                            Spacer(modifier = Modifier.width(ResponsiveSize.scaledDp(4)))
                        }
                    }

                    // Render Websites
                    if (websites.isNotEmpty()) {
                        Spacer(modifier = Modifier.height(ResponsiveSize.scaledDp(16)))
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            verticalAlignment = Alignment.CenterVertically
                        ) {
                            Text(
                                text = "Websites blocked (${websites.size})",
                                style = AppTypography.h5.copy(
                                    color = colorResource(R.color.color_14213D),
                                    fontSize = ResponsiveSize.scaledSp(14).sp,
                                    fontWeight = D1.u_2.L
                                )
                            )
                        }
                        Spacer(modifier = Modifier.height(ResponsiveSize.scaledDp(8)))
                        Row(
                            modifier = Modifier
                                .fillMaxWidth()
                                .horizontalScroll(rememberScrollState()),
                            horizontalArrangement = Arrangement.spacedBy(ResponsiveSize.scaledDp(12))
                        ) {
                            Spacer(modifier = Modifier.width(ResponsiveSize.scaledDp(4)))
                            websites.forEach { web ->
                                WebsiteItem(web)
                            }
                            Spacer(modifier = Modifier.width(ResponsiveSize.scaledDp(4)))
                        }
                    }
                }
            }
        }

        /**
         * Shows the string exactly as given, in a rounded pill filled with the primary colour at
         * 10% alpha and outlined at 30% alpha.
         */
        @Composable
        fun WebsiteItem(websiteUrl: String) {
            val primaryColor = colorResource(R.color.color_803FF1)
            Box(
                modifier = Modifier
                    .clip(RoundedCornerShape(ResponsiveSize.scaledDp(16)))
                    .background(primaryColor.copy(alpha = 0.1f))
                    .border(ResponsiveSize.scaledDp(1), primaryColor.copy(alpha = 0.3f), RoundedCornerShape(16.dp))
                    .padding(horizontal = ResponsiveSize.scaledDp(12), vertical = ResponsiveSize.scaledDp(8))
            ) {
                Text(
                    text = websiteUrl,
                    style = AppTypography.caption.copy(
                        color = colorResource(R.color.color_803FF1),
                        fontSize = ResponsiveSize.scaledSp(14).sp,
                        fontWeight = D1.u_2.L
                    ),
                )
            }
        }

        /**
         * Website entries draw nothing. The icon is loaded once per packageName. A null
         * packageName, or any exception from the package manager such as for an uninstalled
         * package, leaves it null. The tile then shows a purple background with the name's first
         * letter, or A when the name is null.
         */
        @Composable
        fun AppRow(app: FocusChallengeApp) {
            if (app.isWebsite) return

            val context = LocalContext.current
            val icon = remember(app.packageName) {
                try {
                    app.packageName?.let { pkg ->
                        val drawable = context.packageManager.getApplicationIcon(pkg)
                        drawable.toBitmap().asImageBitmap()
                    }
                } catch (e: Exception) {
                    null
                }
            }
            // Each tile keeps its own flag: a tap toggles the name label, which appears only when
            // the app has a name.
            var showName by remember { mutableStateOf(false) }

            Box {
                Box(
                    modifier = Modifier
                        .size(ResponsiveSize.dpOf(42f))
                        .clip(RoundedCornerShape(ResponsiveSize.scaledDp(12)))
                        .background(if (icon == null) colorResource(R.color.color_803FF1) else Color.White)
                        .border(ResponsiveSize.scaledDp(1), colorResource(R.color.color_F2F2F2), RoundedCornerShape(12.dp))
                        .clickable { showName = !showName },
                    contentAlignment = Alignment.Center
                ) {
                    if (icon != null) {
                        Image(
                            bitmap = icon,
                            contentDescription = app.name,
                            modifier = Modifier.size(ResponsiveSize.dpOf(31.5f))
                        )
                    } else {
                        Text(
                            text = app.name?.firstOrNull()?.toString() ?: "A",
                            style = AppTypography.h5.copy(
                                color = Color.White,
                                fontSize = (ResponsiveSize.screenWidthDp / 412f * 16.800001f).sp,
                                fontWeight = D1.u_2.Q
                            )
                        )
                    }
                }
                // The label is aligned to the tile's bottom centre and shifted 25 dp down, half
                // the 42 dp tile plus 4. zIndex keeps it drawn above neighbouring content.
                if (showName && app.name != null) {
                    // Name label shown under the icon after a tap
                    Box(
                        modifier = Modifier
                            .align(Alignment.BottomCenter)
                            .offset(y = ResponsiveSize.dpOf(42f / 2 + 4))
                            .zIndex(1f)
                            .background(colorResource(R.color.color_14213D), RoundedCornerShape(4.dp))
                            .padding(horizontal = ResponsiveSize.scaledDp(8), vertical = ResponsiveSize.scaledDp(4))
                    ) {
                        Text(
                            text = app.name ?: "",
                            overflow = TextOverflow.Ellipsis,
                            maxLines = 1,
                            style = AppTypography.caption.copy(
                                color = Color.White,
                                fontSize = ResponsiveSize.scaledSp(10).sp
                            )
                        )
                    }
                }
            }
        }


        @Composable
        fun HistoryItem(
            challenge: FocusChallengeHistory
        ) {
            // The formatter is rebuilt on every recomposition with the device locale. It gives a
            // month abbreviation, day and year, a bullet, then 12-hour time with an AM or PM
            // marker. A null createdAt shows Unknown date.
            val dateFormat = SimpleDateFormat("MMM dd, yyyy \u2022 h:mm a", Locale.getDefault())
            val dateStr = challenge.createdAt?.let { dateFormat.format(Date(it)) } ?: "Unknown date"

            // Colour and label are mapped separately from the same status. relapse is red and
            // Failed, complete is green and Completed, active is orange and Active. Any other
            // value, including null, falls back to orange and Pending.
            val statusColor = when (challenge.status) {
                "relapse" -> colorResource(R.color.color_FF0000)
                "complete" -> colorResource(R.color.color_4CAF50)
                "active" -> colorResource(R.color.color_F59B26)
                else -> colorResource(R.color.color_F59B26)
            }

            val statusText = when (challenge.status) {
                "complete" -> "Completed"
                "active" -> "Active"
                "relapse" -> "Failed"

                else -> "Pending"
            }

            Card(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(vertical = ResponsiveSize.scaledDp(8)),
                shape = RoundedCornerShape(ResponsiveSize.scaledDp(16)),
                backgroundColor = Color.White,
                elevation = ResponsiveSize.scaledDp(2)
            ) {
                Column(modifier = Modifier.padding(ResponsiveSize.scaledDp(16))) {
                    Text(
                        text = dateStr,
                        style = AppTypography.caption.copy(color = colorResource(R.color.color_53658C))
                    )
                    Text(
                        text = statusText,
                        style = AppTypography.body2.copy(color = statusColor)
                    )
                }
            }
        }

        @Composable
        fun FocusSessionScreen(
            onBackPressed: () -> Unit
        ) {
            val viewModel: FocusSessionViewModel = mavericksViewModel()

            // challengeHistory and isLoadingHistory are collected as separate state slices, so a
            // change to either one recomposes the screen.
            val challengesState = viewModel.collectAsState(FocusSessionState::challengeHistory)
            val challenges = challengesState.value
            val isLoadingState = viewModel.collectAsState(FocusSessionState::isLoadingHistory)
            val isLoading = isLoadingState.value

            // Logs on every recomposition, not only when the list changes.
            Timber.d("${challenges.size} $challenges")

            // Keyed on Unit, so the fetch runs once each time the screen enters composition and is
            // not repeated on recomposition.
            LaunchedEffect(Unit) {
                viewModel.fetchChallengeHistory()
            }
            BackHandler { onBackPressed() }

            Box(
                modifier = Modifier
                    .fillMaxSize()
                    .background(color = colorResource(R.color.color_FBF8FF)),
            ) {
                Column(
                    modifier = Modifier
                        .fillMaxSize()
                        .padding(horizontal = ResponsiveSize.scaledDp(20))
                ) {
                    Card(
                        modifier = Modifier
                            .fillMaxWidth()
                            .padding(top = ResponsiveSize.scaledDp(16)),
                        backgroundColor = colorResource(R.color.color_FBF8FF),
                        elevation = ResponsiveSize.scaledDp(0)
                    ) {
                        Row(verticalAlignment = Alignment.CenterVertically) {
                            IconButton(onClick = onBackPressed) {
                                Icon(imageVector = Icons.Default.ArrowBack, contentDescription = null)
                            }
                        }
                    }
                    Spacer(modifier = Modifier.height(ResponsiveSize.scaledDp(8)))

                    // Loading is tested before emptiness, so an empty list during a fetch shows
                    // the spinner instead of the empty state.
                    if (isLoading) {
                        // weight(1f) gives the placeholder all the height left below the header,
                        // so its content is centred in the remaining space.
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            contentAlignment = Alignment.Center
                        ) {
                            Column(horizontalAlignment = Alignment.CenterHorizontally) {
                                CircularProgressIndicator(
                                    modifier = Modifier.size(ResponsiveSize.scaledDp(48)),
                                    color = colorResource(R.color.color_803FF1),
                                    strokeWidth = ResponsiveSize.scaledDp(4)
                                )
                                Spacer(modifier = Modifier.height(ResponsiveSize.scaledDp(16)))
                                Text(
                                    text = stringResource(R.string.loading_challenge),
                                    style = AppTypography.h5.copy(
                                        color = colorResource(R.color.color_53658C),
                                        fontSize = ResponsiveSize.scaledSp(16).sp,
                                        fontWeight = D1.u_2.L
                                    )
                                )
                            }
                        }
                    } else if (challenges.isEmpty()) {
                        Box(
                            modifier = Modifier
                                .fillMaxWidth()
                                .weight(1f),
                            contentAlignment = Alignment.Center
                        ) {
                            Column(
                                modifier = Modifier.padding(horizontal = ResponsiveSize.scaledDp(32)),
                                horizontalAlignment = Alignment.CenterHorizontally
                            ) {
                                val primaryColor = colorResource(R.color.color_803FF1)
                                Box(
                                    modifier = Modifier
                                        .size(ResponsiveSize.scaledDp(140))
                                        .clip(CircleShape)
                                        .background(primaryColor.copy(alpha = 0.1f))
                                        .border(ResponsiveSize.scaledDp(1), primaryColor.copy(alpha = 0.2f), CircleShape),
                                    contentAlignment = Alignment.Center
                                ) {
                                    Icon(
                                        painter = painterResource(R.drawable.ic_empty_blocklist),
                                        contentDescription = "No history",
                                        modifier = Modifier.size(ResponsiveSize.scaledDp(70)),
                                        tint = colorResource(R.color.color_803FF1)
                                    )
                                }

                                Spacer(modifier = Modifier.height(ResponsiveSize.scaledDp(24)))

                                Text(
                                    text = stringResource(R.string.no_challenge_yet),
                                    style = AppTypography.h5.copy(
                                        color = colorResource(R.color.color_14213D),
                                        fontSize = ResponsiveSize.scaledSp(20).sp,
                                        fontWeight = D1.u_2.Q
                                    )
                                )
                                Spacer(modifier = Modifier.height(ResponsiveSize.scaledDp(12)))
                                Text(
                                    text = stringResource(R.string.complete_your_first_focus_challenge),
                                    style = AppTypography.body1.copy(
                                        color = colorResource(R.color.color_53658C),
                                        fontSize = ResponsiveSize.scaledSp(16).sp,
                                        textAlign = TextAlign.Center,
                                        lineHeight = ResponsiveSize.scaledSp(24).sp
                                    )
                                )
                                Spacer(modifier = Modifier.height(ResponsiveSize.scaledDp(32)))
                                // The start button calls the same onBackPressed callback as the
                                // back arrow.
                                Button(
                                    onClick = { onBackPressed() },
                                    modifier = Modifier
                                        .fillMaxWidth()
                                        .height(ResponsiveSize.scaledDp(52)),
                                    shape = RoundedCornerShape(ResponsiveSize.scaledDp(28)),
                                    colors = ButtonDefaults.buttonColors(
                                        backgroundColor = colorResource(R.color.color_803FF1),
                                        contentColor = Color.White
                                    )
                                ) {
                                    Text(text = stringResource(R.string.start_focus_challenge))
                                }
                            }
                        }
                    } else {
                        LazyColumn(
                            modifier = Modifier.fillMaxWidth(),
                            contentPadding = PaddingValues(vertical = ResponsiveSize.scaledDp(8))
                        ) {
                            // No key lambda is given, so items are identified by position only.
                            items(challenges) { challenge ->
                                HistoryItem(challenge)
                            }
                        }
                    }
                }
            }
        }

        @Composable
        fun PatternLockScreen(
            mode: Int,
            onPatternSuccess: () -> Unit,
            onForgotPattern: () -> Unit,
            onClose: () -> Unit
        ) {
            // The title is fixed on first composition, from whether a pattern is stored. A stored
            // pattern that changes later does not update it; PatternLockContent changes it through
            // the steps of setting one (set, verify, set again).
            val _title = remember {
                mutableStateOf(
                    StringHelper.getString(
                        if (AppSharedPrefs.PATTERN_LOCK_PASSWORD.isEmpty()) R.string.set_pattern else R.string.enter_pattern
                    )
                )
            }
            val _verifyText = remember { mutableStateOf("") }

            // Captured once from the saved pattern at first composition and handed to
            // PatternLockContent as a writable holder.
            val _isPatternSetState =
                remember { mutableStateOf(AppSharedPrefs.PATTERN_LOCK_PASSWORD.isNotEmpty()) }
            // _patternState drives a 100 ms scale animation between 1 and 1.05, and the animated
            // value is passed on as _scale.
            val _patternState = remember { mutableStateOf(false) }
            val _showDialog = remember { mutableStateOf(false) }
            // patternDotsState is used as-is, not created with remember, so it keeps dots set
            // before this screen entered composition. The effect below clears them once on entry.
            val _selectedDots = patternDotsState

            val _scale by animateFloatAsState(
                targetValue = if (_patternState.value) 1.05f else 1f,
                animationSpec = tween(durationMillis = 100)
            )

            LaunchedEffect(Unit) {
                _selectedDots.value = emptyList()
            }

            BackHandler { onClose() }

            Surface {
                // The state is passed as MutableState holders, not values, so PatternLockContent
                // can both read and write them.
                PatternLockContent(
                    mode,
                    onClose,
                    _scale,
                    onPatternSuccess,
                    _title,
                    _showDialog,
                    _verifyText,
                    _patternState,
                    _isPatternSetState,
                    _selectedDots,
                    onForgotPattern
                )
            }
        }

        /**
         * When showDialog is false, the function returns before any remember, so the state is
         * discarded and the countdown starts from a fresh read the next time the dialog shows.
         */
        @Composable
        fun PendingActionDialog(
            showDialog: Boolean,
            prefKey: String,
            onDismiss: () -> Unit,
            onCancel: () -> Unit
        ) {
            if (!showDialog) return

            // Use mutableStateOf for remainingTime to force re-render on tick
            val remainingTime = remember { mutableStateOf(formatRemainingTime(prefKey)) }

            // Determine message based on type
            val action = remember(prefKey) { PendingActionsManager.findPendingAction(prefKey) }
            // A missing action leaves type null, which also selects the switch message.
            val type = action?.typeOfItemForAction

            // Websites and apps have their own message; a switch (and any other type) the switch's.
            val messageId = when (type) {
                PendingActionType.BLOCKLIST_WEBSITE, PendingActionType.WHITELIST_WEBSITE -> R.string.pending_action_message_website
                PendingActionType.BLOCKLIST_APPS, PendingActionType.WHITELIST_APPS -> R.string.pending_action_message_app
                else -> R.string.pending_action_message_switch
            }

            // Keyed on prefKey, so a new key restarts the loop, and its first pass overwrites the
            // value remembered for the old key. The loop ends by dismissing at 0s, or by
            // cancellation when the dialog leaves composition. A remaining time under one second
            // also reads 0s and dismisses.
            LaunchedEffect(prefKey) {
                while (true) {
                    remainingTime.value = formatRemainingTime(prefKey)
                    if (remainingTime.value == "0s") {
                        onDismiss()
                        break
                    }
                    delay(1000)
                }
            }

            // Tapping outside or pressing back calls onDismiss, while the button calls onCancel.
            // Turning off the platform default width lets the column size itself.
            Dialog(
                onDismissRequest = { onDismiss() },
                properties = DialogProperties(usePlatformDefaultWidth = false)
            ) {
                Column(
                    modifier = Modifier
                        .clip(RoundedCornerShape(26.dp))
                        .background(Color.White)
                        .padding(horizontal = 20.dp, vertical = 4.dp),
                    horizontalAlignment = Alignment.CenterHorizontally
                ) {
                    Text(
                        text = stringResource(messageId),
                        textAlign = TextAlign.Center
                    )
                    Text(
                        text = stringResource(R.string.txt_app_usage_limit_excide, remainingTime.value),
                        textAlign = TextAlign.Center,
                        color = colorResource(R.color.color_803FF1)
                    )
                    Button(onClick = onCancel) {
                        Text(text = stringResource(R.string.btn_cancel_usage_limit_excide))
                    }
                }
            }
        }

        /**
         * Looks the action up afresh on each call; a missing action or an end time already passed
         * gives 0s. Otherwise the milliseconds are split into whole hours, minutes and seconds,
         * and leading zero units are dropped. For example, 3,725,000 ms gives 1h 2m 5s, 125,000 ms
         * gives 2m 5s, and 3,605,000 ms keeps the inner zero as 1h 0m 5s.
         */
        fun formatRemainingTime(prefKey: String): String {
            val action = PendingActionsManager.findPendingAction(prefKey)
            var remainingTime= 0L
            action?.let {
                val timerEndTime = it.executeAtTime
                val currentTime = System.currentTimeMillis()
                remainingTime = (timerEndTime - currentTime).coerceAtLeast(0)
            }
            // Anything under 1000 ms also ends as 0s, because the seconds division truncates.
            if (remainingTime <= 0) return "0s"

            val seconds = (remainingTime / 1000) % 60
            val minutes = (remainingTime / (1000 * 60)) % 60
            val hours = remainingTime / (1000 * 60 * 60)

            return when {
                hours > 0 -> "${hours}h ${minutes}m ${seconds}s"
                minutes > 0 -> "${minutes}m ${seconds}s"
                else -> "${seconds}s"
            }
        }

        /**
         * Accepts 2 through 36 inclusive. A radix of 1 or 37 throws IllegalArgumentException,
         * whose message prints the range as 2..36.
         */
        fun checkRadix(radix: Int) {
            if (radix !in 2..36) {
                throw IllegalArgumentException("radix $radix was not in valid range ${IntRange(2, 36)}")
            }
        }

        /**
         * Identical chars match at once; otherwise only ignoreCase allows a match. The check
         * compares uppercase forms first, then the lowercase of those uppercase forms, which also
         * catches characters whose uppercase forms differ but whose lowercase forms agree. For
         * example, a and A match only with ignoreCase true.
         */
        fun charEquals(first: Char, second: Char, ignoreCase: Boolean): Boolean {
            if (first == second) {
                return true
            }
            if (!ignoreCase) {
                return false
            }
            val firstUpper = Character.toUpperCase(first)
            val secondUpper = Character.toUpperCase(second)
            return firstUpper == secondUpper || Character.toLowerCase(firstUpper) == Character.toLowerCase(secondUpper)
        }

        /**
         * Loads the class by name and finds the method by name and argument types. It calls the
         * method on null when static, or on a fresh instance from the public no-argument
         * constructor otherwise. Any exception is logged under PreviewLogger and rethrown
         * unchanged, so callers still see the original failure.
         */
        fun previewComposable(modulePackage: String, methodName: String, composer: Composer?, vararg args: Any?) {
            try {
                val clazz = Class.forName(modulePackage)
                val method = findMethodForArgs(clazz, methodName, *args) ?: throw NoSuchMethodException("Composable ${modulePackage}.${methodName} not found")
                // Allows the call to reach non-public methods.
                method.isAccessible = true
                val target = if (java.lang.reflect.Modifier.isStatic(method.modifiers)) null else clazz.getConstructor().newInstance()
                invokeComposable(method, target, composer, *args)
            } catch (e: Exception) {
                Log.w("PreviewLogger", "Failed to invoke Composable Method '$modulePackage.$methodName'")
                throw e
            }
        }

        // Arguments are laid out as: user params, composer, changed flags, default masks
        fun invokeComposable(
            m: Method,
            instance: Any?,
            composer: Composer?,
            vararg realArgs: Any?
        ) {
            val params = m.parameterTypes
            val userParams = realArgs.size
            // Unsupplied primitive parameters get zero values because reflection cannot pass null
            // for a primitive; reference parameters get null.
            fun defaultFor(name: String): Any? = when (name) {
                "boolean" -> false
                "byte" -> 0.toByte()
                "short" -> 0.toShort()
                "int" -> 0
                "long" -> 0L
                "char" -> '\u0000'
                "float" -> 0f
                "double" -> 0.0
                else -> null
            }
            // Searches backwards from the last parameter for the Composer slot; without one,
            // composerIndex is -1.
            val composerIndex = (params.size - 1 downTo 0).firstOrNull { idx ->
                params[idx] == Composer::class.java
            } ?: -1
            val thisParams = if (instance != null) 1 else 0
            // Changed-flag count. A static method with composerIndex 3 gives ceil(3 / 10) = 1,
            // while an instance method with composerIndex 10 gives ceil(11 / 10) = 2. A Composer
            // in the first slot still gets one flag.
            val changedParams = if (composerIndex != 0) {
                ceil((thisParams + composerIndex) / MAX_PARAM_LIMIT.toDouble()).toInt()
            } else {
                1
            }
            val changedStart = composerIndex + 1
            val defaultStart = changedStart + changedParams
            val total = m.parameterTypes.size
            // Default-mask count is one per 31 user parameters, or zero when the parameters end
            // right after the changed flags; composerIndex 3 gives 1 mask.
            val defaultParams = if (total != defaultStart) ceil(composerIndex / 31.0).toInt() else 0
            // Throws IllegalStateException before invoking anything when the computed layout
            // disagrees with the real parameter count. For example, composerIndex 3 with one flag
            // and one mask fills slots 4 and 5 of a six-parameter method.
            check(defaultStart + defaultParams == total) { "params don't add up to total params" }
            val callArgs = arrayOfNulls<Any>(total)
            for (i in 0 until total) {
                callArgs[i] = when {
                    i in 0 until composerIndex -> {
                        val userIndex = i
                        // Caller arguments fill the leading slots in order, and any user slot
                        // beyond realArgs.size gets its default.
                        if (userIndex < userParams) realArgs[userIndex]
                        else defaultFor(m.parameterTypes[i].name)
                    }
                    i == composerIndex -> composer
                    // Changed flags are all 0, and every default-mask slot receives the fixed
                    // value 2097151.
                    i in changedStart until defaultStart -> 0
                    i in defaultStart until total -> 2097151
                    else -> error("Unexpected index")
                }
            }
            m.invoke(instance, *callArgs)
        }

        /**
         * Parameters per changed-flag Int. Both invokeComposable and findMethodForArgs use it to
         * size their trailing Int slots.
         */
        private const val MAX_PARAM_LIMIT = 10
        fun findMethodForArgs(
            clazz: Class<*>,
            methodName: String,
            vararg args: Any?
        ): Method? {
            // Null arguments are dropped, so they add no type to the exact-arity search.
            val runtimeTypes = args.filterNotNull().map { it.javaClass }.toTypedArray()
            try {
                // The expected signature is the argument types, then Composer, then the Int slots,
                // so three arguments give five types: A, B, C, Composer, Int.
                val masks = if (runtimeTypes.isEmpty()) {
                    1
                } else {
                    ceil(runtimeTypes.size / MAX_PARAM_LIMIT.toDouble()).toInt()
                }
                val maskTypes = Array(masks) { Int::class.java as Class<*> }
                val fullParamTypes = buildList<Class<*>> {
                    addAll(runtimeTypes)
                    add(Composer::class.java)
                    addAll(maskTypes)
                }.toTypedArray()
                return findMatchingMethod(
                    clazz.declaredMethods,
                    methodName,
                    *fullParamTypes
                )
            } catch (_: ReflectiveOperationException) {
                // With no exact match, the NoSuchMethodException from findMatchingMethod lands
                // here. The fallback returns the first declared method named methodName, or
                // starting with methodName and a hyphen, whatever its parameters, or null if none
                // exists.
                return try {
                    clazz.declaredMethods.firstOrNull { m ->
                        m.name == methodName || m.name.startsWith(methodName + "-")
                    }
                } catch (_: ReflectiveOperationException) {
                    null
                }
            }
        }

        /**
         * A method qualifies when its name equals methodName or starts with methodName and a
         * hyphen, its parameter count matches, and each parameter accepts the corresponding type.
         * Comparing KClass objects lets a primitive int parameter match a boxed Integer argument,
         * since both map to Int, and isAssignableFrom admits subclasses. The first qualifying
         * method in array order wins, and a zero-parameter method matches an empty type list.
         */
        @Throws(NoSuchMethodException::class)
        fun findMatchingMethod(methods: Array<Method>, methodName: String, vararg parameterTypes: Class<*>): Method {
            for (m in methods) {
                if ((methodName != m.name && !m.name.startsWith("$methodName-")) ||
                    m.parameterTypes.size != parameterTypes.size
                ) {
                    continue
                }
                val match = m.parameterTypes.zip(parameterTypes)
                    .map { (param, arg) -> param.kotlin == arg.kotlin || param.isAssignableFrom(arg) }
                if (match.isEmpty() || match.all { it }) return m
            }
            throw NoSuchMethodException("$methodName not found")
        }

        fun getEmojiConsistencySet(): Set<*> {
            try {
                // Calls the static getEmojiConsistencySet of android.text.EmojiConsistency by
                // reflection. A null result, any element that is not an IntArray, or any
                // Throwable, such as the class or method not being found, yields the empty set.
                // Otherwise the platform set is returned as is.
                val result = Class.forName("android.text.EmojiConsistency")
                    .getMethod("getEmojiConsistencySet")
                    .invoke(null) ?: return Collections.EMPTY_SET
                val set = result as Set<*>
                for (item in set) {
                    if (item !is IntArray) {
                        return Collections.EMPTY_SET
                    }
                }
                return set
            } catch (e: Throwable) {
                return Collections.EMPTY_SET
            }
        }

        /**
         * Returns id.a_2.b, throwing IllegalStateException while it is still null.
         */
        fun requireKoin(): gd.a_2 =
            id.a_2.b ?: throw IllegalStateException("KoinApplication has not been started")

        /**
         * A character counts if either Java test accepts it, so a no-break space, which only
         * isSpaceChar recognises, is included.
         */
        fun isWhitespaceChar(c: Char): Boolean = Character.isWhitespace(c) || Character.isSpaceChar(c)

        fun appendHeaderLine(builder: StringBuilder, key: String, value: String) {
            builder.appendLine("-> $key: $value")
        }

        /**
         * Headers are sorted by name, and multiple values are joined with a semicolon and space,
         * so Accept with a and b prints -> Accept: a; b. A non-empty sanitizedHeaders throws
         * NullPointerException on the first header. With no headers, nothing is written and the
         * list is never checked.
         */
        fun appendHeaders(builder: StringBuilder, headers: Set<Map.Entry<String, List<String>>>, sanitizedHeaders: List<*>) {
            val sortedHeaders = headers.toList().sortedBy { it.key }
            for ((key, values) in sortedHeaders) {
                // Sanitized header entries are never created, so any element here is unexpected
                val iterator = sanitizedHeaders.iterator()
                if (iterator.hasNext()) {
                    iterator.next()
                    throw NullPointerException()
                }
                appendHeaderLine(builder, key, values.joinToString("; "))
            }
        }

        /**
         * Names match one to one except PLUS, which maps to ADD, and MODULATE, which maps to
         * MULTIPLY. BlendModeCompat values with no entry here return null, just as a null input
         * does.
         */
        fun toPorterDuffMode(blendMode: BlendModeCompat?): PorterDuff.Mode? {
            if (blendMode == null) {
                return null
            }
            return when (blendMode) {
                BlendModeCompat.CLEAR -> PorterDuff.Mode.CLEAR
                BlendModeCompat.SRC -> PorterDuff.Mode.SRC
                BlendModeCompat.DST -> PorterDuff.Mode.DST
                BlendModeCompat.SRC_OVER -> PorterDuff.Mode.SRC_OVER
                BlendModeCompat.DST_OVER -> PorterDuff.Mode.DST_OVER
                BlendModeCompat.SRC_IN -> PorterDuff.Mode.SRC_IN
                BlendModeCompat.DST_IN -> PorterDuff.Mode.DST_IN
                BlendModeCompat.SRC_OUT -> PorterDuff.Mode.SRC_OUT
                BlendModeCompat.DST_OUT -> PorterDuff.Mode.DST_OUT
                BlendModeCompat.SRC_ATOP -> PorterDuff.Mode.SRC_ATOP
                BlendModeCompat.DST_ATOP -> PorterDuff.Mode.DST_ATOP
                BlendModeCompat.XOR -> PorterDuff.Mode.XOR
                BlendModeCompat.PLUS -> PorterDuff.Mode.ADD
                BlendModeCompat.MODULATE -> PorterDuff.Mode.MULTIPLY
                BlendModeCompat.SCREEN -> PorterDuff.Mode.SCREEN
                BlendModeCompat.OVERLAY -> PorterDuff.Mode.OVERLAY
                BlendModeCompat.DARKEN -> PorterDuff.Mode.DARKEN
                BlendModeCompat.LIGHTEN -> PorterDuff.Mode.LIGHTEN
                else -> null
            }
        }

        fun checkMainThread() {
            // A thread without a looper gets null from myLooper and also fails, with
            // IllegalStateException.
            check(Looper.getMainLooper() == Looper.myLooper()) { "Must be called from the main thread." }
        }
    }
}
