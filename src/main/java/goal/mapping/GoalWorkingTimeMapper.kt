package goal.mapping

/**
 * Maps a goal's working time interval (seconds of the day) to GoalDetails.WorkingInterval; its body
 * runs inlined where the goal details are mapped (visibility.DispatchFunction kind 27).
 */
internal class GoalWorkingTimeMapper
