package channel

import lj.o_2

/** Like DefaultStringChannel, for values of any type: producers emit, consumers observe. */
class ValueChannel<T : Any> {

    private val subject = jk.c_2<T>()

    fun observe(): o_2<T> = subject

    fun emit(value: T) {
        subject.f(value)
    }
}
