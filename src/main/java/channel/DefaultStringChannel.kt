package channel

import lj.o_2

/** Also the active order's store of rejected orders' ids (api.contract.ObservableStringStore: store is emit). */
class DefaultStringChannel : StringChannel, api.contract.ObservableStringStore {
    /**
     * The same subject instance backs both observe and emit for the channel's whole lifetime.
     */
    val subject = jk.c_2<String>()

    override fun observe(): o_2<String> = subject

    override fun emit(value: String) {
        subject.f(value)
    }

    override fun store(value: String) = emit(value)
}
