package lj;

/**
 * RxJava 2's Emitter under its shortened name (the base of the Flowable and Observable emitters):
 * the member the tree calls, onComplete. The emitter itself comes from the library's create
 * operator; nothing in the app implements it.
 */
public interface f_2<T> {
    void onComplete();
}
