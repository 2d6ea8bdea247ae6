/*
 * Copies API booster fields into Booster2 and parses the color text; Color.parseColor throws
 * IllegalArgumentException on unrecognized input.
 */
package dashboard.mapper

import android.graphics.Color
import app.driver.model.Booster2
import ru.zennomex.api.v2.model.Booster

class BoosterMapper {
    fun map(booster: Booster) = Booster2(
        iconUrl = booster.iconUrl,
        infoUrl = booster.infoUrl,
        shortDescription = booster.description,
        title = booster.title,
        backgroundColor = Color.parseColor(booster.backgroundColor)
    )
}
