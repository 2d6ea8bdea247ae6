package map.usecase

// The floating button presenter's use cases; the presenter only holds them.

interface ButtonShownCounter

interface GetButtonPositionUseCase

interface ObserveFloatingButtonStateUseCase

interface SaveButtonPositionUseCase

interface SetFloatingButtonStateUseCase

interface ShouldShowHideForeverDialogUseCase
