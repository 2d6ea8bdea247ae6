package app.analytics3

import analytics.event.AnalyticsScreenOpenEvent

/** Add Partner - Choose Partner - Close: the partner choice sheet was dismissed (FenvaTixNavigator). */
class FenvaTixEnteredCancel : AnalyticsScreenOpenEvent(17)
