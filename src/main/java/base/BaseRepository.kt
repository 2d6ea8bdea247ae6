package base

/**
 * A repository over the server API. handler is the app's driver.session.ResponseHandler, which the
 * graph sets once the repository is built; the requests cast it where they check a response.
 */
abstract class BaseRepository {
    @JvmField
    var handler: Any? = null
}
