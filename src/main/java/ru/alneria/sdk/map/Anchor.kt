package ru.alneria.sdk.map

/**
 * Anchor point.
 * Fraction of object's width and height starting from top-left corner of the object.
 *
 * @param x the fraction of object's side rotated 90 degrees clockwise with top-left corner as start
 * @param y the fraction of object's side starting from top-left corner
 */
public data class Anchor(public val x: Float = 0.5f, public val y: Float = 0.5f) {

    /**
     * Empty companion gives other files a place to attach static-style extension members to
     * Anchor.
     */
    public companion object {}
}
