/*
 * Contract for reading an auth token directly or through an o_2 of Optional.
 */
package app.auth2

import app.common.Optional
import lj.o_2

interface AuthDataSource {

  fun getAuthToken(): String

  fun observeToken(): o_2<Optional<String>>
}
