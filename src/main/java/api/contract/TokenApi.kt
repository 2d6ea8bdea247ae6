package api.contract

import app.common.Optional
import lj.o_2

interface TokenApi {

    /**
     * The active order's id; Optional lets the stream report no active order without emitting null.
     */
    fun observeActiveOrderId(): o_2<Optional<String>>
}
