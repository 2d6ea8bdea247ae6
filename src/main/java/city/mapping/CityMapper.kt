package city.mapping

import app.model4.RegionDetails
import base.mapper.RegistrationMessageMapper
import ru.zennomex.api.v3.model.City

class CityMapper : RegistrationMessageMapper<City, RegionDetails>() {

    override fun a(from: City, to: RegionDetails?): RegionDetails {
        // Arguments are positional, so their order must match the RegionDetails constructor.
        return from.run { RegionDetails(publicId, name, region, declinedName) }
    }
}
