/*
 * Search field made of a start icon, a KeyDetectorEditText and a reset button, laid out
 * horizontally over a rounded background whose tint depends on state. The input drives the rest.
 * Its focus changes go to focusListener. Enter, the IME done action or the keyboard-hide callback
 * clear its focus. Each text change decides again whether the reset button shows. The container
 * forwards its enabled, focusable and click settings to the input, and pushes its drawable state
 * into the background so the tint follows it.
 */
package ru.zennomex.driver.wilhelm.design.system.component

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import dimens.dpToPx
import ru.zennomex.driver.R
import app.ui.drawable.CornerDrawable

class SearchView(
    context: Context,
    attributeSet: AttributeSet?
) :
    LinearLayout(context, attributeSet, 0) {

    /**
     * Receives focus changes of the inner input, not of this container.
     */
    var focusListener: (Boolean) -> Unit = {}

    @JvmField
    val background = CornerDrawable()

    val searchInput: KeyDetectorEditText

    private val startIcon: ImageView

    private val resetIconLayout: View

    init {
        orientation = HORIZONTAL
        inflate(context, R.layout.wilhelm_view_search, this)
        startIcon = findViewById(R.id.startIcon)
        searchInput = findViewById(R.id.searchInputView)
        val resetIcon: ImageView = findViewById(R.id.resetIcon)
        resetIconLayout = findViewById(R.id.resetIconLayout)
        attributeSet?.let {
            val attributes = context.obtainStyledAttributes(it, R.styleable.SearchView)
            val hint = attributes.getString(R.styleable.SearchView_hint)
                ?: context.getString(R.string.wilhelm_search_view_hint)
            setHint(hint)
            attributes.recycle()
        }
        background.setCornerRadius(dpToPx(12))
        // ColorStateList takes the first state set that matches, so the focused entry must come
        // before the empty set, which matches any state.
        val colorFilledState = intArrayOf(android.R.attr.state_focused)

        val colorEmptyState = intArrayOf()
        val colorStates = arrayOf(colorFilledState, colorEmptyState)
        val colors = intArrayOf(
            ContextCompat.getColor(
                context,
                R.color.wilhelm_fields_primary_2
            ),
            ContextCompat.getColor(
                context,
                R.color.wilhelm_fields_secondary_2
            )
        )
        background.tintColors = ColorStateList(colorStates, colors)
        setBackground(background)
        setPadding(dpToPx(16), dpToPx(12), dpToPx(2), dpToPx(12))

        // Clearing through setText empties the input; the text watcher then hides this button
        // again.
        resetIconLayout.setOnClickListener {
            setText("")
        }
        // Starts with no states, giving the unfocused color until drawableStateChanged supplies
        // the view's real state.
        background.state = intArrayOf()
        searchInput.setOnFocusChangeListener { _, hasFocus -> focusListener(hasFocus) }
        searchInput.setPreImeListener(
            onHideKeyboardListener = { searchInput.clearFocus() }
        )
        // Only the key-up of Enter is consumed; the key-down returns false and goes on to the
        // input's default handling.
        searchInput.setOnKeyListener { _, keyCode, event ->
            if (keyCode == KeyEvent.KEYCODE_ENTER && event.action == KeyEvent.ACTION_UP) {
                searchInput.clearFocus()
                true
            } else {
                false
            }
        }
        searchInput.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_DONE) {
                searchInput.clearFocus()
                true
            } else {
                false
            }
        }
        searchInput.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit

            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit

            override fun afterTextChanged(s: Editable?) {
                updateResetIconVisibility()
            }
        })
        updateResetIconVisibility()
    }

    override fun setFocusable(focusable: Boolean) {
        super.setFocusable(focusable)
        searchInput.isFocusable = focusable
    }

    /**
     * super runs first so that updateResetIconVisibility sees the new isEnabled value.
     */
    override fun setEnabled(enabled: Boolean) {
        super.setEnabled(enabled)
        updateResetIconVisibility()
        startIcon.isEnabled = enabled
        searchInput.isEnabled = enabled
    }

    fun setHint(hint: String) {
        searchInput.hint = hint
    }

    /**
     * Moves the cursor to the end of the new text.
     */
    fun setText(text: String) {
        searchInput.setText(text)
        searchInput.setSelection(text.length)
    }

    /**
     * Treats background as this view's own drawable, so its invalidations redraw the view.
     */
    override fun verifyDrawable(who: Drawable): Boolean {
        return super.verifyDrawable(who) || who == background
    }

    override fun drawableStateChanged() {
        super.drawableStateChanged()
        background.state = drawableState
    }

    /**
     * Also set on the input so that taps on the text reach the same listener.
     */
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener(l)
        searchInput.setOnClickListener(l)
    }

    /**
     * Text of only whitespace counts as blank, so the button stays hidden for it, as it does while
     * the view is disabled.
     */
    fun updateResetIconVisibility() {
        resetIconLayout.isVisible = isEnabled && !searchInput.text.isNullOrBlank()
    }

    private companion object {

        const val DEFAULT_VALUE = 0
    }
}
