/*
 * Each call builds a new AppComponent from the held ReportingDispatcher.
 */
package app.di17

class ServiceProvider(private val owner: ReportingDispatcher) : () -> AppComponent {

    override fun invoke(): AppComponent {
        return AppComponent(owner)
    }
}
