package filters

import app.common.Optional

/**
 * A predicate over an Optional, as app.mappers.PredicateFilter kind 6 hands each value to it. Nothing
 * in the tree implements it yet.
 */
interface OptionalFilter : (Optional<*>) -> Boolean
