package app.factory3

import host.Host

class ConfigSupplier(val host: Host, val enabled: Boolean) : wk.l_2(0), vk.a_2<Any> {
    /**
     * Each call passes the same stored host and enabled to Factory.Config.
     */
    override fun invoke(): Any {
        return Factory.Config(host, enabled)
    }
}
