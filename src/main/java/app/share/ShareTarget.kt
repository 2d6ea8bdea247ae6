package app.share

/**
 * Data classes, so two targets with equal fields compare equal.
 */
sealed class ShareTarget {
    data class Url(val htmlUrl: String) : ShareTarget()
    data class Type(val type: Int, val title: String) : ShareTarget()
    data class TypeAndUrl(
        val type: Int,
        val path: String,
        val title: String
    ) : ShareTarget()

    data class FiscalReceipt(
        val pdfUrl: String,
        val htmlUrl: String
    ) : ShareTarget()
}
