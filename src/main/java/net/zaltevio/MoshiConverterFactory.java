/*
 * Connects Moshi to Retrofit. For each request or response type Retrofit asks about, it builds a
 * Moshi adapter keyed by the type plus any annotations whose own type carries @JsonQualifier, then
 * wraps it in MoshiRequestConverter or MoshiResponseConverter. Request converters take their
 * qualifiers from the parameter annotations only; method annotations are ignored.
 */
package net.zaltevio;

import com.squareup.moshi.Moshi;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import java.lang.annotation.Annotation;
import java.lang.reflect.Type;
import java.util.Collections;
import java.util.LinkedHashSet;
import java.util.Set;

import com.squareup.moshi.JsonQualifier;

import retrofit2.Converter;
import retrofit2.Retrofit;

public final class MoshiConverterFactory
extends Converter.Factory {
    public final Moshi moshi;

    // The three flags are accepted but not used.
    public MoshiConverterFactory(Moshi moshi, boolean firstFlag, boolean secondFlag, boolean thirdFlag) {
        super();
        this.moshi = moshi;
    }

    public static MoshiConverterFactory create(Moshi moshi) {
        // All three flags are set to false.
        return new MoshiConverterFactory(moshi, false, false, false);
    }

    /**
     * Keeps qualifiers in their original order in an unmodifiable set, and returns the shared
     * empty set when none is found, so no set is allocated in that case. For example, given a
     * Retrofit body annotation and one qualifier, the result holds just the qualifier.
     */
    public static Set<? extends Annotation> filterQualifiers(Annotation[] annotations) {
        int n = annotations.length;
        Set set = null;
        for (int i = 0; i < n; ++i) {
            Annotation annotation = annotations[i];
            if (!annotation.annotationType().isAnnotationPresent(JsonQualifier.class)) continue;
            if (set == null) {
                set = new LinkedHashSet();
            }
            set.add(annotation);
        }
        if (set != null) {
            return Collections.unmodifiableSet(set);
        }
        return Collections.emptySet();
    }

    @Override
    public Converter<?, RequestBody> requestBodyConverter(Type type, Annotation[] parameterAnnotations, Annotation[] methodAnnotations, Retrofit retrofit) {
        // The field-name argument is null; only the type and qualifiers select the adapter.
        return new MoshiRequestConverter<>(this.moshi.adapter(type, MoshiConverterFactory.filterQualifiers(parameterAnnotations), null));
    }

    @Override
    public Converter<ResponseBody, ?> responseBodyConverter(Type type, Annotation[] annotations, Retrofit retrofit) {
        return new MoshiResponseConverter<>(this.moshi.adapter(type, MoshiConverterFactory.filterQualifiers(annotations), null));
    }
}
