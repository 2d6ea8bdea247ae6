package veldatra

import app.di19.AppDependencies
import app.listeners.ListenerProvider

/**
 * The application dependency the help sheet's component is built from: the dialogs menu's
 * dependencies and the listener that feature results go to.
 */
interface AppComponent : AppDependencies, ListenerProvider
