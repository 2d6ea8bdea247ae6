package zj;

import io.reactivex.internal.queue.SpscLinkedArrayQueue;

/** RxJava 2's SpscLinkedArrayQueue under its shortened name: i offer, d poll, isEmpty, clear. */
public final class c_2<T> {
    private final SpscLinkedArrayQueue<T> queue;

    public c_2(int bufferSize) {
        this.queue = new SpscLinkedArrayQueue<>(bufferSize);
    }

    public boolean i(T value) {
        return queue.offer(value);
    }

    public T d() {
        return queue.poll();
    }

    public boolean isEmpty() {
        return queue.isEmpty();
    }

    public void clear() {
        queue.clear();
    }
}
