/*
 * Marks a component dependency that can inject members into a SplashActivity.
 */
package solnefen

import app.di26.ComponentDependency
import ru.zennomex.driver.splash.SplashActivity

interface SplashActivityInjector : ComponentDependency {
    fun inject(target: SplashActivity)
}
