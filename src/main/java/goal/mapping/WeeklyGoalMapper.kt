package goal.mapping

/**
 * Maps the API's weekly goal to the domain WeeklyGoal; its body runs inlined where the goal details
 * are mapped (visibility.DispatchFunction kind 27), only while weeklyGoalEnabled is on.
 */
internal class WeeklyGoalMapper
