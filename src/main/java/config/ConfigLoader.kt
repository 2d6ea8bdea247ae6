package config

/** Holds the source that TaskCallable kind 15 loads the config from. */
class ConfigLoader(@JvmField val source: Source) {
    fun interface Source {
        fun load(): Any?
    }
}
