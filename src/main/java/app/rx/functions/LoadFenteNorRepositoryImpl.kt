package app.rx.functions

/**
 * Loads the photo check's photos; logger records each loaded photo's url under the repository's
 * name (ActionRunnable kind 23).
 */
class LoadFenteNorRepositoryImpl(@JvmField val logger: UrlLogger) {
    fun interface UrlLogger {
        fun log(url: String, tag: String)
    }
}
