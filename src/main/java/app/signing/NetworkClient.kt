package app.signing

/** What SigningDependencies hands the signing screen as its NetworkClient; nothing calls a member of it yet. */
interface NetworkClient
