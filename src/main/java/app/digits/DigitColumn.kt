/*
 * Holds the state of one odometer position: the characters it rolls through, its direction, its
 * current index and offset, and a width measured by its owner.
 */
package app.digits

import android.graphics.Paint

internal class DigitColumn(
    val owner: Odometer,
    val textPaint: Paint,
    characters: List<Char>,
    forward: Boolean
) {

    var characters: List<Char> = listOf()
        private set
    var offset: Float = 0f
    var direction: Int = 1
        private set
    var currentIndex: Int = 0

    var width: Float = 0f
    var step: Float = 1f

    init {
        setCharacters(characters, forward)
    }

    fun updateWidth() {
        // The widest character sets the column width, and an empty list falls back to the width of
        // a blank.
        width = characters.map(owner::charWidth).maxOrNull() ?: owner.charWidth(' ')
    }

    fun setCharacters(chars: List<Char>, forward: Boolean) {
        characters = chars
        direction = if (forward) 1 else -1
        // step is the progress share of one character, so 5 characters give 1/(5-1) = 0.25; a
        // single character or an empty list keeps 1.
        step = if (chars.size > 1) 1f / (chars.size - 1) else 1f
        updateWidth()
    }
}
