package disposables;

import app.rx.Disposable;

/** RxJava 2's internal DisposableContainer, over the tree's app.rx.Disposable. */
public interface DisposableContainer {
    boolean add(Disposable d);

    boolean remove(Disposable d);

    boolean delete(Disposable d);
}
