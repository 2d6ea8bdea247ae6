/*
 * Session built from a type with a null second constructor argument; its string form puts a
 * transient marker before the inherited state.
 */
package app.classtype;

import kotlin.reflect.jvm.internal.impl.types.KotlinType;

import android.support.v4.media.e_2;

import base.SessionBase;

public class TransientSession extends SessionBase {

    public TransientSession(KotlinType type)
    {
        super(type, null);
    }


    @Override
    public String toString()
    {
        return e_2.a("{Transient} : ")
                .append(getState())
                .toString();
    }
}
