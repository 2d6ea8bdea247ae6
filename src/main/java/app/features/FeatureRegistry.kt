/*
 * Keeps features by name in a mutable map. createFeature registers an entry whose value starts at
 * its default, then returns a delegate that looks the entry up again on every read, so a replaced
 * entry shows through.
 */
package app.features

import kotlin.reflect.KProperty

open class FeatureRegistry {
    inner class FeatureDelegate<T : Any>(private val key: String) {
        operator fun getValue(
            features: FeatureRegistry,
            property: KProperty<*>
        ): Feature<T> = this@FeatureRegistry.features[key] as Feature<T>

        /** The entry as it stands now (a holder of the setting reads its value). */
        fun current(): Feature<T> = this@FeatureRegistry.features[key] as Feature<T>
    }

    var enabled = false
    var features = HashMap<String, Feature<*>>()
    var changes = jk.a_2<Unit>()

    fun <T : Any> createFeature(
        name: String,
        description: String,
        defaultValue: T,
        owner: FeatureOwner,
        editable: Boolean,
    ): FeatureDelegate<T> {
        // Registering an existing name replaces its entry; editable is stored as isOldToggle.
        features[name] = Feature(
            name = name,
            description = description,
            defaultValue = defaultValue,
            owner = owner,
            value = defaultValue,
            isOldToggle = editable
        )
        return FeatureDelegate(name)
    }

    open fun applyTo(): lj.a_2 =
        tj.i_2.a
}
