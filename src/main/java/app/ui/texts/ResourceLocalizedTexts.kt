/*
 * Serves LocalizedTexts from a TextResolver by key; each getter resolves the text again on every
 * read, with an empty string as the default.
 */
package app.ui.texts

import app.common.Optional
import lj.o_2

class ResourceLocalizedTexts(
    private val resolver: TextResolver,
    private val titleKey: String,
    private val subtitleKey: String,
    private val footerKey: String
) : LocalizedTexts {

    override val title: String get() = resolver.resolve(titleKey, "")
    override val subtitle: String get() = resolver.resolve(subtitleKey, "")
    /**
     * hint and observeFooter share footerKey, and observeImage reads titleKey, so changing one key
     * affects both of its users.
     */
    override val hint: String get() = resolver.resolve(footerKey, "")

    override fun observeImage(): o_2<Optional<String>> {
        return resolver.observeImageText(titleKey)
    }

    override fun observeDescription(): o_2<String> {
        return resolver.observeText(subtitleKey)
    }

    override fun observeFooter(): o_2<String> {
        return resolver.observeText(footerKey)
    }
}
