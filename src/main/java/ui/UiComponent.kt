package ui

import analytics.Analytics
import android.content.res.Resources
import com.bumptech.glide.load.engine.q_2
import data.DataModule
import di.UiDependenciesAdapter
import javax.inject.Provider
import ru.zennomex.driver.feature.activeorder.data.repositoryimpl.ActiveOrderModule

/** The UI's component: the resources and analytics the screens share, bound into the core. */
class UiComponent(
    val dataModule: DataModule,
    val mediaModule: Any?,
    val screensModule: Any?,
    val activeOrderModule: ActiveOrderModule,
    val repositoryModule: DataModule,
    val orderRepositoryModule: q_2,
    val resources: Resources,
    val analytics: Analytics,
    val dependencies: UiDependenciesAdapter,
    marker: Any?
) {
    val uiServiceProvider = Provider { this }
    val uiRepositoryProvider = Provider { this }

    fun uiApi(): UiComponent = this
}
