package ordercancel

import app.common.Optional

/** The cancel reason or order status of a cancelled order as the Optional the cancel flow reads (SwitchedFunction kind 13). */
class CancelResultMapper private constructor() : oj.i_2<Any, Optional<Any>> {

    override fun apply(reasonOrStatus: Any): Optional<Any> = Optional(reasonOrStatus)

    companion object {
        @JvmField val INSTANCE = CancelResultMapper()
    }
}
