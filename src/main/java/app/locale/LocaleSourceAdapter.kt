/*
 * Adapts LocaleProvider to LocaleSource; reset reads the provider's current locale config and sets
 * that same config back on it.
 */
package app.locale

import app.locale2.LocaleProvider
import java.util.Locale

class LocaleSourceAdapter(
    private val provider: LocaleProvider
) : LocaleSource {

    /**
     * A getter, so the provider is asked again on every access rather than the locale being
     * stored.
     */
    override val locale: Locale get() = provider.getLocale()

    override fun reset() = provider.setLocaleConfig(provider.getLocaleConfig())
}
