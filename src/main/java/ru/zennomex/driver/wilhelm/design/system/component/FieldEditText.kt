/*
 * A text field that wraps an EditText with a floating label and a bottom label, all inflated from
 * one layout. The constructor reads the hint, label and bottom text from XML attributes.
 * onFinishInflate then binds the child views and applies the first colors and the inactive stroke.
 * Focus changes, setEnabled and the error calls each swap the EditText background among lazily
 * built stroke drawables and recolor the labels, and hasError decides which set applies. A 0..100
 * ValueAnimator drives the label animation whenever the field goes between empty and filled, and
 * only one runs at a time.
 */
package ru.zennomex.driver.wilhelm.design.system.component

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.graphics.drawable.Drawable
import android.text.InputFilter
import android.util.AttributeSet
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.EditText
import android.widget.TextView
import androidx.annotation.ColorRes
import androidx.annotation.VisibleForTesting
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.animation.ViewAnimationUpdater
import app.orderdetails.DisabledFieldStrokeStyleProvider
import app.orderdetails.FieldStrokeStyleProvider
import app.orderdetails.FieldTextWatcher
import app.orderdetails.PrimaryFieldStrokeWideProvider
import app.orderdetails.SecondaryFieldStrokeStyleProvider
import app.orderdetails.WarningFieldStrokeStyleProvider
import app.orderdetails.WarningFieldStrokeWideProvider
import app.ui.FocusUtils
import text2.StyledTextView
import app.sheet2.setEnabledRecursive
import ru.zennomex.driver.R

/**
 * Компонент поля ввода текста с плавающим лейблом.
 */
class FieldEditText(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs, 0) {

    /**
     * @property mainInputEditText лучше избегать использовать это поле для установки значений.
     * для этого лучше использовать специальные методы (например: [setText], [setInputType]).
     * используйте это поле только если нет специальных методов.
     */
    lateinit var mainInputEditText: EditText
    lateinit var labelTextView: TextView
    lateinit var bottomLabelTextView: StyledTextView

    /**
     * Error state read by setEnabled, onFocusChange, showError and resetError; only setError and
     * showError set it, and only resetError clears it.
     */
    var hasError = false
        private set

    @VisibleForTesting
    var hint = ""

    @VisibleForTesting
    var labelText = ""

    @VisibleForTesting
    var bottomLabelText = ""

    /**
     * Bounds must be set here because setCompoundDrawables draws with the drawable's own bounds,
     * which start at zero size. It is null if the resource cannot be loaded, and then no icon is
     * drawn.
     */
    val errorIcon: Drawable? = ContextCompat
        .getDrawable(context, R.drawable.wilhelm_attention)
        ?.apply {
            setTint(ContextCompat.getColor(context, R.color.wilhelm_icons_warning))
            setBounds(0, 0, intrinsicWidth, intrinsicHeight)
        }

    /**
     * Each provider is invoked once, on first access, so a stroke drawable is only built when that
     * state is first shown.
     */
    private val disabledBg by lazy(DisabledFieldStrokeStyleProvider(this))

    private val inactiveBg by lazy(SecondaryFieldStrokeStyleProvider(this))

    private val activatedBg by lazy(FieldStrokeStyleProvider(this))

    private val normalBgFocused by lazy(PrimaryFieldStrokeWideProvider(this))

    private val errorBg by lazy(WarningFieldStrokeStyleProvider(this, context))

    private val errorBgFocused by lazy(WarningFieldStrokeWideProvider(this, context))

    private val textWatcher = FieldTextWatcher(this)

    /**
     * The running label animation, if any; it is set back to null when the animation ends or the
     * view detaches.
     */
    private var animator: ValueAnimator? = null
    var fieldTextChangedListener: FieldTextChangedListener? = null
        private set

    /**
     * Current contents as a plain String, never null.
     */
    val text: String get() = mainInputEditText.text.toString()

    init {
        inflate(context, R.layout.wilhelm_fields_edit_text_layout, this)

        attrs?.let {
            context.obtainStyledAttributes(it, R.styleable.FieldEditText).apply {
                // Indices are positions in the FieldEditText styleable array: 1 is the hint, 2 the
                // label and 0 the bottom label. Missing values become "".
                hint = getString(1).orEmpty()
                labelText = getString(2).orEmpty()
                bottomLabelText = getString(0).orEmpty()
                recycle()
            }
        }
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // onFinishInflate has already added the watcher, so removing it first keeps a re-attach
        // from registering it twice.
        mainInputEditText.removeTextChangedListener(textWatcher)
        mainInputEditText.addTextChangedListener(textWatcher)
    }

    override fun onDetachedFromWindow() {
        // Cancel first so that no update callbacks reach a detached view.
        animator?.cancel()
        animator = null
        mainInputEditText.removeTextChangedListener(textWatcher)
        super.onDetachedFromWindow()
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        mainInputEditText = findViewById(R.id.mainInputEditText)
        mainInputEditText.setTextColor(getColor(R.color.wilhelm_texts_primary_1))

        bottomLabelTextView = findViewById(R.id.bottomLabelTextView)
        bottomLabelTextView.setTextColor(getColor(R.color.wilhelm_texts_secondary_1))

        labelTextView = findViewById(R.id.labelTextView)
        labelTextView.setBackgroundColor(getColor(R.color.wilhelm_bg_primary))

        findViewById<ConstraintLayout>(R.id.container).setBackgroundColor(getColor(R.color.wilhelm_bg_primary))

        mainInputEditText.background = inactiveBg
        labelTextView.text = labelText
        mainInputEditText.hint = hint
        mainInputEditText.setOnFocusChangeListener { view, hasFocus -> onFocusChange(view, hasFocus) }

        labelTextView.setTextColor(getColor(R.color.wilhelm_texts_secondary_1))
        mainInputEditText.addTextChangedListener(textWatcher)

        // The bottom label is only shown when the attribute gave non-empty text.
        if (bottomLabelText != "") {
            setTextBottomLabel(bottomLabelText)
        }
    }

    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        setEnabledRecursive(enabled)

        // While in error, the error styling is kept and only the enabled flag reaches the
        // children.
        if (!hasError && !enabled) {
            mainInputEditText.background = disabledBg
            val disabledTextColor = getColor(R.color.wilhelm_texts_disabled)
            labelTextView.setTextColor(disabledTextColor)
            mainInputEditText.setTextColor(disabledTextColor)
        }

        if (!hasError && enabled) {
            mainInputEditText.background = inactiveBg
            labelTextView.setTextColor(getColor(R.color.wilhelm_texts_secondary_1))
            mainInputEditText.setTextColor(getColor(R.color.wilhelm_texts_primary_1))
        }
    }

    /**
     * Unlike showError, this always runs, even if already in error, and it also replaces the
     * bottom text and makes it visible.
     */
    fun setError(error: String) {
        bottomLabelTextView.visibility = View.VISIBLE
        bottomLabelTextView.text = error
        bottomLabelTextView.setTextColor(getColor(R.color.wilhelm_texts_warning))
        mainInputEditText.background = errorBg
        labelTextView.setTextColor(ContextCompat.getColor(context, R.color.wilhelm_texts_warning))
        mainInputEditText.setCompoundDrawables(null, null, errorIcon, null)
        hasError = true
    }

    fun setFieldTextChangedListener(listener: FieldTextChangedListener) {
        fieldTextChangedListener = listener
    }

    fun setInputType(inputType: Int) {
        mainInputEditText.inputType = inputType
    }

    fun setMaxLength(length: Int) {
        mainInputEditText.filters = arrayOf(InputFilter.LengthFilter(length))
    }

    /**
     * The label animates only when the text crosses the empty boundary. For example, "" to "abc"
     * runs 0→100, "abc" to "" runs 100→0, and "a" to "b" runs nothing. The comparison is with
     * exactly "", not with blank text.
     */
    fun setText(text: String) {
        val oldText = mainInputEditText.text.toString()

        if (text != oldText) {
            if (oldText == "") {
                animateLabel(0, 100)
            }
            if (text == "") {
                animateLabel(100, 0)
            }
        }

        mainInputEditText.setText(text)
    }

    fun setTextBottomLabel(text: String) {
        bottomLabelTextView.setTextColor(getColor(R.color.wilhelm_texts_secondary_1))
        bottomLabelTextView.text = text
        bottomLabelTextView.visibility = View.VISIBLE
    }

    /**
     * Resolves a color resource against this view's context.
     */
    fun getColor(@ColorRes color: Int): Int {
        return ContextCompat.getColor(context, color)
    }

    fun hideKeyboard() {
        mainInputEditText.clearFocus()
        FocusUtils.hideKeyboard(mainInputEditText)
    }

    /**
     * Does nothing unless in error. It restores the focused primary stroke and the primary label
     * color and removes the icon, but the bottom text and its visibility stay as they were, only
     * recolored.
     */
    fun resetError() {
        if (!hasError) return
        bottomLabelTextView.setTextColor(getColor(R.color.wilhelm_texts_secondary_1))
        mainInputEditText.background = normalBgFocused
        labelTextView.setTextColor(getColor(R.color.wilhelm_texts_primary_1))
        mainInputEditText.setCompoundDrawables(null, null, null, null)
        hasError = false
    }

    fun showKeyboard() {
        mainInputEditText.requestFocus()
        FocusUtils.showKeyboard(mainInputEditText)
    }

    /**
     * Does nothing if already in error. Unlike setError, it leaves the bottom text and its
     * visibility unchanged.
     */
    fun showError() {
        if (hasError) return
        bottomLabelTextView.setTextColor(getColor(R.color.wilhelm_texts_warning))
        mainInputEditText.background = errorBg
        labelTextView.setTextColor(ContextCompat.getColor(context, R.color.wilhelm_texts_warning))
        mainInputEditText.setCompoundDrawables(null, null, errorIcon, null)
        hasError = true
    }

    /**
     * Cancelling a running animator fires its end callback, which nulls the field before the new
     * animator is assigned here.
     */
    @VisibleForTesting
    fun animateLabel(start: Int, end: Int) {
        animator?.cancel()
        animator = ValueAnimator.ofInt(start, end)

        animator?.run {
            duration = LABEL_ANIMATION_DURATION.toLong()
            interpolator = LinearInterpolator()
            addUpdateListener(ViewAnimationUpdater(this@FieldEditText))
            addListener(object : Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: Animator) {}
                override fun onAnimationCancel(animation: Animator) {}
                override fun onAnimationStart(animation: Animator) {}
                override fun onAnimationEnd(animation: Animator) {
                    // Restores the cursor that onFocusChange hides when focus leaves an empty
                    // field.
                    mainInputEditText.isCursorVisible = true
                    animator = null
                }
            })
            start()
        }
    }

    /**
     * Receives text changes; it is registered through setFieldTextChangedListener.
     */
    interface FieldTextChangedListener {
        fun onTextChanged(text: String)
    }

    @VisibleForTesting
    fun onFocusChange(view: View, hasFocus: Boolean) {
        if (isEnabled) {
            if (hasFocus) {
                if (hasError) {
                    mainInputEditText.background = errorBgFocused
                } else {
                    mainInputEditText.background = normalBgFocused
                    labelTextView.setTextColor(getColor(R.color.wilhelm_texts_primary_1))
                }

                // takeUnless returns null for blank text, so the run block, and with it the
                // animation, executes only when the field is empty or whitespace.
                mainInputEditText.text.takeUnless { it.isNullOrBlank() } ?: run {
                    animateLabel(0, 100)
                }
            } else {
                if (mainInputEditText.text.isNullOrBlank()) {
                    animateLabel(100, 0)
                    // Hidden while the label animates down; the animator's end callback makes it
                    // visible again.
                    mainInputEditText.isCursorVisible = false

                    if (hasError) {
                        mainInputEditText.background = errorBg
                    } else {
                        mainInputEditText.background = inactiveBg
                        labelTextView.setTextColor(getColor(R.color.wilhelm_texts_secondary_1))
                    }
                } else {
                    if (hasError) {
                        mainInputEditText.background = errorBg
                    } else {
                        mainInputEditText.background = activatedBg
                    }
                }
            }
        }
    }

    companion object {
        const val DEFAULT_INDEX = 0
        /**
         * Milliseconds for each label animation.
         */
        private const val LABEL_ANIMATION_DURATION = 100
    }
}
