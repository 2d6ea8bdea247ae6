package belvirex

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.LinearProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.viewinterop.AndroidView
import kotlinx.coroutines.delay
import ru.zennomex.driver.R

private const val DESCRIPTION_PERIOD_MS = 3000L

/**
 * The map controls' delivery demand indicator (ComposableIndicatorView shows it). Nothing is shown
 * while the message state is Hidden. Shown, it is a card with the demand's description, changed
 * through the indicator's text switcher (IndicatorTextSwitcherFactory, IndicatorTextUpdater), over
 * a bar: filled to progress / maxProgress for ShowProgress, running for Infinite (whose
 * descriptions then follow one another), none for NoProgress. newColors is the new colour scheme
 * toggle: the bar takes the accent colour instead of the positive one.
 */
@Composable
fun DeliveryDemandIndicator(
    modifier: Modifier,
    messageState: MessageState,
    progressState: ProgressState,
    newColors: Boolean
) {
    if (messageState == MessageState.Hidden) return

    var descriptionIndex by remember(progressState) { mutableStateOf(0) }
    if (progressState is ProgressState.Infinite && progressState.descriptions.size > 1) {
        LaunchedEffect(progressState) {
            while (true) {
                delay(DESCRIPTION_PERIOD_MS)
                descriptionIndex = (descriptionIndex + 1) % progressState.descriptions.size
            }
        }
    }
    val description = when (progressState) {
        is ProgressState.NoProgress -> progressState.description
        is ProgressState.ShowProgress -> progressState.description
        is ProgressState.Infinite -> progressState.descriptions.getOrElse(descriptionIndex) { "" }
    }
    val progress = if (progressState is ProgressState.ShowProgress && progressState.maxProgress > 0) {
        progressState.progress.toFloat() / progressState.maxProgress
    } else 0f
    val shown = rememberUpdatedState(1f)
    val state = IndicatorState(
        description = rememberUpdatedState(description),
        progressBarAppearanceProgress = shown,
        progressBarDotAppearanceProgress = shown,
        bodyAppearanceProgress = shown,
        progress = animateFloatAsState(progress, label = "demandProgress")
    )
    val barColor = colorResource(
        if (newColors) R.color.wilhelm_icons_accent else R.color.wilhelm_icons_positive
    )
    val paddingStart = with(LocalDensity.current) { 16.dp.roundToPx() }
    val barModifier = Modifier.fillMaxWidth().padding(start = 16.dp, top = 8.dp, end = 16.dp)

    Column(
        modifier
            .background(colorResource(R.color.wilhelm_bg_primary), RoundedCornerShape(12.dp))
            .padding(vertical = 12.dp)
    ) {
        AndroidView(
            factory = IndicatorTextSwitcherFactory(paddingStart, state),
            modifier = Modifier.fillMaxWidth(),
            update = IndicatorTextUpdater(state)
        )
        when (progressState) {
            is ProgressState.ShowProgress ->
                LinearProgressIndicator(progress = state.progress.value, modifier = barModifier, color = barColor)
            is ProgressState.Infinite -> LinearProgressIndicator(modifier = barModifier, color = barColor)
            is ProgressState.NoProgress -> Unit
        }
    }
}
