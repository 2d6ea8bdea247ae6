/*
 * Passes getZenneRex straight through to the observeUrls result of UrlProvider.
 */
package app.zennerex

import app.urls.UrlProvider

class ZenneRexSourceImpl(
    private val zenneRexRepository: UrlProvider,
) : ZenneRexSource {

    override fun getZenneRex() = zenneRexRepository.observeUrls()
}
