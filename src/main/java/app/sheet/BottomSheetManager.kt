package app.sheet

/**
 * The item of a one-text binding (TextItemBinding): holds the listener that its click is handed to.
 */
class BottomSheetManager(@JvmField val listener: Any?)
