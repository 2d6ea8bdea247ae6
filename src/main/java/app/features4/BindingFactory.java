package app.features4;

import app.reflect.types.k_2;

import wk.s_2;
import wk.z_2;

public final class BindingFactory {
    // Builds a property reference for the given owner class and resolves it.
    public static k_2 create(Class<?> targetClass, String variableName, String containerName, int id) {

        s_2 reference = new s_2(targetClass, variableName, containerName, id);

        // Whatever z_2.c returns for the new reference is passed back as is. Nothing is cached
        // here.
        return z_2.c(reference);
    }
}
