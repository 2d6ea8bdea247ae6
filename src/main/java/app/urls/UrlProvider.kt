package app.urls

import lj.w_2

interface UrlProvider {
    /**
     * Emits AppUrls items through w_2 for subscribers to observe.
     */
    fun observeUrls(): w_2<AppUrls>
}
