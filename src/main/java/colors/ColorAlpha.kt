package colors

/** This colour with its alpha channel replaced by [alpha] (0..255). */
fun Int.hexToArgb(alpha: Int): Int = (this and 0xFFFFFF) or (alpha shl 24)
