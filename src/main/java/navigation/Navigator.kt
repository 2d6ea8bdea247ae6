package navigation

/** Opens the app's screens; the application holds one from its graph. */
open class Navigator
