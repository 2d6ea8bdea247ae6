package app.launch

/**
 * The attributes a bottom navigation button (BottomNavigationButton) reads from its layout, in
 * ascending id order as obtainStyledAttributes needs them: 0 the icon, 1 the title.
 */
object CellScanner {
    @JvmField
    val styleableAttrs = intArrayOf(android.R.attr.icon, android.R.attr.title)
}
