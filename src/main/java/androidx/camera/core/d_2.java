package androidx.camera.core;

import kotlin.jvm.internal.Intrinsics;
import retrofit2.Retrofit;

/** Shared helper of the API providers: checks the Retrofit instance and creates the service. */
public final class d_2 {
    public static Object a(Retrofit retrofit, String name, Class<?> service, String expression) {
        Intrinsics.checkNotNullParameter(retrofit, name);
        Object api = retrofit.create(service);
        Intrinsics.checkNotNullExpressionValue(api, expression);
        return api;
    }
}
