package documents.di

/**
 * Each call of the returned function builds a new ScreenInjector over the dependencies.
 */
@Suppress("FunctionName")
public fun DocumentsComponentFactory(dependencies: DocumentsDependencies): () -> ScreenInjector =
    { ScreenInjector(dependencies) }
