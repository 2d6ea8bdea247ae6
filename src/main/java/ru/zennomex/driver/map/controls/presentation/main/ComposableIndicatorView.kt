/*
 * An Android view backed by Compose that draws DeliveryDemandIndicator filling its bounds. It is
 * driven by two observable state holders that ordinary view code sets through plain properties,
 * plus a color flag.
 */
package ru.zennomex.driver.map.controls.presentation.main

import android.content.Context
import android.util.AttributeSet
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.AbstractComposeView
import belvirex.DeliveryDemandIndicator
import belvirex.MessageState
import belvirex.ProgressState

class ComposableIndicatorView(
        context: Context,
        attrs: AttributeSet?
) : AbstractComposeView(context, attrs, 0) {

    /**
     * Backed by MutableState, so assigning widgetState schedules recomposition of Content; the
     * initial value is Hidden.
     */
    private val widgetStateHolder: MutableState<MessageState> = mutableStateOf(MessageState.Hidden)
    var widgetState: MessageState
        get() = widgetStateHolder.value
        set(value) {
            widgetStateHolder.value = value
        }

    private val progressStateHolder: MutableState<ProgressState> = mutableStateOf(ProgressState.Infinite(emptyList()))
    var progressState: ProgressState
        get() = progressStateHolder.value
        set(value) {
            progressStateHolder.value = value
        }

    /**
     * A plain field, not state: a new value appears only when Content next recomposes for another
     * reason.
     */
    var newIndicatorColorsToggle = false

    @Composable
    override fun Content() {
        DeliveryDemandIndicator(
                Modifier.fillMaxSize(),
                widgetStateHolder.value,
                progressStateHolder.value,
                newIndicatorColorsToggle
        )
    }

}
