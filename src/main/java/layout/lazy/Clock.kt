package layout.lazy

/**
 * The result of Measurable.measure: a measured child.
 */
abstract class Clock
