package app.urls

import documents.DocumentType

interface UrlResolver {
    /**
     * Maps each DocumentType to the URL string for that document.
     */
    fun getUrlForType(documentType: DocumentType): String
}
