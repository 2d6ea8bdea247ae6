package product

import android.content.Context
import ru.zennomex.driver.domain.TaxiApp

/**
 * Whether the running app is the Unic product: the same code under an application id other than
 * ZennoMex's own (ru.zennomex.driver, which this tree builds).
 */
val Context.isUnicProduct: Boolean
    get() = !packageName.startsWith(TaxiApp.ZENNOMEX.packageName)
