/*
 * Text view fixed to the HEADLINE_2 style attribute; attrs must be passed, possibly null, and the
 * style cannot be overridden.
 */
package ru.zennomex.driver.wilhelm.design.system.text

import android.content.Context
import android.util.AttributeSet
import text2.StyledTextView

public class Headline2TextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : StyledTextView(context, attrs, TextStyle.HEADLINE_2.styleAttrResId)
