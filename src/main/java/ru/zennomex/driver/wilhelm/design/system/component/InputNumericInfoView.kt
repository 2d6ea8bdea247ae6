package ru.zennomex.driver.wilhelm.design.system.component

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.View
import android.widget.EditText
import android.widget.ImageView
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.order2.ViewClickDispatcher
import app.orderdetails.InputNumericEditorActionListener
import ru.zennomex.driver.R
import ru.zennomex.driver.wilhelm.design.system.text.Body2TextView

/**
 * Code field with a confirm button, a clear button, a progress indicator, a hint line and an error
 * line (the delivery code and referral code sheets). Done on the keyboard clicks confirm.
 */
class InputNumericInfoView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs) {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    @JvmField val inputView: EditText
    @JvmField val confirmButton: ConfirmButton
    @JvmField val hintView: Body2TextView
    @JvmField val errorView: Body2TextView
    @JvmField val errorContainer: View
    private val clearButton: ImageView
    private val supportButton: ConfirmButton
    private val progress: ProgressBar
    private var codeChangeListener: ((String) -> Unit)? = null

    init {
        inflate(context, R.layout.wilhelm_view_input_numeric_info, this)
        inputView = findViewById(R.id.codeEditText)
        confirmButton = findViewById(R.id.confirmButton)
        hintView = findViewById(R.id.hintTextView)
        errorView = findViewById(R.id.statusTextView)
        errorContainer = findViewById(R.id.errorContainer)
        clearButton = findViewById(R.id.clearButton)
        supportButton = findViewById(R.id.supportButton)
        progress = findViewById(R.id.confirmProgress)
        inputView.setOnEditorActionListener(InputNumericEditorActionListener(this))
        clearButton.setOnClickListener(ViewClickDispatcher(this))
        inputView.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
            override fun afterTextChanged(s: Editable?) = updateText(s?.toString().orEmpty())
        })
    }

    /** Hands the entered code to the listener. */
    fun updateText(code: String) {
        codeChangeListener?.invoke(code)
    }

    fun setOnCodeChangeListener(listener: (String) -> Unit) {
        codeChangeListener = listener
    }

    fun setOnConfirmButtonClickListener(listener: () -> Unit) {
        confirmButton.setOnClickListener(ViewClickDispatcher(listener))
    }

    fun setOnSupportButtonClickListener(listener: () -> Unit) {
        supportButton.isVisible = true
        supportButton.setOnClickListener(ViewClickDispatcher(listener))
    }

    fun setConfirmButtonEnabled(enabled: Boolean) {
        confirmButton.isEnabled = enabled
    }

    fun setClearButtonVisible(visible: Boolean) {
        clearButton.isVisible = visible
    }

    /** While a check runs the progress replaces the confirm button. */
    fun showProgress(loading: Boolean) {
        progress.isVisible = loading
        confirmButton.isVisible = !loading
    }

    /** Shows the hint line in place of an error. */
    fun showMessage(message: String) {
        errorContainer.isVisible = false
        errorView.isVisible = false
        hintView.text = message
        hintView.isVisible = message.isNotBlank()
    }
}
