package loyalty2

import lj.a_2
import ru.zennomex.driver.domain.loyaltyprogram.api.entity.DormeTixHeader

interface DormeTixHeaderMapper {

    /**
     * Maps a single DormeTixHeader; the result type is a_2.
     */
    fun toDormeTixStream(header: DormeTixHeader): a_2
}
