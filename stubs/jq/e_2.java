package jq;

import org.bouncycastle.crypto.digests.SHA256Digest;
import org.bouncycastle.util.Memoable;

/**
 * Bouncy Castle's SHA256Digest under its shortened name, as the shortened Digest and Memoable; its
 * copies are of this class, so they keep those types.
 */
public class e_2 extends SHA256Digest implements iq.a_2, nq.a_2 {
    public e_2() {
    }

    public e_2(e_2 other) {
        super(other);
    }

    @Override
    public Memoable copy() {
        return new e_2(this);
    }
}
