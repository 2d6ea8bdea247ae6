/*
 * Serves the auth token from the injected LocalizedTexts, using its title, empty when null, and
 * observeImage for updates.
 */
package app.auth2

import app.common.Optional
import app.ui.texts.LocalizedTexts
import lj.o_2

class AuthDataSourceImpl(private val authDataRepository: LocalizedTexts) : AuthDataSource {

  override fun getAuthToken(): String {
    return authDataRepository.title.orEmpty()
  }

  override fun observeToken(): o_2<Optional<String>> {
    return authDataRepository.observeImage()
  }
}
