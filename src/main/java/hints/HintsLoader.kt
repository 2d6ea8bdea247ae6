package hints

import android.text.Editable
import android.text.TextWatcher
import android.widget.EditText
import text.mask.MaskedText

/**
 * Keeps editText's text in the shape of a mask: what is typed or deleted goes through the mask,
 * which gives back the text and the cursor.
 */
abstract class HintsLoader : TextWatcher {
    var editText: EditText? = null
    var mask: MaskedText? = null
    /** Writes the mask's text into the field also when the first mask is made. */
    var autoComplete = false
    private var selfEdit = false
    private var cursor = -1

    protected abstract fun createMask(): MaskedText

    /** Starts a new mask and shows it in the field. */
    fun updateMask() {
        val first = mask == null
        val newMask = createMask()
        mask = newMask
        val field = editText ?: return
        if (!first || autoComplete) {
            selfEdit = true
            field.setText(newMask.toString())
            field.setSelection(newMask.filledPrefixLength.coerceIn(0, field.length()))
            selfEdit = false
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
    }

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        val m = mask
        if (selfEdit || m == null || s == null) return
        var position = start
        if (before > 0) position = m.findBackwardPosition(start + before - 1, before)
        if (count > 0) position = m.insertAt(start, s.subSequence(start, start + count))
        cursor = position
    }

    override fun afterTextChanged(s: Editable?) {
        val m = mask
        if (selfEdit || m == null || s == null || cursor < 0) return
        val text = m.toString()
        selfEdit = true
        s.replace(0, s.length, text)
        editText?.setSelection(cursor.coerceIn(0, s.length))
        cursor = -1
        selfEdit = false
    }
}
