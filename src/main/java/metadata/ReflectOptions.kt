package metadata

/**
 * Options for reflection; fallback and nested default to parent when they are not given.
 */
class ReflectOptions(
    val includeAbi: Boolean = true,
    val includeSynthetic: Boolean = true,
    val skipPrivate: Boolean = false,
    val skipInternal: Boolean = false,
    val skipLocal: Boolean = false,

    val parent: ReflectOptions? = null,

    val strict: Boolean = true,

    val fallback: ReflectOptions? = parent,
    val nested: ReflectOptions? = parent,

    val verbose: Boolean = false
) {

    companion object {
        /**
         * DEFAULT turns off ABI and synthetic entries; its parent keeps every default and also
         * serves as its fallback and nested options.
         */
        @JvmField
        val DEFAULT: ReflectOptions = ReflectOptions(
            parent = ReflectOptions(),
            includeAbi = false,
            includeSynthetic = false
        )


    }
}
