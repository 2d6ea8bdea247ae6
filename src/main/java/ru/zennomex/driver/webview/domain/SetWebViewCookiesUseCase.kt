/*
 * Declares one operation that sets the web view cookies for a given day/night mode value.
 */
package ru.zennomex.driver.webview.domain

interface SetWebViewCookiesUseCase {

    fun execute(dayNightMode: String)
}
