/*
 * Declares a single analytics event object with one fixed event name.
 */
package app.dashboard.heatmap

import analytics.Event

object GoalHighlightAnimationStartedEvent : Event("Запустилась анимация подсветки целей")
