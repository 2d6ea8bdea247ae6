package ru.zennomex.driver.core.di.dependency

/**
 * The registry the application hands to features: one component per class, built on first
 * request by the given factory and kept until it is released.
 */
open class ComponentRegistry : app.di26.ComponentRegistry() {
    private val entries: MutableMap<Class<*>, Any> = HashMap()

    /**
     * create runs under the lock and only when clazz has no entry, so concurrent callers get one
     * instance. Throws ClassCastException if create builds something that is not a Component.
     */
    @Synchronized
    fun <Component : Any> getOrCreate(clazz: Class<Component>, create: () -> Any): Component =
        clazz.cast(entries.getOrPut(clazz, create))

    fun <Component : Any> get(clazz: Class<Component>, create: () -> Any): Component = getOrCreate(clazz, create)

    fun <Component : Any> getComponent(clazz: Class<Component>, create: () -> Any): Component = getOrCreate(clazz, create)

    fun <Component : Any> getComponentOrRegister(clazz: Class<Component>, create: () -> Any): Component =
        getOrCreate(clazz, create)

    fun <Component : Any> resolve(clazz: Class<Component>, create: () -> Any): Component = getOrCreate(clazz, create)

    fun <Component : Any> find(clazz: Class<Component>, create: () -> Any): Component = getOrCreate(clazz, create)

    fun <Component : Any> register(clazz: Class<Component>, create: () -> Any): Component = getOrCreate(clazz, create)

    fun <Component : Any> registerInjector(clazz: Class<Component>, create: () -> Any): Component =
        getOrCreate(clazz, create)

    fun <Component : Any> provide(clazz: Class<Component>, create: () -> Any): Component = getOrCreate(clazz, create)

    fun <Component : Any> add(clazz: Class<Component>, create: () -> Any): Component = getOrCreate(clazz, create)

    fun <Component : Any> requireInjector(clazz: Class<Component>, create: () -> Any): Component =
        getOrCreate(clazz, create)

    /**
     * The next request for clazz builds a new component.
     */
    @Synchronized
    fun release(clazz: Class<*>) {
        entries.remove(clazz)
    }

    fun remove(clazz: Class<*>) = release(clazz)

    fun unregister(clazz: Class<*>) = release(clazz)

    fun releaseComponent(clazz: Class<*>) = release(clazz)

    fun clear(clazz: Class<*>) = release(clazz)
}
