/*
 * Draws two 20dp fade bars over the start and end edges of a full-size box. Each bar is a
 * horizontal gradient between a themed colour at 0.9 alpha and the same colour fully transparent.
 * Each bar's overall alpha comes from startEdgeAlpha or endEdgeAlpha evaluated on the given
 * ScrollState.
 */
package app.ratings.chart

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.width
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.colorspace.ColorSpaces
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.drawWithContent
import androidx.compose.ui.geometry.Offset
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import app.scroll.endEdgeAlpha
import app.scroll.startEdgeAlpha
import ru.zennomex.driver.R

/**
 * The gradient runs from the first colour at x = 0 to the last colour at the bar's full width and
 * covers its whole height. These draw coordinates are not mirrored in right-to-left layouts.
 */
@Composable
fun GradientBar(
    colors: List<Color>,
    modifier: Modifier = Modifier
) {
    Box(
        modifier = modifier
            .width(20.dp)
            .fillMaxHeight()
            .drawWithContent {
                // Horizontal gradient across the whole bar width
                drawRect(
                    brush = Brush.linearGradient(
                        colors = colors,
                        start = Offset(0f, 0f),
                        end = Offset(size.width, 0f)
                    )
                )
            }
    )
}

@Composable
fun BarsStatistic(
    scrollState: ScrollState,
    modifier: Modifier = Modifier,
) {
    val color = colorResource(R.color.wilhelm_icons_independent_primary_day)
    // The alpha replaces the resource colour's own alpha rather than scaling it.
    val start = color.withAlpha(0.9f)
    val end = color.withAlpha(0f)

    Box(modifier.fillMaxSize()) {
        // With start first, the 0.9 stop sits at the bar's left edge, which is the outer edge in
        // left-to-right layouts.
        GradientBar(
            listOf(start, end),
            Modifier
                .align(Alignment.TopStart)
                .alpha(startEdgeAlpha(scrollState))
        )

        // The stops are reversed so the 0.9 stop sits at the bar's right edge, the outer edge of
        // the end bar in left-to-right layouts.
        GradientBar(
            listOf(end, start),
            Modifier
                .align(Alignment.TopEnd)
                .alpha(endEdgeAlpha(scrollState))
        )
    }
}

/**
 * Builds a new sRGB colour from the receiver's red, green and blue with the alpha replaced. For
 * example, a colour with alpha 0.5 given withAlpha(0.9f) ends up at 0.9.
 */
fun Color.withAlpha(alpha: Float): Color {
    return Color(red, green, blue, alpha, ColorSpaces.Srgb)
}
