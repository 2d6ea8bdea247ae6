package featureflags

/** A feature flag's state as a stream (FlagProvider is one). */
interface FlagStateSource {

    fun observe(): lj.o_2<Boolean>
}
