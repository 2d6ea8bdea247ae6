/*
 * Holds vertical and horizontal rotary scroll amounts in pixels, with equality, hashing and text
 * all based on both fields.
 */
package ui.input

class RotaryScrollEvent(
    val verticalScrollPixels: Float,
    val horizontalScrollPixels: Float
) : z1.a_2 {

    override fun equals(other: Any?): Boolean {
        if (other !is RotaryScrollEvent) return false

        // Float fields compare as primitives here, so a NaN amount never equals itself.
        if (other.verticalScrollPixels != verticalScrollPixels) return false
        return (other.horizontalScrollPixels == horizontalScrollPixels)
    }

    override fun hashCode(): Int {
        var result = verticalScrollPixels.hashCode()
        // Mixes the two field hashes with a factor of 31; for example, two zero amounts both hash
        // to 0, so the result is 0.
        result = 31 * result + horizontalScrollPixels.hashCode()
        return result
    }

    override fun toString(): String {
        return "RotaryScrollEvent(verticalScrollPixels=$verticalScrollPixels,horizontalScrollPixels=$horizontalScrollPixels)"
    }
}
