package patternlock

import androidx.activity.compose.BackHandler
import androidx.compose.animation.core.Animatable
import androidx.compose.animation.core.AnimationVector1D
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.AlertDialog
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Card
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.OutlinedButton
import androidx.compose.material.OutlinedTextField
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.scale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.actions.ClickCallback
import app.blocker.ui.AnimationJob
import app.blocker.ui.GridPoint
import app.blocker.ui.VerificationManager
import app.blocker.ui.VerifyAndAddAction
import app.common.AppInitializers
import app.plugin.DispatchSupplier
import app.strings.StringHelper
import app.util.MessageHelper
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.syretec.dorsanix.R
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs

/**
 * The mode in which the pattern screen sets a new pattern (draw it, then draw it again to confirm);
 * the callers that switch the lock on pass it to VerificationManager.startCooldown. Any other mode
 * checks the drawn pattern against the stored one (a screen opened without a stored pattern sets one).
 */
const val PATTERN_MODE_SET = 2

/** The mode in which the app's opening asks for the stored pattern (MainActivity.onStart); closing it leaves the app. */
const val PATTERN_MODE_OPEN = 3

/** The fewest dots a pattern may have. */
const val MIN_PATTERN_DOTS = 4

/**
 * The dots of the pattern being drawn. It lives outside the screen, so the screen clears it on entry.
 */
val patternDotsState: MutableState<List<GridPoint>> = mutableStateOf(emptyList())

/**
 * A pattern as stored in PATTERN_LOCK_PASSWORD: the dot indices (0..8, row by row) joined by ",",
 * e.g. "0,1,2,5". The original encoding is lost (the writer was not in the compiled tree); this one
 * is the project's own, so a pattern stored by an earlier install would not match.
 */
fun encodePattern(pattern: List<GridPoint>): String = pattern.joinToString(",") { it.dotIndex().toString() }

/**
 * The pattern lock screen's body. Setting ([mode] [PATTERN_MODE_SET], or nothing stored): a pattern
 * of fewer than [MIN_PATTERN_DOTS] dots is refused (enter_valid_pattern), the first pattern is kept
 * in [verifyText] and the title asks to verify it, a second one that differs starts over
 * (pattern_verification_fail_set_again), a matching one is stored in PATTERN_LOCK_PASSWORD and
 * [onPatternSuccess] runs (the host's callback turns IS_PATTERN_LOCK_ENABLED on). Checking: the
 * stored pattern runs [onPatternSuccess], any other is refused (enter_valid_pattern); "Forgot
 * pattern?" asks to mail a code ([showDialog]) and then shows the code entry, whose right code clears
 * the lock (AppInitializers 11) and runs [onForgotPattern]. A drag finishes a pattern when the
 * finger lifts; dots added by taps are finished with the Continue button.
 */
@Composable
fun PatternLockContent(
    mode: Int,
    onClose: () -> Unit,
    scale: Float,
    onPatternSuccess: () -> Unit,
    title: MutableState<String>,
    showDialog: MutableState<Boolean>,
    verifyText: MutableState<String>,
    patternState: MutableState<Boolean>,
    isPatternSetState: MutableState<Boolean>,
    selectedDots: MutableState<List<GridPoint>>,
    onForgotPattern: () -> Unit,
) {
    val setting = remember { mode == PATTERN_MODE_SET || !isPatternSetState.value }
    val message = remember { mutableStateOf<String?>(null) }
    val messageIsError = remember { mutableStateOf(false) }
    val correct = remember { mutableStateOf(true) }
    val finished = remember { mutableStateOf(false) }
    val dotScale = remember { Animatable(1f) }
    val scope = rememberCoroutineScope()
    val resetJob = remember { mutableStateOf<Job?>(null) }

    LaunchedEffect(Unit) {
        if (setting) title.value = StringHelper.getString(R.string.set_pattern)
    }

    // Empties the board after a short pause (longer after a refused pattern, drawn in red until
    // then); a new pattern started before that clears it at once.
    fun clearBoard(refused: Boolean) {
        correct.value = !refused
        finished.value = true
        resetJob.value = scope.launch {
            AnimationJob(!refused, dotScale, selectedDots, finished).invoke()
            correct.value = true
        }
    }

    fun restart() {
        resetJob.value?.cancel()
        resetJob.value = null
        scope.launch { dotScale.snapTo(1f) }
    }

    fun refuse(text: Int) {
        message.value = StringHelper.getString(text)
        messageIsError.value = true
        clearBoard(refused = true)
    }

    fun complete(pattern: List<GridPoint>) {
        if (finished.value || pattern.isEmpty()) return
        val drawn = encodePattern(pattern)
        if (setting) {
            when {
                pattern.size < MIN_PATTERN_DOTS -> refuse(R.string.enter_valid_pattern)
                verifyText.value.isEmpty() -> {
                    verifyText.value = drawn
                    title.value = StringHelper.getString(R.string.verify_pattern)
                    message.value = null
                    clearBoard(refused = false)
                }
                verifyText.value != drawn -> {
                    verifyText.value = ""
                    title.value = StringHelper.getString(R.string.set_pattern)
                    refuse(R.string.pattern_verification_fail_set_again)
                }
                else -> {
                    AppSharedPrefs.PATTERN_LOCK_PASSWORD = drawn
                    isPatternSetState.value = true
                    patternState.value = true
                    message.value = StringHelper.getString(R.string.pattern_set_successfully)
                    messageIsError.value = false
                    MessageHelper.showMessage(R.string.pattern_set_successfully)
                    onPatternSuccess()
                }
            }
        } else if (drawn == AppSharedPrefs.PATTERN_LOCK_PASSWORD) {
            patternState.value = true
            message.value = null
            // Logs verify_success, then runs the action.
            ClickCallback(16) { onPatternSuccess() }.invoke()
        } else {
            refuse(R.string.enter_valid_pattern)
        }
    }

    Column(
        Modifier
            .fillMaxSize()
            .background(colorResource(R.color.color_14213D))
            .padding(24.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
    ) {
        Row(Modifier.fillMaxWidth()) {
            IconButton(onClick = onClose) {
                Icon(Icons.Filled.Close, stringResource(R.string.close), tint = colorResource(R.color.white))
            }
        }
        if (VerificationManager.codeSentState.value == true) {
            ForgotPatternCard(onForgotPattern)
        } else {
            PatternSection(setting, title, message, messageIsError, selectedDots, correct, finished, dotScale, scale, showDialog, ::restart, ::complete)
        }
    }

    if (showDialog.value) {
        AlertDialog(
            onDismissRequest = { showDialog.value = false },
            title = { Text(stringResource(R.string.forgot_pattern)) },
            text = { Text(stringResource(R.string.forgot_pattern_confirmation_message)) },
            confirmButton = {
                TextButton(onClick = {
                    showDialog.value = false
                    // Logs forgot_pattern and mails a code to the signed-in user.
                    DispatchSupplier(20).invoke()
                }) { Text(stringResource(R.string.ok)) }
            },
            dismissButton = {
                TextButton(onClick = { showDialog.value = false }) { Text(stringResource(R.string.cancel)) }
            },
        )
    }
}

/** The title, the message, the board, Continue and (when checking) "Forgot pattern?". */
@Composable
private fun PatternSection(
    setting: Boolean,
    title: MutableState<String>,
    message: MutableState<String?>,
    messageIsError: MutableState<Boolean>,
    selectedDots: MutableState<List<GridPoint>>,
    correct: MutableState<Boolean>,
    finished: MutableState<Boolean>,
    dotScale: Animatable<Float, AnimationVector1D>,
    scale: Float,
    showDialog: MutableState<Boolean>,
    restart: () -> Unit,
    complete: (List<GridPoint>) -> Unit,
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        Spacer(Modifier.height(24.dp))
        Text(title.value, color = colorResource(R.color.white), fontSize = 22.sp)
        Spacer(Modifier.height(8.dp))
        message.value?.let {
            Text(
                it,
                color = colorResource(if (messageIsError.value) R.color.color_FF0000 else R.color.orange_premium),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )
        }
        Spacer(Modifier.height(24.dp))
        PatternBoard(selectedDots, correct, finished, dotScale, restart, complete, Modifier.scale(scale))
        Spacer(Modifier.height(16.dp))
        Button(
            onClick = { complete(selectedDots.value) },
            enabled = selectedDots.value.isNotEmpty() && !finished.value,
            colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.color_803FF1), contentColor = colorResource(R.color.white)),
        ) {
            Text(stringResource(R.string.txt_continue))
        }
        if (!setting) {
            TextButton(onClick = { showDialog.value = true }) {
                Text(stringResource(R.string.forgot_pattern), color = colorResource(R.color.white))
            }
        }
    }
}

/**
 * The code entry of "Forgot pattern?": a spinner while the code is being sent, then a six-digit code
 * field; Verify checks it (AppInitializers 11 clears the stored pattern and the lock on a match, then
 * [onVerified] runs), Cancel and back leave it (DispatchSupplier 21).
 */
@Suppress("UNCHECKED_CAST")
@Composable
private fun ForgotPatternCard(onVerified: () -> Unit) {
    val code = remember { mutableStateOf<Any?>("") }
    val codeError = remember { mutableStateOf<Any?>(false) }
    val errorMessage = remember { mutableStateOf<Any?>("") }
    val verifying = remember { mutableStateOf<Any?>(false) }
    val verify = remember(onVerified) {
        VerifyAndAddAction({ entered: String -> AppInitializers(11).invoke(entered) as Boolean }, onVerified, code, verifying, codeError, errorMessage)
    }
    val leave = { DispatchSupplier(21).invoke(); Unit }
    BackHandler(onBack = leave)

    Card(shape = RoundedCornerShape(16.dp), backgroundColor = colorResource(R.color.white), elevation = 8.dp) {
        Column(Modifier.fillMaxWidth().padding(24.dp), horizontalAlignment = Alignment.CenterHorizontally) {
            Text(stringResource(R.string.forgot_pattern), color = colorResource(R.color.color_14213D), fontSize = 20.sp)
            Spacer(Modifier.height(16.dp))
            Text(
                stringResource(R.string.verification_code_sent),
                color = colorResource(R.color.color_53658C),
                fontSize = 14.sp,
                textAlign = TextAlign.Center,
            )
            (VerificationManager.errorState.value as String?)?.let {
                Text(it, color = colorResource(R.color.color_FF0000), fontSize = 14.sp)
            }
            Spacer(Modifier.height(24.dp))
            if (VerificationManager.sendingState.value == true) {
                CircularProgressIndicator(Modifier.size(24.dp), color = colorResource(R.color.color_803FF1), strokeWidth = 2.dp)
                Spacer(Modifier.height(16.dp))
                Text("Sending verification code...", color = colorResource(R.color.color_53658C), fontSize = 14.sp)
                Spacer(Modifier.height(16.dp))
            } else {
                CodeEntry(code, codeError, errorMessage, verifying, verify, leave)
            }
        }
    }
}

/** The code field, its error and the Cancel/Verify row. */
@Composable
private fun CodeEntry(
    code: MutableState<Any?>,
    codeError: MutableState<Any?>,
    errorMessage: MutableState<Any?>,
    verifying: MutableState<Any?>,
    verify: () -> Unit,
    leave: () -> Unit,
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        OutlinedTextField(
            value = code.value as String,
            onValueChange = {
                code.value = it
                codeError.value = false
            },
            modifier = Modifier.fillMaxWidth(),
            label = { Text(stringResource(R.string.verification_code)) },
            isError = codeError.value as Boolean,
            singleLine = true,
            keyboardOptions = KeyboardOptions(keyboardType = KeyboardType.NumberPassword),
        )
        if (codeError.value as Boolean) {
            Text(errorMessage.value as String, color = colorResource(R.color.color_FF0000), fontSize = 12.sp)
        }
        Spacer(Modifier.height(24.dp))
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center) {
            OutlinedButton(onClick = leave, modifier = Modifier.weight(1f), shape = RoundedCornerShape(8.dp)) {
                Text(stringResource(R.string.cancel), color = colorResource(R.color.color_14213D))
            }
            Spacer(Modifier.width(16.dp))
            Button(
                onClick = verify,
                modifier = Modifier.weight(1f),
                enabled = verifying.value != true,
                shape = RoundedCornerShape(8.dp),
                colors = ButtonDefaults.buttonColors(backgroundColor = colorResource(R.color.color_803FF1), contentColor = colorResource(R.color.white)),
            ) {
                Text(stringResource(R.string.verify))
            }
        }
    }
}
