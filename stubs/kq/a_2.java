package kq;

import java.lang.reflect.Field;
import org.bouncycastle.crypto.ExtendedDigest;
import org.bouncycastle.crypto.macs.HMac;

/**
 * Bouncy Castle's HMac under its shortened name, with the fields that the library keeps private and
 * that app.security2.SecurityDiagnosticsCollector keys itself: a the digest, b its size, c its block
 * length, d e the inner and outer pad states, f the inner pad, g the outer pad (block length plus
 * digest size); f and g are the library's own pads. a(out, outOff) is the library's doFinal, with
 * the pad states that the caller set.
 */
public class a_2 extends HMac {
    public final iq.a_2 a;
    public final int b;
    public final int c;
    public nq.a_2 d;
    public nq.a_2 e;
    public final byte[] f;
    public final byte[] g;

    public a_2(iq.a_2 digest) {
        super(digest);
        a = digest;
        b = digest.getDigestSize();
        c = ((ExtendedDigest) digest).getByteLength();
        f = (byte[]) field("inputPad", null);
        g = (byte[]) field("outputBuf", null);
    }

    public int a(byte[] out, int outOff) {
        field("ipadState", d);
        field("opadState", e);
        return doFinal(out, outOff);
    }

    /** Sets the library's private field to value, if one is given; gives the field's value. */
    private Object field(String name, Object value) {
        try {
            Field field = HMac.class.getDeclaredField(name);
            field.setAccessible(true);
            if (value != null) field.set(this, value);
            return field.get(this);
        } catch (ReflectiveOperationException ex) {
            throw new IllegalStateException(ex);
        }
    }
}
