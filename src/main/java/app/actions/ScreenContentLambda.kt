/*
 * Turns one function object into either a list-removal action or one of several small Compose
 * screen pieces, depending on a fixed case index. `invoke` reads its two arguments as a package
 * and app name in case 5. In every other case it reads them as a composer and change flags and
 * runs the matching private composable with the captured value. `capture` and `caseIndex` are set
 * once at construction and must agree in type. Each composable draws only from its one parameter
 * and app resources, with sizes passed through `scaledDp` and `scaledSp`.
 */
package app.actions

import android.app.Activity
import android.content.Intent
import android.provider.Settings

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.foundation.layout.Box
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
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

import coil.compose.AsyncImage

import dimens.scaledDp
import dimens.scaledSp
import player.VideoPlayer
import theme.AppTypography
import toast.ToastInfo
import toggle.ToggleSwitch
import video.VideoSource

import org.syretec.dorsanix.R
import org.syretec.dorsanix.features.blocklistWhitelistPage.model.SupportedBrowserItem
import org.syretec.dorsanix.features.calsaRoWindow.component.Wallpaper
import org.syretec.dorsanix.features.mainActivityPage.MainActivityPageViewModel
import org.syretec.dorsanix.features.scheduleSession.data.ScheduleSessionPreset

/**
 * `capture` must fit `caseIndex`: a `() -> Unit` for 0, an `Activity` for 1, a
 * `ScheduleSessionPreset` for 2, a `VideoSource` for 3, a `ToastInfo` for 4, a
 * `MainActivityPageViewModel` for 5, a `SupportedBrowserItem` for 6, and a `Wallpaper` otherwise.
 * A mismatch only surfaces as a `ClassCastException` when `invoke` runs.
 */
class ScreenContentLambda(
    val capture: Any?,
    val caseIndex: Int
) : (Any?, Any?) -> Any? {
    /**
     * Every path returns `Unit`, so callers get no result beyond the side effect or the emitted
     * UI.
     */
    override fun invoke(first: Any?, second: Any?): Any? {
        // Case 5 takes (packageName, appName); every other case is composable content taking (Composer, changed).
        if (caseIndex == 5) {
            // These are non-null casts, so a null or non-String argument throws before the view
            // model is touched.
            val packageName = first as String
            val appName = second as String
            (capture as MainActivityPageViewModel).removePackageFromList(packageName, appName)
            // Returning here keeps the removal case from reaching the composer cast below, where a
            // String argument would fail.
            return Unit
        }
        // The `when` is only evaluated once the content is run with a composer, so a bad `capture`
        // type fails during composition rather than here.
        val content: @Composable () -> Unit = {
            when (caseIndex) {
                0 -> {
                    // At runtime only the function arity of `capture` can be checked, so a wrong
                    // return type would not fail here.
                    @Suppress("UNCHECKED_CAST")
                    ChallengeHistoryHeader(capture as () -> Unit)
                }
                1 -> AccessibilityStatusCard(capture as Activity)
                2 -> PresetCard(capture as ScheduleSessionPreset)
                3 -> VideoCard(capture as VideoSource)
                4 -> ToastContent(capture as ToastInfo)
                // Index 7 and any other unmatched value, negatives included, go to the wallpaper
                // branch, so an unexpected index fails on the `Wallpaper` cast.
                6 -> SupportedBrowserRow(capture as SupportedBrowserItem)
                else -> WallpaperImage(capture as Wallpaper)
            }
        }
        // A composable lambda is compiled to a (Composer, Int) function, so it is run with the given composer.
        @Suppress("UNCHECKED_CAST")
        (content as (Composer, Int) -> Unit).invoke(first as Composer, (second as Number).toInt())
        // Reached only after the content has emitted its UI into the supplied composer.
        return Unit
    }
}

/**
 * Stacks a full-width centred title and a back icon in one `Box`. Because the title spans the
 * whole width, it stays centred on the screen whatever the icon's size.
 */
@Composable
private fun ChallengeHistoryHeader(onBack: () -> Unit) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.scaledDp)
    ) {
        Text(
            text = stringResource(R.string.challenge_history),
            modifier = Modifier.fillMaxWidth(),
            style = AppTypography.bodyMedium.copy(
                color = colorResource(R.color.color_14213D),
                fontSize = 18.scaledSp.sp,
                fontWeight = FontWeight.Medium,
                textAlign = TextAlign.Center,
            )
        )
        // Declared after the title, so it is drawn over it and stays tappable at the start edge.
        Image(
            painter = painterResource(R.drawable.ic_back),
            contentDescription = "Back",
            modifier = Modifier
                .align(Alignment.CenterStart)
                .size(24.scaledDp)
                .composed {
                    // `composed` lets `remember` keep one interaction source per element across
                    // recompositions. `indication = null` removes the press ripple.
                    clickable(
                        interactionSource = remember { MutableInteractionSource() },
                        indication = null,
                        onClick = onBack
                    )
                },
        )
    }
}

/**
 * Always shows the disabled state. The switch is fixed at `checked = false`, so tapping it never
 * flips it and only opens the system accessibility settings.
 */
@Composable
private fun AccessibilityStatusCard(activity: Activity) {
    Column(
        horizontalAlignment = Alignment.CenterHorizontally,
        modifier = Modifier
            .padding(horizontal = 18.scaledDp, vertical = 15.scaledDp)
    ) {
        Row(
            verticalAlignment = Alignment.CenterVertically,
            modifier = Modifier.fillMaxWidth()
        ) {
            Image(
                painter = painterResource(R.drawable.ic_accessibility),
                contentDescription = null,
                modifier = Modifier.size(28.scaledDp),
                contentScale = ContentScale.Crop
            )
            Spacer(modifier = Modifier.width(7.scaledDp))
            // `weight(1f)` gives the label all space left after the icon and spacers, which pushes
            // the switch to the end of the row.
            Text(
                text = stringResource(R.string.accessibility_is_off),
                modifier = Modifier.weight(1f),
                style = AppTypography.bodyMedium.copy(
                    color = colorResource(R.color.color_FF0000),
                    fontSize = 16.scaledSp.sp,
                    fontWeight = FontWeight.Normal,
                    textAlign = TextAlign.Start,
                )
            )
            Spacer(modifier = Modifier.width(12.scaledDp))
            // All four unchecked colours are the same red at 13% alpha. The settings intent is
            // started from the passed `Activity`, so it opens in that activity's task.
            ToggleSwitch(
                checked = false,
                uncheckedTrackColor = colorResource(R.color.color_FF0000).copy(alpha = 0.13f),
                uncheckedBorderColor = colorResource(R.color.color_FF0000).copy(alpha = 0.13f),
                uncheckedThumbColor = colorResource(R.color.color_FF0000).copy(alpha = 0.13f),
                uncheckedIconColor = colorResource(R.color.color_FF0000).copy(alpha = 0.13f),
                onCheckedChange = { activity.startActivity(Intent(Settings.ACTION_ACCESSIBILITY_SETTINGS)) }
            )
        }
        Spacer(modifier = Modifier.size(8.scaledDp))
        Text(
            text = stringResource(R.string.accessibility_status_card_message),
            style = AppTypography.bodyMedium.copy(
                color = colorResource(R.color.color_14213D),
                fontSize = 12.scaledSp.sp,
                fontWeight = FontWeight.Light,
                textAlign = TextAlign.Start,
            )
        )
    }
}

/**
 * Draws the preset's `icon` as text at 28 scaled sp inside a 56-dp rounded tile, with the name and
 * description beside it.
 */
@Composable
private fun PresetCard(preset: ScheduleSessionPreset) {
    Row(
        verticalAlignment = Alignment.CenterVertically,
        modifier = Modifier
            .fillMaxWidth()
            .padding(20.scaledDp)
    ) {
        Box(
            contentAlignment = Alignment.Center,
            modifier = Modifier
                .size(56.scaledDp)
                .clip(RoundedCornerShape(8.scaledDp))
                .background(colorResource(R.color.color_F3F1FF))
        ) {
            Text(
                text = preset.icon,
                style = AppTypography.bodyLarge.copy(
                    fontSize = 28.scaledSp.sp,
                )
            )
        }
        Spacer(modifier = Modifier.width(20.scaledDp))
        // The weight gives the text column the row width left after the 56-dp tile, the 20-dp
        // spacer and the padding.
        Column(
            modifier = Modifier.weight(1f)
        ) {
            Text(
                text = preset.name,
                style = AppTypography.bodyMedium.copy(
                    color = colorResource(R.color.color_14213D),
                    fontSize = 18.scaledSp.sp,
                    fontWeight = FontWeight.Bold,
                )
            )
            Spacer(modifier = Modifier.height(6.scaledDp))
            // Starts from `titleLarge` but overrides colour and size, keeping only that style's
            // other attributes.
            Text(
                text = preset.description,
                style = AppTypography.titleLarge.copy(
                    color = colorResource(R.color.color_53658C),
                    fontSize = 15.scaledSp.sp,
                )
            )
        }
    }
}

/**
 * Plays the source's `uri` in a square 320 scaled-dp area over a rounded light background.
 */
@Composable
private fun VideoCard(source: VideoSource) {
    VideoPlayer(
        Modifier
            .background(colorResource(R.color.color_FBF8FF), RoundedCornerShape(20.scaledDp))
            .size(320.scaledDp),
        source.uri
    )
}

/**
 * `toastMessage` is passed to `stringResource`, so it must be a string resource id, resolved in
 * the current locale.
 */
@Composable
private fun ToastContent(toast: ToastInfo) {
    Box(
        contentAlignment = Alignment.Center,
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 16.scaledDp)
    ) {
        Text(
            text = stringResource(toast.toastMessage),
            style = AppTypography.bodyMedium.copy(
                color = colorResource(R.color.color_803FF1),
                fontSize = 16.scaledSp.sp,
                fontWeight = FontWeight.Normal
            )
        )
    }
}

/**
 * `appIcon` and `appName` are resource ids resolved at composition. The row keeps its default top
 * alignment, so icon and text line up by their top edges.
 */
@Composable
private fun SupportedBrowserRow(item: SupportedBrowserItem) {
    Row(
        modifier = Modifier
            .fillMaxWidth()
            .padding(vertical = 18.scaledDp, horizontal = 15.scaledDp)
    ) {
        Image(
            painter = painterResource(item.appIcon),
            contentDescription = null,
            modifier = Modifier.size(24.scaledDp)
        )
        Spacer(modifier = Modifier.width(12.scaledDp))
        // The explicit `color` argument takes precedence over any colour in `style`.
        Text(
            text = stringResource(item.appName),
            color = colorResource(R.color.color_53658C),
            style = AppTypography.bodyMedium.copy(
                fontSize = 14.scaledSp.sp,
                fontWeight = FontWeight.Normal,
                textAlign = TextAlign.Start,
            )
        )
    }
}

/**
 * Coil loads `imageUrl` asynchronously. Placeholder and error use the same drawable, so a failed
 * load looks like one still in progress, and `Crop` fills the whole area.
 */
@Composable
private fun WallpaperImage(wallpaper: Wallpaper) {
    AsyncImage(
        model = wallpaper.imageUrl,
        contentDescription = null,
        modifier = Modifier.fillMaxSize(),
        placeholder = painterResource(R.drawable.bg_new_image),
        error = painterResource(R.drawable.bg_new_image),
        contentScale = ContentScale.Crop,
    )
}
