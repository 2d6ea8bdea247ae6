/*
 * Contract that checks an input string and yields a Boolean result.
 */
package app.usecase

import lj.o_2

interface BooleanStringCheck {

    fun execute(input: String): o_2<Boolean>
}
