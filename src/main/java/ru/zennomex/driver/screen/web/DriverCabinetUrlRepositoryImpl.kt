package ru.zennomex.driver.screen.web

import documents.DocumentType
import app.urls.UrlResolver
import app.webview3.WebViewUrls

class DriverCabinetUrlRepositoryImpl : UrlResolver {

    /**
     * Pure delegation to WebViewUrls, with no caching here.
     */
    override fun getUrlForType(cabinetPageType: DocumentType): String = WebViewUrls.getUrl(cabinetPageType)

}
