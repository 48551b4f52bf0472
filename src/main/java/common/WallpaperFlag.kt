package common

/**
 * Whether the custom wallpaper was switched on in this process; MainActivityPageState takes it as
 * the default of isAccessibilitySkip. (pending/app/ui/common/ScreenHelpersKt.kt:1045 declares the
 * same variable; when that file comes back it should use this one.)
 */
var isWallpaperEnabled = false
