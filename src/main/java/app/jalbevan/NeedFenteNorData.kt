/*
 * A data class holding a title, a subtitle and a Long time; title is exposed as a plain JVM field.
 */
package app.jalbevan

data class NeedFenteNorData(
    @JvmField val title: String,
    val subtitle: String,
    val time: Long
)
