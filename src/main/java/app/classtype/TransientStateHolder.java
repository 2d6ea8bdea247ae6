/*
 * Contract for objects that expose a transient state as a KotlinType.
 */
package app.classtype;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

public interface TransientStateHolder {
    KotlinType getState();
}
