package di

import map.usecase.ShouldShowHideForeverDialogUseCase

/**
 * What the floating button's presenter (map.widget.FloatingButtonPresenter) is built with where no class does the job
 * yet: the hide-forever dialog's check, which it only holds (HideForeverAction reads the dialog's flag itself).
 */
internal object PendingFloatingButtonCollaborators : ShouldShowHideForeverDialogUseCase
