package app.signing

/** What SigningDependencies hands the signing screen as its PreferenceManager; nothing calls a member of it yet. */
interface PreferenceManager
