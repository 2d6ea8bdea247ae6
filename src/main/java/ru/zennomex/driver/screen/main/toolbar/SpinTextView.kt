/*
 * Hosts a front and a back text view, inflated from one layout into this frame, and keeps their
 * text colour matched. Both views are looked up in the constructor, so the fields are set before
 * any method runs.
 */
package ru.zennomex.driver.screen.main.toolbar

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.widget.FrameLayout
import android.widget.TextView
import colors.ColorResolver
import app.ui.dp
import ru.zennomex.driver.R

@SuppressLint("CustomViewStyleable")
class SpinTextView(
    context: Context,
    attrs: AttributeSet?
) : FrameLayout(context, attrs, 0) {

    companion object {
        private val ANIMATION_OFFSET = 24.dp
    }

    var items = emptyList<String>()

    var frontTextView: TextView
    var backTextView: TextView

    init {
        inflate(context, R.layout.view_spin_text, this)
        frontTextView = findViewById(R.id.frontText)
        backTextView = findViewById(R.id.backText)
    }

    /**
     * Resolves the resource once through ColorResolver and gives the same value to both views.
     */
    fun setTextColor(color: Int) {
        val textColor = ColorResolver.getColor(context, color)
        frontTextView.setTextColor(textColor)
        backTextView.setTextColor(textColor)
    }

    private fun getNextPosition(): Int = 0
}
