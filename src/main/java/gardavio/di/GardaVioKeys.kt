package gardavio.di

/**
 * Both keys share the "GardaVio." prefix. Keep any new key distinct from these two.
 */
object GardaVioKeys {

    const val GRAPH_KEY = "GardaVio.Graph"
    const val EXTERNAL_DEPENDENCIES_KEY = "GardaVio.ExternalDependencies"

}
