package api.contract

import app.common.Optional
import lj.o_2

interface TokenApi {

    /**
     * Optional lets the stream report a missing token without emitting null.
     */
    fun fetchToken(): o_2<Optional<String>>
}
