package common.forwarding

import lj.u_2
import oj.f_2

/**
 * [f_2] implementation that forwards value to given [u_2]
 *
 * Allows to use [u_2] in places where [f_2] is expected.
 */
class ValueForwarder<T>(private val target: u_2<T>) : f_2<T> {
    /**
     * Passes every value straight to target, with no filtering or buffering.
     */
    override fun d(value: T) {
        target.f(value)
    }
}
