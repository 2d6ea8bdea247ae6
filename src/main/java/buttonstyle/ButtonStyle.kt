package buttonstyle

/** How the floating button is drawn: opaque, or translucent when the expanded-area feature is on. */
sealed class ButtonStyle

object DefaultButtonStyle : ButtonStyle()

object TranslucentButtonStyle : ButtonStyle()
