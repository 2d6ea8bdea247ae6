package app.classtype;

import kotlin.reflect.jvm.internal.impl.types.e0_2;

/**
 * Implemented by types that expose a current state value.
 */
public interface TransientStateHolder {
    e0_2 getState();
}
