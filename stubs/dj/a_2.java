package dj;

import dagger.Lazy;

/** Dagger's Lazy under its shortened name. */
public interface a_2<T> extends Lazy<T> {
}
