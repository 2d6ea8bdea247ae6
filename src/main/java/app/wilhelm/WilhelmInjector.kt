package app.wilhelm

import ru.zennomex.driver.feature.wilhelm.WilhelmActivity

/**
 * Injects the main screen (WilhelmComponent).
 */
interface WilhelmInjector {
    fun injectActivity(activity: WilhelmActivity)
}
