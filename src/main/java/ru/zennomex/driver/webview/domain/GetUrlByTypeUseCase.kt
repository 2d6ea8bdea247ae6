/*
 * Declares one operation that returns the URL for a document type as a SingleResult.
 */
package ru.zennomex.driver.webview.domain

import documents.DocumentType
import reactive.SingleResult

interface GetUrlByTypeUseCase {

    fun execute(type: DocumentType): SingleResult<String>
}
