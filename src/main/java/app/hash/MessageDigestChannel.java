package app.hash;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import app.digest2.HashDigestAdapter;
import app.stream.ByteChannel;

/**
 * A digest engine (the {@link ByteChannel} that {@link HashDigestAdapter} exposes) over the platform's
 * {@link MessageDigest} for the named algorithm.
 */
public class MessageDigestChannel implements ByteChannel {

    private final MessageDigest digest;

    protected MessageDigestChannel(String algorithm) {
        try {
            digest = MessageDigest.getInstance(algorithm);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    /** A copy of the other engine, with the bytes it has taken so far. */
    protected MessageDigestChannel(MessageDigestChannel other) {
        try {
            digest = (MessageDigest) other.digest.clone();
        } catch (CloneNotSupportedException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String describe() {
        return digest.getAlgorithm();
    }

    @Override
    public void reset() {
        digest.reset();
    }

    @Override
    public int size() {
        return digest.getDigestLength();
    }

    @Override
    public void write(byte[] buffer, int offset, int length) {
        digest.update(buffer, offset, length);
    }

    @Override
    public void writeByte(byte value) {
        digest.update(value);
    }

    /** Writes the hash at outOffset and resets the engine, as MessageDigest's digest does. */
    @Override
    public int read(byte[] out, int outOffset) {
        byte[] hash = digest.digest();
        System.arraycopy(hash, 0, out, outOffset, hash.length);
        return hash.length;
    }
}
