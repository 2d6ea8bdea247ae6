package activeorder.domain

/** The drops of the status button to its initial state (ChangeOrderStatusButtonUseCase's ObserveDropToInitialStateUseCase). */
interface ObserveActiveOrderEventsUseCase : app.activeorder.ObserveDropToInitialStateUseCase
