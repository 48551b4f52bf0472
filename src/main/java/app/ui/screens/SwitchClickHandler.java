/*
 * Handles toggles on the home switch page: each instance serves one preference picked by variant,
 * and invoke receives the switch's requested boolean. Every branch first logs a click event;
 * turning on while the accessibility service is off only opens accessibility settings, turning on
 * otherwise stores true in AppSharedPrefs, and turning off leaves the preference as it is and
 * writes a LongSentenceShowStatus into the shared MutableState, carrying the preference key and a
 * reset action built on that same state. All thirteen branches share this shape and differ only in
 * event names, key, setter and reset action.
 */
package app.ui.screens;

import android.app.Activity;

import java.util.List;

import androidx.compose.runtime.MutableState;
import kotlin.Unit;
import kotlin.collections.CollectionsKt;
import kotlin.jvm.functions.Function1;

import app.actions.PrefsResetAction;
import callback.Analytics;
import uc.PendingActionType;
import uc.PluginKeys;
import app.util2.SharedUtils;
import accessibility.AccessibilityNavigator;
import blocker.util.BlockerUtils;
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs;
import org.syretec.dorsanix.features.strictPage.data.LongSentenceShowStatus;

public final class SwitchClickHandler implements Function1 {

    // Selects which home page switch this handler serves.
    public final int variant;

    /**
     * Used only as the target for opening accessibility settings, which happens only when a switch
     * is turned on while the service is off.
     */
    public final Activity activity;

    /**
     * Receives a new status object whenever a switch is turned off, replacing its previous value;
     * each PrefsResetAction or StateResetAction built in invoke is constructed with this same
     * state.
     */
    public final MutableState stateLeft;


    public SwitchClickHandler(final Activity activity, final MutableState ref,
                              final N6.a_2 reviewManager, int variant) {
        this.variant = variant;
        this.activity = activity;
        this.stateLeft = ref;
    }

    /**
     * obj is unboxed to boolean at the start of each case, so a null argument throws
     * NullPointerException and a non-Boolean throws ClassCastException before any event is logged.
     */
    @Override
    public final Object invoke(Object obj) {
        Unit unit = Unit.INSTANCE;
        MutableState mutableState = this.stateLeft;
        Activity activity = this.activity;
        final boolean enabled;

        // Values 0 to 11 pick a named switch; any other value, for example 12 or -1, runs the
        // default branch for block_video_search.
        switch (variant) {
            // Variant 0, key block_yt_shorts. Trace with the service off: invoke(true) logs
            // clicked_block_yt_shorts_, opens settings and writes nothing; invoke(false) passes
            // the check, logs block_yt_shorts_ and publishes a status holding block_yt_shorts with
            // PrefsResetAction code 28.
            case 0:
                enabled = (boolean) obj;
                // The clicked_ event is logged for every toggle, including ones later redirected
                // to settings, so it can be logged more often than the block_yt_shorts_ event
                // further down.
                Analytics.logSwitchEvent(
                        "clicked_block_yt_shorts_", "switch", "HomeSwitchPage",
                        enabled
                );
                // The redirect applies only to turning on; a request to turn off skips it even
                // with the service off, because the condition also requires enabled to be true.
                if (!BlockerUtils.INSTANCE.isAccessibilityServiceEnabled() && enabled) {
                    SharedUtils.logAnalyticsEvent("switch", "HomeSwitchPage",
                            "accessibility_permission_from_switch");
                    // No preference is written on this path, so after the service is granted the
                    // switch must be toggled again for BLOCK_YT_SHORTS to be stored.
                    AccessibilityNavigator.INSTANCE.openAccessibilitySettings(activity);
                } else {
                    // Reached for every turn-off request and for a turn-on with the service
                    // running; this second event carries the same enabled value as the first.
                    Analytics.logSwitchEvent(
                            "block_yt_shorts_", "switch", "HomeSwitchPage",
                            enabled
                    );
                    // Turning off never calls a setter with false here; the preference keeps its
                    // value and only the shared state changes, to a status whose first argument is
                    // true and whose key list holds the single entry block_yt_shorts.
                    if (!enabled) {
                        PendingActionType pendingActionType = PendingActionType.SWITCH;
                        // Like the other cases, this passes SWITCH and one key named after its
                        // own preference.
                        List appList = CollectionsKt.listOf("block_yt_shorts");
                        // The reset action is built on the same state the status is written to,
                        // with code 28, which no other case uses.
                        PrefsResetAction prefsResetAction = new PrefsResetAction(mutableState, 28);

                        // The buddy passed is the default; the status picks the enabled one itself.
                        mutableState.setValue(
                                new LongSentenceShowStatus(
                                        true, PluginKeys.LONG_SENTENCE, appList, pendingActionType,
                                        prefsResetAction
                                )
                        );
                    } else {
                        // Turning on stores true at once, with nothing placed in the shared state.
                        AppSharedPrefs.INSTANCE.setBLOCK_YT_SHORTS(true);
                    }
                }
                // Every path returns Unit.INSTANCE, so the caller cannot tell a redirect to
                // settings from a stored change.
                return unit;

            // Variant 1, key block_insta_reels, events clicked_block_insta_reels_ then
            // block_insta_reels_. Its off path uses StateResetAction with code 0 rather than a
            // PrefsResetAction; its on path calls setBLOCK_INSTA_REELS(true).
            case 1:
                enabled = (boolean) obj;
                Analytics.logSwitchEvent("clicked_block_insta_reels_", "switch", "HomeSwitchPage",
                        enabled);

                if (!BlockerUtils.INSTANCE.isAccessibilityServiceEnabled() && enabled) {
                    SharedUtils.logAnalyticsEvent("switch", "HomeSwitchPage",
                            "accessibility_permission_from_switch");
                    AccessibilityNavigator.INSTANCE.openAccessibilitySettings(activity);
                } else {
                    Analytics.logSwitchEvent("block_insta_reels_", "switch", "HomeSwitchPage",
                            enabled);
                    // As in case 0, the false branch leaves BLOCK_INSTA_REELS as it was; only the
                    // status in the shared state changes.
                    if (!enabled) {
                        PendingActionType pendingActionType = PendingActionType.SWITCH;
                        List appList = CollectionsKt.listOf("block_insta_reels");
                        // StateResetAction appears in just three cases, with code 0 here, 2 for
                        // insta search and 1 for shopping; each is bound to the shared state.
                        StateResetAction lambdaModel = new StateResetAction(mutableState, 0);
                        mutableState.setValue(
                                new LongSentenceShowStatus(
                                        true, PluginKeys.LONG_SENTENCE, appList, pendingActionType,
                                        lambdaModel
                                )
                        );
                    } else {
                        AppSharedPrefs.INSTANCE.setBLOCK_INSTA_REELS(true);
                    }
                }
                return unit;
            // Variant 2, key block_insta_search, events clicked_block_insta_search_ then
            // block_insta_search_; off publishes the key with StateResetAction code 2, on calls
            // setBLOCK_INSTA_SEARCH(true).
            case 2:
                enabled = (boolean) obj;
                Analytics.logSwitchEvent(
                        "clicked_block_insta_search_", "switch", "HomeSwitchPage",
                        enabled
                );
                if (!BlockerUtils.INSTANCE.isAccessibilityServiceEnabled() && enabled) {
                    SharedUtils.logAnalyticsEvent("switch", "HomeSwitchPage",
                            "accessibility_permission_from_switch");
                    AccessibilityNavigator.INSTANCE.openAccessibilitySettings(activity);
                } else {
                    Analytics.logSwitchEvent(
                            "block_insta_search_", "switch", "HomeSwitchPage",
                            enabled
                    );
                    if (!enabled) {
                        PendingActionType pendingActionType = PendingActionType.SWITCH;
                        List appList = CollectionsKt.listOf("block_insta_search");
                        StateResetAction lambdaModel = new StateResetAction(mutableState, 2);
                        mutableState.setValue(
                                new LongSentenceShowStatus(
                                        true, PluginKeys.LONG_SENTENCE, appList, pendingActionType,
                                        lambdaModel
                                )
                        );
                    } else {
                        AppSharedPrefs.INSTANCE.setBLOCK_INSTA_SEARCH(true);
                    }
                }
                return unit;
            // Variant 3, key block_snapchat_stories. With the service running, invoke(false) logs
            // both events and publishes the key with PrefsResetAction code 25, while invoke(true)
            // logs both events and calls setBLOCK_SNAPCHAT_STORIES(true).
            case 3:
                enabled = (boolean) obj;
                Analytics.logSwitchEvent(
                        "clicked_block_snapchat_stories_", "switch", "HomeSwitchPage",
                        enabled
                );
                if (!BlockerUtils.INSTANCE.isAccessibilityServiceEnabled() && enabled) {
                    SharedUtils.logAnalyticsEvent("switch", "HomeSwitchPage",
                            "accessibility_permission_from_switch");
                    AccessibilityNavigator.INSTANCE.openAccessibilitySettings(activity);
                } else {
                    Analytics.logSwitchEvent(
                            "block_snapchat_stories_", "switch", "HomeSwitchPage",
                            enabled
                    );
                    if (!enabled) {
                        PendingActionType pendingActionType = PendingActionType.SWITCH;
                        List appList = CollectionsKt.listOf("block_snapchat_stories");
                        PrefsResetAction prefsResetAction = new PrefsResetAction(mutableState, 25);

                        mutableState.setValue(
                                new LongSentenceShowStatus(
                                        true, PluginKeys.LONG_SENTENCE, appList, pendingActionType,
                                        prefsResetAction
                                )
                        );
                    } else {
                        AppSharedPrefs.INSTANCE.setBLOCK_SNAPCHAT_STORIES(true);
                    }
                }
                return unit;
            // Variant 4, key social_media_filter; its event names and key have no block_ prefix.
            // Off publishes the key with PrefsResetAction code 17, on calls
            // setSOCIAL_MEDIA_FILTER(true).
            case 4:
                enabled = (boolean) obj;
                Analytics.logSwitchEvent(
                        "clicked_social_media_filter_", "switch", "HomeSwitchPage",
                        enabled
                );


                if (!BlockerUtils.INSTANCE.isAccessibilityServiceEnabled() && enabled) {
                    SharedUtils.logAnalyticsEvent("switch", "HomeSwitchPage",
                            "accessibility_permission_from_switch");
                    AccessibilityNavigator.INSTANCE.openAccessibilitySettings(activity);
                } else {
                    Analytics.logSwitchEvent(
                            "social_media_filter_", "switch", "HomeSwitchPage",
                            enabled
                    );
                    if (!enabled) {
                        PendingActionType pendingActionType = PendingActionType.SWITCH;
                        List appList = CollectionsKt.listOf("social_media_filter");

                        PrefsResetAction prefsResetAction = new PrefsResetAction(mutableState, 17);
                        mutableState.setValue(
                                new LongSentenceShowStatus(
                                        true, PluginKeys.LONG_SENTENCE, appList, pendingActionType,
                                        prefsResetAction
                                )
                        );
                    } else {
                        AppSharedPrefs.INSTANCE.setSOCIAL_MEDIA_FILTER(true);
                    }
                }
                return unit;
            // Variant 5, key ai_apps_filter. Trace: invoke(true) with the service running logs
            // clicked_ai_apps_filter_ and ai_apps_filter_, then calls setAI_APPS_FILTER(true);
            // invoke(false) publishes the key with PrefsResetAction code 22.
            case 5:
                enabled = (boolean) obj;
                Analytics.logSwitchEvent(
                        "clicked_ai_apps_filter_", "switch", "HomeSwitchPage",
                        enabled
                );
                if (!BlockerUtils.INSTANCE.isAccessibilityServiceEnabled() && enabled) {
                    SharedUtils.logAnalyticsEvent("switch", "HomeSwitchPage",
                            "accessibility_permission_from_switch");
                    AccessibilityNavigator.INSTANCE.openAccessibilitySettings(activity);
                } else {
                    Analytics.logSwitchEvent(
                            "ai_apps_filter_", "switch", "HomeSwitchPage",
                            enabled
                    );
                    if (!enabled) {
                        PendingActionType pendingActionType = PendingActionType.SWITCH;
                        List appList = CollectionsKt.listOf("ai_apps_filter");
                        PrefsResetAction prefsResetAction = new PrefsResetAction(mutableState, 22);

                        mutableState.setValue(
                                new LongSentenceShowStatus(
                                        true, PluginKeys.LONG_SENTENCE, appList, pendingActionType,

                                        prefsResetAction
                                )
                        );
                    } else {
                        AppSharedPrefs.INSTANCE.setAI_APPS_FILTER(true);
                    }
                }
                return unit;
            // Variant 6, key gambling_filter. Off publishes the key with PrefsResetAction code 24
            // whether or not the service is running; on calls setGAMBLING_FILTER(true) only when
            // it is.
            case 6:
                enabled = (boolean) obj;
                Analytics.logSwitchEvent(
                        "clicked_gambling_filter_", "switch", "HomeSwitchPage",
                        enabled
                );
                if (!BlockerUtils.INSTANCE.isAccessibilityServiceEnabled() && enabled) {
                    SharedUtils.logAnalyticsEvent("switch", "HomeSwitchPage",
                            "accessibility_permission_from_switch");
                    AccessibilityNavigator.INSTANCE.openAccessibilitySettings(activity);
                } else {
                    Analytics.logSwitchEvent(
                            "gambling_filter_", "switch", "HomeSwitchPage",
                            enabled
                    );
                    if (!enabled) {
                        PendingActionType pendingActionType = PendingActionType.SWITCH;
                        List appList = CollectionsKt.listOf("gambling_filter");
                        PrefsResetAction prefsResetAction = new PrefsResetAction(mutableState, 24);

                        mutableState.setValue(
                                new LongSentenceShowStatus(
                                        true, PluginKeys.LONG_SENTENCE, appList, pendingActionType,
                                        prefsResetAction
                                )
                        );
                    } else {
                        AppSharedPrefs.INSTANCE.setGAMBLING_FILTER(true);
                    }
                }
                return unit;
            // Variant 7, key entertainment_filter. Trace with the service off: invoke(false) logs
            // clicked_entertainment_filter_ and entertainment_filter_ and publishes the key with
            // PrefsResetAction code 16; invoke(true) only opens settings.
            case 7:
                enabled = (boolean) obj;
                Analytics.logSwitchEvent(
                        "clicked_entertainment_filter_", "switch", "HomeSwitchPage",
                        enabled
                );
                if (!BlockerUtils.INSTANCE.isAccessibilityServiceEnabled() && enabled) {
                    SharedUtils.logAnalyticsEvent("switch", "HomeSwitchPage",
                            "accessibility_permission_from_switch");
                    AccessibilityNavigator.INSTANCE.openAccessibilitySettings(activity);
                } else {
                    Analytics.logSwitchEvent(
                            "entertainment_filter_", "switch", "HomeSwitchPage",
                            enabled
                    );
                    if (!enabled) {
                        PendingActionType pendingActionType = PendingActionType.SWITCH;
                        List appList = CollectionsKt.listOf("entertainment_filter");
                        PrefsResetAction prefsResetAction = new PrefsResetAction(mutableState, 16);

                        mutableState.setValue(
                                new LongSentenceShowStatus(
                                        true, PluginKeys.LONG_SENTENCE, appList, pendingActionType,
                                        prefsResetAction
                                )
                        );
                    } else {
                        AppSharedPrefs.INSTANCE.setENTERTAINMENT_FILTER(true);
                    }
                }
                return unit;
            // Variant 8, key shopping_filter; the only case with a filter key whose off path uses
            // StateResetAction, with code 1. On calls setSHOPPING_FILTER(true).
            case 8:
                enabled = (boolean) obj;
                Analytics.logSwitchEvent(
                        "clicked_shopping_filter_", "switch", "HomeSwitchPage",
                        enabled
                );
                if (!BlockerUtils.INSTANCE.isAccessibilityServiceEnabled() && enabled) {
                    SharedUtils.logAnalyticsEvent("switch", "HomeSwitchPage",
                            "accessibility_permission_from_switch");
                    AccessibilityNavigator.INSTANCE.openAccessibilitySettings(activity);
                } else {
                    Analytics.logSwitchEvent(
                            "shopping_filter_", "switch", "HomeSwitchPage",
                            enabled
                    );
                    if (!enabled) {
                        PendingActionType pendingActionType = PendingActionType.SWITCH;
                        List appList = CollectionsKt.listOf("shopping_filter");
                        StateResetAction lambdaModel = new StateResetAction(mutableState, 1);

                        mutableState.setValue(
                                new LongSentenceShowStatus(
                                        true, PluginKeys.LONG_SENTENCE, appList, pendingActionType,
                                        lambdaModel
                                )
                        );
                    } else {
                        AppSharedPrefs.INSTANCE.setSHOPPING_FILTER(true);
                    }
                }
                return unit;
            // Variant 9, key block_unsupported_browser_status; off publishes the key with
            // PrefsResetAction code 18, on calls setBLOCK_UNSUPPORTED_BROWSER_STATUS(true).
            case 9:
                enabled = (boolean) obj;
                Analytics.logSwitchEvent(
                        "clicked_block_unsupported_browser_status_", "switch", "HomeSwitchPage",
                        enabled
                );
                if (!BlockerUtils.INSTANCE.isAccessibilityServiceEnabled() && enabled) {
                    SharedUtils.logAnalyticsEvent("switch", "HomeSwitchPage",
                            "accessibility_permission_from_switch");
                    AccessibilityNavigator.INSTANCE.openAccessibilitySettings(activity);
                } else {
                    Analytics.logSwitchEvent(
                            "block_unsupported_browser_status_", "switch", "HomeSwitchPage",
                            enabled
                    );
                    if (!enabled) {
                        PendingActionType pendingActionType = PendingActionType.SWITCH;
                        List appList = CollectionsKt.listOf("block_unsupported_browser_status");
                        PrefsResetAction prefsResetAction = new PrefsResetAction(mutableState, 18);

                        mutableState.setValue(
                                new LongSentenceShowStatus(
                                        true, PluginKeys.LONG_SENTENCE, appList, pendingActionType,
                                        prefsResetAction
                                )
                        );
                    } else {
                        AppSharedPrefs.INSTANCE.setBLOCK_UNSUPPORTED_BROWSER_STATUS(true);
                    }
                }
                return unit;
            // Variant 10, key block_in_app_browser; off publishes the key with PrefsResetAction
            // code 19, on calls setBLOCK_IN_APP_BROWSER(true).
            case 10:
                enabled = (boolean) obj;
                Analytics.logSwitchEvent(
                        "clicked_block_in_app_browser_", "switch", "HomeSwitchPage",
                        enabled
                );
                if (!BlockerUtils.INSTANCE.isAccessibilityServiceEnabled() && enabled) {
                    SharedUtils.logAnalyticsEvent("switch", "HomeSwitchPage",
                            "accessibility_permission_from_switch");
                    AccessibilityNavigator.INSTANCE.openAccessibilitySettings(activity);
                } else {
                    Analytics.logSwitchEvent(
                            "block_in_app_browser_", "switch", "HomeSwitchPage",
                            enabled
                    );
                    if (!enabled) {
                        PendingActionType pendingActionType = PendingActionType.SWITCH;
                        List appList = CollectionsKt.listOf("block_in_app_browser");
                        PrefsResetAction prefsResetAction = new PrefsResetAction(mutableState, 19);

                        mutableState.setValue(
                                new LongSentenceShowStatus(
                                        true, PluginKeys.LONG_SENTENCE, appList, pendingActionType,
                                        prefsResetAction
                                )
                        );
                    } else {
                        AppSharedPrefs.INSTANCE.setBLOCK_IN_APP_BROWSER(true);
                    }
                }
                return unit;
            // Variant 11, the last explicit case, key block_image_search; off publishes the key
            // with PrefsResetAction code 29, on calls setBLOCK_IMAGE_SEARCH(true).
            case 11:
                enabled = (boolean) obj;
                Analytics.logSwitchEvent(
                        "clicked_block_image_search_", "switch", "HomeSwitchPage",
                        enabled
                );
                if (!BlockerUtils.INSTANCE.isAccessibilityServiceEnabled() && enabled) {
                    SharedUtils.logAnalyticsEvent("switch", "HomeSwitchPage",
                            "accessibility_permission_from_switch");
                    AccessibilityNavigator.INSTANCE.openAccessibilitySettings(activity);
                } else {
                    Analytics.logSwitchEvent(
                            "block_image_search_", "switch", "HomeSwitchPage",
                            enabled
                    );
                    if (!enabled) {
                        PendingActionType pendingActionType = PendingActionType.SWITCH;
                        List appList = CollectionsKt.listOf("block_image_search");
                        PrefsResetAction prefsResetAction = new PrefsResetAction(mutableState, 29);

                        mutableState.setValue(
                                new LongSentenceShowStatus(
                                        true, PluginKeys.LONG_SENTENCE, appList, pendingActionType,
                                        prefsResetAction
                                )
                        );
                    } else {
                        AppSharedPrefs.INSTANCE.setBLOCK_IMAGE_SEARCH(true);
                    }
                }
                return unit;
            // Catches every variant outside 0 to 11 and serves block_video_search; off publishes
            // the key with PrefsResetAction code 21, on calls setBLOCK_VIDEO_SEARCH(true). A new
            // switch needs its own explicit case, since any unmatched value lands here.
            default:
                enabled = (boolean) obj;
                Analytics.logSwitchEvent(
                        "clicked_block_video_search_", "switch", "HomeSwitchPage",
                        enabled
                );
                if (!BlockerUtils.INSTANCE.isAccessibilityServiceEnabled() && enabled) {
                    SharedUtils.logAnalyticsEvent("switch", "HomeSwitchPage",
                            "accessibility_permission_from_switch");
                    AccessibilityNavigator.INSTANCE.openAccessibilitySettings(activity);
                } else {
                    Analytics.logSwitchEvent(
                            "block_video_search_", "switch", "HomeSwitchPage",
                            enabled
                    );
                    if (!enabled) {
                        PendingActionType pendingActionType = PendingActionType.SWITCH;
                        List appList = CollectionsKt.listOf("block_video_search");
                        PrefsResetAction prefsResetAction = new PrefsResetAction(mutableState, 21);

                        mutableState.setValue(
                                new LongSentenceShowStatus(
                                        true, PluginKeys.LONG_SENTENCE, appList, pendingActionType,
                                        prefsResetAction
                                )
                        );
                    } else {
                        AppSharedPrefs.INSTANCE.setBLOCK_VIDEO_SEARCH(true);
                    }
                }
                return unit;
        }
    }
}
