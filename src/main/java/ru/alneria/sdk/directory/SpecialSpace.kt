package ru.alneria.sdk.directory

/**
 *  Special purpose parking space.
 *  @param type Type of the space.
 *  @param name User-facing name of the space.
 *  @param count Number of spaces of this type as a human-readable string.
 */
public data class SpecialSpace internal constructor(
    public val type: SpecialSpaceType,
    public val name: String,
    public val count: String?,
) {
    public companion object
}
