package layout.lazy

/**
 * What a Measurable is besides measurable: a child whose sizes can be asked for.
 */
interface AuthorizedLoader
