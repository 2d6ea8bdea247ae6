package app.signing

/** What SigningDependencies hands the signing screen as its Router; nothing calls a member of it yet. */
interface Router
