package app.common.observer

import androidx.lifecycle.Observer
import app.documents.sms.SmsCodeFragment

/**
 * Puts a code hint from the signing view model into the SMS code field (the same work as the
 * listed ScreenObserver's case 9, which stands for it once that file is in).
 */
class FragmentEventObserver(private val fragment: SmsCodeFragment) : Observer<String> {

    override fun onChanged(value: String) {
        fragment.smsCodeInput = fragment.smsCodeInput.copy(enteredCode = value)
        fragment.smsCodeInputView.setSmsCodeInput(fragment.smsCodeInput)
    }
}
