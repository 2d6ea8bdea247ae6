package app.signing

/** What SigningDependencies hands the signing screen as its DialogCenter; nothing calls a member of it yet. */
interface DialogCenter
