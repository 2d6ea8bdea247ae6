package app.network

/** The network client that the components expose; no caller reads a member of it yet. */
interface NetworkClient
