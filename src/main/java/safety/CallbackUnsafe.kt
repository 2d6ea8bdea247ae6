package safety

/** What the settings screen's component hands SettingsFragment as callbackUnsafe; nothing calls it yet. */
interface CallbackUnsafe
