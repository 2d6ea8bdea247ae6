package photocheck.view

import java.util.Locale
import ru.zennomex.driver.feature.photomoderationv2.impl.model.domain.PhotoCheckGroupType

/** The check group as the photo-control events send it: its name in lower case (urgent_check ...). */
object CheckTypeNames {
    fun nameOf(type: PhotoCheckGroupType): String = type.name.lowercase(Locale.ROOT)
}
