/*
 * Sets LongSentenceDialog alone as the activity's content through a ComposeView and feeds it a
 * MutableState whose isSuccess callback records into confirmed. With both buddies off, composing
 * once must call that callback and close the dialog. tearDown puts the two buddy prefs and the
 * startup flag back, since they persist.
 */
package org.syretec.dorsanix

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.platform.ComposeView
import dialogs.LongSentenceDialog
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.syretec.dorsanix.Screens.idle
import org.syretec.dorsanix.Screens.start
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.mainActivityPage.MainActivity
import org.syretec.dorsanix.features.strictPage.data.LongSentenceShowStatus
import uc.PendingActionType

/**
 * The long-sentence challenge with no buddy enabled confirms the guarded change at once (the
 * challenge itself is tested from the Home page, HomeSwitchTest).
 */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w360dp-h1000dp")
class LongSentenceDialogTest {
    /**
     * Set only by the dialog's isSuccess callback.
     */
    private var confirmed = false

    @After
    fun tearDown() {
        AppSharedPrefs.LONG_SENTENCE = false
        AppSharedPrefs.IS_QR_BUDDY_ENABLED = true
        MainActivity.startupFlag = false
        stopKoin()
    }

    /**
     * The state is returned so the test can read what the dialog wrote back into it.
     */
    private fun show(activity: MainActivity): MutableState<LongSentenceShowStatus> {
        val state = mutableStateOf(
            LongSentenceShowStatus(
                isShow = true,
                selectedFor = listOf("social_media_filter"),
                itemType = PendingActionType.SWITCH,
                isSuccess = { confirmed = true },
            )
        )
        // Replaces MainActivity's content, so only the dialog is composed.
        activity.setContentView(ComposeView(activity).apply { setContent { LongSentenceDialog(state) } })
        // Lets the composition run, which is when the dialog confirms.
        idle()
        return state
    }

    @Test
    fun withNoBuddyTheChangeIsConfirmedAtOnce() {
        val activity = start()
        // Both buddies are turned off after start and before the dialog is shown.
        AppSharedPrefs.LONG_SENTENCE = false
        AppSharedPrefs.IS_QR_BUDDY_ENABLED = false
        val state = show(activity)

        assertTrue(confirmed)
        // isShow false means the dialog closed itself.
        assertFalse(state.value.isShow)
    }
}
