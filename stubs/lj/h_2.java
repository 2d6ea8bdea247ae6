package lj;

/**
 * RxJava 2's FlowableEmitter under its shortened name: an Emitter (lj.f_2) whose a tries to fail
 * (false when the error could not be delivered), as lj.p_2's a does for the Observable emitter.
 */
public interface h_2<T> extends f_2<T> {
    boolean a(Throwable error);
}
