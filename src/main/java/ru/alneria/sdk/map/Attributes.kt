package ru.alneria.sdk.map

import kotlin.collections.Map

import ru.alneria.sdk.Channel
import ru.alneria.sdk.NativeObject

/**
 * A storage for attributes.
 *
 */
public class Attributes : NativeObject {

    /**
     * Wraps a native pointer obtained elsewhere, so instances come only from within the module.
     */
    internal constructor(nativePtr: Long) : super(nativePtr)

    /**
     * Releases the native handle when the object is collected if the owner never called close.
     */
    public fun finalize() {
        close()
    }

    /**
     * Get attribute value by name.
     *
     * @param name A name of the attribute.
     */
    public external fun getAttributeValue(name: String): AttributeValue?

    /**
     * Set an attribute with a value.
     *
     * @param name An attribute's name.
     * @param value An attribute's value.
     */
    public external fun setAttributeValue(name: String, value: AttributeValue)

    /**
     * Set attributes with values.
     *
     * @param values A map of attributes.
     * @param attributesToRemove A list of names to remove.
     */
    public external fun setAttributeValues(
        values: Map<String, AttributeValue>,
        attributesToRemove: List<String> = listOf()
    )

    /**
     * Remove an attribute by name.
     *
     * @param name A name of attribute to remove.
     */
    public external fun removeAttribute(name: String)

    /**
     * Get the names of the attributes.
     */
    public val attributeNames: List<String>
        get() = _attributeNames()

    /**
     * Get the changed channel.
     */
    public val changed: Channel<List<String>>
        get() = _changed()

    /**
     * Backs attributeNames. Every property read calls into native code, and nothing is cached
     * here.
     */
    private external fun _attributeNames(): List<String>

    /**
     * Backs changed. Each read of the property asks native code for the channel again.
     */
    private external fun _changed(): Channel<List<String>>

    /**
     * Empty companion allows extension members to be attached to the type.
     */
    public companion object {}
}
