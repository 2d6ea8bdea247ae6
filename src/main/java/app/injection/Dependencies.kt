package app.injection

/**
 * The type of a feature's dependency set; EmptyDependencies is the one with none.
 */
interface Dependencies
