package app.factory3

import host.Host

class ConfigSupplier(val host: Host, val enabled: Boolean) : kotlin.jvm.internal.Lambda<Any>(0), kotlin.jvm.functions.Function0<Any> {
    /**
     * Each call passes the same stored host and enabled to Factory.Config.
     */
    override fun invoke(): Any {
        return Factory.Config(host, enabled)
    }
}
