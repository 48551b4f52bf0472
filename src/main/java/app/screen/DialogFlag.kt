package app.screen

/**
 * Whether the block overlay window is attached right now. The overlay sets it after addView and
 * clears it on removal; while it is set the accessibility service drops every event, and
 * BlockOverlay shows no second window. (pending/app/ui/common/ScreenHelpersKt.kt declares the
 * same variable in app.ui.common; when that file comes back it should use this one.)
 */
@Volatile
var isDialogShown = false
