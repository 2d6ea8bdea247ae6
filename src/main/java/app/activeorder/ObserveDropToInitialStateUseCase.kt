package app.activeorder

/**
 * The events after which the active order's change-status button goes back to its initial state:
 * ChangeOrderStatusButtonUseCase resets the button's view state on each.
 */
interface ObserveDropToInitialStateUseCase {

    fun observe(): lj.o_2<Unit>
}
