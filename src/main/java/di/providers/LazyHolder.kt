package di.providers

import dagger.Lazy

/** The dependency DependencyProviderFactory (kind 0) hands on lazily: made on the first get and kept. */
class LazyHolder(val lazy: Lazy<Any>)
