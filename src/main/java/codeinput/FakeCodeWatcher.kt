package codeinput

import android.text.Editable
import android.text.TextWatcher
import ru.zennomex.driver.wilhelm.design.system.component.smscodeinput.SmsCodeInputView

/**
 * Watches the hidden code field of [SmsCodeInputView] and hands each new text on to its listener.
 */
class FakeCodeWatcher(private val view: SmsCodeInputView) : TextWatcher {

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

    override fun afterTextChanged(s: Editable?) {
        view.listener?.onCodeChanged(s?.toString().orEmpty())
    }
}
