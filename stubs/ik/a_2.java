package ik;

import io.reactivex.schedulers.Schedulers;

/** RxJava 2's Schedulers under its shortened name: b is the computation scheduler, c the io one. */
public final class a_2 {
    public static final lj.v_2 b = lj.v_2.of(Schedulers.computation());
    public static final lj.v_2 c = lj.v_2.of(Schedulers.io());

    private a_2() {
    }
}
