package Dc

/**
 * Written from its callers (the wallpaper picker's `WallpaperImage.IMAGE1.value` ... `IMAGE9`): it
 * exists nowhere in the tree. The nine wallpapers of the block window, each the address of a
 * placeholder image in the app's resources (a solid colour each), which both the picker's tiles and
 * the block window (Coil) load.
 */
enum class WallpaperImage(val value: String) {
    IMAGE1("android.resource://org.syretec.dorsanix/drawable/wallpaper_1"),
    IMAGE2("android.resource://org.syretec.dorsanix/drawable/wallpaper_2"),
    IMAGE3("android.resource://org.syretec.dorsanix/drawable/wallpaper_3"),
    IMAGE4("android.resource://org.syretec.dorsanix/drawable/wallpaper_4"),
    IMAGE5("android.resource://org.syretec.dorsanix/drawable/wallpaper_5"),
    IMAGE6("android.resource://org.syretec.dorsanix/drawable/wallpaper_6"),
    IMAGE7("android.resource://org.syretec.dorsanix/drawable/wallpaper_7"),
    IMAGE8("android.resource://org.syretec.dorsanix/drawable/wallpaper_8"),
    IMAGE9("android.resource://org.syretec.dorsanix/drawable/wallpaper_9"),
}
