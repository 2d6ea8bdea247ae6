package app.promo

import app.country.GetCountriesResponse

/** Turns a countries answer into the form the screens show. */
interface PromoRules {
    operator fun invoke(response: GetCountriesResponse): GetCountriesResponse
}
