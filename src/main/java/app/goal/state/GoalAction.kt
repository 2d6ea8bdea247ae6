/*
 * Two parameterless actions, `Retry` and `Dismiss`, each a singleton object.
 */
package app.goal.state

sealed class GoalAction {
    object Retry : GoalAction()
    object Dismiss : GoalAction()
}
