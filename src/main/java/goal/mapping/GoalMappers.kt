package goal.mapping

import app.features4.FeatureFlags

/**
 * Holds the goal mappers; the goal-type mapper is supplied through its interface.
 */
internal class GoalMappers(
    @JvmField val features: FeatureFlags,
    @JvmField val goalWorkingTimeMapper: GoalWorkingTimeMapper,
    @JvmField val goalAreaConditionMapper: GoalAreaConditionMapper,
    @JvmField val apiToDomainGoalTypeMapper: GoalTypeMapper,
    @JvmField val weeklyGoalMapper: WeeklyGoalMapper
)
