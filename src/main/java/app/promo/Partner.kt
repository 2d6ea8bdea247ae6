/*
 * Partner branding data: image URLs, colour strings and an optional app link.
 */
package app.promo

data class Partner (
    val id:Long,
    val iconUrl: String,
    val logoUrl: String,
    val backgroundColor: String,
    val textColor: String,
    val appLink:String?,
    )
