package app.util

/**
 * The urls to preload for a story page's image or video preview: the uri itself, or none when the
 * page has no uri.
 */
fun String.getPreloadUrls(): List<String> = if (isBlank()) emptyList() else listOf(this)
