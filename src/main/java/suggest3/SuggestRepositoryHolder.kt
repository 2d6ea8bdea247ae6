/*
 * Holds one SuggestViewModel so it can be passed as a single value.
 */
package suggest3

import suggest.SuggestViewModel

class SuggestRepositoryHolder(
    val suggestsRepository: SuggestViewModel,
)
