package hk;

import io.reactivex.functions.BiFunction;

import kotlin.Pair;

/**
 * RxKotlin's pairing combiner (the one its combineLatest of two sources uses) under its
 * shortened name: a is the BiFunction that makes a Pair of the two latest values.
 */
public final class a_2 {
    public static final BiFunction<Object, Object, Pair<Object, Object>> a = Pair::new;

    private a_2() {
    }
}
