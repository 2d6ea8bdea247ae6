/*
 * Fetches a name as an o_2 of Optional strings, so absence is representable.
 */
package api.contract

import app.common.Optional
import lj.o_2

interface NameApi {

    fun fetchName(): o_2<Optional<String>>
}
