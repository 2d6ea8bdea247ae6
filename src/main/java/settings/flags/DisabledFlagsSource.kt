package settings.flags

/** The flag settings; TaskCallable kind 17 collects the keys whose flag is off. */
class DisabledFlagsSource(@JvmField val settings: Settings) {
    fun interface Settings {
        /** Null when no flags are stored. */
        fun getFlags(): Map<String, Boolean>?
    }
}
