package app.factory3

import kotlin.reflect.jvm.internal.impl.builtins.jvm.JvmBuiltIns
import kotlin.reflect.jvm.internal.impl.descriptors.ModuleDescriptor

class ConfigSupplier(val host: ModuleDescriptor, val enabled: Boolean) : kotlin.jvm.internal.Lambda<Any>(0), kotlin.jvm.functions.Function0<Any> {
    /**
     * Each call passes the same stored host and enabled to JvmBuiltIns.Settings.
     */
    override fun invoke(): Any {
        return JvmBuiltIns.Settings(host, enabled)
    }
}
