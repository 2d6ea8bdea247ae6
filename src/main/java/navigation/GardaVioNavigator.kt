package navigation

import android.content.Context

/** The spin-the-city screen's navigator, as DependencyProviderFactory (kind 1) makes it from the context. */
class GardaVioNavigator(val context: Context)
