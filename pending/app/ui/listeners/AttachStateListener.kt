/*
 * Runs one of several attach or detach reactions, picked by the integer type, on behalf of the
 * object in target, which each branch casts to the type it expects. Types 0 and 4 add
 * accessibility-manager listeners on attach and remove them on detach. Type 1 requests insets once
 * on attach. Types 2 and 3 drop a global layout listener on detach. Type 5 disposes a deferred
 * view unless an ancestor opts out. Any other type cancels a Job.
 */
package app.ui.listeners

import android.view.View
import app.accessibility.TouchExplorationListener
import app.coroutine.Job
import app.layout.LayoutObserverHost
import app.layout.TreeObserverHost
import app.platform.AccessibilityHolder
import app.platform.DeferredView
import app.sequence.Sequences
import app.viewcompat.ViewInsets
import app.viewcompat.ViewParents
import app.viewtags.ViewTags

/**
 * A cast to the wrong target type for the given type value throws ClassCastException at the first
 * event, so the pair must be created together.
 */
class AttachStateListener(
    val target: Any,
    val type: Int
) : View.OnAttachStateChangeListener {

    override fun onViewAttachedToWindow(v: View) {
        when (type) {
            0 -> {
                val view = target as AccessibilityView
                val manager = view.accessibilityManager
                val touchListener = view.touchListener
                // Registration happens only while the view is still attached and both the listener
                // and the manager exist; otherwise nothing is added.
                if (touchListener != null && manager != null && view.isAttachedToWindow) {
                    manager.addTouchExplorationStateChangeListener(TouchExplorationListener(touchListener))
                }
            }

            1 -> {
                val view = target as View
                // Unregisters before requesting insets, so the request runs on the first attach
                // only.
                view.removeOnAttachStateChangeListener(this)
                ViewInsets.requestApplyInsets(view)
            }

            2 -> {}
            3 -> {}
            4 -> {
                val view = target as AccessibilityHolder
                val manager = view.manager
                manager.addAccessibilityStateChangeListener(view.stateListener)
                // Both listeners added here are removed in the matching detach branch, keeping
                // each registration paired.
                manager.addTouchExplorationStateChangeListener(view.touchListener)
            }
        }
    }

    override fun onViewDetachedFromWindow(v: View) {
        when (type) {
            0 -> {
                val view = target as AccessibilityView
                val touchListener = view.touchListener
                if (touchListener != null) {
                    val manager = view.accessibilityManager
                    if (manager != null) {
                        // Removal passes a new wrapper around the same touch listener rather than
                        // the instance added on attach.
                        manager.removeTouchExplorationStateChangeListener(
                            TouchExplorationListener(
                                touchListener
                            )
                        )
                    }
                }
            }

            1 -> {}
            2 -> {
                val view = target as LayoutObserverHost
                val viewTreeObserver = view.observer
                if (viewTreeObserver != null) {
                    // A dead observer throws IllegalStateException on use, so the view's current
                    // observer replaces it before the listener is removed.
                    if (!viewTreeObserver.isAlive) {
                        view.observer = v.viewTreeObserver
                    }
                    view.observer!!.removeGlobalOnLayoutListener(view.listener)
                }
                // Both observer branches unregister this listener after one detach, so a later
                // re-attach gets no further callbacks.
                v.removeOnAttachStateChangeListener(this)
                return
            }

            3 -> {
                val view = target as TreeObserverHost
                val viewTreeObserver = view.observer
                if (viewTreeObserver != null) {
                    if (!viewTreeObserver.isAlive) {
                        view.observer = v.viewTreeObserver
                    }
                    view.observer!!.removeGlobalOnLayoutListener(view.listener)
                }
                v.removeOnAttachStateChangeListener(this)
                return
            }

            4 -> {
                val view = target as AccessibilityHolder
                // Pending work on the handler is cancelled before the listeners go, so the
                // runnable does not fire after detach.
                view.handler.removeCallbacks(view.runnable)
                val manager = view.manager
                manager.removeAccessibilityStateChangeListener(view.stateListener)
                manager.removeTouchExplorationStateChangeListener(view.touchListener)
            }

            5 -> {
                val deferredView = target as DeferredView

                // Skip disposal when any ancestor view carries the Boolean tag set to true
                val iterator = Sequences.generate(deferredView.parent, ViewParents.parentOf).iterator()
                var isIgnored = false
                while (iterator.hasNext()) {
                    val parent = iterator.next()
                    // Ancestors that are not Views carry no tags, so they are passed over while
                    // the walk continues upward.
                    if (parent !is View) {
                        continue
                    }
                    val flag = parent.getTag(ViewTags.visibleKey) as? Boolean
                    // A missing tag or a non-Boolean value yields null, which counts as not set.
                    if (flag == true) {
                        isIgnored = true
                        break
                    }
                }

                if (!isIgnored) {
                    deferredView.dispose()
                }
            }

            else -> {
                // Any type not matched above ends up here, and the Job is cancelled with no cause.
                v.removeOnAttachStateChangeListener(this)
                (target as Job).cancel(null)
            }
        }
    }
}
