/*
 * ButtonView with its default look taken from the wilhelm_buttonView_style_defaultSecondary theme
 * attribute, inflatable from XML.
 */
package ru.zennomex.driver.wilhelm.design.system.buttons

import android.content.Context
import android.util.AttributeSet
import app.ui.fill.ButtonView
import ru.zennomex.driver.R

class DefaultSecondaryButtonView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null
) : ButtonView(context, attrs, R.attr.wilhelm_buttonView_style_defaultSecondary)
