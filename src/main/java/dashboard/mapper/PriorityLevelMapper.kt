package dashboard.mapper

/**
 * Has no members, so instances carry no state or behaviour.
 */
class PriorityLevelMapper
