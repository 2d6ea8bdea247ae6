package locale2

/**
 * Wrapper class for [PlatformLocale].
 *
 * Do not use [PlatformLocale.hashCode] or [equals].
 * Use wrapper itself instead.
 */
class LocaleInfo(
    val platformLocale: PlatformLocale
) {
    val languageTag: String get() =
        platformLocale.languageTag

    /**
     * Two wrappers are equal when their language tags match, so hashCode hashes the same tag to
     * stay consistent.
     */
    override fun equals(other: Any?): Boolean =
        when {
            other == null -> false
            other !is LocaleInfo -> false
            this === other -> true
            this.languageTag == other.languageTag -> true
            else -> false
        }

    override fun hashCode(): Int =
        languageTag.hashCode()

    override fun toString(): String =
        languageTag
}
