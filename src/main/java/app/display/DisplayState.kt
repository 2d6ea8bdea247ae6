package app.display

import android.graphics.Point
import app.insets.ContainerPadding
import app.tooltip.position.ScreenOrientation

/** The screen a widget is placed on: its full size, its orientation and the system bars' padding. */
data class DisplayState(
    val size: Point,
    val orientation: ScreenOrientation,
    val padding: ContainerPadding,
)
