package gardavio.component

import app.spin.GardaVioFragment

/**
 * The spin-the-city screen's graph, which DependencyRegistry holds under GardaVioKeys.GRAPH_KEY:
 * injects GardaVioFragment.
 */
interface GardaVioComponent {
    fun inject(fragment: GardaVioFragment)
}
