/*
 * Three data-free singleton outcomes: idle, loading and failure.
 */
package app.goal.state

sealed class GoalResult {
    object Idle : GoalResult()
    object Loading : GoalResult()
    object Failure : GoalResult()
}
