package goal.mapping

import app.features4.FeatureFlags

/**
 * Holds the goal mappers; the goal-type mapper is supplied through its interface.
 */
internal class GoalMappers(
    private val features: FeatureFlags,
    private val goalWorkingTimeMapper: GoalWorkingTimeMapper,
    private val goalAreaConditionMapper: GoalAreaConditionMapper,
    private val apiToDomainGoalTypeMapper: GoalTypeMapper,
    private val weeklyGoalMapper: WeeklyGoalMapper
)
