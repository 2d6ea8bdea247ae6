/*
 * Text view handing StyledTextView the HEADLINE_6 style attribute by default; callers may pass
 * another defStyleAttrRes to override it.
 */
package ru.zennomex.driver.wilhelm.design.system.text

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import text2.StyledTextView

public class Headline6TextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttrRes: Int = TextStyle.HEADLINE_6.styleAttrResId,
) : StyledTextView(context, attrs, defStyleAttrRes)
