package iq;

import org.bouncycastle.crypto.Digest;

/**
 * Bouncy Castle's Digest under its shortened name: a reset, g update, c doFinal, handed on to the
 * library's members.
 */
public interface a_2 extends Digest {
    default void a() {
        reset();
    }

    default void g(byte[] in, int inOff, int len) {
        update(in, inOff, len);
    }

    default int c(byte[] out, int outOff) {
        return doFinal(out, outOff);
    }
}
