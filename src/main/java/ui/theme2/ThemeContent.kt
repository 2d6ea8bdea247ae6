/*
 * Wraps composable content in a MaterialTheme built from the app's color and font resources.
 * darkTheme defaults to the system setting and chooses between darkColorScheme and
 * lightColorScheme. Both branches receive the same five resources, and every other slot takes that
 * scheme's own defaults. Typography overrides five text styles, and the rest keep Material 3
 * defaults.
 */
package ui.theme2

import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Typography
import androidx.compose.material3.darkColorScheme
import androidx.compose.material3.lightColorScheme
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.Font
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import ru.zennomex.driver.R

/**
 * colorResource resolves colors during composition, so the values follow the current configuration
 * each time this recomposes.
 */
@Composable
fun ThemedContent(darkTheme: Boolean = isSystemInDarkTheme(), content: @Composable () -> Unit) {
    // The resource IDs are identical in both branches, so dark and light differ only in the slots
    // not passed here.
    val designSystemColors = if (darkTheme) {
        darkColorScheme(
            primary = colorResource(id = R.color.wilhelm_buttons_primary),
            secondary = colorResource(id = R.color.wilhelm_buttons_secondary),
            background = colorResource(id = R.color.wilhelm_bg_primary),
            surface = colorResource(id = R.color.wilhelm_messages_attention),
            onSurface = colorResource(id = R.color.wilhelm_icons_inactive)
        )
    } else {
        lightColorScheme(
            primary = colorResource(id = R.color.wilhelm_buttons_primary),
            secondary = colorResource(id = R.color.wilhelm_buttons_secondary),
            background = colorResource(id = R.color.wilhelm_bg_primary),
            surface = colorResource(id = R.color.wilhelm_messages_attention),
            onSurface = colorResource(id = R.color.wilhelm_icons_inactive)
        )
    }

    // Every style shares one color resource, so text color does not follow darkTheme unless that
    // resource does. Each letterSpacing of 0.01.em scales with font size, so 44.sp gives 0.44sp.
    val typography = Typography(
        displayLarge = TextStyle(
            color = colorResource(id = R.color.wilhelm_texts_primary_dark_independent),
            fontSize = 44.sp,
            fontFamily = FontFamily(Font(R.font.roboto_medium, FontWeight.Medium)),
            letterSpacing = 0.01.em,
            lineHeight = 56.sp,
        ),
        titleLarge = TextStyle(
            color = colorResource(id = R.color.wilhelm_texts_primary_dark_independent),
            fontSize = 22.sp,
            fontFamily = FontFamily(Font(R.font.roboto_medium, FontWeight.Medium)),
            letterSpacing = 0.01.em,
            lineHeight = 28.sp,
        ),
        titleMedium = TextStyle(
            color = colorResource(id = R.color.wilhelm_texts_primary_dark_independent),
            fontSize = 18.sp,
            fontFamily = FontFamily(Font(R.font.roboto_medium, FontWeight.Medium)),
            letterSpacing = 0.01.em,
        ),
        titleSmall = TextStyle(
            color = colorResource(id = R.color.wilhelm_texts_primary_dark_independent),
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(R.font.roboto_medium, FontWeight.Medium)),
            letterSpacing = 0.01.em,
        ),
        bodyMedium = TextStyle(
            color = colorResource(id = R.color.wilhelm_texts_primary_dark_independent),
            fontSize = 14.sp,
            fontFamily = FontFamily(Font(R.font.roboto_regular, FontWeight.Normal)),
            letterSpacing = 0.01.em,
            lineHeight = 16.sp,
        )
    )


    // titleMedium and titleSmall leave lineHeight unspecified, and unlisted styles such as
    // labelSmall keep the defaults.
    MaterialTheme(colorScheme = designSystemColors, typography = typography, content = content)
}
