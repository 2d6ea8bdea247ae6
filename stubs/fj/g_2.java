package fj;

import java.util.Collection;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Set;

import javax.inject.Provider;

/** Dagger's SetFactory under its shortened name: the set of every provider's values. */
public final class g_2<T> implements d_2<Set<T>> {
    private final List<Provider<T>> individual;
    private final List<Provider<Collection<T>>> collections;

    public g_2(List<Provider<T>> individual, List<Provider<Collection<T>>> collections, Object unused) {
        this.individual = individual;
        this.collections = collections;
    }

    @Override
    public Set<T> get() {
        Set<T> set = new LinkedHashSet<>();
        for (Provider<T> p : individual) set.add(p.get());
        for (Provider<Collection<T>> p : collections) set.addAll(p.get());
        return set;
    }
}
