/*
 * Text view handing StyledTextView the SUBTITLE_1 style attribute by default; callers may pass
 * another defStyleAttrRes to override it.
 */
package ru.zennomex.driver.wilhelm.design.system.text

import android.content.Context
import android.util.AttributeSet
import androidx.annotation.AttrRes
import text2.StyledTextView

public class Subtitle1TextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttrRes: Int = TextStyle.SUBTITLE_1.styleAttrResId,
) : StyledTextView(context, attrs, defStyleAttrRes)
