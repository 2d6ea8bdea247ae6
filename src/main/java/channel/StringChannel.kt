/*
 * Contract for a string stream: observe() reads values, emit() pushes them.
 */
package channel

import lj.o_2

interface StringChannel {
    fun observe(): o_2<String>
    fun emit(value: String)
}
