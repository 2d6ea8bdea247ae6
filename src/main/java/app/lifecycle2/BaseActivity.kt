/*
 * Base activity that has its dependencies injected by Dagger and exposes the injector to its
 * children. On creation it turns the light indicator setting off when the gate refuses this
 * activity.
 */
package app.lifecycle2

import android.os.Bundle
import app.lifecycle.ActivityGate
import app.settings.AppSettings
import dagger.android.AndroidInjection
import dagger.android.AndroidInjector
import dagger.android.DispatchingAndroidInjector
import dagger.android.HasAndroidInjector
import javax.inject.Inject
import activity.FullscreenActivity

abstract class BaseActivity : FullscreenActivity(), HasAndroidInjector {

    @Inject
    lateinit var androidInjector: DispatchingAndroidInjector<Any>

    @Inject
    lateinit var flashlight: ActivityGate

    @Inject
    lateinit var applicationPreferences: AppSettings

    override fun androidInjector(): AndroidInjector<Any> = androidInjector

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so that the lateinit fields read below are set, because reading a
        // lateinit before injection throws UninitializedPropertyAccessException.
        AndroidInjection.inject(this)
        super.onCreate(savedInstanceState)
        // Only ever clears the light indicator flag, when the gate refuses this activity; it never sets it.
        if (applicationPreferences.isLightIndicatorEnabled() && !flashlight.isActivityAllowed(this)) {
            applicationPreferences.setLightIndicatorEnabled(false)
        }
    }
}
