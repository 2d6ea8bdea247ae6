package androidx.lifecycle;

/**
 * AndroidX's MediatorLiveData under its shortened name, on top of v_2 (MutableLiveData) as the
 * callers take it, which stands on the library's MediatorLiveData: m adds a source whose changes
 * go to the observer while this one is active (addSource).
 */
public class t_2<T> extends v_2<T> {
    public <S> void m(LiveData<S> source, Observer<? super S> onChanged) {
        addSource(source, onChanged);
    }
}
