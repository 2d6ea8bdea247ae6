package async

/**
 * The work a slider.api.Resolver starts for a name; its one caller only hands it on.
 */
interface Completable
