/*
 * Maps objects to increasing long ids under a lock; ids start at 1 and are never reused.
 */
package ru.alneria.sdk

internal class ReferenceManager {
    private var maxId = 0L
    private val objects = HashMap<Long, Any>()

    @Synchronized
    fun addObject(value: Any): Long {
        maxId++
        objects[maxId] = value
        return maxId
    }

    @Synchronized
    fun getObject(id: Long): Any {
        // Throws NullPointerException for an unknown or removed id.
        return objects[id]!!
    }

    @Synchronized
    fun removeObject(id: Long) {
        objects.remove(id)
    }
}
