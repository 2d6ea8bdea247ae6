package app.rx.retrofit;

import io.reactivex.Completable;
import io.reactivex.Flowable;
import io.reactivex.Maybe;
import io.reactivex.Observable;
import io.reactivex.Scheduler;
import io.reactivex.Single;

import java.lang.annotation.Annotation;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

import retrofit2.Call;
import retrofit2.CallAdapter;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;

/**
 * Call adapters for API methods that return RxJava 2 types, the shortened lj.* ones among them
 * (lj.o_2 Observable, lj.w_2 Single, lj.a_2 Completable, lj.l_2 Maybe, lj.g_2 Flowable). Calls run
 * on the given scheduler, or asynchronously when isAsync is set; the adapted value is of the type
 * the method declares.
 */
public final class RxCallAdapterFactory extends CallAdapter.Factory {
    private final RxJava2CallAdapterFactory delegate;

    public RxCallAdapterFactory(Scheduler scheduler, boolean isAsync) {
        this.delegate = isAsync ? RxJava2CallAdapterFactory.createAsync()
                : RxJava2CallAdapterFactory.createWithScheduler(scheduler);
    }

    @Override
    public CallAdapter<?, ?> get(Type returnType, Annotation[] annotations, Retrofit retrofit) {
        Class<?> raw = getRawType(returnType);
        Class<?> library = raw == lj.o_2.class ? Observable.class : raw == lj.w_2.class ? Single.class
                : raw == lj.a_2.class ? Completable.class : raw == lj.l_2.class ? Maybe.class
                : raw == lj.g_2.class ? Flowable.class : null;
        if (library == null) return delegate.get(returnType, annotations, retrofit);
        Type libraryType = returnType instanceof ParameterizedType
                ? withRawType((ParameterizedType) returnType, library) : library;
        @SuppressWarnings("unchecked")
        CallAdapter<Object, Object> adapter =
                (CallAdapter<Object, Object>) delegate.get(libraryType, annotations, retrofit);
        if (adapter == null) return null;
        return new CallAdapter<Object, Object>() {
            @Override
            public Type responseType() {
                return adapter.responseType();
            }

            @Override
            @SuppressWarnings({"unchecked", "rawtypes"})
            public Object adapt(Call<Object> call) {
                Object value = adapter.adapt(call);
                if (raw == lj.o_2.class) return lj.o_2.of((Observable) value);
                if (raw == lj.w_2.class) return lj.w_2.of((Single) value);
                if (raw == lj.a_2.class) return lj.a_2.of((Completable) value);
                if (raw == lj.l_2.class) return lj.l_2.of((Maybe) value);
                return lj.g_2.of((Flowable) value);
            }
        };
    }

    private static ParameterizedType withRawType(ParameterizedType type, Class<?> raw) {
        return new ParameterizedType() {
            @Override
            public Type[] getActualTypeArguments() {
                return type.getActualTypeArguments();
            }

            @Override
            public Type getRawType() {
                return raw;
            }

            @Override
            public Type getOwnerType() {
                return null;
            }
        };
    }
}
