/*
 * Keeps one cached stream per key, filled from a caller-supplied observable. Each key also has a
 * changed subject that its entity chain starts from. One dataChangedSubject is shared by all keys.
 * getOrAddEntityObservable builds a key's entries on first use under a lock and passes the key to
 * disposeIfInactive in its trailing lambda. Once the entity subject has no observers,
 * disposeIfInactive drops all four map entries for that key, so a later call builds them again.
 */
package ru.zennomex.driver.feature.activeorder.data.datasource

import app.rx.helpers.subscribeWithHandler
import java.util.concurrent.ConcurrentHashMap
import schedulers.SchedulerProvider
import io.reactivex.internal.functions.Functions

/**
 * Создает кеш с жизнью пока есть подписчики.<br/>
 * Имеет наблюдаемые, которые указывают на изменение конкретного объекта и всей коллекции объектов.<br/>
 */
open class RamEntityDataSource<Key, Entity>(
    private val schedulerProvider: SchedulerProvider
) {

    /**
     * Each key has one entry in each of the four maps. The create methods add a key's entries, and
     * disposeIfInactive removes them all together.
     */
    private val entitySubjectsMap = ConcurrentHashMap<Key, jk.d_2<Entity>>()
    private val entityChangedSubjectsMap = ConcurrentHashMap<Key, jk.a_2<Any>>()
    private val entityDisposablesMap = ConcurrentHashMap<Key, nj.b_2>()
    private val entityChangedDisposablesMap = ConcurrentHashMap<Key, nj.b_2>()

    /**
     * Shared by every key. setEntity, the entity chain and the companion helpers all signal it.
     */
    private val dataChangedSubject = jk.d_2.y0<Unit>(1)

    fun getDataChangedObservable(): lj.o_2<Unit> =
        xj.f0_2<Unit>(dataChangedSubject).m0(schedulerProvider.trampoline())

    open fun getOrAddEntityObservable(
        key: Key,
        entityObservableProvider: () -> lj.o_2<Entity>,
        entityChangedObservableProvider: (() -> lj.o_2<*>)? = null
    ): lj.o_2<Entity> = xj.n_2<Entity>(
        xj.j_2<Entity> {
            // The lock stops two callers asking for the same new key from both running
            // createEntitySubject. Without it, two chains would be built and the first handle
            // would be overwritten in entityDisposablesMap.
            synchronized(this) {
                entitySubjectsMap.getOrPut(key) {
                    createEntitySubject(key, entityObservableProvider, entityChangedObservableProvider)
                }
            }
        }
    ) { disposeIfInactive(key) }

    /**
     * Pushes Unit into the key's changed subject, which is where that key's entity chain starts. A
     * key that has not been added yet is skipped.
     */
    fun onEntityChanged(key: Key): lj.a_2 =
        tj.e_2 { entityChangedSubjectsMap[key]?.f(Unit) }

    fun setEntity(key: Key, entity: Entity): lj.a_2 =
        tj.e_2 {
            // A key with no live subject receives no entity, but the shared signal on the next
            // line is still sent.
            entitySubjectsMap[key]?.f(entity)
            dataChangedSubject.f(Unit)
        }
            .C(schedulerProvider.trampoline())

    // Освобождает подписки ключа, когда у сущности не осталось подписчиков
    private fun disposeIfInactive(key: Key): Unit? =
        entitySubjectsMap[key]?.run {
            // A key that still has observers keeps all its entries. A key added without a changed
            // provider has no entry in entityChangedDisposablesMap, so that remove returns null
            // and b() is skipped.
            if (!hasObservers()) {
                entityDisposablesMap.remove(key)?.b()
                entitySubjectsMap.remove(key)
                entityChangedSubjectsMap.remove(key)
                entityChangedDisposablesMap.remove(key)?.b()
            }
        }

    private fun createEntitySubject(
        key: Key,
        entityObservableProvider: () -> lj.o_2<Entity>,
        entityChangedObservableProvider: (() -> lj.o_2<*>)?
    ): jk.d_2<Entity> = jk.d_2.y0<Entity>(1).also {
        // The chain starts at the key's changed subject (created here if absent) and goes through
        // entityObservableProvider. It signals dataChangedSubject through z's first callback and
        // is subscribed into the new subject. Its handle is stored so disposeIfInactive can
        // release it.
        entityDisposablesMap[key] = entityChangedSubjectsMap
            .getOrPut(key) { createEntityChangedSubject(key, entityChangedObservableProvider) }
            .n0 { entityObservableProvider() }
            .W(schedulerProvider.trampoline())
            .z({ dataChangedSubject.f(Unit) }, qj.a_2.d, qj.a_2.c, qj.a_2.c)
            .subscribeWithHandler(it)
    }

    /**
     * The subject is seeded through y0 with Unit. With no provider, only the subject is created.
     * With a provider, its items are cast to Any by castFunction and fed into the subject.
     */
    private fun createEntityChangedSubject(
        key: Key,
        entityChangedObservableProvider: (() -> lj.o_2<*>)?
    ): jk.a_2<Any> = jk.a_2.y0<Any>(Unit).also {
        (entityChangedObservableProvider?.invoke())?.let { observable ->
            entityChangedDisposablesMap[key] = observable
                .R(Functions.castFunction(Any::class.java))
                .subscribeWithHandler(it)
        }
    }

    companion object {
        /** The reaction to each entity the upstream delivers: the whole data is signalled as changed. */
        @JvmStatic
        fun onEntity(source: RamEntityDataSource<*, *>, entity: Any?) {
            source.dataChangedSubject.f(Unit)
        }

        /** setEntity's action: the entity goes to the key's live subject, and the whole data is signalled as changed. */
        @JvmStatic
        fun emitEntity(source: RamEntityDataSource<Any?, Any?>, key: Any?, entity: Any?) {
            source.entitySubjectsMap[key]?.f(entity)
            source.dataChangedSubject.f(Unit)
        }
    }
}
