/*
 * Wraps renderTrafficSituation in a composable lambda with a fixed layout: a 20dp-high container
 * inset 12dp on each side, holding a 4dp-high gradient inset a further 4dp.
 */
package app.navigator.impl

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

/**
 * The model is captured when the lambda is built, so showing a new model needs a new lambda.
 */
fun trafficSituationContent(
    model: TrafficSituationModel
): @Composable () -> Unit = {
    renderTrafficSituation(
        gradientModifier = Modifier
            .padding(start = 4.dp, end = 4.dp)
            .fillMaxWidth()
            .height(4.dp),
        containerModifier = Modifier
            .padding(start = 12.dp, end = 12.dp)
            .fillMaxWidth()
            .height(20.dp),
        model = model
    )
}
