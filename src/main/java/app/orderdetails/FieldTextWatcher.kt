/*
 * Forwards each text change of a FieldEditText, as a String, to that field's
 * fieldTextChangedListener. The before and after callbacks do nothing.
 */
package app.orderdetails

import android.text.Editable
import android.text.TextWatcher
import ru.zennomex.driver.wilhelm.design.system.component.FieldEditText

public class FieldTextWatcher(val fieldEditText: FieldEditText) : TextWatcher {

    override fun afterTextChanged(s: Editable) {
        return Unit
    }

    override fun beforeTextChanged(
        s: CharSequence,
        start: Int,
        count: Int,
        after: Int
    ) {
        return Unit
    }

    override fun onTextChanged(
        s: CharSequence,
        start: Int,
        before: Int,
        count: Int
    ) {
        // Does nothing while no listener is set.
        fieldEditText.fieldTextChangedListener?.onTextChanged(s.toString())
    }

}
