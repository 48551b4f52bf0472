/*
 * Builds a wallpaper selection screen with a back row, a switch that turns the custom wallpaper on
 * or off, and a grid of the listed wallpapers. The selected address comes from the
 * selectedWallpaper field of the view model state. Whether a custom wallpaper is in use starts
 * from AppSharedPrefs.CUSTOM_WALLPAPER_ACTIVE and is then kept in local state, which the switch
 * updates and which is also handed to each tile's click action. wallpaperScreen decides which tile
 * is highlighted, and wallpaperItem draws the tile and reports taps through its callback.
 */
package app.evviro.ui

import Dc.WallpaperImage
import Gc.AppTypography
import Lc.Dimens
import androidx.activity.compose.BackHandler
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.grid.LazyVerticalGrid
import androidx.compose.foundation.lazy.grid.items
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Icon
import androidx.compose.material.Surface
import androidx.compose.material.Switch
import androidx.compose.material.SwitchDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp
import org.syretec.dorsanix.R
import com.airbnb.mvrx.compose.collectAsState
import com.airbnb.mvrx.compose.mavericksViewModel
import org.syretec.dorsanix.data.sharePrefs.AppSharedPrefs
import org.syretec.dorsanix.features.calsaRoWindow.CalsaRoWindowViewModel
import org.syretec.dorsanix.features.calsaRoWindow.component.Wallpaper
import calsaro.CalsaRoWindowState
import app.dialogs.UiClickAction
import coil.compose.rememberAsyncImagePainter

/**
 * The addresses are matched against selectedWallpaper (the saved CUSTOM_WALLPAPER, which the block
 * window loads), and the grid shows the tiles in this order.
 */
val wallpapers = listOf(
    Wallpaper("1", WallpaperImage.IMAGE1.value),
    Wallpaper("2", WallpaperImage.IMAGE2.value),
    Wallpaper("3", WallpaperImage.IMAGE3.value),
    Wallpaper("4", WallpaperImage.IMAGE4.value),
    Wallpaper("5", WallpaperImage.IMAGE5.value),
    Wallpaper("6", WallpaperImage.IMAGE6.value),
    Wallpaper("7", WallpaperImage.IMAGE7.value),
    Wallpaper("8", WallpaperImage.IMAGE8.value),
    Wallpaper("9", WallpaperImage.IMAGE9.value),
)

/**
 * Draws nothing unless isShowCustomWallpaper is true, so the caller controls visibility by
 * flipping that state. When no view model is passed, mavericksViewModel resolves one.
 */
@Composable
fun wallpaperScreen(
    isShowCustomWallpaper: MutableState<Boolean>,
    viewModel: CalsaRoWindowViewModel = mavericksViewModel(),
    onBackClick: () -> Unit,
) {
    if (isShowCustomWallpaper.value){
    // Only selectedWallpaper is collected, so this value changes when that address changes and not
    // when other state fields do.
    val state by viewModel.collectAsState(CalsaRoWindowState::selectedWallpaper)
    // The preference is read once, when the screen enters composition. Because this sits inside
    // the if, hiding and showing the screen again reads it afresh.
    val isUseCustomWallpaper = remember { mutableStateOf(AppSharedPrefs.CUSTOM_WALLPAPER_ACTIVE) }
    // While the screen is shown, a system back press runs onBackClick. The wrapper is remembered
    // without keys, so it keeps the onBackClick captured on first composition.
    BackHandler(onBack = remember { { onBackClick() } })
    Column(
        modifier = Modifier
            .fillMaxSize()
            .background(color = colorResource(R.color.color_FBF8FF))
            .padding(Dimens.scaledDp(16))
    ) {
        Row(modifier = Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // The back icon calls the same onBackClick as the system back press, so the user has
            // two ways out of the screen.
            Icon(
                painter = painterResource(R.drawable.ic_back),
                contentDescription = "Back",
                modifier = Modifier.size(Dimens.scaledDp(24)).composed { clickable { onBackClick() } },
                tint = colorResource(R.color.color_14213D)
            )

            Spacer(modifier = Modifier.width(Dimens.scaledDp(16)))

            Text(
                text = stringResource(R.string.select_a_wallpaper),
                style = AppTypography.h5.copy(
                    color = colorResource(R.color.color_14213D),
                    fontSize = Dimens.scaledSize(20).sp,
                    fontWeight = FontWeight.SemiBold
                )
            )
        }
        // SpaceBetween places the label at the start of the row and the switch at the end.
        Row(modifier = Modifier.fillMaxWidth().padding(vertical = Dimens.scaledDp(16)), verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.SpaceBetween) {
            Text(
                text = stringResource(R.string.use_custom_wallpaper),
                style = AppTypography.body1.copy(
                    color = colorResource(R.color.color_14213D),
                    fontSize = Dimens.scaledSize(16).sp
                )
            )

            // The local state is set first so the switch and the tile highlights redraw at once.
            // Then setCustomWallpaperActive passes the same value to the view model.
            Switch(
                checked = isUseCustomWallpaper.value,
                onCheckedChange = {
                    isUseCustomWallpaper.value = it
                    viewModel.setCustomWallpaperActive(it)
                },
                colors = SwitchDefaults.colors(
                    checkedThumbColor = colorResource(R.color.color_803FF1),
                    checkedTrackColor = colorResource(R.color.color_803FF1).copy(alpha = 0.5f),
                    uncheckedThumbColor = Color.White,
                    uncheckedTrackColor = Color.Gray.copy(alpha = 0.5f)

                )
            )
        }

        Spacer(modifier = Modifier.height(Dimens.scaledDp(8)))

        // The grid is lazy, so only tiles on screen are composed and start loading their images.
        // Tiles are 12 scaled dp apart in both directions.
        LazyVerticalGrid(
            columns = l0.a_2(),
            horizontalArrangement = Arrangement.spacedBy(Dimens.scaledDp(12)),
            verticalArrangement = Arrangement.spacedBy(Dimens.scaledDp(12))
        ) {
            // A tile is highlighted only when the switch is on and its imageUrl equals the
            // selected address. For example, with the switch off and the state equal to the IMAGE3
            // value, all nine tiles get false.
            items(wallpapers) { wallpaper ->
                val isSelected = isUseCustomWallpaper.value == true && wallpaper.imageUrl == state

                // A new UiClickAction is built for each tile on every composition. It carries the
                // view model, this tile and the switch state.
                wallpaperItem(
                    wallpaper = wallpaper,
                    isSelected = isSelected,
                    onClick = UiClickAction(viewModel, wallpaper, isUseCustomWallpaper)
                )
            }
        }
    }
}
}

/**
 * Draws one tile at a 0.75 width-to-height ratio, which is 3:4, with its image cropped to fill the
 * tile.
 */
@Composable
fun wallpaperItem(
    wallpaper: Wallpaper,
    isSelected: Boolean,
    onClick: () -> Unit
) {

    // A width of 0 with a transparent colour draws no stroke, so only a selected tile shows the 2
    // scaled dp purple outline.
    val borderWidth = if (isSelected) Dimens.scaledDp(2) else Dimens.scaledDp(0)
    val borderColor = if (isSelected) colorResource(R.color.color_803FF1) else Color.Transparent

    // The border and the Surface use the same 16 scaled dp corner radius, so the outline follows
    // the rounded image. Coil loads the image asynchronously from imageUrl, and the id serves as
    // the content description, for example "3" for the third tile.
    Surface(
        modifier = Modifier
            .aspectRatio(0.75f)
            .composed { clickable { onClick() } }
            .border(
                width = borderWidth,
                color = borderColor,
                shape = RoundedCornerShape(Dimens.scaledDp(16))
            ),
        shape = RoundedCornerShape(Dimens.scaledDp(16)),
        elevation = Dimens.scaledDp(0),

        content = {
            Image(
                painter = rememberAsyncImagePainter(wallpaper.imageUrl),
                contentDescription = wallpaper.id,
                contentScale = ContentScale.Crop
            )
        }
    )
}
