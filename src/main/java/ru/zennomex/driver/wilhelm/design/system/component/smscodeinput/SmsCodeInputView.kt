/*
 * Shows six-digit SMS code entry backed by one hidden EditText, with an error text, a progress
 * indicator, a resend countdown or button, and the phone the code went to. Callers push state
 * through setSmsCodeInput: setupView spreads a non-null value over the views, and a null value
 * clears them. The digit cells only display the entered code, while the hidden field takes the
 * typing and gets focus from a tap anywhere on the view. Resend taps are passed to listener.
 */
package ru.zennomex.driver.wilhelm.design.system.component.smscodeinput

import android.content.Context
import android.text.InputType
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.content.ContextCompat
import codeinput.FakeCodeWatcher
import ui.input2.SmsCodeInput
import ui.input2.ViewTinter
import java.util.concurrent.TimeUnit
import ru.zennomex.driver.R
import format.time.DurationFormatter
import dimens.Dimens
import app.sheet2.setPaddingValues
import viewutils.setTextOrHide

class SmsCodeInputView(
    context: Context,
    attrs: AttributeSet?
) : LinearLayout(context, attrs, 0) {

    var listener: Listener? = null

    init {
        View.inflate(context, R.layout.wilhelm_view_sms_code_input, this)
        orientation = VERTICAL
        gravity = Gravity.CENTER_HORIZONTAL

        clipToPadding = false
        // The same 16dp value goes on every side, and clipToPadding is off so children may draw
        // into that padding.
        padding.let { setPaddingValues(it, it, it, it) }

        setBackgroundColor(ContextCompat.getColor(context, R.color.wilhelm_bg_primary))
    }

    /**
     * This is assigned after the first init has inflated the layout, which the lookup needs, and
     * the watcher is given this view.
     */
    val fakeCodeEditText: EditText = findViewById<EditText>(R.id.fakeCodeEditText).apply {
        addTextChangedListener(FakeCodeWatcher(this@SmsCodeInputView))
    }

    /**
     * Six label and underline pairs, one for each code position from left to right, which
     * setupDigitViews matches by index against the characters of the code.
     */
    private val digitViews: Array<ViewTinter> = arrayOf(
        ViewTinter(findViewById(R.id.digit1TextView), findViewById(R.id.digit1UnderlineView)),
        ViewTinter(findViewById(R.id.digit2TextView), findViewById(R.id.digit2UnderlineView)),
        ViewTinter(findViewById(R.id.digit3TextView), findViewById(R.id.digit3UnderlineView)),
        ViewTinter(findViewById(R.id.digit4TextView), findViewById(R.id.digit4UnderlineView)),
        ViewTinter(findViewById(R.id.digit5TextView), findViewById(R.id.digit5UnderlineView)),
        ViewTinter(findViewById(R.id.digit6TextView), findViewById(R.id.digit6UnderlineView))
    )

    private val dashView: View = findViewById(R.id.dashTextView)

    private val errorView: TextView = findViewById(R.id.errorTextView)

    private val progressView: View = findViewById(R.id.progressBar)

    private val resendDescriptionView: TextView = findViewById(R.id.resendDescriptionTextView)

    private val receivePhoneLabelView: TextView = findViewById(R.id.labelReceivePhone)

    private val receivePhoneView: TextView = findViewById(R.id.textReceivePhone)

    private val resendButtonView: View = findViewById<View>(R.id.resendButtonView).apply {
        setOnClickListener { listener?.onResendClick() }
    }

    init {
        // A tap anywhere on the view moves focus to the hidden code input.
        setOnClickListener { fakeCodeEditText.requestFocus() }
    }

    private var smsCodeInput: SmsCodeInput? = null

    fun setSmsCodeInput(value: SmsCodeInput?) {
        // An equal state is ignored, so repeated pushes don't rewrite the views or the text field.
        if (value == smsCodeInput) return
        smsCodeInput = value
        if (value != null) setupView(value)
        else {
            smsCodeInput = null

            fakeCodeEditText.setText(null)
            digitViews.forEach { it.label.text = "" }
            errorView.setTextOrHide(null)
            progressView.visibility = View.GONE
            resendDescriptionView.setTextOrHide(null)
            resendButtonView.visibility = View.GONE
        }
    }

    private fun setupView(smsCodeInput: SmsCodeInput) {
        setFakeCodeEditText(smsCodeInput.enteredCode)
        setupDigitViews(smsCodeInput.enteredCode)
        errorView.setTextOrHide(smsCodeInput.errorText)
        setupResendBlock(smsCodeInput)
        setupValidationInProgress(smsCodeInput)
        setupReceivePhone(smsCodeInput)
    }

    private fun setFakeCodeEditText(enteredCode: String) {
        // The field is written only when its text differs, so echoing the user's own typing back
        // doesn't reset it or fire its text watchers again, and setTextKeepState tries to keep the
        // cursor position.
        if ((fakeCodeEditText.text?.toString() ?: "") != enteredCode) {
            fakeCodeEditText.setTextKeepState(enteredCode)
        }
    }

    private fun setupDigitViews(enteredCode: String) {
        // Finds the first empty position, the one waiting for input. For the entered code 12,
        // cells 0 and 1 show 1 and 2, cell 2 becomes indexOfNextDigit and its underline is
        // activated, and cells 3 to 5 get the null character. A six-character code activates no
        // cell, and characters past the sixth are ignored.
        var indexOfNextDigit: Int? = null
        digitViews.forEachIndexed { index, viewTinter ->
            val digit = if (enteredCode.indices.contains(index)) {
                enteredCode[index]
            } else {
                if (indexOfNextDigit == null) {
                    indexOfNextDigit = index
                }
                '\u0000'
            }.toString()
            viewTinter.label.text = digit
            viewTinter.target.isActivated = (indexOfNextDigit == index)
        }
    }

    private fun setupReceivePhone(smsCodeInput: SmsCodeInput) {
        // An empty string counts as absent and hides both the label and the value, and the old
        // text stays in place while they are hidden.
        val receivePhone = smsCodeInput.receivePhone?.takeIf { it.isNotEmpty() }
        if (receivePhone != null) {
            receivePhoneView.text = receivePhone
        }
        val visibility = if (receivePhone != null) View.VISIBLE else View.GONE
        receivePhoneLabelView.visibility = visibility
        receivePhoneView.visibility = visibility
    }

    private fun setupResendBlock(smsCodeInput: SmsCodeInput) {
        val canResendAfterSeconds = smsCodeInput.canResendAfterSeconds
        // Only exactly zero allows resending. For 90 seconds the value becomes 90000 ms,
        // DurationFormatter formats it, and the result goes into the description pattern while the
        // button stays hidden.
        val canResend = canResendAfterSeconds == 0
        if (canResend) {
            resendDescriptionView.setTextOrHide(null)
        } else {
            val formattedRemainingDuration = TimeUnit.SECONDS
                .toMillis(canResendAfterSeconds.toLong())
                .let(DurationFormatter::format)
            context
                .getString(
                    R.string.wilhelm_sms_code_input_resend_description_pattern,
                    formattedRemainingDuration
                )
                .let(resendDescriptionView::setTextOrHide)
        }
        resendButtonView.visibility = if (canResend) View.VISIBLE else View.GONE
    }

    private fun setupValidationInProgress(smsCodeInput: SmsCodeInput) {
        val validationInProgress = smsCodeInput.validationInProgress
        // The numeric input type is removed while a code is being checked and restored once
        // validation ends.
        fakeCodeEditText.inputType = if (validationInProgress) {
            InputType.TYPE_NULL
        } else {
            InputType.TYPE_CLASS_NUMBER
        }
        listOf(
            fakeCodeEditText, dashView,
            resendDescriptionView, resendButtonView
        )
            .forEach { it.isEnabled = !validationInProgress }

        digitViews.forEach {
            it.label.isEnabled = !validationInProgress
            it.target.isEnabled = !validationInProgress
        }

        // This overrides the visibility set by setTextOrHide in setupView, which runs earlier, so
        // the error stays hidden during validation even when errorText is set.
        errorView.visibility = if (!validationInProgress && !smsCodeInput.errorText.isNullOrEmpty()) View.VISIBLE else View.GONE
        progressView.visibility = if (!validationInProgress) View.GONE else View.VISIBLE
    }

    companion object {

        private val padding = Dimens.dpToPx(16)
    }

    /**
     * Callbacks to the owner of the view, and the resend button calls onResendClick.
     */
    interface Listener {
        fun onResendClick()

        fun onCodeChanged(code: String)
    }
}
