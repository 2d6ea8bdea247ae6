/*
 * A navigation button view that inflates its own layout, fills a title and icon from XML
 * attributes, and lets callers show or hide a small label icon.
 */
package ru.zennomex.driver.feature.bottomnavigation.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.launch.CellScanner
import app.ui.util.UiHelpers
import ru.zennomex.driver.R

class BottomNavigationButton(
  context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0) {

  lateinit var labelIcon: ImageView

  init {
    LayoutInflater.from(context).inflate(R.layout.bottom_navigation_button, this, true)

    if (attrs != null) {
      context.obtainStyledAttributes(attrs, CellScanner.styleableAttrs).apply {
        // Values are read by index in the styleable array: 1 for the title, 0 for the icon.
        val title = getString(1)
        val icon = getDrawable(0)
        findViewById<TextView>(R.id.title).text = title
        findViewById<ImageView>(R.id.icon).setImageDrawable(icon)
        // labelIcon is bound only when attrs is non-null, so setIconLabelVisible on a button built
        // without attributes throws because the lateinit field is unset.
        labelIcon = findViewById(R.id.iconLabel)
        recycle()
      }
    }
  }

  fun setIconLabelVisible(isVisible: Boolean) = with(UiHelpers) { labelIcon.setVisible(isVisible) }
}
