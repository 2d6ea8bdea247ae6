/*
 * Lists two document loading failures, each with a fixed string value.
 */
package documents3

enum class DocumentLoadError(
    val value: String
) {
    ERROR_LOAD_DOC_LIST("error_load_doc_list"),
    ERROR_LOAD_DOC_VIEW("error_load_doc_view")
}
