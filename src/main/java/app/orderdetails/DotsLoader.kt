/*
 * Draws an endless loading strip: a circle-clipped background in the given color, covered by
 * slanted translucent stripes. The stripes slide right by one slot each second and then restart.
 * Because each restart shifts the stripes by exactly one slot, the motion looks continuous.
 */
package app.orderdetails

import androidx.compose.animation.core.LinearEasing
import androidx.compose.animation.core.RepeatMode
import androidx.compose.animation.core.animateFloat
import androidx.compose.animation.core.infiniteRepeatable
import androidx.compose.animation.core.rememberInfiniteTransition
import androidx.compose.animation.core.tween
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.Path
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import kotlin.math.roundToInt
import kotlin.math.tan
import ru.zennomex.driver.R

@Composable
fun DotsLoader(
    modifier: Modifier,
    color: Color,
    ) {
    // Each stripe fills 69% of its 44dp slot, and the rest of the slot is left as a gap.
    val PARTIAL_COVERAGE = 0.69f
    // -60 degrees in radians
    val DOT_SKEW = -1.0471976f
    val DOT_SIZE = 44.dp
    val transition = rememberInfiniteTransition()
    val xOffsetFraction = transition.animateFloat(initialValue = 0f, targetValue = 1f,
        infiniteRepeatable(animation = tween(durationMillis = 1_000, easing = LinearEasing),
            repeatMode = RepeatMode.Restart))
    // The stripes are a background color resource at 80% alpha.
    val milrose90 = colorResource(R.color.wilhelm_bg_primary).copy(alpha = 0.8f)
    val dotsCanvasPart = Path()
    Canvas(modifier = modifier.clip(CircleShape).background(color = color), onDraw = {
        val dotsCount = (size.width / DOT_SIZE.toPx()).roundToInt()
        // one extra stripe on the left so the strip stays filled while it moves
        for (index in -1..dotsCount) {
            val dotOffsetModifier = index + xOffsetFraction.value
            val dotXOffset = dotOffsetModifier * DOT_SIZE.toPx()
            val filledDotPart = DOT_SIZE.toPx() * PARTIAL_COVERAGE
            val dotYOffset = size.height
            // tan(-60°) is about -1.732, so this is about -0.577·height, or -34.6px for a 60px
            // height. The top corners shift right by that amount relative to the bottom corners,
            // which turns each stripe into a parallelogram.
            val offsetExtent = 1 / tan(DOT_SKEW) * size.height
            // One Path is reused for every stripe, so it is cleared before each new outline.
            dotsCanvasPart.reset()
            dotsCanvasPart.moveTo(x = dotXOffset - offsetExtent, y = 0f)
            dotsCanvasPart.lineTo(x = dotXOffset + filledDotPart, y = 0f)
            dotsCanvasPart.lineTo(x = dotXOffset + filledDotPart + offsetExtent, y = dotYOffset)
            dotsCanvasPart.lineTo(x = dotXOffset, y = dotYOffset)
            dotsCanvasPart.close()
            drawPath(path = dotsCanvasPart, color = milrose90)
        }
    })
}
