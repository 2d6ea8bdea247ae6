package app.signing

/** The signing screen that ScreenFactory makes and SigningView renders. */
interface Screen
