/*
 * Holds a private copy of bytes: the constructors copy either the whole array or len bytes from
 * offset, so later writes to the source don't show here.
 */
package app.bytes;

public class ByteBlob {
    public byte[] data;

    public ByteBlob(byte[] data) {
        int len = data.length;
        byte[] copy = new byte[len];
        System.arraycopy(data, 0, copy, 0, copy.length);
        this.data = copy;
    }

    public ByteBlob(byte[] data, int offset, int len) {
        byte[] copy = new byte[len];
        // An offset or len outside the source array makes arraycopy throw, and a negative len
        // fails earlier at the array allocation.
        System.arraycopy(data, offset, copy, 0, copy.length);
        this.data = copy;
    }
}
