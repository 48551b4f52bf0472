/*
 * Serves as both a one-argument function and an OkHttp Callback; primary and secondary are read
 * differently for each kind. As a callback, it resumes the secondary continuation with the
 * Response or the IOException. Kind 0 fills a DynamicLinkBuilder and starts a write task that
 * resumes the continuation. Kind 1 cancels a Call when given a Throwable. Kind 2 launches a
 * coroutine that updates a schedule's checked state. Other kinds set dialog state for blocklisting
 * one website.
 */
package app.coroutines.bridge

import app.homepage.state.SuspendActionContinuation
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import app.holder.MultiHolder
import com.google.android.gms.tasks.Task
import coroutine.CoroutineLauncher
import kotlin.coroutines.Continuation
import forwarding.ResultForwarder
import java.io.IOException
import links.DynamicLinkBuilder
import linksapi.DynamicLinkWriteRequest
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel
import org.syretec.dorsanix.features.scheduleSession.ScheduleSessionViewModel
import org.syretec.dorsanix.features.scheduleSession.data.ScheduleSessionModel
import org.syretec.dorsanix.features.strictPage.data.LongSentenceShowStatus
import pending.PendingActionType
import androidx.compose.runtime.MutableState
import app.dialogs.UiClickAction

class ActionHandler(val kind: Int, val primary: Any?, val secondary: Any?) : Function1<Any?, Unit>, Callback {
    override fun onFailure(call: Call, e: IOException) {
        // A failure that comes from a cancelled call is dropped, so the continuation is not
        // resumed with it.
        if (!call.isCanceled()) {
            (secondary as Continuation<Any?>).resumeWith(Result.failure(e))
        }
        return
    }
    override fun onResponse(call: Call, response: Response) {
        (secondary as Continuation<Any?>).resumeWith(Result.success(response))
        return
    }
    override fun invoke (arg: Any?): Unit {
        when (kind) {
            0 -> {
                val builder = arg as DynamicLinkBuilder
                val continuation = secondary as Continuation<Any?>
                val target = primary as Uri
                val params = builder.params
                params.putParcelable("link", target)
                val options = builder.options
                val REGEX_SITE_ID_HOST = "(https:\\/\\/)?[a-z0-9]{3,}\\.app\\.goo\\.gl$"
                val LONG_LIVE_SITE_ID_HOST = "(https:\\/\\/)?[a-z0-9]{3,}\\.page\\.link$"
                if ("https://links.example".matches(REGEX_SITE_ID_HOST.toRegex()) || ("https://links.example".matches(LONG_LIVE_SITE_ID_HOST.toRegex()))) {
                    options.putString("domain", "https://links.example".replace("https://", ""))
                }
                options.putString("domainUriPrefix", "https://links.example")
                // putAll merges each bundle into params, so keys already present are overwritten.
                params.putAll(Bundle().apply { putInt("efr", 1) })
                params.putAll(Bundle().apply { putString("apn", "com.example.app"); putInt("amv", 1); putParcelable("afl", Uri.parse("https://play.google.com/store/apps/details?id=com.example.app")) })
                params.putAll(Bundle().apply { putString("utm_source", "android"); putString("utm_medium", "social"); putString("utm_campaign", "openApp") })
                // apiKey must already be in options before invoke; otherwise this throws before
                // any write is started.
                if (options.getString("apiKey") == null) {
                    throw IllegalArgumentException("Missing API key. Set with setApiKey().")
                }
                val client = builder.client
                val dl = options.getParcelable<Uri>("dynamicLink")
                // Throws only when both domainUriPrefix and dynamicLink are absent.
                if (TextUtils.isEmpty(options.getString("domainUriPrefix")) && dl == null) {
                    throw IllegalArgumentException("FDL domain is missing. Set with setDomainUriPrefix() or setDynamicLinkDomain().")
                }
                val task: Task<*> = client.api.doWrite(DynamicLinkWriteRequest(options))
                // Success passes through ResultForwarder inside a MultiHolder; failure resumes the
                // same continuation through TaskContinuationListener.
                task.addOnSuccessListener(MultiHolder(ResultForwarder(continuation, 1), 15)).addOnFailureListener(TaskContinuationListener(continuation))
            }
            1 -> {
                // The argument is only cast, so a value that is not a Throwable throws
                // ClassCastException.
                arg as Throwable
                try {
                    (primary as Call).cancel()
                } catch (ignored: Throwable) {
                    // ignored
                }
            }
            2 -> {
                val isChecked = arg as Boolean
                val viewModel = primary as ScheduleSessionViewModel
                val scheduleId = (secondary as ScheduleSessionModel).id
                // Runs in the view model's scope, passing the schedule id and the new checked
                // value to the continuation.
                CoroutineLauncher.launch(viewModel.scope, null, null, SuspendActionContinuation(viewModel, scheduleId, isChecked, null, 1), 3)
            }
            else -> {
                val item = arg as String
                val state = primary as MutableState<LongSentenceShowStatus?>
                val sendAction = PendingActionType.BLOCKLIST_WEBSITE
                val list = listOf(item)
                // Setting state shows the dialog for a single-item list; isSuccess holds a kind 6
                // action with the state, view model and item for later use.
                state.value = LongSentenceShowStatus(isShow = true, selectedFor = list, itemType = sendAction, isSuccess = UiClickAction(6, state, secondary as MainActivityPageViewModel, item))
            }
        }
    }
}
