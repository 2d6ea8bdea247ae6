package documents.di

/**
 * Each call of the returned function builds a new ScreenInjector with null as its second argument.
 */
@Suppress("FunctionName")
public fun DocumentsComponentFactory(dependencies: DocumentsDependencies): () -> ScreenInjector =
    { ScreenInjector(dependencies, null) }
