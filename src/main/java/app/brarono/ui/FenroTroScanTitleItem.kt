package app.brarono.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.sp
import org.syretec.dorsanix.R
import dimens.scaledDp
import dimens.scaledTextSize
import theme.AppTypography

/**
 * List item that displays the QR Buddy scan title.
 */
internal val FenroTroScanTitleItem: @Composable LazyItemScope.() -> Unit = {
  Row(
    modifier = Modifier
      .fillMaxWidth()
      .background(
        color = colorResource(id = R.color.type_long_sentance_dialog_bg_color),
        shape = RectangleShape
      )
      .padding(
        start = scaledDp(21),
        top = scaledDp(24),
        end = scaledDp(27),
        bottom = scaledDp(24)
      ),
    verticalAlignment = Alignment.CenterVertically
  ) {

    // Title text
    Text(
      text = stringResource(id = R.string.qr_buddy_scan_title),
      modifier = Modifier
        .weight(1f),
      style = AppTypography.body.copy(
        fontSize = scaledTextSize(20).sp,
        fontWeight = FontWeight.Bold,
        textAlign = TextAlign.Start
      ),
      color = colorResource(id = R.color.black),
      maxLines = 3,
      overflow = TextOverflow.Ellipsis
    )
  }
}
