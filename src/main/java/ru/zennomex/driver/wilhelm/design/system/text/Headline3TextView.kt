/*
 * Text view fixed to the HEADLINE_3 style attribute; attrs must be passed, possibly null, and the
 * style cannot be overridden.
 */
package ru.zennomex.driver.wilhelm.design.system.text

import android.content.Context
import android.util.AttributeSet
import text2.StyledTextView

public class Headline3TextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?,
) : StyledTextView(context, attrs, TextStyle.HEADLINE_3.styleAttrResId)
