package goal.mapping

/**
 * Maps a goal's area condition to GoalDetails.WorkingAreaCondition; its body runs inlined where the
 * goal details are mapped (visibility.DispatchFunction kind 27).
 */
internal class GoalAreaConditionMapper
