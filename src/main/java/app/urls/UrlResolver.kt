package app.urls

import documents.DocumentType

interface UrlResolver {
    /**
     * Maps each DocumentType to the URL string for that document.
     */
    fun getUrlForType(documentType: DocumentType): String

    /** Keeps a freshly fetched list of URLs; GetUrlByTypeUseCaseImpl then reads the type's URL from it. */
    fun setUrls(urls: AppUrls): UrlResolver
}
