/*
 * Each call builds a new ConfigBinder from the held dependencies, with null as its second
 * argument.
 */
package app.config3

class ProviderFactory(val dependencies: RouterDependencies): () -> ConfigBinder {
    override fun invoke(): ConfigBinder {
        return ConfigBinder(dependencies, null)
    }
}
