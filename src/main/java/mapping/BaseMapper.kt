package mapping

/**
 * Maps a server model into an app model. The second argument is an earlier app model to map against
 * (null when there is none); mapList maps each element on its own.
 */
interface BaseMapper<From, To> {
    fun map(from: From, extra: To? = null): To

    fun mapList(list: List<From>): List<To> = list.map { map(it) }
}
