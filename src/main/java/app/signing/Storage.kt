package app.signing

/** What SigningDependencies hands the signing screen as its Storage; nothing calls a member of it yet. */
interface Storage
