package channel

import lj.o_2

class DefaultStringChannel : StringChannel {
    /**
     * The same subject instance backs both observe and emit for the channel's whole lifetime.
     */
    val subject = jk.c_2<String>()

    override fun observe(): o_2<String> = subject

    override fun emit(value: String) {
        subject.f(value)
    }
}
