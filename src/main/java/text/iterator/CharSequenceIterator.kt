package text.iterator

import java.text.CharacterIterator

/**
 * A java.text.CharacterIterator over text[start, end), so that a BreakIterator can walk a
 * CharSequence (WordSegmenter). Indices are those of the whole text.
 */
class CharSequenceIterator(
    private val text: CharSequence,
    private val start: Int,
    private val end: Int
) : CharacterIterator {

    private var index = start

    override fun first(): Char {
        index = start
        return current()
    }

    override fun last(): Char {
        index = if (start == end) end else end - 1
        return current()
    }

    override fun current(): Char = if (index in start until end) text[index] else CharacterIterator.DONE

    override fun next(): Char {
        if (index >= end - 1) {
            index = end
            return CharacterIterator.DONE
        }
        return text[++index]
    }

    override fun previous(): Char {
        if (index <= start) return CharacterIterator.DONE
        return text[--index]
    }

    override fun setIndex(position: Int): Char {
        require(position in start..end) { "invalid position" }
        index = position
        return current()
    }

    override fun getBeginIndex(): Int = start

    override fun getEndIndex(): Int = end

    override fun getIndex(): Int = index

    override fun clone(): Any = CharSequenceIterator(text, start, end).also { it.index = index }
}
