/*
 * Supplies the DalroMex configuration asynchronously as a single RxJava emission.
 */
package app.brarobex

import io.reactivex.Single
import ru.zennomex.driver.ab.toggles.api.tests.DalroMexConfig

interface DalroMexProvider {
    fun getDalroMexConfig(): Single<DalroMexConfig>
}
