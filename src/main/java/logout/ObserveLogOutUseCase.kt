package logout

/** Emits each time the driver logs out. */
interface ObserveLogOutUseCase {
    fun observe(): lj.o_2<Unit>
}
