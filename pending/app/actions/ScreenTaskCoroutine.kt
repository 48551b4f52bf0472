/*
 * Runs one of ten short, non-suspending jobs, chosen by caseIndex, as a two-argument suspend
 * lambda for launch-style builders. The three constructor arguments are untyped slots whose
 * meaning depends on the case. create copies them into a fresh instance for each run, and for
 * cases 4 to 8 it puts the receiver value the builder passes in into the first slot. invoke then
 * calls invokeSuspend directly, which casts the slots and does the work: splitting focus apps into
 * state, logging, camera permission handling, confirm dispatch, action dispatch, finishing crop
 * view updates, showing a view task, or building a typed-sentence challenge.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "UNCHECKED_CAST")

package app.actions

import android.Manifest
import android.app.Activity
import android.content.Context
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.view.WindowManager
import androidx.activity.result.ActivityResultLauncher
import androidx.compose.runtime.MutableState
import androidx.core.content.ContextCompat
import app.analytics.Analytics
import app.context.AppContextHolder
import app.control.Controller
import app.dispatch.ActionDispatcher
import app.dispatch.ActionRecord
import app.common.AppInitializers
import app.logging.NetworkLog
import app.res.StringResources
import app.state.StateStore
import app.state.StatusRecorder
import com.canhub.cropper.CropImageActivity
import com.canhub.cropper.CropImageView
import kotlin.coroutines.Continuation
import kotlin.coroutines.jvm.internal.SuspendLambda
import kotlin.random.Random
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch
import org.syretec.dorsanix.features.blocklistWhitelistPage.components.AppInfo
import org.syretec.dorsanix.features.focusSession.data.FocusChallengeApp
import org.syretec.dorsanix.features.fenroTroDialog.FenroTroViewModel
import org.syretec.dorsanix.features.strictPage.data.LongSentenceEnterTextWithIndexModel

/**
 * Slots by case: 0 apps with installed and website state, 1 three strings, 2 context with view
 * model and launcher, 3 view model with confirmed flag and callback, 4 value with dispatcher and
 * function, 5 scope with controller and store, 6 and 7 scope plus crop types, 8 two view task
 * arguments, and any other index an activity with sentence state and word list.
 */
class ScreenTaskCoroutine(
    firstArg: Any?, // app list, text, context, view model, scope or activity
    private val secondArg: Any?, // state, text, view model, dispatcher, controller, worker job or text
    private val thirdArg: Any?, // state, text, launcher, callback, store, worker result, bitmap or list
    completion: Continuation<Any?>?,
    val caseIndex: Int
) : SuspendLambda(2, completion), Function2<Any?, Continuation<Any?>, Any?> {

    private var firstArg: Any? = firstArg

    /**
     * Leaves the first slot null, which suits cases 4 to 8 because create replaces it with the
     * receiver value before invokeSuspend reads it.
     */
    constructor(
        secondArg: Any?,
        thirdArg: Any?,
        completion: Continuation<Any?>?,
        caseIndex: Int
    ) : this(null, secondArg, thirdArg, completion, caseIndex)

    /**
     * Reorders its arguments into the slots case 3 reads: view model first, confirmed flag second,
     * callback third.
     */
    constructor(
        viewModel: FenroTroViewModel,
        onConfirm: () -> Unit,
        confirmed: MutableState<Boolean>,
        completion: Continuation<Any?>?
    ) : this(viewModel, confirmed, onConfirm, completion, 3)

    /**
     * Returns a new instance on every call, so each run has its own continuation. Any index
     * outside 0 to 8 becomes 9, which invokeSuspend's else branch handles.
     */
    override fun create(value: Any?, completion: Continuation<*>): Continuation<Unit> {
        val continuation = completion as Continuation<Any?>
        return when (caseIndex) {
            0 -> ScreenTaskCoroutine(firstArg, secondArg, thirdArg, continuation, 0)
            1 -> ScreenTaskCoroutine(firstArg, secondArg, thirdArg, continuation, 1)
            2 -> ScreenTaskCoroutine(firstArg, secondArg, thirdArg, continuation, 2)
            3 -> ScreenTaskCoroutine(firstArg, secondArg, thirdArg, continuation, 3)
            // From here through case 8 the receiver value takes the first slot; cases 5 to 7 cast
            // it to CoroutineScope, and case 4 passes it on as the action's value.
            4 -> ScreenTaskCoroutine(value, secondArg, thirdArg, continuation, 4)
            5 -> ScreenTaskCoroutine(value, secondArg, thirdArg, continuation, 5)
            6 -> ScreenTaskCoroutine(value, secondArg, thirdArg, continuation, 6)
            7 -> ScreenTaskCoroutine(value, secondArg, thirdArg, continuation, 7)
            8 -> ScreenTaskCoroutine(value, secondArg, thirdArg, continuation, 8)
            else -> ScreenTaskCoroutine(firstArg, secondArg, thirdArg, continuation, 9)
        }
    }

    override fun invoke(p1: Any?, p2: Continuation<Any?>): Any? {
        // No branch suspends, so invokeSuspend's return value is the final result: Unit, or a Job
        // in case 5.
        return (create(p1, p2) as ScreenTaskCoroutine).invokeSuspend(Result.success(Unit))
    }

    override fun invokeSuspend(result: Result<Any?>): Any? {
        when (caseIndex) {
            0 -> {
                // getOrThrow rethrows if the run resumed with a failure; the success(Unit) from
                // invoke passes through. Every case makes this check before doing any work.
                result.getOrThrow()

                // Installed apps are those with isWebsite false. A null package name or name
                // becomes an empty string, so an app with both null yields AppInfo("", ""). Input
                // order is kept.
                val resolvedInstalled = (firstArg as List<FocusChallengeApp>)
                    .filter { !it.isWebsite }
                    .map { AppInfo(it.packageName ?: "", it.name ?: "") }
                (secondArg as MutableState<Any?>).value = resolvedInstalled

                // Websites keep their FocusChallengeApp type, and the two states split the list
                // between them: three apps with one website give two AppInfo entries and one
                // website entry.
                val resolvedWebsiteList = (firstArg as List<FocusChallengeApp>).filter { it.isWebsite }
                (thirdArg as MutableState<Any?>).value = resolvedWebsiteList
                return Unit
            }

            1 -> {
                result.getOrThrow()
                // Inputs a, b and c produce "a _ b_c"; any slot that is not a String throws
                // ClassCastException.
                NetworkLog.log("${firstArg as String} _ ${secondArg as String}_${thirdArg as String}")
                return Unit
            }

            2 -> {
                result.getOrThrow()

                // With camera permission already granted, the view model receives
                // AppInitializers(15); otherwise the launcher requests the permission and nothing
                // is dispatched here.
                if (ContextCompat.checkSelfPermission(firstArg as Context, Manifest.permission.CAMERA) ==
                    PackageManager.PERMISSION_GRANTED
                ) {
                    (secondArg as FenroTroViewModel)
                        .dispatcher.dispatch(AppInitializers(15))
                } else {
                    (thirdArg as ActivityResultLauncher<String>)
                        .launch(
                            Manifest.permission.CAMERA
                        )
                }
                return Unit
            }

            3 -> {
                result.getOrThrow()

                // Nothing happens unless the confirmed flag is true. AppInitializers(16) is
                // dispatched before the callback runs.
                if ((secondArg as MutableState<Boolean>).value) {
                    (firstArg as FenroTroViewModel)
                        .dispatcher.dispatch(AppInitializers(16))
                    (thirdArg as () -> Unit).invoke()
                }
                return Unit
            }

            4 -> {
                result.getOrThrow()

                // The receiver value, possibly null, is paired with the function in an
                // ActionRecord and handed to the dispatcher.
                val value = firstArg

                (secondArg as ActionDispatcher).dispatch(
                    ActionRecord(thirdArg as Function2<Any?, Any?, Any?>, value, 0)
                )
                return Unit
            }

            5 -> {
                result.getOrThrow()

                val scope = firstArg as CoroutineScope
                val controller = secondArg as Controller
                val store = thirdArg as StateStore
                // Both recorders start UNDISPATCHED, so each runs on the caller's thread until its
                // first suspension, recorder 1 before recorder 2. Only the second Job is returned
                // as this coroutine's result.
                scope.launch(start = CoroutineStart.UNDISPATCHED, block = StatusRecorder(controller, store, null, 1))
                return scope.launch(start = CoroutineStart.UNDISPATCHED, block = StatusRecorder(controller, store, null, 2))
            }

            6 -> {
                val saveResult = thirdArg as t5.a_2
                result.getOrThrow()

                val scope = firstArg as CoroutineScope
                var cropView: CropImageView? = null
                // The view is used only while the scope is active and the reference still yields a
                // CropImageView; the also call captures that view for the branch below.
                val hasScopeAndView =
                    scope.isActive && ((secondArg as t5.b_2).b.get() as CropImageView?).also { cropView = it } != null

                if (hasScopeAndView) {
                    cropView!!.M0 = null
                    cropView!!.h()
                    val listener = cropView!!.C0
                    // The listener is called only when one is set, and it must be a
                    // CropImageActivity or the cast throws.
                    if (listener != null) {
                        val cropPoints = cropView!!.cropPoints
                        val cropRect = cropView!!.cropRect
                        val wholeImageRect = cropView!!.wholeImageRect
                        val rotatedDegrees = cropView!!.rotatedDegrees
                        (listener as CropImageActivity).r(
                            saveResult.b, saveResult.c, saveResult.d
                        )
                    }
                } else {
                    // When the scope is no longer active or the view is gone, the result's bitmap
                    // is recycled instead of being handed to a view.
                    saveResult.a?.recycle()
                }
                return Unit
            }

            7 -> {
                val setBitmapRequest = thirdArg as t5.c_2
                result.getOrThrow()

                val scope = firstArg as CoroutineScope
                var cropView: CropImageView? = null
                val hasScopeAndView =
                    scope.isActive && ((secondArg as t5.d_2).e.get() as CropImageView?).also { cropView = it } != null

                if (hasScopeAndView) {
                    cropView!!.L0 = null
                    cropView!!.h()
                    val error = setBitmapRequest.g
                    // A null error means the load succeeded; only then are the request's values
                    // copied onto the view and the image set.
                    if (error == null) {
                        val sampleSize = setBitmapRequest.d
                        cropView!!.M = sampleSize
                        cropView!!.m0 = setBitmapRequest.e
                        cropView!!.n0 = setBitmapRequest.f
                        cropView!!.f(
                            setBitmapRequest.b,
                            0,
                            setBitmapRequest.a,
                            setBitmapRequest.c,
                            sampleSize,
                        )
                    }
                    if (cropView!!.B0 != null) {
                        val activityImageSetListener = cropView!!.B0 as CropImageActivity
                        // Without an error, the activity's options can override the crop rect and,
                        // when positive, the rotation; a rotation of 0 leaves the view's own
                        // value. With an error, the listener receives it in place of a result.
                        if (error == null) {
                            val cropRect = activityImageSetListener.cropImageOptions.T0
                            if (cropRect != null) {
                                val cropView = activityImageSetListener.A0
                                if (cropView != null) {
                                    cropView.cropRect = cropRect
                                }
                            }
                            val rotatedDegrees = activityImageSetListener.cropImageOptions.U0
                            if (rotatedDegrees > 0) {
                                val cropView = activityImageSetListener.A0
                                if (cropView != null) {
                                    cropView.rotatedDegrees = rotatedDegrees
                                }
                            }
                            if (activityImageSetListener.cropImageOptions.d1) {
                                activityImageSetListener.q()
                            }
                        } else {
                            activityImageSetListener.r(null, error, 1)
                        }
                    }
                } else {
                    // The same release path as case 6, used when no view can take the bitmap.
                    setBitmapRequest.b?.recycle()
                }
                return Unit
            }

            8 -> {
                result.getOrThrow()

                // The receiver value in the first slot is not read in this case.
                BlockedAppViewsTask(secondArg, thirdArg).show()
                return Unit
            }

            else -> {
                result.getOrThrow()

                (firstArg as Activity).window.setFlags(
                    /* flags = */ WindowManager.LayoutParams.FLAG_SECURE,
                    /* mask = */ WindowManager.LayoutParams.FLAG_SECURE,
                )
                Analytics.logAnalyticsEvent("longSentence", "LongSentenceHome", "show")
                val context = AppContextHolder.getAppContext()
                // Nineteen strings are cleaned the same way, and list order decides which third
                // each sentence falls in. With 19 entries, third is 6, so the picks come from
                // indexes 0–5, 6–11 and 12–18, and the last range takes the remainder.
                val resolvedSentences = listOf(
                    context.getString(StringResources.long_sentence_1).replace("[^a-zA-Z0-9.]", "").replace("\u2019", ""),
                    context.getString(StringResources.long_sentence_2).replace("[^a-zA-Z0-9.]", "").replace("\u2019", ""),
                    context.getString(StringResources.long_sentence_3).replace("[^a-zA-Z0-9.]", "").replace("\u2019", ""),
                    context.getString(StringResources.long_sentence_4).replace("[^a-zA-Z0-9.]", "").replace("\u2019", ""),
                    context.getString(StringResources.long_sentence_5).replace("[^a-zA-Z0-9.]", "").replace("\u2019", ""),
                    context.getString(StringResources.long_sentence_6).replace("[^a-zA-Z0-9.]", "").replace("\u2019", ""),
                    context.getString(StringResources.long_sentence_7).replace("[^a-zA-Z0-9.]", "").replace("\u2019", ""),
                    context.getString(StringResources.long_sentence_9).replace("[^a-zA-Z0-9.]", "").replace("\u2019", ""),
                    context.getString(StringResources.long_sentence_10).replace("[^a-zA-Z0-9.]", "").replace("\u2019", ""),
                    context.getString(StringResources.long_sentence_11).replace("[^a-zA-Z0-9.]", "").replace("\u2019", ""),
                    context.getString(StringResources.long_sentence_13).replace("[^a-zA-Z0-9.]", "").replace("\u2019", ""),
                    context.getString(StringResources.long_sentence_14).replace("[^a-zA-Z0-9.]", "").replace("\u2019", ""),
                    context.getString(StringResources.long_sentence_15).replace("[^a-zA-Z0-9.]", "").replace("\u2019", ""),
                    context.getString(StringResources.long_sentence_16).replace("[^a-zA-Z0-9.]", "").replace("\u2019", ""),
                    context.getString(StringResources.long_sentence_17).replace("[^a-zA-Z0-9.]", "").replace("\u2019", ""),
                    context.getString(StringResources.long_sentence_18).replace("[^a-zA-Z0-9.]", "").replace("\u2019", ""),
                    context.getString(StringResources.long_sentence_19).replace("[^a-zA-Z0-9.]", "").replace("\u2019", ""),
                    context.getString(StringResources.long_sentence_20).replace("[^a-zA-Z0-9.]", "").replace("\u2019", ""),
                    context.getString(StringResources.long_sentence_21).replace("[^a-zA-Z0-9.]", "").replace("\u2019", ""),
                )
                // One sentence from each third of the list
                val third = resolvedSentences.size / 3
                (secondArg as MutableState<String>).value =
                    "${resolvedSentences[Random.nextInt(third)]} ${resolvedSentences[Random.nextInt(resolvedSentences.size / 3, resolvedSentences.size / 3 * 2)]} ${resolvedSentences[Random.nextInt(resolvedSentences.size / 3 * 2, resolvedSentences.size)]}"
                (thirdArg as MutableList<LongSentenceEnterTextWithIndexModel>).apply {
                    // Clearing first removes the words of any earlier sentence, so indexes restart
                    // at 0.
                    clear()
                    // Lowercasing and splitting on single spaces gives one model per word with its
                    // position: "Ab cd" yields ("ab", 0) and ("cd", 1). Two adjacent spaces would
                    // produce an empty word.
                    val unsplit = (secondArg as MutableState<String>).value.lowercase()
                    addAll(
                        unsplit.split(" ").mapIndexed { index, s ->
                            LongSentenceEnterTextWithIndexModel(
                                s,
                                index
                            )
                        }
                    )
                }
                return Unit
            }
        }
    }
}
