package androidx.lifecycle;

/**
 * AndroidX's MutableLiveData under its shortened name: k sets the value, l posts it to the main
 * thread, d reads it, e hasObservers, f observes it; h and i are the onActive and onInactive hooks. The library's
 * LiveData does the work. It sits on the library's MediatorLiveData (itself a MutableLiveData, which plugs in no source
 * until one is added), because the shortened MediatorLiveData, t_2, extends it and the first commit hands a t_2 on as
 * the library's MediatorLiveData.
 */
public class v_2<T> extends MediatorLiveData<T> {
    public v_2() {
        super();
    }

    public v_2(T value) {
        super(value);
    }

    public void k(T value) {
        super.setValue(value);
    }

    /** The library's setter goes through k, so a subclass that overrides k sees every value. */
    @Override
    public void setValue(T value) {
        k(value);
    }

    public void l(T value) {
        postValue(value);
    }

    public T d() {
        return getValue();
    }

    public void f(LifecycleOwner owner, Observer<? super T> observer) {
        observe(owner, observer);
    }

    public boolean e() {
        return hasObservers();
    }

    @Override
    protected void onActive() {
        super.onActive();
        h();
    }

    public void h() {
    }

    @Override
    protected void onInactive() {
        super.onInactive();
        i();
    }

    public void i() {
    }
}
