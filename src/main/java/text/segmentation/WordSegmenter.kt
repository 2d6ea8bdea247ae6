/*
 * Checks that start and end lie within the text, then creates a word BreakIterator for the locale
 * and gives it a CharSequenceIterator built from text, start and end.
 */
package text.segmentation

import java.text.BreakIterator
import java.util.Locale
import text.iterator.CharSequenceIterator

public class WordSegmenter(text: CharSequence, start: Int, end: Int, locale: Locale) {

    init {
        // Both bounds may equal text.length: for a 10-character text, end = 10 passes while end =
        // 11 throws IllegalArgumentException.
        require(start in 0..text.length) { "input start index is outside the CharSequence" }
        require(end in 0..text.length) { "input end index is outside the CharSequence" }
        val breakIterator = BreakIterator.getWordInstance(locale)
        val windowStart = maxOf(0, start - 50)
        val windowEnd = minOf(text.length, end + 50)
        breakIterator.setText(CharSequenceIterator(text, start, end))
    }

}
