package app.di11

import android.app.Application

/**
 * The base of the application class (app.App); everything it builds is in App.
 */
abstract class DriverBaseApplication : Application()
