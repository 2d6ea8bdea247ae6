/*
 * Draws a traffic bar: a rounded horizontal gradient built from the model's color stops, with an
 * arrow marker laid over it at the model's horizontal bias. Callers size the bar and the container
 * through the two modifiers.
 */
package app.navigator.impl

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.runtime.Composable
import androidx.compose.ui.BiasAlignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import ru.zennomex.driver.R

/**
 * markerExpandRegion is the marker's square size in dp. Each color stop pairs a gradient position
 * with a color resource.
 */
@Suppress("LongMethod", "Magic")
@Composable
fun renderTrafficSituation(
    gradientModifier: Modifier,
    containerModifier: Modifier,
    markerExpandRegion: Int = 20,
    model: TrafficSituationModel
) {
    // BiasAlignment maps bias -1 to the left edge and 1 to the right edge. For example, bias 0.5
    // puts the marker three quarters of the way along the width left free beside it.
    Box(
        containerModifier
    ) {
        // colorResource is composable, so the colors are resolved inside the composition. The
        // array is spread into the gradient's vararg stops.
        val colorStops = model.colorStopsToColorRes.map { (stop, colorRes) ->
            stop to colorResource(colorRes)
        }.toTypedArray()

        // Traffic gradient bar
        Box(
            gradientModifier
                .clip(androidx.compose.foundation.shape.CircleShape)
                .background(Brush.horizontalGradient(*colorStops))
                .align(androidx.compose.ui.Alignment.CenterStart)
        )

        // Position marker placed horizontally by the model's bias
        Image(
            painter = painterResource(R.drawable.wilhelm_driver_arrow_small),
            contentDescription = stringResource(
                R.string.wilhelm_traffic_situation_view_description
            ),
            modifier = Modifier.align(
                BiasAlignment(model.markerHorizontalBias, 0f)
            ).size(
                markerExpandRegion.dp
            )
        )
    }
}
