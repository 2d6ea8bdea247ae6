package activeorder.data

import io.reactivex.ObservableEmitter

internal class UnitEmitter(
    private val emitter: ObservableEmitter<Unit>
) : (Unit) -> Unit {

    /**
     * Forwards every value to the emitter as Unit, with no filtering.
     */
    override fun invoke(value: Unit) {
        emitter.onNext(Unit)
    }
}
