package app.mappers

/** Mappers over pairs. listSelector takes the second list of a pair, as distinctBy's scan state keeps the new items there. */
object PairMappers {

    @JvmField
    val listSelector = io.reactivex.functions.Function<Pair<List<Any?>, List<Any?>>, List<Any?>> { it.second }
}
