package kq;

import org.bouncycastle.crypto.ExtendedDigest;

/**
 * Bouncy Castle's HMac under its shortened name, with the fields that the library keeps private and
 * that app.security2.SecurityDiagnosticsCollector keys itself: a the digest, b its size, c its block
 * length, d e the inner and outer pad states, f the inner pad, g the outer pad (block length plus
 * digest size). a(out, outOff) is doFinal: the outer hash over the inner one, then the digest is set
 * back to the inner pad state for the next message.
 */
public class a_2 {
    public final iq.a_2 a;
    public final int b;
    public final int c;
    public nq.a_2 d;
    public nq.a_2 e;
    public final byte[] f;
    public final byte[] g;

    public a_2(iq.a_2 digest) {
        a = digest;
        b = digest.getDigestSize();
        c = ((ExtendedDigest) digest).getByteLength();
        f = new byte[c];
        g = new byte[c + b];
    }

    public int a(byte[] out, int outOff) {
        a.c(g, c);
        if (e != null) {
            ((nq.a_2) a).reset(e);
            a.g(g, c, b);
        } else {
            a.g(g, 0, g.length);
        }
        int length = a.c(out, outOff);
        for (int i = c; i < g.length; i++) {
            g[i] = 0;
        }
        if (d != null) {
            ((nq.a_2) a).reset(d);
        } else {
            a.g(f, 0, f.length);
        }
        return length;
    }
}
