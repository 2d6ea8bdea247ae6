package app.features4;

import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.jvm.internal.Reflection;
import kotlin.reflect.KProperty1;

public final class BindingFactory {
    // Builds a property reference for the given owner class and resolves it.
    public static KProperty1 create(Class<?> targetClass, String variableName, String containerName, int id) {

        PropertyReference1Impl reference = new PropertyReference1Impl(targetClass, variableName, containerName, id);

        // Whatever Reflection.property1 returns for the new reference is passed back as is. Nothing is cached
        // here.
        return Reflection.property1(reference);
    }
}
