/*
 * ButtonView using the fullPrimary style attribute by default; being open, subclasses can pass
 * another defaultStyle.
 */
package ru.zennomex.driver.wilhelm.design.system.buttons

import android.content.Context
import android.util.AttributeSet
import app.ui.fill.ButtonView
import ru.zennomex.driver.R

open class FullPrimaryButtonView @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defaultStyle: Int = R.attr.wilhelm_buttonView_style_fullPrimary
) : ButtonView(context, attrs, defaultStyle)
