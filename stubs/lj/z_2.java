package lj;

/** RxJava 2's SingleOnSubscribe under its shortened name: d(emitter) starts emitting. */
public interface z_2<T> {
    void d(x_2<T> emitter) throws Exception;
}
