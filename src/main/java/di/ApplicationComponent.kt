package di

import app.App

/** The application graph: injects the application's fields. */
interface ApplicationComponent {
    fun inject(app: App)
}
