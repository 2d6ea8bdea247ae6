/*
 * Presents a ByteChannel through the MessageDigest engine methods. Single-byte and array updates
 * are written into the channel, and reset resets it. A digest is a new array of delegate.size()
 * bytes filled by delegate.read(hash, 0).
 */
package app.digest2;

import java.security.MessageDigest;

import app.stream.ByteChannel;

/**
 * Exposes a digest engine through the {@link MessageDigest} API.
 */
public class HashDigestAdapter extends MessageDigest {

    public ByteChannel delegate;

    public HashDigestAdapter(ByteChannel delegate) {
        // The algorithm name that MessageDigest reports is whatever delegate.describe() returns.
        super(delegate.describe());

        this.delegate = delegate;
    }

    @Override
    public byte[] engineDigest() {
        byte[] hash = new byte[delegate.size()];

        delegate.read(hash, 0);

        return hash;
    }

    @Override
    public void engineReset() {
        delegate.reset();
    }

    @Override
    public void engineUpdate(byte input) {
        delegate.writeByte(input);
    }

    @Override
    public void engineUpdate(byte[] input, int offset, int len) {
        delegate.write(input, offset, len);
    }
}
