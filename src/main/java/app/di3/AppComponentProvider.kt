/*
 * Acts as a zero-argument factory that returns AppComponent(component), built from the wrapped
 * AppComponent2, on every call.
 */
package app.di3

class AppComponentProvider(
    private val component: AppComponent2
) : Function0<AppComponent> {

    override operator fun invoke(): AppComponent = AppComponent(component)
}
