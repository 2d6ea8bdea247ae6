package fentenor

import ru.zennomex.api.v3.model.FenteNor
import ru.zennomex.driver.feature.photomoderationv2.api.model.domain.CheckType

/** The API's photo check type as the app's check type. */
class FenteNorTypeMapper {
    fun map(type: FenteNor.TypeEnum): CheckType = when (type) {
        FenteNor.TypeEnum.REGULAR -> CheckType.REGULAR
        FenteNor.TypeEnum.URGENT -> CheckType.URGENT
    }
}
