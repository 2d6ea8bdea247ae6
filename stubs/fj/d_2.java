package fj;

import dagger.internal.Factory;

/** Dagger's internal Factory under its shortened name. */
public interface d_2<T> extends Factory<T> {
}
