/*
 * Turns an incoming link into the address loaded in the web view. The query string is cut off, and
 * a relative path is placed on the configured webView base address. Then disable-navigation=1 and
 * the mode are appended, plus the cache parameter if the original link had one. For example,
 * "/orders?x=1&cache=7" with mode "dark" becomes the base address's scheme and host followed by
 * /orders?disable-navigation=1&mode=dark&cache=7.
 */
package ru.zennomex.driver.webview.domain

import android.net.Uri
import navigator.option.NavigatorOption as DriverTokenRepository
import javax.inject.Provider
import app.settings2.SettingsUrls as GetUrlConfigUseCase

internal class AddUrlParamsUseCaseImpl(
    private val getUrlConfigUseCase: GetUrlConfigUseCase,
    private val driverTokenRepository: DriverTokenRepository,
    private val deviceIdProvider: Provider<String>
) : AddUrlParamsUseCase {

    override fun execute(url: String, mode: String): String {
        val urlWithoutQueryParams = getUrlWithRemovedQueryParams(url)
        val preparedUri = Uri.parse(urlWithoutQueryParams)
        // Relative links lose the base address's own path, because path() replaces it with the
        // stripped link.
        val urlBuilder = if (preparedUri.isAbsolute) {
            // Абсолютный урл
            preparedUri.buildUpon()
        } else {
            // Относительный урл: подставляется базовый адрес webView
            Uri.parse(getUrlConfigUseCase.urlConfig.webView).buildUpon().path(urlWithoutQueryParams)
        }

        urlBuilder
            .appendQueryParameter(DISABLE_NAVIGATION_QUERY_PARAM, NAVIGATION_DISABLED)
            .appendQueryParameter(UI_MODE_QUERY_PARAM, mode)

        // The value is read from the original url, because the stripped one no longer has a query.
        val cacheQueryParameterValue = getCacheQueryParameterValue(url)
        if (cacheQueryParameterValue != null) {
            urlBuilder.appendQueryParameter(URL_QUERY_PARAMETER_CACHE_KEY, cacheQueryParameterValue)
        }

        return urlBuilder.build().toString()
    }

    private fun getCacheQueryParameterValue(url: String): String? {
        val preparedUri = Uri.parse(url)

        // Opaque links such as "mailto:x" have no readable query, so they yield null and no cache
        // parameter is added.
        return if (preparedUri.isHierarchical) {
            preparedUri.getQueryParameter(URL_QUERY_PARAMETER_CACHE_KEY)
        } else {
            null
        }
    }

    private fun getUrlWithRemovedQueryParams(url: String): String {
        // Only the first "?" matters: "a?b?c" becomes "a".
        val queryIndex = url.indexOf("?")

        return if (queryIndex == -1) {
            url
        } else {
            url.substring(0, queryIndex)
        }
    }

    private companion object {
        private const val URL_QUERY_PARAMETER_CACHE_KEY = "cache"
        private const val DISABLE_NAVIGATION_QUERY_PARAM = "disable-navigation"
        private const val NAVIGATION_DISABLED = "1"
        private const val UI_MODE_QUERY_PARAM = "mode"
    }
}
