package androidx.lifecycle;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * AndroidX's MediatorLiveData under its shortened name, on top of v_2 (MutableLiveData) as the
 * callers take it: m adds a source whose changes go to the observer while this one is active.
 */
public class t_2<T> extends v_2<T> {
    private final Map<LiveData<?>, Observer<?>> sources = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public <S> void m(LiveData<S> source, Observer<? super S> onChanged) {
        Observer<S> forward = onChanged::onChanged;
        if (sources.containsKey(source)) return;
        sources.put(source, forward);
        if (hasActiveObservers()) source.observeForever(forward);
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void onActive() {
        for (Map.Entry<LiveData<?>, Observer<?>> e : sources.entrySet()) ((LiveData) e.getKey()).observeForever(e.getValue());
    }

    @Override
    @SuppressWarnings({"unchecked", "rawtypes"})
    protected void onInactive() {
        for (Map.Entry<LiveData<?>, Observer<?>> e : sources.entrySet()) ((LiveData) e.getKey()).removeObserver(e.getValue());
    }
}
