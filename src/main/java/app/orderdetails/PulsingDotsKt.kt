/*
 * Draws a Compose progress indicator: a pill clipped to a circle shape, filled with a horizontal
 * gradient of the given color, with a two-tone dot drawn on a canvas inside it. The dot's
 * horizontal position follows the clamped progress. The highlighted flag only changes the
 * gradient's alpha stops. The padding keeps the dot 4 dp from the pill's ends and 1 dp from its
 * top and bottom.
 */
package app.orderdetails

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.CircleShape
import ru.zennomex.driver.R
import dimens.Dimens as Dimensions

/**
 * Draws a gradient track with a dot whose horizontal position follows [progress].
 */
@Composable
fun PulsingDots(modifier: Modifier, color: Color, progress: Float, height: Float, highlighted: Boolean) {
    // Highlighted uses alpha stops of 0.16 to 0.72; otherwise the stops are 0.2 to 0.8.
    val start = if (highlighted) color.copy(alpha = 0.16f) else color.copy(alpha = 0.2f)
    val end = if (highlighted) color.copy(alpha = 0.72f) else color.copy(alpha = 0.8f)

    val dot = colorResource(id = R.color.wilhelm_icons_primary_1)
    val wave = colorResource(id = R.color.wilhelm_icons_primary_2)

    // Clamping keeps the dot within the track; e.g. progress 1.4 becomes 1 and -0.2 becomes 0.
    val pr = progress.coerceIn(0f, 1f)

    Box(
        modifier = modifier
            .clip(CircleShape)
            .background(Brush.horizontalGradient(listOf(start, end)))
            .padding(start = 4.dp, top = 1.dp, end = 4.dp, bottom = 1.dp)
    ) {
        Canvas(
            modifier = Modifier
                .fillMaxWidth()
                .height(height.dp)
        ) {

            val width = size.width
            val heightInner = size.height

            val radius = heightInner * 0.5f
            // The inner dot's radius is 2 dp smaller, so the wave color shows as a ring around it.
            val radiusWave = radius - Dimensions.dpToPx(2)

            // Maps progress to a center between radius and width minus radius, so the circle stays
            // inside the canvas; e.g. width 100, radius 10 and progress 0.5 give x = 80 * 0.5 + 10
            // = 50.
            val x = (width - radius * 2f) * pr + radius
            val y = heightInner / 2f

            // The outer circle is drawn first so the smaller dot is painted on top of it.
            drawCircle(color = wave, radius = radius, center = Offset(x = x, y = y))
            drawCircle(color = dot, radius = radiusWave, center = Offset(x = x, y = y))
        }
    }
}
