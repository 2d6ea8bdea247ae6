package gardavio.graph

import spincity.ui.GardaVioFragment

/**
 * The spin-the-city promo's graph as the promo's sheet (spincity.ui.GardaVioFragment) finds it in DependencyRegistry:
 * gives the sheet its router and analytics.
 */
interface GraphHolder {
    fun attach(fragment: GardaVioFragment)
}
