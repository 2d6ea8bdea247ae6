package map.usecase

import android.graphics.Point
import app.tooltip.position.ScreenOrientation

// The floating button presenter's use cases; the presenter only holds them.

interface ButtonShownCounter

/** The icon center saved for an orientation, or null when none was saved. */
interface GetButtonPositionUseCase {
    fun getPosition(orientation: ScreenOrientation): Point?
}

interface ObserveFloatingButtonStateUseCase

interface SaveButtonPositionUseCase

interface SetFloatingButtonStateUseCase

interface ShouldShowHideForeverDialogUseCase
