package dependent

/** What app.di23.ProviderFactory reads (and does not use) before it builds a DependentComponent. */
object DependentConstants {
    @JvmField
    val MARKER = Any()
}
