package graph

import app.ui.click.PrizeDetailsFragment

/**
 * The spin-the-city graph as PrizeDetailsFragment reads it from DependencyRegistry (under GardaVioKeys.GRAPH_KEY):
 * injects the prize details screen.
 */
interface SpinTheCityGraph {
    fun inject(fragment: PrizeDetailsFragment)
}
