/*
 * A ButtonView with no code of its own, styled by the widePrimary default style attribute.
 */
package ru.zennomex.driver.wilhelm.design.system.buttons

import android.content.Context
import android.util.AttributeSet
import ru.zennomex.driver.R
import app.ui.fill.ButtonView

class WidePrimaryButtonView(context: Context, attrs: AttributeSet?) : ButtonView(
    context,
    attrs,
    R.attr.wilhelm_buttonView_style_widePrimary
)
