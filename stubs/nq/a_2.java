package nq;

import org.bouncycastle.util.Memoable;

/** Bouncy Castle's Memoable under its shortened name: b copy (the copy keeps this shortened type). */
public interface a_2 extends Memoable {
    default a_2 b() {
        return (a_2) copy();
    }
}
