package lj;

/** RxJava 2's ObservableOnSubscribe under its shortened name: a(emitter) starts emitting. */
public interface q_2<T> {
    void a(p_2<T> emitter) throws Exception;
}
