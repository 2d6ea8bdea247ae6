package di

import android.graphics.Point
import app.tooltip.position.ScreenOrientation
import map.usecase.ButtonShownCounter
import map.usecase.GetButtonPositionUseCase
import map.usecase.SaveButtonPositionUseCase
import map.usecase.ShouldShowHideForeverDialogUseCase

/**
 * What the floating button's presenter (map.widget.FloatingButtonPresenter) is built with where no class does the job
 * yet: its shown counter, the hide-forever dialog's check and the button position's saving, which it only holds, and
 * the saved position, which nothing saves, so the button starts where the positioner puts it.
 */
internal object PendingFloatingButtonCollaborators : ButtonShownCounter, ShouldShowHideForeverDialogUseCase,
    SaveButtonPositionUseCase, GetButtonPositionUseCase {
    override fun getPosition(orientation: ScreenOrientation): Point? = null
}
