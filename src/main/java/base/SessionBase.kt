package base

import app.classtype.TransientStateHolder
import kotlin.reflect.jvm.internal.impl.types.KotlinType

/**
 * A value standing for a type: its state is the type it was made with. TransientSession passes no
 * original (null), the holder that this one stands in for.
 */
abstract class SessionBase(private val type: KotlinType, original: TransientStateHolder?) : TransientStateHolder {

    override fun getState(): KotlinType = type
}
