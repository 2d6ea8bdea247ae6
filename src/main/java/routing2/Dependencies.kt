/*
 * Interface exposing six read-only properties, typed by five api.contract interfaces and a
 * ButtonModelMapper, for implementations to supply.
 */
package routing2

import api.contract.NameApi
import api.contract.ProfileApi
import api.contract.SortedParamsBuilder
import api.contract.StatusApi
import api.contract.TokenApi
import mappers.ButtonModelMapper

interface Dependencies {

    val router: NameApi
    val navigator: TokenApi
    val coordinator: ProfileApi
    val settings: ButtonModelMapper
    val featureFlags: SortedParamsBuilder
    val analytics: StatusApi
}
