package qualitycardstore

import quality.details.QualityTab

/** What the quality card's screen asks of its store (GalviBexFragment, GalviBexContent). */
sealed class GalviBexAction {

    object Load : GalviBexAction()

    /** The error state's button. */
    object Retry : GalviBexAction()

    /** A tap on an achievements group's header: the details open on that group's tab. */
    class AchievementsClick(val tab: QualityTab) : GalviBexAction()
}
