package di

import android.app.Application
import javax.inject.Provider

/** Provides the application to the components that need it. */
class ApplicationProvider(private val application: Application) : Provider<Application> {
    override fun get(): Application = application
}
