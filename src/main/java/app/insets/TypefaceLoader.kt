/*
 * Turns a RobotoFont constant into a Typeface from its font resource id and passes any failure to
 * t11.a_2.a.u.
 */
package app.insets

import android.content.Context
import android.graphics.Typeface
import ru.zennomex.driver.R

/**
 * Loads the app's Roboto fonts from resources
 */
object TypefaceLoader {

  /**
   * @return null when the font can't be loaded
   */
  @JvmStatic
  fun loadTypeface(context: Context, font: RobotoFont): Typeface? {
    val typeface = m3.g_2.b(context, font.fontResId)
    if (typeface == null) {
      // Built only to carry the message with the restricted flag; it is never thrown.
      val error = Exception("typeface is null context.isRestricted = ${context.isRestricted}")
      t11.a_2.a.u(error)
    }
    return typeface
  }

  @Suppress("unused")
  enum class RobotoFont(private val resId: Int) {
    REGULAR(R.font.roboto_regular),
    BOLD(R.font.roboto_bold),
    MEDIUM(R.font.roboto_medium),
    BLACK(R.font.roboto_black),
    ITALIC(R.font.roboto_italic),
    MEDIUM_ITALIC(R.font.roboto_medium_italic);

    /**
     * Read-only access to the resource id each constant was built with.
     */
    val fontResId: Int
      get() = resId
  }
}
