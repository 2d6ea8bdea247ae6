package app.factory.single

import javax.inject.Provider

/** Hands on, on each get(), what the provider gives for the given kind. */
class OneProviderFactory(private val provider: Provider<*>, private val kind: Int) : Provider<Any> {
    override fun get(): Any = when (kind) {
        24 -> provider.get()!!
        else -> throw AssertionError(kind)
    }
}
