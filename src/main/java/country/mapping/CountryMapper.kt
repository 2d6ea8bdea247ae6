package country.mapping

import android.util.Base64
import app.country.GetCountriesResponse
import app.promo.PromoRules

/** Decodes each country's flag, which the server sends as Base64 text of its UTF-8 emoji. */
object CountryMapper : PromoRules {
    override fun invoke(response: GetCountriesResponse): GetCountriesResponse =
        response.copy(countries = response.countries?.map {
            it.copy(flag = String(Base64.decode(it.flag, Base64.DEFAULT), Charsets.UTF_8))
        })
}
