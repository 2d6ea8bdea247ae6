package app.setting

import lj.o_2

/**
 * Declares reading and writing one integer setting, and observing it through o_2.
 */
interface IntSetting {
    fun getValue(): Int

    fun setValue(value: Int)

    fun observe(): o_2<Int>
}
