/*
 * Checks receiver and retrofit for null, then returns retrofit.create(clazz). name and methodName
 * serve only as labels in the error messages of Kotlin's null checks.
 */
package app.driver.gateway;

import java.util.Objects;

import androidx.camera.core.i_2;

import retrofit2.Retrofit;

import kotlin.jvm.internal.Intrinsics;

/**
 * Creates an API service for the given class.
 */
public final class ServiceCreator {

    public static Object createService(i_2 receiver, Retrofit retrofit, String name, Class<?> clazz, String methodName) {
        Objects.requireNonNull(receiver);
        Intrinsics.checkNotNullParameter(retrofit, name);
        Object service = retrofit.create(clazz);
        Intrinsics.checkNotNullExpressionValue(service, methodName);
        return service;
    }
}
