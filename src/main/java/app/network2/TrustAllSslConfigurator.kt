package app.network2

/**
 * The OkHttp client tuner that the di23 client factories are handed; they only check that it is
 * there, so it declares no members.
 */
class TrustAllSslConfigurator
