/*
 * Dependency contract that exposes only an AppApi, named rewardsApi.
 */
package app.rewards.component

import app.api2.AppApi
import ru.zennomex.driver.core.di.dependency.ComponentDependencies

interface RewardsComponent : ComponentDependencies {

    val rewardsApi: AppApi
}
