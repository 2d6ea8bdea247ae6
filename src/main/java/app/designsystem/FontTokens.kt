package app.designsystem

import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import r2.d_2

internal object FontTokens {
    val defaultFamily: FontFamily = d_2.c

    /**
     * Brand and plain families alias the default, so changing defaultFamily changes all three.
     */
    val brandFamily: FontFamily = FontTokens.defaultFamily

    val plainFamily: FontFamily = FontTokens.brandFamily

    val mediumWeight: FontWeight = FontWeight.g

    val regularWeight: FontWeight = FontWeight.h
}
