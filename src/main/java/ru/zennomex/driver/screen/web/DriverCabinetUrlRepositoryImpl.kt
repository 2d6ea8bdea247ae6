package ru.zennomex.driver.screen.web

import documents.DocumentType
import app.urls.AppUrls
import app.urls.UrlResolver
import app.webview3.WebViewUrls

class DriverCabinetUrlRepositoryImpl : UrlResolver {

    /**
     * Pure delegation to WebViewUrls, with no caching here.
     */
    override fun getUrlForType(cabinetPageType: DocumentType): String = WebViewUrls.getUrl(cabinetPageType)

    /** Stores the list under the keys that getUrl reads. */
    override fun setUrls(urls: AppUrls): UrlResolver {
        WebViewUrls.saveUrls(urls)
        return this
    }

}
