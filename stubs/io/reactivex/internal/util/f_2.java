package io.reactivex.internal.util;

/**
 * RxJava 2's OpenHashSet under its shortened name, with the members app.rx.CompositeDisposable
 * reads (the library keeps them package-private): a the mask, d the keys, a(value) add,
 * b mix, c removeEntry. Linear probing, grown at three quarters full.
 */
public final class f_2<T> {
    public int a = 15;
    public Object[] d = new Object[16];
    int size;
    int maxSize = 12;

    public boolean a(T value) {
        Object[] keys = d;
        int pos = b(value.hashCode()) & a;
        for (Object cur = keys[pos]; cur != null; cur = keys[pos]) {
            if (cur.equals(value)) return false;
            pos = (pos + 1) & a;
        }
        keys[pos] = value;
        if (++size >= maxSize) rehash();
        return true;
    }

    public boolean c(int pos, Object[] keys, int mask) {
        size--;
        for (;;) {
            int last = pos;
            Object slot;
            pos = (pos + 1) & mask;
            for (;;) {
                slot = keys[pos];
                if (slot == null) {
                    keys[last] = null;
                    return true;
                }
                int slotPos = b(slot.hashCode()) & mask;
                if (last <= pos ? last >= slotPos || slotPos > pos : last >= slotPos && slotPos > pos) break;
                pos = (pos + 1) & mask;
            }
            keys[last] = slot;
        }
    }

    private void rehash() {
        Object[] old = d;
        int capacity = old.length << 1, mask = capacity - 1;
        Object[] keys = new Object[capacity];
        for (Object key : old) {
            if (key == null) continue;
            int pos = b(key.hashCode()) & mask;
            while (keys[pos] != null) pos = (pos + 1) & mask;
            keys[pos] = key;
        }
        a = mask;
        maxSize = capacity * 3 / 4;
        d = keys;
    }

    public static int b(int x) {
        int h = x * 0x9E3779B9;
        return h ^ (h >>> 16);
    }
}
