package qualitycarddi

import app.di26.ComponentDependency
import galvibex.GalviBexFragment

/** The quality card's graph, kept in the component registry while the card is shown. */
internal interface GalviBexComponent : ComponentDependency {

    fun inject(fragment: GalviBexFragment)
}
