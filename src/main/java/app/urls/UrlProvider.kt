package app.urls

import documents.UrlValue
import lj.w_2

interface UrlProvider {
    /**
     * Emits UrlValue items through w_2 for subscribers to observe.
     */
    fun observeUrls(): w_2<UrlValue>
}
