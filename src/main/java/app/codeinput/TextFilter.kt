package app.codeinput

import android.text.InputFilter

/**
 * Input filters for code fields.
 */
object TextFilter {

    /**
     * Drops whitespace from typed or pasted text, so a code keeps no spaces or line breaks. Returns
     * null (accept as is) when the text has none.
     */
    @JvmField
    val whitespaceFilter = InputFilter { source, start, end, _, _, _ ->
        val text = source.subSequence(start, end)
        if (text.none { it.isWhitespace() }) null else text.filterNot { it.isWhitespace() }
    }
}
