package offeranalytics

/** The analytics a screen's presenter reports through (EventConsumer kind 13 hands it on). */
interface ScreenAnalytics
