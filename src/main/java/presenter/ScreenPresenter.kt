package presenter

import offeranalytics.ScreenAnalytics

/** Keeps the analytics its screen reports through (EventConsumer kind 13). Nothing creates one yet. */
class ScreenPresenter {
    @JvmField var analytics: ScreenAnalytics? = null

    companion object {
        /** The screen's mode until another is chosen. */
        const val DEFAULT_MODE = 0
    }
}
