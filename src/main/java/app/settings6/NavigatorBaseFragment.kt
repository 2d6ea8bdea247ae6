package app.settings6

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import ru.zennomex.driver.App
import analytics4.Tracker
import app.bottomsheet.BottomSheetFragment
import app.di11.DriverAppComponent
import app.settings.AppSettings
import driver.session.BannerHost
import javax.inject.Inject

abstract class NavigatorBaseFragment(layoutRes: Int) : BottomSheetFragment(layoutRes) {

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory

    @Inject
    lateinit var analytics: Tracker

    @Inject
    lateinit var yandexNavigationAppsManager: BannerHost

    @Inject
    lateinit var applicationPreferences: AppSettings

    override fun onAttach(context: Context) {
        // Throws unless the application is App and its component is a DriverAppComponent.
        val appComponent = (context.applicationContext as App).appComponent as DriverAppComponent

        // Requested from the component, the instance itself is not kept
        appComponent.errorProvider.get()
        // Filled by hand before super.onAttach, so the fields are ready in onCreate, where
        // subclasses build view models.
        viewModelFactory = appComponent.viewModelStoreProvider.get()
        analytics = appComponent.parentComponent.getAnalytics()
        yandexNavigationAppsManager = appComponent.createLocationSync()
        applicationPreferences = appComponent.createOrderStorage()
        super.onAttach(context)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // The settings fragment is the only subclass that skips content insets.
        if (this !is NavigatorSettingsFragment) {
            applySystemWindowInsetsForContent()
        }
    }


}
