/*
 * Shows one line of text built from title and subtitle, which are read from XML attributes at
 * construction and written into timeTextView in onFinishInflate.
 */
package ru.zennomex.driver.wilhelm.design.system.component

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ru.zennomex.driver.R

class OrderShortInfoView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
) : ConstraintLayout(context, attrs, 0) {

    var title: String = ""
    var subtitle: String = ""
    lateinit var timeTextView: TextView

    init {
        inflate(context, R.layout.wilhelm_order_info_short, this)
        if (attrs != null) {
            val array = context.obtainStyledAttributes(attrs, R.styleable.OrderShortInfoView)
            // Title comes from styleable index 1 and subtitle from index 0; a missing attribute
            // becomes an empty string.
            title = array.getString(1) ?: ""
            subtitle = array.getString(0) ?: ""
            array.recycle()
        }
    }

    // Uses the localized pattern, with title then subtitle as its arguments, only when both are
    // non-blank. Otherwise it concatenates and trims: title "" and subtitle " 5 min " gives "5
    // min".
    fun formatTimeText(): String =
        if (!title.isBlank() && !subtitle.isBlank()) {
            val format = resources.getString(R.string.wilhelm_short_info_pattern)
            format.format(title, subtitle)
        } else {
            (title + subtitle).trim()
        }

    // Changing title or subtitle afterwards does not refresh timeTextView; formatTimeText has to
    // be applied again.
    override fun onFinishInflate() {
        super.onFinishInflate()
        timeTextView = findViewById(R.id.timeTextView)
        timeTextView.text = formatTimeText()
    }
}
