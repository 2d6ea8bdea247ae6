package app.port

/**
 * Wraps a single text value, with data-class equality and copy.
 */
data class BelriNexInfo(
        val text: String
)
