package ru.alneria.sdk.directory

/**
 *  Reviews info.
 *  @param rating Rating of object.
 *  @param count Number of reviews.
 */
public data class Reviews internal constructor(
    public val rating: Float,
    public val count: Int,
) {
    public companion object
}
